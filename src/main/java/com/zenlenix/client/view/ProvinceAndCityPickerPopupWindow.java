/*
 * Shows a bottom-anchored popup with two linked wheels for picking a province and then a city
 * within it. The data comes from the application-wide MallApplication.cityList: level-1 entries
 * become provinces, and a province's cities are the entries whose parent id equals its id.
 * Building the picker shows it at once. init inflates and shows the popup, then initWheelView
 * fills both wheels, selects the starting entries and attaches the listeners. The package-private
 * fields are state shared with ConfirmClickListener, DismissOnClickListener and
 * WheelChangeListener, which read and replace the lists, wheels and current selection. Callers
 * receive the final choice through OnLocationSeletedChanged.
 */
package com.zenlenix.client.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.widget.JDUtils;

import com.zenlenix.client.R;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.bean.CityBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import spinnerwheel.OnWheelChangedListener;
import spinnerwheel.WheelVerticalView;
import spinnerwheel.adapters.ArrayWheelAdapter;

/**
 * @ClassName ProvinceAndCityPickerPopupWindow
 * @Description 省份/城市选择器,滚轮控件
 */
public class ProvinceAndCityPickerPopupWindow {

    private static final String KEY_PROVINCE = "Province";
    private static final String KEY_CITY = "City";
    private Button okBtn;
    private Activity context;
    private View view;
    PopupWindow popupWindow;

    /**
     * Only ConfirmClickListener calls this; it stays null until setOnLocationSelectedListener is
     * called.
     */
    OnLocationSeletedChanged mListener;


    List<CityBean> provinceList;
    /**
     * Holds the cities shown on the city wheel and is replaced whenever getCites runs, so wheel
     * indexes map into whichever list was built last.
     */
    List<CityBean> cityList;
    private ArrayWheelAdapter<CityBean> provinceAdpter;
    CityBean province, city;
    ArrayWheelAdapter<CityBean> cityAdpter;
    WheelVerticalView provinceWheel, cityWheel;
    /**
     * init points this at the shared application list rather than a copy.
     */
    private List<CityBean> allCityList = new ArrayList<>();


    /**
     * Only the ids are known here, so placeholder beans are built, with the city's parent id set
     * to the province id so the pair is linked.
     */
    public ProvinceAndCityPickerPopupWindow(Activity context, int provinceId, int cityId) {
        province = new CityBean();
        province.setId(provinceId);
        city = new CityBean();
        city.setId(cityId);
        city.setParent_id(provinceId);
        this.context = context;
        init();
    }

    public ProvinceAndCityPickerPopupWindow(Activity context, CityBean province, CityBean city) {
        this.context = context;
        this.province = province;
        this.city = city;
        init();
    }

    private void init() {
        // This must happen before getProvinces and before any getCites call, because both read
        // allCityList.
        allCityList = MallApplication.cityList;
        provinceList = getProvinces(allCityList);
        JDUtils.hideSoftInput(context);
        view = LayoutInflater.from(context).inflate(R.layout.popup_province_city_picker, null);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x8c000000));
        popupWindow.setAnimationStyle(R.style.PopupBottomAnim);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        view.setOnClickListener(new DismissOnClickListener(this));

        // The popup is shown before the wheels are configured; the wheels are looked up in the
        // already inflated view, so the order works.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        initWheelView();
    }


    private void initWheelView() {
        provinceAdpter = new ArrayWheelAdapter<CityBean>(context, list2Arr(provinceList));
        // getCites also sets cityList as a side effect, so the city adapter and cityList start out
        // holding the same entries.
        cityAdpter = new ArrayWheelAdapter<CityBean>(context, list2Arr(getCites(province)));

        provinceWheel = (WheelVerticalView) view.findViewById(R.id.wheelvew_province);
        cityWheel = (WheelVerticalView) view.findViewById(R.id.wheelview_city);
        Resources rs = context.getResources();
        provinceWheel.setSelectionDivider(rs.getDrawable(R.drawable.wheel_selection_divider));
        cityWheel.setSelectionDivider(rs.getDrawable(R.drawable.wheel_selection_divider));
        provinceWheel.setViewAdapter(provinceAdpter);
        cityWheel.setViewAdapter(cityAdpter);
        provinceWheel.setCurrentItem(provinceAdpter.indexOf(province));
        cityWheel.setCurrentItem(cityAdpter.indexOf(city));
        final OnWheelChangedListener wheelListener = new WheelChangeListener(this);
        okBtn = (Button) view.findViewById(R.id.btn_datepick_ok);
        okBtn.setOnClickListener(new ConfirmClickListener(this));
        // The listeners are attached after the initial setCurrentItem calls, so those calls cannot
        // reach WheelChangeListener and replace the starting city.
        provinceWheel.addChangingListener(wheelListener);
        cityWheel.addChangingListener(wheelListener);
    }

    /**
     * A null collection gives an empty array, so the adapters always get a non-null array.
     */
    final CityBean[] list2Arr(Collection<CityBean> list) {
        CityBean[] result = null;
        if (list == null) {
            result = new CityBean[0];
        } else {
            result = new CityBean[list.size()];
            Iterator<CityBean> itr = list.iterator();
            int i = 0;
            while (itr.hasNext()) {
                result[i++] = itr.next();
            }
        }
        return result;
    }

    /**
     * Returns every entry whose parent id matches the province's id and also stores that list in
     * cityList. With an empty source, the result is a new empty list.
     */
    final List<CityBean> getCites(CityBean province) {
        ArrayList<CityBean> list;
        int channel_id = province != null ? province.getId() : 0;//if province is null,use default cid
        // ids below 100 fall back to the first province
        if (channel_id < 100 && !ListUtils.isEmpty(provinceList)) {
            channel_id = provinceList.get(0).getId();
        }
        if (!ListUtils.isEmpty(allCityList)) {
            list = new ArrayList<>();
            for (CityBean bean : allCityList) {
                if (bean.getParent_id() == channel_id)
                    list.add(bean);
            }
            cityList = list;
        } else {
            cityList = new ArrayList<>();
        }
        return cityList;
    }

    /**
     * Keeps the entries whose level type is 1 and keeps their order. The result is never null.
     */
    private List<CityBean> getProvinces(List<CityBean> allCityList) {
        List<CityBean> pros = null;
        if (!ListUtils.isEmpty(allCityList)) {
            pros = new ArrayList<>();
            for (CityBean info : allCityList) {
                if (info.getLevel_type() == 1) {
                    pros.add(info);
                }
            }
        } else {
            pros = new ArrayList<>();
        }
        return pros;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setOnLocationSelectedListener(OnLocationSeletedChanged listener) {
        this.mListener = listener;
    }

    public interface OnLocationSeletedChanged {
        void onLocationSelected(CityBean province, CityBean city);
    }
}
