/*
 * Shows a bottom popup with three linked wheels for picking a province, city and district from the
 * app-wide region list, and reports the choice to a listener when OK is pressed. The constructor
 * loads the list, filters the provinces, shows the window and then fills the wheels, so the popup
 * is visible when construction returns. Cities and districts are found by matching parent ids in
 * the flat list. The lookup methods also overwrite the cityList and districtList fields, which the
 * wheel listener and the OK handler index by wheel position. Changing the province or city refills
 * the lower wheels and moves them to their first entry.
 */
package com.zenlenix.client.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.widget.JDUtils;

import com.zenlenix.client.R;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.bean.CityBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import spinnerwheel.AbstractWheel;
import spinnerwheel.OnWheelChangedListener;
import spinnerwheel.WheelVerticalView;
import spinnerwheel.adapters.ArrayWheelAdapter;

public class LocationPickerPopupWindow {
	PopupWindow popupWindow;
	private View view;

	
	WheelVerticalView provinceWheel,cityWheel,districtWheel;
	private Button okBtn;
	
	
	private ArrayWheelAdapter<CityBean> provinceAdpter;
	ArrayWheelAdapter<CityBean> cityAdpter;
	ArrayWheelAdapter<CityBean> districtAdpter;
	
	private Activity context;
	
	private XmlPullParser xmlPaser;
	
	/**
	 * Flat list of every region. Entries are told apart by level_type and linked through
	 * parent_id, and init replaces this list with MallApplication.cityList.
	 */
	private List<CityBean> allCityList = new ArrayList<>();

	/**
	 * Current contents of each wheel. Position n on a wheel maps to element n of its list, and
	 * getCites and getDistricts keep these lists in step.
	 */
	List<CityBean> provinceList;
	List<CityBean> cityList;
	List<CityBean> districtList;

	/**
	 * Selection tracked as the wheels change. The OK handler re-reads it from the wheel positions
	 * before reporting.
	 */
	CityBean province;

	CityBean city;

	CityBean district;
	
	
	private static final String KEY_PROVINCE = "Province";
	private static final String KEY_CITY = "City";
	private static final String KEY_DISTRICT = "Area";
	
	/**
	 * Builds placeholder beans that hold only ids and parent ids. They are used to preselect the
	 * wheels and to choose the initial city and district lists.
	 */
	public LocationPickerPopupWindow(Activity context,int provinceId,int cityId,int areaId){
		province = new CityBean();
		province.setId(provinceId);
		city = new CityBean();
		city.setId(cityId);
		city.setParent_id(provinceId);
		district = new CityBean();
		district.setId(areaId);
		district.setParent_id(cityId);
		
		this.context = context;
		init();
		
	}
	public LocationPickerPopupWindow(Activity context,CityBean province,CityBean city,CityBean district){
		this.context = context;
		this.province = province;
		this.city = city;
		this.district = district;
		init();
	}
	
	 /**
	  * Returns the cities whose parent_id equals the province id and stores them in cityList. A
	  * null province or an id below 100 falls back to the first province, so id 0 lists the first
	  * province's cities. If allCityList is empty, the field becomes a new empty list.
	  */
	 final List<CityBean> getCites(CityBean province) {
		int provinceId = 0;
		if (province != null) {
			provinceId = province.getId();
		}
		if (provinceId < 100 && !ListUtils.isEmpty(provinceList)) {
			provinceId = provinceList.get(0).getId();
		}
		if (!ListUtils.isEmpty(allCityList)) {
			List<CityBean> cityList = new ArrayList<CityBean>();
			for (CityBean city : allCityList) {
				if (city.getParent_id() == provinceId) {
					cityList.add(city);
				}
			}
			this.cityList = cityList;
		} else {
			cityList = new ArrayList<CityBean>();
		}
		return cityList;
	}

	/**
	 * Applies the same lookup one level down, with a fallback to the first entry of cityList.
	 * getCites must run first so that this fallback reflects the current province.
	 */
	final List<CityBean> getDistricts(CityBean city) {
		int cityId = 0;
		if (city != null) {
			cityId = city.getId();
		}
		if (cityId < 100 && !ListUtils.isEmpty(cityList)) {
			cityId = cityList.get(0).getId();
		}
		if (!ListUtils.isEmpty(allCityList)) {
			List<CityBean> districtList = new ArrayList<CityBean>();
			for (CityBean city1 : allCityList) {
				if (city1.getParent_id() == cityId) {
					districtList.add(city1);
				}
			}
			this.districtList = districtList;
		} else {
			districtList = new ArrayList<CityBean>();
		}
		return districtList;
	}

	/**
	 * Keeps only entries whose level_type is 1. Null or empty input yields an empty list, never
	 * null.
	 */
	private List<CityBean> getProvinces(List<CityBean> cities) {
		List<CityBean> provices ;
		if (!ListUtils.isEmpty(cities)) {
			provices = new ArrayList<CityBean>();
			for (CityBean city : cities) {
				if (city.getLevel_type() == 1) {
					provices.add(city);
				}
			}
		} else {
			provices = new ArrayList<CityBean>();
		}
		return provices;
	}
	
	private void init() {

		// The shared list is assigned, not copied here, so provinceList reflects its contents at
		// construction time.
		allCityList = MallApplication.cityList;
		provinceList = getProvinces(allCityList);
		
		JDUtils.getScreenHeight(context);
		view = LayoutInflater.from(context).inflate(R.layout.popup_location_select, null);
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x8c000000));
		popupWindow.setAnimationStyle(R.style.MoveUpDown);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow.isOutsideTouchable()) {
					popupWindow.dismiss();
				}
			}
		});
		// The window is shown before the wheels are wired. The view must already be inflated
		// because initWheelView looks up the wheels inside it.
		popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popupWindow.update();
	


		initWheelView();

	}
	private void initWheelView() {
		// The order of these calls matters: getCites sets cityList before getDistricts reads it
		// for its fallback.
		provinceAdpter = new ArrayWheelAdapter<CityBean>(context,list2Arr(provinceList));
		 cityAdpter = new ArrayWheelAdapter<CityBean>(context,list2Arr(getCites(province)));
		 districtAdpter = new ArrayWheelAdapter<CityBean>(context,list2Arr(getDistricts(city)));
		
		provinceWheel = (WheelVerticalView) view.findViewById(R.id.pop_location_select_province);
		cityWheel = (WheelVerticalView) view.findViewById(R.id.pop_location_select_city);
		districtWheel = (WheelVerticalView) view.findViewById(R.id.pop_location_select_district);
		

		provinceWheel.setSelectionDivider(context.getResources().getDrawable(R.drawable.transparent));
		cityWheel.setSelectionDivider(context.getResources().getDrawable(R.drawable.transparent));
		districtWheel.setSelectionDivider(context.getResources().getDrawable(R.drawable.transparent));
		
		provinceWheel.setViewAdapter(provinceAdpter);
		cityWheel.setViewAdapter(cityAdpter);
		districtWheel.setViewAdapter(districtAdpter);
		
		provinceWheel.setCurrentItem(provinceAdpter.indexOf(province));
		cityWheel.setCurrentItem(cityAdpter.indexOf(city));
		districtWheel.setCurrentItem(districtAdpter.indexOf(district));
		
		// One listener serves all three wheels and tells them apart by view id. Changes on the
		// district wheel match neither branch, so its position is read only when OK is pressed.
		OnWheelChangedListener cityChanged = new OnWheelChangedListener(){

			@Override
			public void onChanged(AbstractWheel wheel, int oldValue,int newValue) {
				if(wheel.getId() == provinceWheel.getId()){
					province  =provinceList.get(newValue);
					cityList = getCites(province);
					// On a province change, the city wheel resets to its first city and the
					// districts are rebuilt for that city. If the province has no cities, both
					// lower wheels are emptied and city and district become null.
					if(!ListUtils.isEmpty(cityList)){
						CityBean[] arr =  list2Arr(cityList);
						cityAdpter.setItems(arr);
						if(arr.length == 0){
							districtAdpter.setItems(new CityBean[0]);
						}else{
							cityWheel.setCurrentItem(0);
							city = cityList.get(0);
							districtAdpter.setItems(list2Arr(getDistricts(city)));
							if(!ListUtils.isEmpty(districtList)){
								district = districtList.get(0);
								districtWheel.setCurrentItem(0);
							}
						}
						
					}else{
						cityAdpter.setItems(new CityBean[0]);
						districtAdpter.setItems(new CityBean[0]);
						city = null;
						district =null;
					}
					
				}else if(wheel.getId() == cityWheel.getId()){
					// newValue indexes cityList, which the last province change refreshed.
					city = cityList.get(newValue);
					districtList = getDistricts(city);
					districtAdpter.setItems(list2Arr(districtList));
					if(!ListUtils.isEmpty(districtList)){
						district = districtList.get(0);
						districtWheel.setCurrentItem(0);
					}
				}
			
			}
			
		};
		
		okBtn = (Button) view.findViewById(R.id.pop_location_select_ok);
		okBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 // The popup is dismissed before the listener runs. The selection comes from the
				 // current wheel positions: city is null when cityList is empty, and district is
				 // null when there is no city or no district.
				 dismiss();
				 if(mListener!=null){
					 province = provinceList.get(provinceWheel.getCurrentItem());
					 city = ListUtils.isEmpty(cityList) ? null : cityList.get(cityWheel.getCurrentItem());
					 district = (city == null || ListUtils.isEmpty(districtList)) ? null : districtList.get(districtWheel.getCurrentItem());
					 mListener.onLocationSelected(province, city, district);
				 }
			}
		});
		provinceWheel.addChangingListener(cityChanged);
		cityWheel.addChangingListener(cityChanged);
		districtWheel.addChangingListener(cityChanged);
		
	}
	/**
	 * Copies the items into a new array in iteration order. A null collection gives an empty
	 * array, so the adapters never receive null.
	 */
	final CityBean[] list2Arr( Collection<CityBean> list){
		
		CityBean[] arr = null;
		if(list == null){
			arr = new CityBean[0];
		}else{
			arr = new CityBean[list.size()];
			int i = 0;
			for (CityBean cityBean : list) {
				arr[i] = cityBean;
				i++;
			}
		}
		
		return arr;
		
	}
	
	public void dismiss(){
		popupWindow.dismiss();
	}
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		popupWindow.setOnDismissListener(onDismissListener);
	}

	/**
	 * The listener is optional; without it, OK only dismisses the popup.
	 */
	OnLocationSeletedChanged mListener;

	public void setOnLocationSelectedListener(OnLocationSeletedChanged onLocationSelectedListener) {
		mListener = onLocationSelectedListener;
	}

	public interface OnLocationSeletedChanged {
		public void onLocationSelected(CityBean province, CityBean city, CityBean district);
	}
}
