/*
 * Shows the details of one order and lets the user upload an invoice photo for it. onCreate reads
 * the order ID from the launching intent, sends logged-out users to login, injects the views and
 * calls loadData(), which fetches the detail over HTTP. bindResult() then fills the car, price,
 * seller, shop and parameter views, and uses the order status to choose which sections are
 * visible. The upload button opens a gallery-or-camera chooser, and its result goes to
 * SelectCarImageActivity for cropping; the cropped path returned under request code 1003 is
 * uploaded and the detail reloaded. cameraFilePath links the camera launch to its result and is
 * kept in saved state.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zenlenix.lib_core.utils.LogUtil;
import cn.zenlenix.lib_core.utils.UIUtils;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.BuyOrderBean;
import com.zenlenix.client.bean.ParamsBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.ShopBean;
import com.zenlenix.client.bean.UserInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.BuyOrderDetailResult;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.FileConstants;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.PhoneUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.imageloader.BitmapUtils;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Relies on inherited members (context, pageName, showProgress/hideProgress, showToast,
 * openActivity) and overrides the loadData() hook. That hook is called again by pull-to-refresh
 * and after a successful upload.
 */
public class BuyOrderDetailActivity extends BaseNetworkActivity {

    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @InjectView(R.id.locked_car_img)
    ImageView lockedCarImg;
    @InjectView(R.id.locked_car_brand)
    TextView lockedCarBrand;
    @InjectView(R.id.locked_car_type)
    TextView lockedCarType;
    @InjectView(R.id.locked_car_color)
    TextView lockedCarColor;
    @InjectView(R.id.locked_price)
    TextView lockedPrice;
    @InjectView(R.id.locked_inquiry_type)
    TextView lockedInquiryType;
    @InjectView(R.id.detail_params_lay)
    LinearLayout detailParamsLay;

    @InjectView(R.id.locked_status)
    TextView lockedStatus;
    @InjectView(R.id.locked_status_lay)
    LinearLayout lockedStatusLay;
    @InjectView(R.id.locked_id)
    TextView lockedId;
    @InjectView(R.id.locked_id_lay)
    LinearLayout lockedIdLay;
    @InjectView(R.id.locked_qrcode_img)
    ImageView lockedQrcodeImg;
    @InjectView(R.id.locked_qrcode_hint)
    TextView lockedQrcodeHint;

    @InjectView(R.id.service_phone)
    TextView serverPhoneTV;

    @InjectView(R.id.detail_seller_info_lay)
    RelativeLayout detailSellerInfoLay;

    @InjectView(R.id.locked_seller_icon)
    ImageView lockedSellerIcon;

    @InjectView(R.id.locked_seller_name)
    TextView lockedSellerName;
    @InjectView(R.id.locked_seller_phone)
    TextView lockedSellerPhone;

    @InjectView(R.id.locked_qrcode_lay)
    LinearLayout lockedQrcodeLay;

    @InjectView(R.id.tv_upload)
    TextView tvUploaded;

    @InjectView(R.id.iv_invoice)
    ImageView ivInvoice;

    @InjectView(R.id.locked_upload_btn)
    ImageButton uploadBtn;

    @InjectView(R.id.locked_upload_btn_lay)
    RelativeLayout lockedUploadBtnLay;

    @InjectView(R.id.upload_lay)
    LinearLayout uploadLay;

    @InjectView(R.id.locked_seller_lay)
    LinearLayout lockedSellerLay;

    @InjectView(R.id.locked_seller_office_name)
    TextView lockedSellerOfficeName;
    @InjectView(R.id.locked_seller_office_address)
    TextView lockedSellerOfficeAddress;
    @InjectView(R.id.locked_seller_office_lay)
    LinearLayout lockedSellerOfficeLay;

    /**
     * Comes from the intent. It is the key for the detail request and the red-point removal, and
     * the fallback ID for the upload when no order has loaded.
     */
    private String orderId;

    /**
     * user, order, seller and vehicleType hold the latest response from bindResult(), and the
     * click listeners and the upload read them later.
     */
    UserInfoBean user;
    BuyOrderBean order;
    SellerInfoBean seller;
    /**
     * Path of the last cropped image returned by SelectCarImageActivity, which is the file sent by
     * uploadInvoice.
     */
    private String bitmapPath;
    VehicleTypeBean vehicleType;

    /**
     * Set when the camera is launched and read back when its result arrives under request code
     * 1001.
     */
    String cameraFilePath=null;
    /**
     * Created on the first tap in showPhotoChooser() and reused on later taps.
     */
    AlertDialog photoDialog;

    @Override
    public String getPageTitle() {
        return getString(R.string.title_order_detail);
    }

    /**
     * Every reload goes through here, so the whole detail is fetched and rebound each time.
     */
    @Override
    protected void loadData() {
        loadDetail();
    }

    /**
     * The "order_id" extra wins, and the "DATA" extra is read only when the first is missing or
     * empty.
     */
    private void readOrderId() {
        orderId = getIntent().getStringExtra("order_id");
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("DATA");
        }
    }

    /**
     * The progress indicator and the refresh spinner are both cleared in the callback whether the
     * request succeeds or fails.
     */
    private void loadDetail() {
        showProgress();
        HttpRequest.getInstance().getBuyOrderDetail(context, orderId, new JDHttpResponseHandler<BuyOrderDetailResult>(
                new TypeReference<JDResult<BuyOrderDetailResult>>() {
                }) {

            @Override
            public void onRequestCallback(JDResult<BuyOrderDetailResult> result) {
                super.onRequestCallback(result);
                hideProgress();
                // The callback can arrive when the injected view is not set, so the spinner is
                // only stopped if refreshLayout exists.
                if (refreshLayout != null){
                    refreshLayout.setRefreshing(false);
                }
                // On failure only the server message is shown, and the views keep whatever a
                // previous bind put in them.
                if (result.isSuccess()) {
                    bindResult(result.getResult());
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Inflates one key/value row and appends it to detailParamsLay. An empty key or value leaves
     * that TextView with the text the row layout gives it.
     */
    private void addParamView(ParamsBean data) {
        String key = data.getKey();
        String value = data.getValue();
        View view = LayoutInflater.from(context).inflate(
                R.layout.inquiry_order_detail_item, null);
        TextView keyView = (TextView) view.findViewById(R.id.inquiry_detail_key);
        TextView valueView = (TextView) view.findViewById(R.id.inquiry_detail_value);
        if (!TextUtils.isEmpty(key)) {
            keyView.setText(key);
        }
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        }
        detailParamsLay.addView(view);
    }

    /**
     * Because this runs on every refresh, a field that is null in the response leaves its views as
     * the previous bind left them. For example, a null vehicleType keeps the old brand and spec
     * text.
     */
    private void bindResult(BuyOrderDetailResult result) {
        vehicleType = result.getType();
        user = result.getUser();
        order = result.getOrder();
        seller = result.getSeller();

        // The car image is forced to a 4:3 box 107dp high. If dip2px(107) returns 321 px, the
        // width is 321*4/3 = 428 px, with the multiply done before the integer divide.
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) lockedCarImg.getLayoutParams();
        lp.height = UIUtils.dip2px(107,context);
        lp.width = UIUtils.dip2px(107,context)*4/3;
        lockedCarImg.setLayoutParams(lp);
        if (vehicleType != null && !TextUtils.isEmpty(vehicleType.getIcon()))
            Picasso.with(context).load(vehicleType.getIcon()).into(lockedCarImg);

        if (vehicleType != null)
            lockedCarBrand.setText(CarUtil.getBrandAndLine(vehicleType));
        if (vehicleType != null) {
            lockedCarType.setText(CarUtil.getVehicleSpecs(vehicleType));
        }

        // Without a color, the view is both emptied and hidden so no stale value or blank gap
        // remains.
        if (order != null) {
            if (!TextUtils.isEmpty(order.getColor())) {
                lockedCarColor.setText(order.getColor());
                lockedCarColor.setVisibility(View.VISIBLE);
            } else {
                lockedCarColor.setText("");
                lockedCarColor.setVisibility(View.GONE);
            }
        }

        if (order != null)
            lockedPrice.setText(MoneyUtil.formatWanYuan(order.getPrice()));

        // Tapping the QR code opens SelectCarImageActivity with the QR URL as its source and
        // without the crop flag, so the image is only viewed.
        if(user != null && !TextUtils.isEmpty(user.getQrcode())){
            Picasso.with(context).load(user.getQrcode()).into(lockedQrcodeImg);
            lockedQrcodeImg.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SelectCarImageActivity.class);
                    intent.putExtra("KEY_IMAGE_SOURCE_URI",user.getQrcode());
                    startActivity(intent);
                }
            });
        }
        // Without an order, the status, QR code and upload sections are hidden, but the seller
        // section is left as it was.
        if(order == null) {
            lockedStatusLay.setVisibility(View.GONE);
            lockedQrcodeLay.setVisibility(View.GONE);
            uploadLay.setVisibility(View.GONE);
        }else {
            // the order status decides which sections are shown
            switch (order.getStatus()) {
                // Statuses 9, 1 and 3 show only the status row and hide the QR code, upload and
                // seller sections.
                case 9:
                case 1:
                    lockedQrcodeLay.setVisibility(View.GONE);
                    uploadLay.setVisibility(View.GONE);
                    lockedSellerLay.setVisibility(View.GONE);
                    lockedStatusLay.setVisibility(View.VISIBLE);
                    break;
                // Status 2 shows every section but disables the upload button. It does not call
                // setUploadedState, so the upload views keep their previous state.
                case 2:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    uploadBtn.setEnabled(false);
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    lockedStatusLay.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    lockedQrcodeLay.setVisibility(View.GONE);
                    uploadLay.setVisibility(View.GONE);
                    lockedSellerLay.setVisibility(View.GONE);
                    lockedStatusLay.setVisibility(View.VISIBLE);
                    break;
                // Status 4 is the only case that re-enables the upload button, and it shows the
                // not-yet-uploaded state. Cases 4 to 8 do not touch lockedStatusLay, and status
                // values not listed change no visibility at all.
                case 4:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    uploadBtn.setEnabled(true);
                    setUploadedState(false);
                    break;
                // Status 5 shows the uploaded state only if the order already carries an invoice
                // URL, and the upload button otherwise.
                case 5:
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(order.getUser_invoice())) {
                        setUploadedState(true);
                    } else {
                        setUploadedState(false);
                    }
                    break;
                // Statuses 6 and 7 always show the uploaded state, while 8 always shows the upload
                // button.
                case 6:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    setUploadedState(true);
                    break;
                case 7:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    setUploadedState(true);
                    break;
                case 8:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    lockedSellerLay.setVisibility(View.VISIBLE);
                    setUploadedState(false);
                    break;
            }

            lockedStatus.setText(order.getStatusStr());
        }



        // The invoice image width is the screen width minus 20dp, and its height is scaled by
        // width/height of the screen. On a 1080x1920 screen with dip2px(20)=60, the width is 1020
        // and the height is 1020*1080/1920 = 573 after integer division.
        if (order != null && !TextUtils.isEmpty(order.getUser_invoice())) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivInvoice.getLayoutParams();
            linearParams.width = UIUtils.getScreenSize(this).x - UIUtils.dip2px(20,context);
            linearParams.height = linearParams.width * UIUtils.getScreenSize(this).x / UIUtils.getScreenSize(this).y;
            ivInvoice.setLayoutParams(linearParams);
            ImageLoaderUtils.displayWithOptionsA(ivInvoice, order.getUser_invoice());
        }

        if (order != null) {
            lockedInquiryType.setText(order.getSource());
        }
        // Tapping the seller block dials the seller's mobile number read from the seller field at
        // tap time.
        if (seller != null) {
            ImageLoaderUtils.displayImage(lockedSellerIcon, seller.getPortrait());
            lockedSellerName.setText(seller.getName());
            lockedSellerPhone.setText(seller.getMobile());
            // Adds the underline flag to the paint's existing flags.
            lockedSellerPhone.getPaint().setFlags(lockedSellerPhone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            detailSellerInfoLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.dialPhone(context,seller.getMobile());
                }
            });
        } else {
            // With no seller, only the phone text is cleared, and the name, icon and click
            // listener from an earlier bind remain.
            lockedSellerPhone.setText("");
        }
        if (order != null) {
            lockedId.setText(order.getOrder_id());
        }

        // The hotline number comes from the string resource, not from the response.
        serverPhoneTV.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PhoneUtil.dialPhone(context,getString(R.string.hot_ling));
            }
        });

        // Clearing first is needed because bindResult runs on every refresh, and without it the
        // parameter rows would be appended again each time.
        detailParamsLay.removeAllViews();
        if (!ListUtil.isEmpty(result.getDetail())) {
            for (ParamsBean data : result.getDetail()) {
                addParamView(data);
            }
        }

        // Each shop line is shown only when it has text. A null shop hides the whole office block,
        // and nothing here makes that block visible again.
        ShopBean shop = result.getShop();
        if(shop !=null){
            if(!TextUtils.isEmpty(shop.getName())) {
                lockedSellerOfficeName.setVisibility(View.VISIBLE);
                lockedSellerOfficeName.setText(shop.getName());
            }else{
                lockedSellerOfficeName.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(shop.getAddress())) {
                lockedSellerOfficeAddress.setVisibility(View.VISIBLE);
                lockedSellerOfficeAddress.setText(shop.getAddress());
            }else{
                lockedSellerOfficeAddress.setVisibility(View.GONE);
            }
        }else {
            lockedSellerOfficeLay.setVisibility(View.GONE);
        }

    }

    /**
     * Pulling down calls loadData(), which reloads and rebinds the whole page.
     */
    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.refresh_color1,
                R.color.refresh_color2, R.color.refresh_color3,
                R.color.refresh_color4);
        // The value is in pixels, so the pull needed to trigger a refresh differs in dp between
        // screen densities.
        refreshLayout.setDistanceToTriggerSync(100);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * The uploaded state shows the label and the invoice image and hides the upload button; the
     * not-uploaded state does the reverse.
     */
    public void setUploadedState(boolean isUploaded) {
        if (isUploaded) {
            tvUploaded.setVisibility(View.VISIBLE);
            lockedUploadBtnLay.setVisibility(View.GONE);
            ivInvoice.setVisibility(View.VISIBLE);
        } else {
            tvUploaded.setVisibility(View.GONE);
            lockedUploadBtnLay.setVisibility(View.VISIBLE);
            ivInvoice.setVisibility(View.GONE);
        }
    }




    /**
     * Only RESULT_OK is handled, so a cancelled gallery, camera or crop screen changes nothing.
     * Both picking paths feed the crop screen under code 1003, whose result is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 1002 is the gallery pick: the returned content URI is turned into a file path
            // and sent for cropping with the crop flag set.
            if (1002 == requestCode) {
                String path = BitmapUtils.getPathFromUri(BuyOrderDetailActivity.this, data.getData());
                Intent intent = new Intent(this, SelectCarImageActivity.class);
                intent.putExtra("KEY_IMAGE_SOURCE_URI",path);
                intent.putExtra("KEY_IMAGE_SHOW_CUT",true);
                startActivityForResult(intent, 1003);
            } else if (1001 == requestCode) {
                File file = new File(cameraFilePath);
                if(file.exists()) {
                    String path = cameraFilePath;
                    Intent intent = new Intent(this, SelectCarImageActivity.class);
                    intent.putExtra("KEY_IMAGE_SOURCE_URI",path);
                    intent.putExtra("KEY_IMAGE_SHOW_CUT",true);
                    startActivityForResult(intent, 1003);
                } else{
                    showToast("无法找到图片");
                }
            } else if (1003 == requestCode){
                // the cropped image is uploaded as the invoice
                bitmapPath = data.getStringExtra("BITMATSRC");
                LogUtil.debug("Path: " + bitmapPath);
                showProgress();
                // Uses the loaded order's ID when there is one, and otherwise the ID read from the
                // intent.
                HttpRequest.getInstance().uploadInvoice(context, order != null ? order.getOrder_id() : orderId, bitmapPath,
                        new JDHttpResponseHandler<String>(
                                new TypeReference<JDResult<String>>() {
                                }) {

                            @Override
                            public void onRequestCallback(JDResult<String> result) {
                                super.onRequestCallback(result);
                                hideProgress();
                                // The upload state is switched at once, and loadData() then
                                // rebinds the page from the server's view of the order.
                                if (result.isSuccess()) {
                                    showToast("上传发票成功！");
                                    setUploadedState(true);
                                    loadData();
                                } else {
                                    showToast(result.getMessage());
                                }
                            }
                        });
            }
        }
    }

    /**
     * setContentView must come before ButterKnife.inject, and inject before initRefreshLayout,
     * because refreshLayout is null until the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOrderId();

        // Users who are not logged in are sent to the login screen, and this activity finishes
        // before any layout or request is set up.
        if (!UserUtil.isLoggedIn(context)) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        setContentView(R.layout.am_buy_order_detail);
        ButterKnife.inject(this);
        initRefreshLayout();

        loadData();
    }

    /**
     * Ends the analytics page started in onResume and removes this order's red point.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        RedPointUtil.deleteRedPoint(orderId,2);
    }

    /**
     * The saved path is restored only when the field is still empty, so a value already set on
     * this instance is not overwritten.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            if (TextUtils.isEmpty(cameraFilePath) && !TextUtils.isEmpty(savedInstanceState.getString("KEY_FILE_PATH"))){
                cameraFilePath = savedInstanceState.getString("KEY_FILE_PATH");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RedPointUtil.syncRedPoint(context,true);
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Saving the camera path lets it survive recreation of the activity while the camera app is in
     * front, so the 1001 result can still find the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(cameraFilePath)){
            outState.putString("KEY_FILE_PATH",cameraFilePath);
        }
    }

    /**
     * Inflated once with the dialog and set as its content on every showPhotoChooser() call.
     */
    private View dialogView;

    /**
     * The dialog and its two option listeners are built on the first tap only. The content view
     * and window size are applied after show() on every call.
     */
    @OnClick(R.id.locked_upload_btn)
    public void showPhotoChooser() {
        if (photoDialog == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.photo_picker_choices, null);
            photoDialog = new AlertDialog.Builder(this).create();
            dialogView.findViewById(R.id.photo_picker_from_picture)
                    .setOnClickListener(dialogClickListener);
            dialogView.findViewById(R.id.photo_picker_from_camera)
                    .setOnClickListener(dialogClickListener);
            photoDialog.setCanceledOnTouchOutside(true);
        }

        photoDialog.show();
        photoDialog.setContentView(dialogView);
        // The dialog is 60 px narrower than the screen, for example 1020 px wide on a 1080 px
        // screen, and 180dp tall.
        photoDialog.getWindow().setLayout(UIUtils.getScreenSize(this).x - 60, UIUtils.dip2px(180, this));
    }


    /**
     * Dismisses the chooser and then starts the gallery with code 1002 or the camera with code
     * 1001, depending on the option tapped.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            photoDialog.dismiss();
            switch (v.getId()) {
                case R.id.photo_picker_from_picture:
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, 1002);
                    break;
                case R.id.photo_picker_from_camera:
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A new time-stamped file name is made for each shot, and its parent directory
                    // is created so the camera app can write there.
                    cameraFilePath = FileConstants.imageDir +System.currentTimeMillis()+".jpg";
                    File file = new File(cameraFilePath);
                    if(!file.exists()){
                        file.getParentFile().mkdirs();
                    }
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
                    startActivityForResult(camera, 1001);
                    break;
            }
        }
    };
}
