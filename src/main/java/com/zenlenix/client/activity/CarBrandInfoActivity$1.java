package com.zenlenix.client.activity;

import android.view.View;

import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.view.pla.lib.internal.PLA_AdapterView;

/**
 * Tapping a row only records an analytics event and a log line. It opens no screen.
 */
class CarBrandInfoActivity$1 implements PLA_AdapterView.OnItemClickListener {
    final CarBrandInfoActivity activity;

    CarBrandInfoActivity$1(CarBrandInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        UmengUtil.recordEvent(this.activity.context, "home_hot_vehicle_item");
        LogUtil.logError(this.activity.pageName, "Item CLick");
    }
}
