/*
 * Shows an inquiry form for one vehicle type and submits it to the server as an inquiry order.
 * onCreate reads the type id from the intent's "data" extra, sizes the car image to a full-width
 * 4:3 box and calls loadData, which passes the response to showPageInfo. showPageInfo fills the
 * title, image and default cities and builds the color, inquiry-type and pay-type list dialogs.
 * The row handlers open those dialogs or a province/city picker, and each choice is written back
 * into a TextView and, for cities, into the id fields. inquiryAdd checks the displayed texts
 * against their hint strings, maps the chosen names back to ids and posts the order; a
 * RequestRechargeEvent opens a dialog that leads to RechargeActivity.
 */
package com.zenlenix.client.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.utils.LogUtil;
import cn.zenlenix.lib_core.utils.UIUtils;
import cn.zenlenix.lib_core.widget.dialog.ListDialogFragment;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.CityBean;
import com.zenlenix.client.bean.DefaultCityBean;
import com.zenlenix.client.bean.IdNameBean;
import com.zenlenix.client.bean.InquiryPageInfoBean;
import com.zenlenix.client.bean.result.GetActivityListResult;
import com.zenlenix.client.bean.result.InquiryPageResult;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RequestRechargeEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.zenlenix.client.view.ProvinceAndCityPickerPopupWindow;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InquiryPageActivity extends BaseNetworkActivity {
    @InjectView(R.id.inquiry_car_image)
    ImageView carImageImg;
    @InjectView(R.id.inquiry_car_title)
    TextView carTitleTv;
    @InjectView(R.id.inquiry_car_desc)
    TextView carDescTv;
    @InjectView(R.id.inquiry_choose_color)
    TextView chooseColorTv;
    @InjectView(R.id.inquiry_color_item)
    RelativeLayout carColorItemLayout;
    @InjectView(R.id.inquiry_choose_inquiry_type)
    TextView chooseInquiryTypeTv;
    @InjectView(R.id.inquiry_inquiry_type_item)
    RelativeLayout carInquiryTypeItemLayout;
    @InjectView(R.id.inquiry_choose_buy_type)
    TextView chooseBuyTypeTv;
    @InjectView(R.id.inquiry_buy_type_item)
    RelativeLayout carBuyTypeItemLayout;
    @InjectView(R.id.inquiry_choose_num_city)
    TextView chooseNumCityTypeTv;
    @InjectView(R.id.inquiry_num_city_item)
    RelativeLayout carNumCityItemLayout;
    @InjectView(R.id.inquiry_choose_receive_city)
    TextView chooseReceiveCityTypeTv;
    @InjectView(R.id.inquiry_receive_city_item)
    RelativeLayout carReceiveCityItemLayout;
    @InjectView(R.id.inquiry_inquiry_btn)
    Button inquiryBtn;
    @InjectView(R.id.base_scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.has_activity_lay)
    RelativeLayout hasActivityLay;

    /**
     * Holds the last non-empty icon url and is used as the share image. It stays null if the
     * server never sends an icon.
     */
    String carImageUrl;

    /**
     * imageHeight is the 4:3 default height set in onCreate. loadCarImage compares against it to
     * decide whether the image view must be resized.
     */
    int imageHeight = 0;
    int screenWidth = 0;

    /**
     * Copied from the color TextView at submit time, so it holds whatever text was shown,
     * including the fixed label used when the car has no colors.
     */
    String selectedColor = "";
    /**
     * Vehicle type id taken from the launching intent. loadData only runs when it is non-empty,
     * and it is sent as type_id on submit.
     */
    String typeId;
    String comingTimeId = "";  //询价方式
    String payTypeId = "";  //支付方式
    /**
     * The four city and province ids start empty and are filled either from the server's default
     * city or from a picker. inquiryAdd refuses to submit while any of them is empty.
     */
    String getCarCityId = "";  //取车城市
    String getCarProvinceId = "";  //取车省份
    String plateCityId = "";  //上牌城市
    String plateProvinceId = "";  //上牌省份
    String extraText = "";
    String shareUrl = "http://share.example";

    /**
     * Server lists kept so that findIdByName can turn the displayed name of a choice back into its
     * id at submit time.
     */
    ArrayList<IdNameBean> comingTimes;
    ArrayList<IdNameBean> payTypes;

    /**
     * A selection dialog stays null when its list had no entries, and the matching click handler
     * then does nothing.
     */
    private ListDialogFragment colorDialog;
    private ListDialogFragment inquiryTypeDialog;
    private ListDialogFragment payTypeDialog;
    /**
     * Created on the first recharge event and reused for later ones.
     */
    private CancelConfirmDialogFragment rechargeDialog;

    /**
     * Animates scrollY from its current value to the scroll view's bottom coordinate over 1500 ms.
     * Any exception thrown while building or starting the animator is printed and otherwise
     * ignored.
     */
    final void scrollToBottom() {
        try {
            ObjectAnimator o = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getBottom());
            o.setDuration(1500);
            o.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Scans the whole list without stopping, so on duplicate names the last match wins. For
     * example, for [{1,"A"},{2,"B"},{3,"A"}] and "A" the result is "3". When nothing matches it
     * returns an empty string.
     */
    private String findIdByName(String s, ArrayList<IdNameBean> array) {
        String names = "";
        for (IdNameBean nameBean : array) {
            if (nameBean.getName().equals(s)) {
                names = "" + nameBean.getId();
            }
        }
        return names;
    }

    private void showPageInfo(final InquiryPageResult result) {
        // A missing result or info stops here with the empty view. The dialogs stay null and the
        // id fields keep their defaults.
        if (result == null || result.getInfo() == null) {
            showEmptyView();
            showToast(getString(R.string.inquiry_data_error));
            return;
        }

        // Keeps the previous share url when the server sends none.
        if (!TextUtils.isEmpty(result.getShare_url())) {
            shareUrl = result.getShare_url();
        }

        if (result.hasActivity()) {
            hasActivityLay.setVisibility(View.VISIBLE);
        }
        else {
            hasActivityLay.setVisibility(View.GONE);
        }

        final InquiryPageInfoBean info = result.getInfo();

        // The banner click is wired only when the info has an id; that id is later sent to
        // getActivityList and passed on as the vehicle line id.
        if (info != null && !TextUtils.isEmpty(info.getId())) {
            hasActivityLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivityPage(info.getId());
                }
            });
        }

        DefaultCityBean city = result.getDefault_city();
        comingTimes = result.getComming_time();
        payTypes = result.getPay_type();
        // Names are taken in list order, so dialog item positions match the server lists. An empty
        // list gives a zero-length array, and the dialog builder then leaves the dialog null.
        String[] payTypeArray = toNameArray(payTypes);
        String[] inquiryTypeArray = toNameArray(comingTimes);

        LogUtil.debug("PayType: " + payTypeArray);
        LogUtil.debug("InquiryType: " + inquiryTypeArray);

        createPayTypeDialog(payTypeArray);
        createInquiryTypeDialog(inquiryTypeArray);

        carTitleTv.setText(CarUtil.getCarName(info));
        carDescTv.setText(CarUtil.getYearStyleAndType(info));

        loadCarImage(info.getIcon());

        // Without a default city the ids stay empty, and inquiryAdd keeps asking for both cities
        // until the pickers have been used.
        if (city != null) {
            plateCityId = city.getPlate_city();
            plateProvinceId = city.getPlate_province();
            getCarCityId = city.getGet_car_city();
            getCarProvinceId = city.getGet_car_province();

            // The defaults keep the unselected text color, but validation compares the text
            // against the hint strings and ignores the color. With the ids filled in, these
            // defaults therefore already count as a choice.
            chooseNumCityTypeTv.setText(city.getPlate_province_name() + "—" + city.getPlate_city_name());
            chooseReceiveCityTypeTv.setText(city.getGet_car_province_name()+"—"+city.getGet_car_city_name());

            chooseNumCityTypeTv.setTextColor(getResources().getColor(R.color.text_unselected_color));
            chooseReceiveCityTypeTv.setTextColor(getResources().getColor(R.color.text_unselected_color));
        }

        // With no colors, a fixed non-empty label is shown through setColor. It passes the color
        // check on submit and is sent as the color. No color dialog is built in this case, so on
        // the first load tapping the color row does nothing.
        if (ListUtils.isEmpty(info.getColors())) {
            setColor("暂无颜色");
        }
        else {
            // toArray fills the pre-sized array in list order.
            String[] colors = new String[info.getColors().size()];
            createColorDialog(info.getColors().toArray(colors));
        }
    }

    /**
     * The cancel button does nothing. Picking an item writes its text into the inquiry-type row
     * through setInquiryType.
     */
    private void createInquiryTypeDialog(String[] inquiryTypeArray) {
        if (inquiryTypeArray != null && inquiryTypeArray.length > 0) {
            inquiryTypeDialog = ListDialogFragment.newInstance(this, "询价方式", inquiryTypeArray, "取消", new ListDialogFragment.ListDialogFragmentChoiceListener() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onItemSelected(Object item, int position) {
                    setInquiryType(item.toString());
                }
            });
        }
        else {
            inquiryTypeDialog = null;
        }
    }

    /**
     * Same pattern as the inquiry-type dialog, but a pick goes to the buy-type row through
     * setBuyType.
     */
    private void createPayTypeDialog(String[] payTypeArray) {
        if (payTypeArray != null && payTypeArray.length > 0) {
            payTypeDialog = ListDialogFragment.newInstance(this, "购买方式", payTypeArray, "取消", new ListDialogFragment.ListDialogFragmentChoiceListener() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onItemSelected(Object item, int position) {
                    setBuyType(item.toString());
                }
            });
        }
        else {
            payTypeDialog = null;
        }
    }

    /**
     * Shows progress until the callback, which hides it before acting on the result.
     */
    private void openActivityPage(final String id) {
        showProgress();
        HttpRequest.getInstance().getActivityList(context, 0, id, new JDHttpResponseHandler<List<GetActivityListResult>>
                (new TypeReference<JDResult<List<GetActivityListResult>>>() {
                }) {

            @Override
            public void onRequestCallback(final JDResult<List<GetActivityListResult>> response) {
                super.onRequestCallback(response);
                hideProgress();

                // Exactly one non-null result opens that activity's detail page directly in
                // WebViewActivity. Zero or several results open ActivitiesListActivity keyed by
                // the same id that was requested.
                if (response.isSuccess()) {
                    //直接打开地址
                    if (response != null && !ListUtils.isEmpty(response.getResult()) && response.getResult().size() == 1 && response.getResult().get(0) != null) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("type", "type_activity_detail");
                        // The activity id is turned into a String by prefixing an empty string,
                        // since the extra is read as text.
                        intent.putExtra("data", "" + response.getResult().get(0).getActivity().getId());
                        intent.putExtra("url", response.getResult().get(0).getUrl());
                        intent.putExtra("share", response.getResult().get(0).getShare_url());
                        intent.putExtra("key_image_share", response.getResult().get(0).getActivity().getImg_url());
                        startActivity(intent);

                    }
                    else {
                        //打开车型活动列表
                        Intent intent = new Intent(context, ActivitiesListActivity.class);
                        intent.putExtra("key_vehicle_line_id", id);
                        startActivity(intent);
                    }
                }
                else {
                    showToast(response.getMessage());
                }
            }
        });

    }

    /**
     * Same list-dialog pattern, with a pick shown in the color row through setColor.
     */
    private void createColorDialog(String[] colorArray) {
        if (colorArray != null && colorArray.length > 0) {
            colorDialog = ListDialogFragment.newInstance(this, "选择颜色", colorArray, "取消", new ListDialogFragment.ListDialogFragmentChoiceListener() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onItemSelected(Object item, int position) {
                    setColor(item.toString());
                }
            });
        }
        else {
            colorDialog = null;
        }
    }


    /**
     * The three setters share one rule: non-empty text is shown in the selected color, and null or
     * empty text brings back the hint string in the unselected color. inquiryAdd relies on that
     * restored hint to spot a row with no choice.
     */
    final void setInquiryType(String s) {
        if (!TextUtils.isEmpty(s)) {
            chooseInquiryTypeTv.setText(s);
            chooseInquiryTypeTv.setTextColor(getResources().getColor(R.color.text_selected_color));
        } else {
            chooseInquiryTypeTv.setText(R.string.inquiry_choose_inquiry_type_hint);
            chooseInquiryTypeTv.setTextColor(getResources().getColor(R.color.text_unselected_color));
        }
    }

    final void setBuyType(String s) {
        if (!TextUtils.isEmpty(s)) {
            chooseBuyTypeTv.setText(s);
            chooseBuyTypeTv.setTextColor(getResources().getColor(R.color.text_selected_color));
        } else {
            chooseBuyTypeTv.setText(R.string.inquiry_choose_buy_type_hint);
            chooseBuyTypeTv.setTextColor(getResources().getColor(R.color.text_unselected_color));
        }
    }

    final void setColor(String s) {
        if (!TextUtils.isEmpty(s)) {
            chooseColorTv.setText(s);
            chooseColorTv.setTextColor(getResources().getColor(R.color.text_selected_color));
        } else {
            chooseColorTv.setText(R.string.inquiry_choose_color_hint);
            chooseColorTv.setTextColor(getResources().getColor(R.color.text_unselected_color));
        }
    }


    /**
     * The url is kept for sharing only when it is non-empty, but it is passed to the image loader
     * either way.
     */
    private void loadCarImage(final String url) {
        if (!TextUtils.isEmpty(url)) {
            carImageUrl = url;
        }
        ImageLoaderUtils.displayImageWithListener(carImageImg, url, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                System.out.println(bitmap.getWidth() + " " + bitmap.getHeight());
                int width = screenWidth;
                // Height keeps the bitmap's aspect ratio at full screen width. For a 1080-wide
                // screen and an 800x400 bitmap it is 1080*400/800 = 540, which differs from the
                // default 810, so new params are set. An 800x600 bitmap gives 810 and leaves the
                // layout unchanged. Multiplying before dividing keeps the integer math from
                // truncating the ratio.
                int height = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                System.out.println("Width : " + width + " Height: " + height);
                if (height != imageHeight) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
                    carImageImg.setLayoutParams(params);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason reason) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    @OnClick(R.id.inquiry_inquiry_type_item)
    public void chooseInquiryType() {
        if (inquiryTypeDialog != null) {
            inquiryTypeDialog.show(getSupportFragmentManager(), "inquiryType");
        }
    }

    @OnClick(R.id.inquiry_buy_type_item)
    public void chooseBuyType() {
        if (payTypeDialog != null) {
            payTypeDialog.show(getSupportFragmentManager(), "payType");
        }
    }

    @OnClick(R.id.inquiry_num_city_item)
    public void chooseNumCity() {
        // Each tap builds a new picker. Its listener shows "province-city" in the row and stores
        // both ids as strings for the submit request.
        ProvinceAndCityPickerPopupWindow popupWindow = new ProvinceAndCityPickerPopupWindow(this, 0, 0);
        popupWindow.setOnLocationSelectedListener(new ProvinceAndCityPickerPopupWindow.OnLocationSeletedChanged() {
            @Override
            public void onLocationSelected(CityBean province, CityBean city) {
                chooseNumCityTypeTv.setText(province.getName() + "-" + city.getName());
                chooseNumCityTypeTv.setTextColor(getResources().getColor(R.color.text_selected_color));

                plateProvinceId = "" + province.getId();
                plateCityId = "" + city.getId();
            }
        });
    }

    @OnClick(R.id.inquiry_receive_city_item)
    public void chooseReceiveCarCity() {
        ProvinceAndCityPickerPopupWindow popupWindow = new ProvinceAndCityPickerPopupWindow(this, 0, 0);
        popupWindow.setOnLocationSelectedListener(new ProvinceAndCityPickerPopupWindow.OnLocationSeletedChanged() {
            @Override
            public void onLocationSelected(CityBean province, CityBean city) {
                chooseReceiveCityTypeTv.setText(province.getName() + "-" + city.getName());
                chooseReceiveCityTypeTv.setTextColor(getResources().getColor(R.color.text_selected_color));

                getCarProvinceId = "" + province.getId();
                getCarCityId = "" + city.getId();
            }
        });

    }

    @OnClick(R.id.inquiry_inquiry_btn)
    public void inquiryAdd() {
        // A logged-out user is sent to LoginActivity, and nothing is validated or submitted.
        if (!UserUtil.isLoggedIn(context)) {
            //未登录
            startActivity(LoginActivity.class);
        }
        else {
            //已登录
            selectedColor = chooseColorTv.getText().toString();
            // The checks run in row order and stop at the first failure, each showing that row's
            // hint as a toast. A row counts as unchosen while its text still equals its hint
            // string.
            if (TextUtils.isEmpty(selectedColor) || selectedColor.equals(getString(R.string.inquiry_choose_color_hint))) {
                showToast(getString(R.string.inquiry_choose_color_hint));
            }
            else if (chooseInquiryTypeTv.getText().toString().equals(getString(R.string.inquiry_choose_inquiry_type_hint))) {
                showToast(getString(R.string.inquiry_choose_inquiry_type_hint));
            }
            else if (chooseBuyTypeTv.getText().toString().equals(getString(R.string.inquiry_choose_buy_type_hint))) {
                showToast(getString(R.string.inquiry_choose_buy_type_hint));
            }
            else if (chooseNumCityTypeTv.getText().toString().equals(getString(R.string.inquiry_choose_num_city_hint)) || TextUtils.isEmpty(plateCityId) || TextUtils.isEmpty(plateProvinceId)) {
                showToast(getString(R.string.inquiry_choose_num_city_hint));
            }
            else if (chooseReceiveCityTypeTv.getText().toString().equals(getString(R.string.inquiry_choose_receive_city_hint)) || TextUtils.isEmpty(getCarCityId) || TextUtils.isEmpty(getCarProvinceId)) {
                showToast(getString(R.string.inquiry_choose_receive_city_hint));
            }
            else {
                // Names are mapped back to ids only after every text check has passed. A name with
                // no match gives an empty id and that row's hint toast.
                comingTimeId = findIdByName(chooseInquiryTypeTv.getText().toString(), comingTimes);
                if (TextUtils.isEmpty(comingTimeId)) {
                    showToast(getString(R.string.inquiry_choose_inquiry_type_hint));
                }
                payTypeId = findIdByName(chooseBuyTypeTv.getText().toString(), payTypes);
                if (TextUtils.isEmpty(payTypeId)) {
                    showToast(getString(R.string.inquiry_choose_buy_type_hint));
                }

                // The keys are the request's field names. tip is always sent empty, and every
                // value is a String.
                Map<String, Object> params = new HashMap<>();
                params.put("tip", "");
                params.put("color", selectedColor);
                params.put("coming_time", comingTimeId);
                params.put("pay_type", payTypeId);
                params.put("get_car_city", getCarCityId);
                params.put("get_car_province", getCarProvinceId);
                params.put("plate_city", plateCityId);
                params.put("plate_province", plateProvinceId);
                params.put("type_id", typeId);

                showProgress();
                HttpRequest.getInstance().addInquiryOrder(context, params, new JDHttpResponseHandler<String>(new TypeReference<JDResult<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(JDResult<String> response) {
                        super.onRequestCallback(response);
                        hideProgress();

                        // On success the app opens InquiryListActivity and finishes this page, so
                        // pressing back does not return to the submitted form.
                        if (response.isSuccess()) {
                            showToast(getString(R.string.inquiry_submit_success));
                            startActivity(InquiryListActivity.class);
                            finish();
                        }
                        else {
                            showToast(response.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Returns a zero-length array, not null, when the list is empty, so the dialog builders only
     * need to check the length. Names are copied index by index in server order.
     */
    public String[] toNameArray(ArrayList<IdNameBean> list) {
        String[] array = new String[0];
        if (!ListUtils.isEmpty(list)) {
            array = new String[list.size()];
            for (int i=0;i<list.size();i++){
                array[i] = list.get(i).getName();
            }
        }
        return array;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_activity_inquiry_page);
    }

    @Override
    protected void loadData() {
        showProgress();
        HttpRequest.getInstance().getVehicleTypeInquiry(context, typeId, new JDHttpResponseHandler<InquiryPageResult>(new TypeReference<JDResult<InquiryPageResult>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<InquiryPageResult> response) {
                super.onRequestCallback(response);
                hideProgress();
                // This runs before the success check, so the page animates down on both success
                // and failure.
                scrollToBottom();
                // On failure the error view and the server message are shown. On success the
                // result goes to showPageInfo, which handles a null result itself.
                if (response.isSuccess()) {
                    InquiryPageResult info = response.getResult();
                    showPageInfo(info);
                }
                else {
                    showErrorView();
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.drawable.ic_inquiry_page;
    }

    @Override
    public View.OnClickListener getShareClickListener() {
        // shareUrl and carImageUrl are read at click time, so values that showPageInfo and
        // loadCarImage set after this listener was created are used.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = shareUrl;
                share(carImageUrl, "全城新车 一键询价", "我在用示例App，全城新车底价都在这了~", url);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point point = UIUtils.getScreenSize(InquiryPageActivity.this);
        screenWidth = point.x;
        // The image box defaults to full width at 4:3. For example, a 1080-pixel-wide screen gives
        // 1080*3/4 = 810.
        imageHeight = screenWidth * 3 / 4;
        System.out.println("Width : " + screenWidth + " Height: " + imageHeight);

        setContentView(R.layout.activity_inquiry_page);
        // inject must follow setContentView so the views exist, and the image params below need
        // carImageImg to be bound.
        ButterKnife.inject(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
        carImageImg.setLayoutParams(params);

        // Without the type id the page closes before any request is made.
        typeId = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(typeId)) {
            finish();
            showToast(getString(R.string.inquiry_data_error));
        }
        else {
            loadData();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // Only a RequestRechargeEvent with needRecharge set does anything here; every other event
        // goes only to the superclass handler.
        if (event instanceof RequestRechargeEvent) {
            boolean needRecharge = ((RequestRechargeEvent)event).isNeedRecharge();
            if (needRecharge) {
                // The dialog and its listener are built once, and later events show the same
                // instance again.
                if (rechargeDialog == null) {
                    rechargeDialog = CancelConfirmDialogFragment.newInstance(context, "余额不足", getString(R.string.inquiry_balance_not_enough_msg), "取消", "去充值");
                    rechargeDialog.setDialogFragmentClickListener(new CancelConfirmDialogFragment.DialogFragmentClickListener() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            //打开充值页
                            startActivity(RechargeActivity.class);
                        }
                    });
                }
                // The tag is prefixed with TAG so it differs from the selection dialogs' tags.
                rechargeDialog.show(getSupportFragmentManager(), TAG + "recharge");
            }
        }
    }

    @OnClick(R.id.inquiry_color_item)
    public void chooseColor() {
        // Does nothing when no color list was loaded, which includes the case where the car has no
        // colors.
        if (colorDialog != null) {
            colorDialog.show(getSupportFragmentManager(), "color");
        }
    }
}
