package cn.zenlenix.lib_core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zenlenix.lib_core.R;

/**
 * Forced-update dialog: the server answers 17 with a download URL; the user is shown it, may open
 * it in the browser, and leaves the app either way.
 */
public class ExitDialogActivity extends Activity {

    public static final String KEY_FORCE_UPDATE_URL = "KEY_FORCE_UPDATE_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_dialog);
        setFinishOnTouchOutside(false);
        final String url = getIntent().getStringExtra(KEY_FORCE_UPDATE_URL);
        ((TextView) findViewById(R.id.exit_dialog_url_tv)).setText(url);
        findViewById(R.id.exit_dialog_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
