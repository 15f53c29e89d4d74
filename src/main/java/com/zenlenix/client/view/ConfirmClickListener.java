/*
 * Closes the province/city picker when its confirm button is tapped and, if a listener is
 * registered, reports the two entries the wheels currently point at.
 */
package com.zenlenix.client.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes whether or not anyone listens for the result.
        picker.dismiss();
        if (picker.mListener != null) {
            // Both selections are read from the wheel positions at click time and stored back on
            // the picker, so its fields match what was reported.
            picker.province = picker.provinceList.get(picker.provinceWheel.getCurrentItem());
            picker.city = picker.cityList.get(picker.cityWheel.getCurrentItem());
            picker.mListener.onLocationSelected(picker.province, picker.city);
        }
    }

    public ConfirmClickListener(ProvinceAndCityPickerPopupWindow picker) {
        this.picker = picker;
    }

    final ProvinceAndCityPickerPopupWindow picker;
}
