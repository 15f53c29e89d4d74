/*
 * Lets the user choose between withdrawing to Alipay or to a bank card. It passes its own "type"
 * extra unchanged to whichever screen is chosen, then finishes, so going back skips this chooser.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;

public class ExtractOptionActivity extends BaseNetworkActivity {

    @InjectView(R.id.alipay_ext)
    RelativeLayout alipayExt;
    @InjectView(R.id.card_ext)
    RelativeLayout cardExt;
    @InjectView(R.id.back_tip)
    TextView backTip;
    String extractType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_extract);
        ButterKnife.inject(this);
        // Stored as it is and may be null; the next screen decides what the value means.
        extractType = getIntent().getStringExtra("type");
        // The tip string is parsed as HTML so that markup in the resource shows as styled text.
        backTip.setText(Html.fromHtml(getString(R.string.back_tip)));
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.ext_money);
    }

    @OnClick(R.id.card_ext)
    public void openCardExtract() {
        // The type extra is forwarded so ExtBankActivity can choose the balance; finish then takes
        // this chooser off the back stack.
        Intent intent = new Intent(context, ExtBankActivity.class);
        intent.putExtra("type", extractType);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.alipay_ext)
    public void openAlipayExtract() {
        Intent intent = new Intent(context, ExtAlipayActivity.class);
        intent.putExtra("type", extractType);
        startActivity(intent);
        finish();
    }
}
