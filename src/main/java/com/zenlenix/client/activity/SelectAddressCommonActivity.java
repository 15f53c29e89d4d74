/*
 * Lets the user pick a start or end address on a map and returns it to the caller as an
 * AddressFromWebEntity under the "address" extra. onCreate reads the intent extras, builds the
 * views and calls onRetry, which centres the map on a passed address, on the device location or on
 * the city centre. A finished map move triggers a reverse geocode, unless a list tap started it or
 * it is a skipped first move, and the result rebuilds the list with the centre address followed by
 * up to three nearby places. A list tap or the confirm button runs confirmSelection, which fills
 * in the city code and name and finishes with RESULT_OK. The flags firstAnimate,
 * selectingFromList, currentLocation and selectedAddress are shared by the map listener, the
 * location listener and the geocoder callback, and the order in which they change decides whether
 * the list is refreshed.
 */
package com.zenlenix.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.JDLocationManager;
import com.baidu.map.JDMyLocationLiener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.SelectAddressAdapter;
import com.zenlenix.client.model.AddressFromWebEntity;
import com.zenlenix.client.model.CityEntry;
import com.zenlenix.client.model.JDLocationPoint;
import com.zenlenix.client.model.SearchAddressEntity;
import com.zenlenix.client.utils.CacheAddressUtil;
import com.zenlenix.client.utils.ConfigData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 选地址通用界面 */
@SuppressLint("NewApi")
public class SelectAddressCommonActivity extends JDMapActivity {

    static final String TAG2 = SelectAddressCommonActivity.class
            .getSimpleName();

    /**
     * Read from the "hide_city" extra with a default of false; newIntent never puts that extra, so
     * it is true only when a caller sets the key directly.
     */
    private boolean hideCity; // 是否隐藏选城市

    private boolean showCommonAddress = false; // 是否显示常用地址
    private boolean hideCommonAddress;
    /**
     * Defaults to true, and onCreate keeps that default when the extra is absent, so history
     * addresses are loaded unless the caller turns them off.
     */
    private boolean showHistoryAddress = true; // 是否显示历史地址
    private boolean hideHistoryAddress;

    /**
     * Drives most branches: the city label, the locate button, the pin icon, the hint text, the
     * out-of-city warning and whether the city is saved on confirm all depend on it.
     */
    boolean isStart; // 起终点

    /**
     * Read from the "type" extra with a default of 1; value 2 changes the confirm label and pin
     * icon, and value 3 stops confirmSelection from saving the city.
     */
    int type;
    String cityNameHan;// 当前城市名称
    private String cityShort;// 当前城市code
    private String title; // top bar title text

    /**
     * Stays true until the first finished map move or the first reverse-geocode result clears it;
     * while true, the map listener may skip the list refresh and keeps progressLayout visible.
     */
    boolean firstAnimate = true; // first refresh showing loading
    private CityEntry cityEntry = null;
    private ListView addressList;
    private TextView searchText;
    TextView cityText;
    private ImageView locateButton, centerPin;
    private TextView noLocationTip, hintText;

    /**
     * Starts as the address passed in the "entity" extra, is cleared after the first successful
     * reverse geocode, is replaced by a search result in onActivityResult, and is overwritten by
     * confirmSelection with the address returned to the caller.
     */
    AddressFromWebEntity selectedAddress; // for passed from outside
    /**
     * Holds the last fix from the location listener; locateToCity and the first geocode result set
     * it back to null.
     */
    BDLocation currentLocation;

    private GeoCoder geoCoder;
    SelectAddressAdapter adapter;
    /**
     * Cached city centre used by locateToCity; it is computed once from the city name and reset to
     * null only when a search result moves to another city.
     */
    LatLng cityCenter;

    /** loading layout */
    LinearLayout progressLayout, loadingLayout;

    /**
     * Created on the activity's thread, so the delayed runnables below run on the UI thread and
     * can touch views and the map.
     */
    Handler handler = new Handler();

    /**
     * True only when the map centre is within 10 metres of the last known fix; it picks the
     * selected or unselected locate icon.
     */
    boolean atCurrentLocation = false; // 地图中心点是否为当前定位点
    /**
     * Set when locating failed (case 17 in locateToCity) and cleared on a valid fix; with no
     * passed address it stops the first map move from refreshing the list.
     */
    boolean locationUnavailable; // 是否地址有问题
    /**
     * Set just before a list tap animates the map, so that the move it causes does not reverse
     * geocode and replace the list the user is picking from; the map listener clears it again.
     */
    boolean selectingFromList = false;

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChange(MapStatus arg0) {
            Log.d(TAG2, "onMapStatusChange");

        }
        @Override
        public void onMapStatusChangeFinish(MapStatus arg0) {
            Log.d(TAG2, "onMapStatusChangeFinish");
            // The loading overlay is hidden on every finished move, before any early return below.
            loadingLayout.setVisibility(View.GONE);

            if (!selectingFromList) {
                // The first finished move is usually the initial city-centre move from initViews.
                // For an end point with no passed address, or when locating failed and nothing was
                // passed, that centre is not a real choice, so the method returns before the list
                // refresh, before progressLayout is hidden and before the locate icon is updated.
                if (firstAnimate) {
                    firstAnimate = false;
                    // 首次动画: 终点未传地址, 或定位不可用且未传地址时不刷新列表
                    if ((!isStart && selectedAddress == null)
                            || (selectedAddress == null && locationUnavailable)) {
                        return;
                    }
                }

                LatLng target = arg0.target;
                requestReverseGeocode(target);
                System.out.println("------------------1");
            } else {
                selectingFromList = false;
                System.out.println("------------------2");
            }

            // firstAnimate can only be false here, because the block above clears it, so
            // progressLayout is hidden after every finished move.
            if (!firstAnimate) {
                progressLayout.setVisibility(View.GONE);
                System.out.println("------------------3");
            }

            // Recomputed on each move: the icon turns selected only when the new centre lies
            // within 10 metres of the last known fix, and the location dot is refreshed with that
            // fix's accuracy.
            atCurrentLocation = false;
            BDLocation lastLocation = locationManager.getLastKnownLocation();
            if (lastLocation != null) {
                if (DistanceUtil.getDistance(
                        new LatLng(lastLocation.getLatitude(), lastLocation
                                .getLongitude()), arg0.target) < 10) {
                    atCurrentLocation = true;
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(lastLocation.getRadius())
                            .direction(100)
                            .latitude(lastLocation.getLatitude())
                            .longitude(lastLocation.getLongitude()).build();
                    baiduMap.setMyLocationData(locData);
                }
            }

            updateLocateIcon();
        }

        @Override
        public void onMapStatusChangeStart(MapStatus arg0) {
            Log.d(TAG2, "onMapStatusChangeStart");
        }
    };

    /**
     * Location callback that holds a reference to the activity and writes its fields directly. It
     * unregisters itself on each call, so every registration yields a single fix; the locate
     * button and onRetry feed it the last known location or start locating again.
     */
    static class YCLocationListener extends JDMyLocationLiener {

        public YCLocationListener(SelectAddressCommonActivity activity,
                BaiduMap baiduMap, boolean isForResult) {
            super(baiduMap, isForResult);
            this.activity = activity;
        }

        final SelectAddressCommonActivity activity;

        @Override
        public void onReceiveLocation(final BDLocation location) {

            activity.loadingLayout.setVisibility(View.GONE);

            // Stored before any checks; locateToCity sets it back to null, so it stays non-null
            // only when a valid fix was received.
            activity.currentLocation = location;
            activity.locationManager
                    .unRegisterYCLocationListener(activity.locationListener);
            if (location != null) {
                activity.locationUnavailable = false;
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                // The string form of Double.MIN_VALUE is "4.9E-324"; a coordinate equal to it is
                // treated as invalid, and the code falls back to the city centre with case 17, the
                // same as having no fix.
                if ("4.9E-324".equals(latitude)
                        || "4.9E-324".equals(longitude)) {
                    // 经纬度结果无效
                    activity.locateToCity(activity.cityNameHan, 17);
                } else {
                    Log.e(TAG2,
                            "location:" + location.getLatitude() +
                            "," + location.getLongitude());
                    super.onReceiveLocation(location); // 定位到正确的地方
                    activity.progressLayout.setVisibility(View.GONE);

                    final String city = location.getCity();

                    Log.d(TAG2, "当前城市 : " + activity.cityNameHan
                            + "," + "定位城市 : " + city);
                    // contains lets the located city carry a suffix the chosen name lacks, for
                    // example a located "北京市" matches a chosen "北京". Only then does the map move
                    // to the fix itself, after a 1000 ms delay, at zoom 18.
                    if (!TextUtils.isEmpty(city)
                            && city.contains(activity.cityNameHan)) {
                        // 定位到目前正在请求的城市
                        activity.handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Log.d(TAG2, "执行定位到定位地点");
                                activity.animateToLocationWithZoom(
                                        new LatLng(location.getLatitude(),
                                                location.getLongitude()),
                                        1000, 18);
                            }
                        }, 1000);

                    } else if (!TextUtils.isEmpty(city)) {
                        // 定位能返回城市, 但和所选的城市不一样
                        activity.locateToCity(activity.cityNameHan, 18);
                    } else {
                        // 定位未返回城市
                        activity.locateToCity(activity.cityNameHan, 17);
                    }
                }
            } else {
                activity.locateToCity(activity.cityNameHan, 17);
            }
        }
    }

    /**
     * Shared base for newIntent; it sets no extras.
     */
    private static Intent createBaseIntent(Activity activity) {
        return new Intent(activity, SelectAddressCommonActivity.class);
    }

    /**
     * @param context : Activity
     * @param isStart : 起终点标志
     * @param title : title top bar
     * @param cityNameShort : 城市简写
     * @param cityNameEn : 英文名
     * @param cityNameHan : 汉字名
     * @param type : get address type {@link com.zenlenix.client.activity
     * .SelectAddressCommonActivity#type}
     * @param selectedAddress 上次已经选择好的地址, 不管是起点还是终点
     */
    public static Intent newIntent(Activity context, boolean isStart,
            String title, String cityNameShort, //
            String cityNameEn, String cityNameHan, //
            boolean showCommonAddress, boolean showHistoryAddress, int type,
            AddressFromWebEntity selectedAddress) {
        // The extra keys written here must match the keys onCreate reads; "hide_city" is not set
        // here, so hideCity keeps its default of false.
        Intent intent = createBaseIntent(context);
        intent.putExtra("isStart", isStart);
        intent.putExtra("title", title);
        intent.putExtra("city_name_short", cityNameShort);
        intent.putExtra("city_name_en", cityNameEn);
        intent.putExtra("city_name_han", cityNameHan);
        intent.putExtra("entity", selectedAddress);
        intent.putExtra("show_common_address", showCommonAddress);
        intent.putExtra("show_history_address", showHistoryAddress);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Moves the map to the centre of the given city after a 1000 ms delay at zoom 18, and sets the
     * hint text and the no-location tip by case. Case 17 (no fix, invalid fix, or a fix with no
     * city) marks the location as unavailable and shows the tip, then falls through on purpose
     * into the shared hint-text branch used by cases 16 (end point with nothing passed) and 18
     * (located in another city). Any other value only moves the map.
     */
    private void locateToCity(String cityName, int wrongType) {
        Log.d(TAG2, "执行定位到城市中心 : " + cityName);
        // Clearing the fix means the next geocode result is handled as if no location had been
        // found.
        currentLocation = null;
        // 定位到默认坐标
        if (cityCenter == null) {
            // Computed only when the cache is empty; onActivityResult empties it when the search
            // result is in another city.
            cityCenter = AddressFromWebEntity
                    .getCityCenterLocation(cityName);
        }
        atCurrentLocation = false;
        updateLocateIcon();
        progressLayout.setVisibility(View.VISIBLE);
        noLocationTip.setVisibility(View.GONE);
        switch (wrongType) {
        case 17: {
            locationUnavailable = true;
            noLocationTip.setVisibility(View.VISIBLE);
        }
        case 16:
        case 18: {
            StringBuilder hintBuilder = new StringBuilder();
            hintBuilder.append("请拖动地图或搜索选择");
            if (isStart) {
                hintBuilder.append("上车地点");
            } else {
                hintBuilder.append("下车地点");
            }
            hintText.setText(hintBuilder.toString());
            break;
        }
        default:
            break;
        }

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                animateToLocationWithZoom(cityCenter, 1000, 18);
            }
        }, 1000);
    }

    /** 查询 */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult arg0) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
            // A null result or any error code leaves the current list as it is.
            if (arg0 != null && arg0.error == SearchResult.ERRORNO.NO_ERROR) {
                adapter.refreshAddresses();
                Log.d(TAG2, "地图状态改变,更新list数据-成功");
                List<SearchAddressEntity> list = new ArrayList<SearchAddressEntity>();

                // The centre row becomes the field centerAddress, and onActivityResult compares a
                // search result against it to decide whether to move the map.
                centerAddress = new SearchAddressEntity();
                System.out.println("----"+arg0.getAddress());
                centerAddress.setAddressDetail(arg0.getAddress());
                boolean hasPassedAddress = false;
                // A passed address overrides the geocoded text only when it is non-empty and
                // differs from it; hasPassedAddress records that, so the street fallback below
                // does not overwrite it.
                if (selectedAddress != null) {

                    centerAddress.setAddressName(selectedAddress.name);
                    // use selected address
                    if (!TextUtils.isEmpty(selectedAddress.address)
                            && !selectedAddress.address.equals(arg0
                                    .getAddress())) {
                        centerAddress.setAddress(selectedAddress.address);
                        hasPassedAddress = true;
                    }

                    if (!TextUtils.isEmpty(selectedAddress.address_desc)) {
                        centerAddress
                                .setAddressDetail(selectedAddress.address_desc);
                    }
                }
                LatLng geoLocation = arg0.getLocation();
                centerAddress.setAddressPosition(new JDLocationPoint(geoLocation.latitude,
                        geoLocation.longitude));

                final ReverseGeoCodeResult.AddressComponent addressDetail = arg0
                        .getAddressDetail();
                centerAddress.setCityName(addressDetail.city);
                centerAddress.setAddressType(0);
                // Without a differing passed address, the row shows the full geocoded address as
                // its main text and the street as its detail, replacing any passed address_desc
                // set above.
                if (!hasPassedAddress) {
                    centerAddress.setAddress(arg0.getAddress());
                    centerAddress.setAddressDetail(addressDetail.street);// 这里分为分段以后的地址和完整地址
                }

                list.add(centerAddress);

                int position = 3;
                if (!firstAnimate) {
                    position = 1;
                } else {
                    firstAnimate = false;
                }
                Log.d(TAG2, "根据isFirstAnimate过滤后的positon : " + position);
                // Clearing currentLocation and selectedAddress makes them apply to one result
                // only; later map moves use the plain geocoded address.
                if (currentLocation != null) {
                    position = 1;
                    currentLocation = null;
                }
                if (selectedAddress != null) {
                    position = 1;
                    selectedAddress = null;
                }
                Log.d(TAG2, "根据mCurrentBDLocation过滤后的positon : "
                        + position);

                List<PoiInfo> poiList = arg0.getPoiList();
                // Adds nearby places after the centre row, skipping each place whose address
                // equals the last one kept, and stopping at three. For addresses A, A, B, C, D the
                // kept rows are A, B, C: the second A is skipped and D makes count 4. Only the
                // neighbour is compared, so A, B, A keeps both A rows. When the geocoded city is
                // empty, every place is skipped.
                if (poiList != null && poiList.size() > 0) {// 附近出行数据
                    // 排除与自己一样的列表数据 ，最多只取3条
                    String old = "";
                    int count = 0;
                    for (PoiInfo poiInfo : poiList) {
                        if (TextUtils.isEmpty(addressDetail.city)) {
                            continue;
                        }
                        if (poiInfo.address.equals(old)) {
                            continue;
                        }
                        if (++count > 3) {
                            break;
                        }
                        old = poiInfo.address;
                        SearchAddressEntity entity = new SearchAddressEntity();
                        System.out.println("------" + poiInfo.name);
                        entity.setAddressType(1);
                        entity.setAddress(poiInfo.name);
                        entity.setAddressDetail(poiInfo.address);
                        entity.setCityName(addressDetail.city);
                        entity.setAddressPosition(new JDLocationPoint(
                                poiInfo.location.latitude,
                                poiInfo.location.longitude));
                        list.add(entity);
                    }
                }
                // The list is replaced only after all rows are built, so the adapter sees the
                // centre row plus at most three places in a single update.
                adapter.updateAddresses(list, 1);
                String cityName = cityText.getText().toString();
                // The check uses the city label text, not cityNameHan. If the geocoded city does
                // not contain it, outOfCity is set, and for a start point a warning is shown now
                // and confirmSelection refuses to finish.
                if (!addressDetail.city.contains(cityName)) {
                    outOfCity = true;
                } else {
                    outOfCity = false;
                }
                if (outOfCity && isStart) {
                    showMessage(String.format("您查看的位置移出%s啦", cityName));
                }

            } else {
                Log.d(TAG2, "地图状态改变,更新list数据-失败");
            }
        }
    };
    /**
     * Written by each geocode result and cleared by a list tap on a row of type 2 or 3, so those
     * rows can be confirmed even when the map centre is outside the city.
     */
    boolean outOfCity = false; // 是否位置移出城市

    SearchAddressEntity centerAddress = null;

    /** 按地图中心经纬度反查地址 */
    final void requestReverseGeocode(LatLng location) {

        Log.d(TAG2, "地图状态改变,更新list数据-开始");

        // The GeoCoder is created on first use and reused; onDestroy destroys it. Results arrive
        // through geoCoderListener.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        }
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
    }

    /**
     * The order matters: views must exist before the top bar is set up, and the location listener
     * must exist before listeners that use it are bound.
     */
    private void setupViews() {
        setContentView(R.layout.activity_select_address_common);

        initViews();

        setupTopBar();

        setupLocation();

        bindListeners();
    }

    private void setupTopBar() {
        if (!TextUtils.isEmpty(title)) {
            // The title from the intent goes on the right button, and the centre button acts as
            // confirm.
            rightButton.setText(title);
        }
        leftButton.setVisibility(View.VISIBLE);
        centerButton.setVisibility(View.VISIBLE);
        centerButton.setText("确认");

        if (type == 2) {
            centerButton.setText("发送");
        }
    }

    /**
     * Registers the listener as soon as the views are set up; the first fix then arrives through
     * YCLocationListener.onReceiveLocation, which unregisters it again.
     */
    private void setupLocation() {
        // 定位需求
        locationListener = new YCLocationListener(this, baiduMap, true);
        locationListener.setFirstLoc(false);
        locationManager = JDLocationManager.getInstance(this);
        // 注册定位监听回调接口
        locationManager.registerYCLocationListener(locationListener);
    }

    private void bindListeners() {

        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling returns RESULT_CANCELED without data, the same as the back key in
                // onKeyDown.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                // 确认选地址
                confirmSelection();
            }
        });

        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // A tap on the row already selected does nothing, so repeated taps do not move the
                // map or confirm twice.
                if (position == adapter.getSelectedIndex()) {
                    // 已经选中了
                    return;
                }

                // 地址选择
                SearchAddressEntity addressEntity = (SearchAddressEntity) adapter.getItem(position);
                LatLng point = new LatLng(addressEntity.getAddressPosition()
                        .getDLat(), addressEntity.getAddressPosition().getDLng());

                Log.d(TAG2,
                        "选中地址经纬度 : " + addressEntity.getAddress()
                                + "," + addressEntity.getAddressPosition()
                                        .latitude
                                + "-"
                                + addressEntity.getAddressPosition().longitude);
                adapter.setSelectedIndex(position);
                // Set before the animation starts, so the map listener sees it when the move
                // finishes and skips the reverse geocode.
                selectingFromList = true;
                animateToLocation(point);

                if (addressEntity.getAddressType() == 2
                        || addressEntity.getAddressType() == 3) {
                    outOfCity = false;
                }
                // A list tap confirms at once, so picking a row may finish the activity without
                // pressing the confirm button.
                confirmSelection();
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 0 and result code 2 are what onActivityResult checks for; the title
                // bar hidden here is shown again there.
                Intent intent = SearchAddressActivity.createStartIntent(
                        SelectAddressCommonActivity.this, isStart,
                        type, cityNameHan);
                startActivityForResult(intent, 0);

                getTitleBar().setVisibility(View.GONE);
            }
        });

        cityText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        locateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prefers the last known fix, which is handled at once; without one, the listener
                // is unregistered and registered again and a new fix is requested, because it
                // removes itself after every fix.
                locationListener.reset();
                BDLocation lastLocation = locationManager
                        .getLastKnownLocation();
                if (lastLocation != null) {
                    locationListener.onReceiveLocation(lastLocation);
                } else {
                    locationManager.unRegisterYCLocationListener(locationListener);
                    locationManager.registerYCLocationListener(locationListener);
                    locationManager.startLocation(); // lazy locate
                }
            } 
        });
    }

    /**
     * Builds the result from the adapter's selected row; the local selectedAddress hides the field
     * of the same name, and this.selectedAddress is the entity returned. The city is resolved as
     * follows: if both code and name are empty, it shows an error and stays open; if the code is
     * empty, the code is derived from the name and the name is then re-derived from that code; if
     * the name is empty, it is derived from the code.
     */
    final void confirmSelection() {
        SearchAddressEntity selectedAddress = adapter.getSelectedAddress();
        if (selectedAddress != null) {
            if (outOfCity && isStart) {
                showMessage(String.format("您查看的位置移出%s啦", cityNameHan));
            } else {
                // The city is saved to MallApplication before the city check below, so it is saved
                // even when that check then shows an error.
                if (type != 3 && isStart) {
                    MallApplication.saveCityShort(cityShort);
                    MallApplication.saveCityName(cityNameHan);
                }

                Intent result = new Intent();

                this.selectedAddress = new AddressFromWebEntity();
                String tempCityShort = selectedAddress.getCity();
                String tempCityName = selectedAddress.getCityName();

                if (TextUtils.isEmpty(tempCityShort)
                        && TextUtils.isEmpty(tempCityName)) {
                    showMessage("地址信息错误,请重新选择");
                } else {
                    if (TextUtils.isEmpty(tempCityShort)) {
                        tempCityShort = SearchAddressEntity
                                .getCityShortByName(tempCityName);
                        tempCityName = ConfigData
                                .getCityNameByCode(tempCityShort);
                    } else if (TextUtils.isEmpty(tempCityName)) {
                        tempCityName = ConfigData
                                .getCityNameByCode(tempCityShort);
                    }

                    this.selectedAddress.cityShort = tempCityShort;
                    this.selectedAddress.cityName = tempCityName;

                    this.selectedAddress.name = selectedAddress
                            .getAddressName();
                    // Address and description each fall back to the other field when empty, so the
                    // result carries text in both whenever the row has either one.
                    if (TextUtils.isEmpty(selectedAddress.getAddress())) {
                        this.selectedAddress.address = selectedAddress
                                .getAddressDetail();
                    } else {
                        this.selectedAddress.address = selectedAddress
                                .getAddress();
                    }

                    if (TextUtils.isEmpty(selectedAddress.getAddressDetail())) {
                        this.selectedAddress.address_desc = selectedAddress
                                .getAddress();
                    } else {
                        this.selectedAddress.address_desc = selectedAddress
                                .getAddressDetail();
                    }

                    // Coordinates are returned as decimal strings, the form onRetry parses back
                    // with Double.valueOf when this entity is passed in again.
                    this.selectedAddress.lat = String
                            .valueOf(selectedAddress.getAddressPosition().latitude);
                    this.selectedAddress.lng = String
                            .valueOf(selectedAddress.getAddressPosition().longitude);
                    result.putExtra("address", this.selectedAddress);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        } else {
            showMessage("请选择一个地址");
        }
    }

    final void updateLocateIcon() {
        locateButton
                .setImageResource(atCurrentLocation ? R.drawable.common_loc_icon_selected
                        : R.drawable.common_loc_icon_unselected);
    }

    private void updateLocateVisibility() {
        // The locate button shows only for a start point whose city code equals the city the
        // application last located in; cityShort must be non-null here.
        boolean visible = cityShort.equals(MallApplication.getLocationCityShort());
        locateButton.setVisibility(visible && isStart ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViews() {
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        noLocationTip = (TextView) findViewById(R.id.no_location_tip);
        hintText = (TextView) findViewById(R.id.hint_text);
        loadingLayout = (LinearLayout) findViewById(R.id.common_loading_layout_other_frame);

        addressList = (ListView) findViewById(R.id.address_list);
        searchText = (TextView) findViewById(R.id.pickup);
        cityText = (TextView) findViewById(R.id.city_text);
        centerPin = (ImageView) findViewById(R.id.center_location);
        locateButton = (ImageView) findViewById(R.id.locate);
        // Shifts the centre pin up by 30 pixels relative to its layout position.
        centerPin.setY(centerPin.getY() - 30);
        mapView = (MapView) findViewById(R.id.createHomeMap);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        hideZoomControls();

        // Gives the map an initial view of the city at zoom 15 before any location or passed
        // address is known; this first move is what the map listener may skip on its first finish.
        LatLng cityLocation = AddressFromWebEntity.getCityCenterLocation(cityNameHan);
        if (cityLocation != null) {
            moveToLocation(cityLocation, 15);
        }

        cityText.setVisibility(isStart ? View.VISIBLE : View.GONE);
        // 城市选择隐藏
        if (hideCity) {
            cityText.setVisibility(View.GONE);
        }
        findViewById(R.id.arrow_icon_start).setVisibility(
                isStart ? View.VISIBLE : View.GONE);

        adapter = new SelectAddressAdapter(this);
        addressList.setAdapter(adapter);

        // The pin icon follows the same split as the labels: start point, type 2, or any other end
        // point.
        centerPin
                .setImageResource(isStart ? R.drawable.common_select_addr_icon
                        : (type == 2 ? R.drawable.common_send_addr_icon
                                : R.drawable.common_select_addr_end_icon));
        centerPin.setVisibility(View.VISIBLE);
    }

    /**
     * Fills in whichever of cityShort or cityNameHan is missing, using the application's saved
     * city when both are empty, then loads cached addresses and centres the map. It runs from
     * onCreate and again when a search result changes the city.
     */
    @Override
    protected void onRetry() {

        // init city
        if (TextUtils.isEmpty(cityShort)
                && TextUtils.isEmpty(cityNameHan)) {
            cityShort = MallApplication.getCityShort();
            cityNameHan = MallApplication.getCityName();
        } else if (TextUtils.isEmpty(cityNameHan)) {
            cityNameHan = ConfigData.getCityNameByCode(cityShort);
        } else if (TextUtils.isEmpty(cityShort)) {
            cityShort = ConfigData.getCityCodeByName(cityNameHan);
        }
        cityText.setText(cityNameHan);

        // 常用地址和历史地址 of this city, when the intent asks for them
        CacheAddressUtil.getInstance().setCity(cityShort);
        if (showCommonAddress) {
            adapter.updateAddresses(CacheAddressUtil.getInstance().getAddresses(), 5);
        }
        if (showHistoryAddress) {
            adapter.updateAddresses(CacheAddressUtil.getInstance().getHistoryAddresses(), 6);
        }

        if (selectedAddress != null) {
            // 传递过来的地点
            final LatLng point = new LatLng(
                    Double.valueOf(selectedAddress.lat),
                    Double.valueOf(selectedAddress.lng));
            centerPin.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Log.d(TAG2, "执行定位到传递过来的地点");
                    animateToLocationWithZoom(point, 1000, 18);
                }
            }, 1000);
        } else if (isStart) {
            // A start point with nothing passed waits 1000 ms, then uses the last known fix or
            // starts locating; either way the result goes through YCLocationListener.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    BDLocation lastLocation = locationManager
                            .getLastKnownLocation();
                    if (lastLocation != null) {
                        locationListener.onReceiveLocation(lastLocation);
                    } else {
                        locationManager.startLocation(); // lazy locate
                    }
                }
            }, 1000);
        } else {
            // 去定位到城市中心
            loadingLayout.setVisibility(View.GONE);
            locateToCity(cityNameHan, 16);
        }

        updateLocateVisibility();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the search started with request code 0. Result code 2 carries an "address"
        // extra, and data must be non-null for it. The map is moved only when there is no centre
        // row yet or the found address differs from it. The city comes from the result's
        // cityShort, the cached centre is cleared so locateToCity would recompute it, and onRetry
        // then moves to the found point because selectedAddress is now non-null.
        if (requestCode == 0) {
            getTitleBar().setVisibility(View.VISIBLE);
            if (resultCode == 2) {
                selectedAddress = (AddressFromWebEntity) data
                        .getSerializableExtra("address");
                if (centerAddress == null
                        || !centerAddress.getAddress().equals(
                                selectedAddress.address)) {
                    // 重新定位
                    cityShort = selectedAddress.cityShort;
                    cityNameHan = ConfigData
                            .getCityNameByCode(cityShort);
                    cityCenter = null;// 需要重新定位到搜索的城市中心点
                    adapter.clearExtraAddresses();
                    onRetry();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        isStart = getIntent().getBooleanExtra("isStart", false);
        hideCity = getIntent().getBooleanExtra("hide_city", false);
        showCommonAddress = getIntent().getBooleanExtra("show_common_address",
                false); // 显示常用地址
        showHistoryAddress = getIntent().getBooleanExtra("show_history_address",
                true); // 显示历史地址
        // Default for show_common_address is false, so common addresses appear only when the
        // caller asks.
        hideCommonAddress = !showCommonAddress;
        hideHistoryAddress = !showHistoryAddress;
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");

        cityShort = getIntent().getStringExtra("city_name_short");
        cityNameHan = getIntent().getStringExtra("city_name_han");

        Serializable serializableExtra = getIntent()
                .getSerializableExtra("entity");
        if (serializableExtra != null) {
            selectedAddress = (AddressFromWebEntity) serializableExtra;
        }
        setupViews();
        onRetry();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops locating so no fix reaches this activity after it is
        // destroyed; the geocoder is released and set to null so requestReverseGeocode would
        // create a new one.
        super.onDestroy();
        if (locationManager != null) {
            locationManager.unRegisterYCLocationListener(locationListener);
            locationManager.stopLocation();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels with RESULT_CANCELED and consumes the event, so the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
