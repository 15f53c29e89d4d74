/*
 * Lets a user book a home test drive for one car line: it shows the car and its start price,
 * collects an appointment time, a pickup address and an optional drop-off address, then submits
 * the order. onCreate binds views and reads the intent, which carries either a car type for a new
 * booking or an existing order whose addresses are copied in, in which case location lookup is
 * skipped. For a new booking the first location fix fills the pickup address, preferring a saved
 * address within 100 metres. The address pickers, the time popup and the location listener all
 * write into shared fields that submitOrder reads, and a successful reply opens the reservation
 * details screen.
 */
package com.zenlenix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.baidu.location.BDLocation;
import com.baidu.location.JDLocationManager;
import com.baidu.map.JDLocationLiener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.CloseActivityEvent;
import com.zenlenix.client.model.AddressFromWebEntity;
import com.zenlenix.client.model.CarCostModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.model.JDLocationPoint;
import com.zenlenix.client.model.SearchAddressEntity;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.appointment.AppointmentOrderDataResult;
import com.zenlenix.client.online.result.appointment.AppointmentOrderResult;
import com.zenlenix.client.utils.CacheAddressUtil;
import com.zenlenix.client.utils.CommonUtils;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.MoneyUtil;
import com.zenlenix.client.utils.StringUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.view.wheel.OnDateSetListener;
import com.zenlenix.client.view.wheel.dialog.TimePopuWindow;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Handles clicks for every tappable view itself, telling them apart by view id in onClick.
 */
public class AppointmentTestDriverActivity extends BaseNetworkActivity implements View.OnClickListener {

    TextView timeText;
    private TextView startAddressText;
    private TextView endAddressText;
    private Button submitButton;
    private TimePopuWindow timePopup;

    private TextView priceText;
    private TextView subtitleText;

    private TextView headerText;
    private TextView headerRightText;
    private TextView titleText;
    private View backView;

    private CarTypeModel carType;
    private CarCostModel carCost;

    private NetworkImageView carImage;
    private TextView carNameText;

    /**
     * Pickup and drop-off addresses as sent with the order; after a location fix both fields refer
     * to the same object until a drop-off is picked.
     */
    private AddressFromWebEntity startAddress;
    private AddressFromWebEntity endAddress;
    /**
     * Appointment time in Unix seconds, set by the time popup; 0 means none has been chosen and
     * blocks submission.
     */
    long appointmentTime;
    /**
     * Whether the drop-off is included in the order; the endAddress object is kept even while this
     * is false.
     */
    private boolean hasEndAddress;

    JDLocationManager locationManager;
    /**
     * City values read from the application in initLocation and handed to the address pickers;
     * cityName also filters incoming location fixes.
     */
    protected String cityShort = "";
    protected String cityName = "";
    protected String cityEnglish = "";

    private ImageButton clearEndButton;

    /**
     * Cleared when an existing order is passed in, so its stored pickup address is not replaced by
     * the current location.
     */
    private boolean needsLocation = true;

    /**
     * Accepts either a car type under carTypeModel for a new booking or an order under model; the
     * car type wins when both are present. Any exception, such as a wrong extra type or a
     * non-numeric start price in loadOrderModel, is swallowed, leaving whatever fields were set
     * before it.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        try {
            carType = (CarTypeModel) intent.getSerializableExtra("carTypeModel");
        } catch (Exception e) {
        }
        if (carType == null) {
            try {
                OrderListItemModel model = (OrderListItemModel) intent.getSerializableExtra("model");
                if (model != null) {
                    needsLocation = false;
                    // Provisional; loadOrderModel recomputes it from the order's drop-off text.
                    hasEndAddress = true;
                    loadOrderModel(model);
                }
            } catch (Exception e) {
            }
        }

    }

    private void bindViews() {
        headerText = (TextView) findViewById(R.id.header_left_text);
        headerRightText = (TextView) findViewById(R.id.header_right_text);
        titleText = (TextView) findViewById(R.id.header_title);
        carImage = (NetworkImageView) findViewById(R.id.car_icon);
        carNameText = (TextView) findViewById(R.id.car_name);
        priceText = (TextView) findViewById(R.id.car_price);
        subtitleText = (TextView) findViewById(R.id.my_car_tv);
        timeText = (TextView) findViewById(R.id.time_text);
        startAddressText = (TextView) findViewById(R.id.start_position_edt);
        endAddressText = (TextView) findViewById(R.id.destination_btn);
        submitButton = (Button) findViewById(R.id.submit_btn);
        clearEndButton = (ImageButton) findViewById(R.id.clear_destination);
        backView = findViewById(R.id.header_left_view);
    }

    private void setListeners() {
        timeText.setOnClickListener(this);
        startAddressText.setOnClickListener(this);
        endAddressText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        priceText.setOnClickListener(this);
        clearEndButton.setOnClickListener(this);
        backView.setOnClickListener(this);

    }

    private void initTitle() {
        headerRightText.setVisibility(View.GONE);
        titleText.setText("预约上门试驾");
    }

    /**
     * carCost is taken from the model here rather than in readIntentExtras, so it is set on both
     * intent paths; the price label keeps its layout text when the model has no cost.
     */
    private void showCarType(CarTypeModel carTypeModel) {
        carImage.setImageUrl(carTypeModel.getTypeIconURL(), imageLoader);
        carNameText.setText(carTypeModel.getTypeSubbrandName() + " " + carTypeModel.getTypeName());
        carCost = carTypeModel.getCarCost();

        if (carCost != null) {
            priceText.setText(MoneyUtil.formatMoneyWithoutUnit(carCost.getStartPrice()));
        }

    }

    /**
     * Rebuilds the car type, cost and both addresses from an order so the same booking can be
     * submitted again with its stored coordinates. Example: an order whose end address is null,
     * empty or only spaces leaves hasEndAddress false, so the drop-off is left out on submit.
     */
    private void loadOrderModel(OrderListItemModel item) {
        carType = new CarTypeModel();
        carCost = new CarCostModel();
        carType.setTypeId(item.getVehicleLineId());
        carType.setTypeName(item.getVehicleLineName());
        carType.setTypeIconURL(item.getTypeIconURL());
        carType.setTypeSubbrandName(item.getSubBrandName());
        // Integer.parseInt throws on a null, empty or decimal price string such as "199.0";
        // readIntentExtras swallows that, and the address fields below stay unset.
        carCost.setStartPrice(Integer.parseInt(item.getStartPrice()));
        startAddress = new AddressFromWebEntity();
        endAddress = new AddressFromWebEntity();
        startAddress.address = item.getStartAddress();
        startAddress.lng = item.getStartLng();
        startAddress.lat = item.getStartLat();
        endAddress.address =item.getEndAddress();
        endAddress.lng = item.getEndLng();
        endAddress.lat = item.getEndLat();
        startAddressText.setText(startAddress.address);
        endAddressText.setText(endAddress.address);
        carType.setCarCost(carCost);
        hasEndAddress = endAddress.address!=null && !endAddress.address.trim().equals("");

    }

    /**
     * Only the label, flag and clear button change; endAddress keeps its object, so the picker is
     * reopened with it, and submitOrder leaves it out while hasEndAddress is false.
     */
    private void clearEndAddress() {
        endAddressText.setText("");
        hasEndAddress = false;
        clearEndButton.setVisibility(View.GONE);
    }

    /**
     * Validates the time first, then the pickup text, showing a toast for the first one missing;
     * only after both pass does it check login, opening the login screen without finishing this
     * one, so the filled form is still here on return.
     */
    private void submitOrder() {
        String startAddressStr = startAddressText.getText().toString();
        System.out.println("appointmentTimeStamp"+appointmentTime);
        if (appointmentTime == 0) {
            GlobalUtil.showToast(this, "请选择预约时间");
        } else if (!StringUtil.isNotEmpty(startAddressStr)) {
            GlobalUtil.showToast(this, "请选择出发地");
        } else {
            if (!isLoggedIn()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            scheduleProgressBar();
            String uid = UserUtil.getUserId(this);
            String vehicleLineId = this.carType.getTypeId();
            String startAddress = this.startAddress.address;
            String startLng = this.startAddress.lng;
            String startLat = this.startAddress.lat;
            String endAddress = this.hasEndAddress ? this.endAddress.address : "";
            String endLng = this.hasEndAddress ? this.endAddress.lng : "0.0";
            String endLat = this.hasEndAddress ? this.endAddress.lat : "0.0";
            // The request with drop-off fields is used only when a drop-off was picked or came
            // from the order; otherwise the shorter overload sends the pickup only.
            if (hasEndAddress) {
            httpService.submitAppointmentOrder(uid, vehicleLineId, "1", String.valueOf(appointmentTime), startAddress, startLng, startLat,endAddress,endLng,endLat,
                            "baidu", messageHandler);
            } else {
                httpService.submitAppointmentOrder(uid, vehicleLineId, "1", String.valueOf(appointmentTime), startAddress, startLng, startLat,
                                "baidu", messageHandler);
            }
        }
    }

    /**
     * Starts location updates for a new booking. A cached fix is replayed through the listener at
     * once, and because the listener unregisters itself on its first call, that cached fix also
     * ends the wait for a fresh one.
     */
    public void initLocation() {
        // A fresh entity is needed because applyLocation writes into its fields rather than
        // replacing it.
        startAddress = new AddressFromWebEntity();
        cityShort = MallApplication.getCityShort();
        cityName = MallApplication.getCityName();
        locationManager = JDLocationManager.getInstance(this);
        locationManager.registerYCLocationListener(locationListener);
        locationManager.startLocation();
        BDLocation lastKnowLoc = locationManager.getLastKnownLocation();
        if (lastKnowLoc != null) {
            locationListener.onReceiveLocation(lastKnowLoc);
            Log.d("location", "获取到定位" + lastKnowLoc);
        }
    }


    /**
     * The submit request is the only one sent from this activity, so the result is cast to the
     * appointment order type without a check. The details screen gets a minimal order: the new ID,
     * type "1" and, when known, the start price as text.
     */
    @Override
    public void onResult(String routeString, BaseResult result) {
        AppointmentOrderResult appointmentOrderResult = ((AppointmentOrderResult) result);
        AppointmentOrderDataResult appointmentResult = appointmentOrderResult.getAppointmentOrderDataResult();
        OrderListItemModel orderModel = new OrderListItemModel();
        orderModel.setId(appointmentResult.getOrderID());
        orderModel.setType("1");
        if(carCost!=null) {
            orderModel.setStartPrice(String.valueOf(carCost.getStartPrice()));
        }
        Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("model", orderModel);
        startActivity(intent);
    }

    public void showTimePicker() {

        // The inflated view is never attached; it only serves as the anchor for showAtLocation.
        View parent = getLayoutInflater().inflate(R.layout.activity_main, null);
        timePopup.showAtLocation(parent,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        Calendar calendar = Calendar.getInstance();
        int minYear = calendar.get(Calendar.YEAR);
        int minMonth = calendar.get(Calendar.MONTH);
        int minDay = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Adjusts hour and minute by the current hour: before 08:00 both become 0; during 08:xx
        // only the hour becomes 0; from 16:00 the day advances and both become 0; from 09:00 to
        // 15:59 eight hours are subtracted, e.g. 12:10 gives 04:10 with the current seconds. Both
        // ends of the popup's range are then set to this one Date.
        if (hour + 1 < 9) {
            hour = 0;
            minute = 0;
        } else if ((hour + 1) == 9) {
            hour = 0;
        } else if ((hour + 1) >= 17) {
            minDay += 1;
            hour = 0;
            minute = 0;
        } else {
            if ((hour + 1) > 9) {
                hour = hour - 8;
            }
        }

        // Date normalizes out-of-range fields, so a day past the month's end rolls into the next
        // month. Calendar's 0-based month matches this constructor. The year is not reduced by
        // 1900, so the date lies far ahead and setRange never ignores it as earlier than its minimum.
        Date date = new  Date(minYear, minMonth, minDay, hour, minute, second);
        timePopup.setRange(date, date);
    }

    /**
     * Logs the failing route with its code and shows the server message as a toast.
     */
    @Override
    public void onError(String routeString, BaseResult result) {
        Log.e("HTTP Result Error", "Action: " + routeString + " CODE: " + result.getCode() + " Message: " + result.getMessage());
        GlobalUtil.showToast(this, result.getMessage());
    }

    /**
     * bindViews must precede readIntentExtras because loadOrderModel writes the stored addresses
     * into the views, and initTimePopup must run before any tap reaches showTimePicker. Location
     * starts last, and only when no order was passed in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_test_driver);
        bindViews();
        initTitle();
        setListeners();
        readIntentExtras();
        showCarType(this.carType);
        initTimePopup();

        if (needsLocation) {
            initLocation();
        }

    }

    /**
     * Creates the popup once per activity. The listener shows the picked date in the default
     * locale and stores it as whole seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000,
     * which is non-zero for any current date, so submitOrder accepts it.
     */
    public void initTimePopup() {
        if (timePopup == null) {
            timePopup = new TimePopuWindow(-1, -2, this, new OnDateSetListener() {

                @Override
                public void onDateSet(Date date) {
                    String dateString = new SimpleDateFormat("MM月dd日HH点mm分").format(date);
                    timeText.setText(dateString);
                    appointmentTime = date.getTime() / 1000L;
                }
            });
        }
    }

    /**
     * Request code 1 routes the picked pickup back through onActivityResult; the current
     * startAddress is passed along with the city values.
     */
    public void chooseStartAddress() {

        Intent intent = SelectAddressCommonActivity.newIntent(this, true,
                "上车地点", cityShort, cityEnglish, cityName, true, true, 1,
                startAddress);
        System.out.println("city_short:"+cityShort+";city_en:"+cityEnglish+";city_han:"+cityName);
        startActivityForResult(intent, 1);
    }

    /**
     * Same as chooseStartAddress with request code 2; after a location fix endAddress is the
     * pickup object, so the picker receives that until a drop-off is chosen.
     */
    public void chooseEndAddress() {
        Intent intent = SelectAddressCommonActivity.newIntent(this, false,
                "下车地点", cityShort, cityEnglish, cityName, true,
                true, 1,
                endAddress);
        startActivityForResult(intent, 2);
    }

    /**
     * Accepts a picked address only when its text, latitude and longitude are all non-empty;
     * otherwise the previous choice and label stay. A valid drop-off also turns on hasEndAddress
     * and shows the clear button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
            if (address != null && !CommonUtils.isEmpty(address.address)
                    && !CommonUtils.isEmpty(address.lat)
                    && !CommonUtils.isEmpty(address.lng)) {
                // The returned entity replaces the reference, so an endAddress still pointing at
                // the old pickup object is left unchanged.
                startAddress = address;
                startAddressText.setText(startAddress.address);
            }

        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
            if (address != null && !CommonUtils.isEmpty(address.address)
                    && !CommonUtils.isEmpty(address.lat)
                    && !CommonUtils.isEmpty(address.lng)) {
                endAddress = address;
                endAddressText.setText(endAddress.address);
                hasEndAddress = true;
                clearEndButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The default branch serves the price label, the only registered view without its own case: it
     * records an analytics event and opens the price description page in WebActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_text:
                showTimePicker();
                break;
            case R.id.start_position_edt:
                chooseStartAddress();
                break;
            case R.id.destination_btn:
                chooseEndAddress();
                break;
            case R.id.clear_destination:
                clearEndAddress();
                break;
            case R.id.submit_btn:
                submitOrder();
                break;

            case R.id.header_left_view:
                finish();
                break;
            default:
                // 详细报价说明
                UmengUtil.recordEvent(context, "price_desc_reserve");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.testdrive.example/h5/price-desc");
                startActivity(intent);
                break;
        }
    }

    /**
     * Created with the activity, before onCreate; it refers to itself through this field, which is
     * assigned by the time any fix arrives.
     */
    JDLocationLiener locationListener = new JDLocationLiener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // super.onReceiveLocation runs first, and validFix, a field of the listener's base
            // class, is read afterwards. The listener unregisters on the first fix whether or not
            // it is used, so one rejected fix ends location for this screen.
            super.onReceiveLocation(location);
            locationManager.unRegisterYCLocationListener(locationListener);
            String tempcity = location.getCity();
            // A fix is applied only if its city contains the application's city name; an empty
            // cityName matches any city, since every string contains the empty string.
            if (validFix && !TextUtils.isEmpty(tempcity) && tempcity.contains(cityName)) {
                Log.d("location", "开始执行常用地址判断");
                applyLocation(location);
            }
        }

    };

    /**
     * Fills the shared startAddress in place. A logged-in user's saved addresses for cityShort are
     * scanned in stored order, and the first within 100 metres of the fix wins; otherwise the
     * fix's own address string and coordinates are used.
     */
    private void applyLocation(BDLocation location) {

        boolean isCommon = false;
        if (MallApplication.getInstance().isLogin()) {
            CacheAddressUtil.getInstance().setCity(this.cityShort);
            // 读出已经存储的地址
            List<SearchAddressEntity> addresses = CacheAddressUtil
                    .getInstance()
                    .getAddresses();

            // 100米范围内的常用地址作为出发地
            if (addresses != null && addresses.size() > 0) {
                LatLng bdLocationPoint = new LatLng(location.getLatitude(), location.getLongitude());
                for (SearchAddressEntity address : addresses) {
                    JDLocationPoint addressPoint = address.getAddressPosition();
                    // Coordinates are rounded to five decimals with US symbols, so the decimal
                    // point is always a dot that Double.valueOf can parse whatever the device
                    // locale; e.g. 31.2304167 becomes "31.23042". Only the distance check uses the
                    // rounded values.
                    DecimalFormat decimalFormat = new DecimalFormat("#.00000", new DecimalFormatSymbols(Locale.US));
                    String latitude = decimalFormat.format(addressPoint.latitude);
                    String longitude = decimalFormat.format(addressPoint.longitude);
                    double distanceLeft = DistanceUtil.getDistance(bdLocationPoint,
                        new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                    // The limit is in metres as DistanceUtil returns them; break keeps the first
                    // match even if a later address is closer.
                    if (distanceLeft <= 100) {
                        Log.d("location", "匹配到常用地址");
                        startAddress.name = address.getAddressName();
                        startAddress.address = address.getAddress();
                        startAddress.address_desc = address.getAddressDetail();
                        startAddress.lat = String.valueOf(addressPoint.latitude);
                        startAddress.lng = String.valueOf(addressPoint.longitude);
                        isCommon = true;
                        break;
                    }

                }
            }
        }
        if (!isCommon) {
            startAddress.address = location.getAddrStr();
            startAddress.address_desc = startAddress.address;
            startAddress.lat = String.valueOf(location.getLatitude());
            startAddress.lng = String.valueOf(location.getLongitude());
        }

        startAddressText.setText(startAddress.address);
        // Shares the same object, not a copy; hasEndAddress stays false, so this drop-off is not
        // sent unless the user picks one.
        endAddress = startAddress;
    }

    /**
     * locationManager is null when an order was passed in, since initLocation never ran; the
     * listener may already have unregistered itself on its first fix.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationManager != null) {
            locationManager.unRegisterYCLocationListener(locationListener);
        }
    }

    /**
     * Closes this screen when a CloseActivityEvent names this class's simple name; events for
     * other targets only reach the base logging.
     */
    @Override
    public void onEvent(BaseEvent mEvent) {
        super.onEvent(mEvent);
        if (mEvent instanceof CloseActivityEvent) {
            String targetActivity = ((CloseActivityEvent) mEvent).getTargetActivity();
            if (!TextUtils.isEmpty(targetActivity)) {
                if (targetActivity.equals(AppointmentTestDriverActivity.class.getSimpleName())) {
                    finish();
                }
            }
        }
    }
}
