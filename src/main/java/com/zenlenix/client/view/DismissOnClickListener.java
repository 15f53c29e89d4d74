/*
 * Closes the picker's popup when its full-screen root view is tapped, as long as outside touches
 * are enabled.
 */
package com.zenlenix.client.view;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // init turns outside touch on, so with the default setup every such tap closes the popup.
        if (picker.popupWindow.isOutsideTouchable()) {
            picker.popupWindow.dismiss();
        }
    }

    public DismissOnClickListener(ProvinceAndCityPickerPopupWindow picker) {
        this.picker = picker;
    }

    final ProvinceAndCityPickerPopupWindow picker;
}
