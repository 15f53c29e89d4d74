/*
 * A menu screen of shortcuts. Once the layout is set and ButterKnife has filled testLayout,
 * onCreate appends one button per target activity to that layout. Each button opens its activity
 * through the base class's openActivity. Back navigation is enabled and the title is fixed.
 */
package com.zenlenix.client;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlenix.client.activity.BaseNetworkActivity;
import com.zenlenix.client.activity.BrandListActivity;
import com.zenlenix.client.activity.FeedBackActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.StartActivity;
import com.zenlenix.client.activity.TestDriverActivity;
import com.zenlenix.client.activity.VehicleYestTypeActivity;
import com.zenlenix.client.activity.WebViewActivity;

public class TestActivity extends BaseNetworkActivity {
    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public String getPageTitle() {
        return "测试页面";
    }

    @InjectView(R.id.id_test_liner)
    LinearLayout testLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run after setContentView and before any addButton, since addButton adds to
        // testLayout, which stays null until injected.
        ButterKnife.inject(this);

        // Buttons appear in call order; some titles are literals and others are string resources.
        addButton("反馈页面", FeedBackActivity.class);
        addButton("到店试驾", TestDriverActivity.class);
        addButton("登录", LoginActivity.class);
        addButton(getString(R.string.btn_catalog), BrandListActivity.class);
        addButton(getString(R.string.btn_home_index), StartActivity.class);
        addButton(getString(R.string.btn_home), VehicleYestTypeActivity.class);
        addButton(getString(R.string.personal_center), PersonalCenterActivity.class);
        addButton("WebView", WebViewActivity.class);
    }

    private void addButton(String title, final Class targetClass) {
        // Built from the inherited context field rather than from this directly.
        Button button = new Button(context);
        button.setText(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // targetClass is final so the anonymous listener can still read it when the button
                // is clicked.
                openActivity(targetClass);
            }
        });

        testLayout.addView(button);
    }
}
