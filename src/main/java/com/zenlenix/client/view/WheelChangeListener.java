/*
 * Keeps the two picker wheels in step: a province change rebuilds the city list, and a city change
 * updates the chosen city. Both wheels share one instance, which tells them apart by view id.
 */
package com.zenlenix.client.view;

import cn.zenlenix.lib_core.utils.ListUtils;

import com.zenlenix.client.bean.CityBean;

import spinnerwheel.AbstractWheel;
import spinnerwheel.OnWheelChangedListener;

class WheelChangeListener implements OnWheelChangedListener {
    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        if (wheel.getId() == picker.provinceWheel.getId()) {
            // newValue is used as an index into provinceList, so the wheel items must stay in the
            // same order as that list.
            picker.province = picker.provinceList.get(newValue);
            picker.cityList = picker.getCites(picker.province);

            // With cities, the city wheel snaps back to the first city and the selection follows
            // it. With none, the wheel is emptied and city becomes null.
            if (!ListUtils.isEmpty(picker.cityList)) {
                CityBean[] c = picker.list2Arr(picker.cityList);
                picker.cityAdpter.setItems(c);
                if (c.length != 0) {
                    picker.cityWheel.setCurrentItem(0);
                    picker.city = picker.cityList.get(0);
                }
            } else {
                picker.cityAdpter.setItems(new CityBean[0]);
                picker.city = null;
            }

        } else if (wheel.getId() == picker.cityWheel.getId()) {
            // This relies on cityList still being the list last given to cityAdpter.
            picker.city = picker.cityList.get(newValue);
        }
    }

    public WheelChangeListener(ProvinceAndCityPickerPopupWindow picker) {
        this.picker = picker;
    }

    final ProvinceAndCityPickerPopupWindow picker;
}
