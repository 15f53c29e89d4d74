package com.zenlenix.client.activity;

import android.view.View;

import com.zenlenix.client.R;

/**
 * Title back button. Same exit as the back key: finish, then the same transition.
 */
class CarBrandInfoActivity$3 implements View.OnClickListener {
    final CarBrandInfoActivity activity;

    CarBrandInfoActivity$3(CarBrandInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }
}
