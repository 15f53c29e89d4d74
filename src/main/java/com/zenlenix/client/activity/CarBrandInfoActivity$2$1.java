package com.zenlenix.client.activity;

import android.content.Intent;
import android.view.View;

import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.UmengUtil;

/**
 * Opens the test-drive appointment screen for the row whose list position bindView stored in the
 * button tag. The tag must be an Integer.
 */
class CarBrandInfoActivity$2$1 implements View.OnClickListener {
    final CarBrandInfoActivity$2 adapter;

    CarBrandInfoActivity$2$1(CarBrandInfoActivity$2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UmengUtil.recordEvent(this.adapter.activity.context, "home_hot_vehicle_button");
        LogUtil.logError(this.adapter.activity.pageName, "Btn CLick");
        Intent intent = new Intent(this.adapter.activity, AppointmentTestDriverActivity.class);
        intent.putExtra("carTypeModel", adapter.activity.carTypeList.get((Integer) v.getTag()));
        adapter.activity.startActivity(intent);
    }
}
