/*
 * Lets the user book an in-store test drive for the one vehicle type passed in the launching
 * intent. onCreate binds the views, shows the vehicle, prepares the time picker and asks the
 * server for shops selling that type; the shop dialog is built only when that list comes back
 * non-empty. Picking a time fills selectedDate and selectedPeriod, and picking a shop fills
 * selectedShopId. Submit sends all three with the vehicle id only when none is empty, then returns
 * to StartActivity on success.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.ShopBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.dialog.ShopListDialog;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.view.wheel.OnDateSetListener;
import com.zenlenix.client.view.wheel.dialog.TimePopuWindow;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TestDriverActivity extends BaseNetworkActivity {

    /**
     * Read from the intent in onCreate. If it is null the activity finishes before anything else
     * uses it.
     */
    VehicleTypeBean vehicleType;

    /**
     * Package-visible so the generated injector in the same package can assign it directly; like
     * the other view fields, it is filled only after setContentView and inject.
     */
    @InjectView(R.id.root_layout) LinearLayout rootLL;

    @InjectView(R.id.carIMG) ImageView carIMG;
    @InjectView(R.id.carNameTV) TextView carNameTV;
    @InjectView(R.id.carTypeTV) TextView carTypeTV;
    @InjectView(R.id.select_time) TextView selectTimeTV;
    @InjectView(R.id.select_4S) TextView select4STV;

    @InjectView(R.id.submit_btn) Button submitBtn;

    /**
     * Stays null until requestShops gets a non-empty list, and showShopList does nothing while it
     * is null.
     */
    ShopListDialog shopListDialog;

    /**
     * Whole seconds since the epoch, as a string, set in the picker callback. An empty string
     * means no time is picked, which validateReservation rejects.
     */
    String selectedDate = "";
    /**
     * Holds "1" or "2" once a time is picked, and stays empty until then.
     */
    String selectedPeriod = "";
    /**
     * Set from the chosen ShopBean's id, and stays empty until a shop is picked.
     */
    String selectedShopId = "";

    private void bindVehicleInfo() {
        // The icon loads only when its URL is non-empty. The placeholder shows while loading and
        // again if loading fails.
        if(!TextUtils.isEmpty(vehicleType.getIcon())) {
            Picasso.with(context).load(vehicleType.getIcon()).placeholder(R.drawable.placeholder_car).error(R.drawable.placeholder_car).into(carIMG);
        }
        carNameTV.setText(vehicleType.getVehicle_type_name());
        carTypeTV.setText(vehicleType.getVehicle_line_name());
    }

    @Override
    public String getPageTitle() {
        return "预约到店试驾";
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceIntro();
            }
        };
    }

    /**
     * Only shows a toast with the intro title, triggered from the title bar's right button.
     */
    final void showServiceIntro() {
        showToast("服务介绍");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_driver);
        ButterKnife.inject(this);

        // The key is VehicleTypeBean's simple class name, so the launching screen must use that
        // same key.
        vehicleType = getIntent().getParcelableExtra(VehicleTypeBean.class.getSimpleName());
        System.out.println(vehicleType);
        // Without a vehicle there is nothing to book. The else keeps the rest of setup from
        // touching a null vehicleType after finish() is called.
        if(vehicleType == null) {
            finish();
        }else{
            bindVehicleInfo();
            selectTimeTV.setHintTextColor(getResources().getColor(R.color.test_drive_hint_color));
            select4STV.setHintTextColor(getResources().getColor(R.color.test_drive_hint_color));
            // The popup is built here, before any click, because selectTime uses timePopup without
            // a null check.
            ensurePopupWindow();

            // Shops are fetched once on entry. The numeric id becomes a string through
            // concatenation.
            requestShops(vehicleType.getId() + "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics time for pageName covers only the
        // period this screen is in front.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @OnClick(R.id.select_time)
    public void selectTime() {

        // The popup is shown first, and its range is set from the current time afterwards.
        timePopup.showAtLocation(getLayoutInflater().inflate(R.layout.view_time_popup_anchor, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        Calendar calendar = Calendar. getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        // Derive the earliest selectable time from the current hour
        if (hour + 1 < 10) {
            // Before 09:00 (for example 08:40, where hour + 1 = 9), hour and minute are cleared
            // and the date stays today.
            hour = 0;
            min = 0;
        } else if (hour + 1 == 10) {
            // At 09:xx only the hour is cleared, and the current minute is kept.
            hour = 0;
        } else if (hour + 1 >= 16) {
            // From 15:00 on (hour + 1 >= 16), hour and minute are cleared and the day moves to the
            // next one.
            hour = 0;
            min = 0;
            date = date + 1;
        } else {
            if((hour + 1) > 10) {
                // Reached only for hours 10 to 14, where the hour is shifted down by 9. For
                // example, 13:20 gives hour 4 with minute 20.
                hour = hour - 9;
            }
        }
        // The seconds come from the current time in every branch.
        Date controlDate = new Date(year, month, date, hour, min, sec);

        // The same derived instant is passed as both bounds of the range.
        timePopup.setRange(controlDate, controlDate);
    }

    private TimePopuWindow timePopup;
    /**
     * Builds the popup once and reuses it afterwards. Its callback runs when the user confirms a
     * time.
     */
    public void ensurePopupWindow(){
        if(timePopup == null) {
            timePopup = new TimePopuWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this, new OnDateSetListener() {
                @Override
                public void onDateSet(Date startDate) {
                    // The hour wheel runs 9-17: before noon is the morning, after it the afternoon.
                    String period = startDate.getHours() < 12 ? "上午" : "下午";
                    // The label shows month and day only; the half-day period appended after it
                    // stands in for the hour.
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    selectTimeTV.setText(format.format(startDate) + " " + period);
                    // Milliseconds divided by 1000 keeps whole seconds, so 1500 ms becomes "1".
                    selectedDate = (startDate.getTime() / 1000) + "";
                    // "1" for morning, "2" otherwise
                    if(period.equalsIgnoreCase("上午")){
                        selectedPeriod = "1";
                    }else{
                        selectedPeriod = "2";
                    }
                    System.out.println(selectedDate + " " + selectedPeriod);
                }
            });
        }
    }

    private void showShopDialog(List<ShopBean> list) {
        // A new dialog replaces any earlier one. It is not shown here, only later when select4STV
        // is tapped.
        shopListDialog = new ShopListDialog(context, list);
        shopListDialog.setOnShopItemSelectedListener(new ShopListDialog.OnShopItemSelectedListener() {
            @Override
            public void onShopItemSelected(ShopBean bean) {
                // Storing the id is what lets validateReservation pass the shop check.
                selectedShopId = bean.getId() + "";
                select4STV.setText(bean.getName());
            }
        });
    }

    private void requestShops(String vehicleTypeId) {
        // hideProgress is called in the callback on both success and failure.
        showProgress();
        HttpRequest.getInstance().getShopsByType(context, vehicleTypeId, new JDHttpResponseHandler<List<ShopBean>>(new TypeReference<JDResult<List<ShopBean>>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<List<ShopBean>> result) {
                super.onRequestCallback(result);
                hideProgress();
                // A failed request and an empty list end the same way: a toast and a hint on
                // select4STV, with shopListDialog left null so tapping the shop row does nothing.
                if(result.isSuccess()) {
                    if(!ListUtil.isEmpty(result.getResult())) {
                        showShopDialog(result.getResult());
                    }else{
                        showToast("暂无出售该车的4S店");
                        select4STV.setHint("暂无出售该车的4S店");
                    }
                }else{
                    showToast("暂无出售该车的4S店");
                    select4STV.setHint("暂无出售该车的4S店");
                }
            }
        });
    }

    @OnClick(R.id.select_4S)
    public void showShopList() {
        if(shopListDialog != null) {
            // The dialog is anchored on the root layout.
            shopListDialog.showAt(rootLL);
        }
    }

    /**
     * Checks the time first and then the shop, so at most one toast shows per attempt. Returns
     * true only when all three selections are non-empty.
     */
    private boolean validateReservation() {
        boolean result = false;
        if(TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(selectedPeriod)) {
            showToast("请选择预约时间");
        }else{
            if(TextUtils.isEmpty(selectedShopId)) {
                showToast("请选择4S店");
            }else{
                result = true;
            }
        }
        return result;
    }

    private void submitReservation() {
        if(validateReservation()) {
            showProgress();
            // vehicleType is non-null here, because onCreate finishes the screen before any click
            // handler could run with it null.
            HttpRequest.getInstance().addSdOrder(context, selectedShopId, vehicleType.getId() + "",
                    selectedDate, selectedPeriod,
                    new JDHttpResponseHandler<String>(new TypeReference<JDResult<String>>() {
                    }) {
                        @Override
                        public void onRequestCallback(JDResult<String> result) {
                            super.onRequestCallback(result);
                            hideProgress();
                            if (result.isSuccess()) {
                                showToast("预约成功");
                                Intent intent = new Intent(context, StartActivity.class);
                                // CLEAR_TOP removes the activities above an existing StartActivity
                                // in the task. This screen is then finished as well.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                // On failure the screen stays open with its selections kept, so
                                // the user can submit again.
                                showToast(result.getMessage());
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.submit_btn)
    public void submitTestDriver() {
        // The click target only delegates; validation and the request live in submitReservation.
        submitReservation();
    }
}
