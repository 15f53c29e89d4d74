/*
 * Shows one locked inquiry: the car, the quoted price, the purchase terms, the notes from both
 * sides, the status, a QR code and the seller's phone, and lets the user upload an invoice image.
 * Intent extras supply order, dispatch and vehicleType. requestDetail sends the ids of order and
 * dispatch to the server and, on success, replaces those three and fills user and seller before
 * refreshView redraws the page from the five fields. onCreate draws once from the intent data
 * while that request runs. An invoice upload passes through the picker dialog, then the camera or
 * gallery, then SelectCarImageActivity for cropping, then uploadInvoice, after which reload
 * fetches the detail again.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenlenix.client.bean.InqueryDispatchBean;
import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.UserInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.LockedInquiryDetailResult;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.FileConstants;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.PhoneUtil;
import com.zenlenix.client.util.imageloader.BitmapUtils;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class LockedInquiryDetailActivity extends BaseNetworkActivity {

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
    @InjectView(R.id.locked_bug_type)
    TextView lockedBugType;
    @InjectView(R.id.locked_where_num)
    TextView lockedWhereNum;
    @InjectView(R.id.locked_where_get)
    TextView lockedWhereGet;
    @InjectView(R.id.locked_other_request_hint)
    TextView lockedOtherRequestHint;
    @InjectView(R.id.locked_other_request)
    TextView lockedOtherRequest;
    @InjectView(R.id.locked_other_answer_hint)
    TextView lockedOtherAnswerHint;
    @InjectView(R.id.locked_other_answer)
    TextView lockedOtherAnswer;
    @InjectView(R.id.locked_status)
    TextView lockedStatus;
    @InjectView(R.id.locked_status_lay)
    LinearLayout lockedStatusLay;
    @InjectView(R.id.locked_qrcode_img)
    ImageView lockedQrcodeImg;
    @InjectView(R.id.locked_qrcode_hint)
    TextView lockedQrcodeHint;
    @InjectView(R.id.locked_seller_phone)
    TextView lockedSellerPhone;
    @InjectView(R.id.locked_qrcode_lay)
    LinearLayout lockedQrcodeLay;
    @InjectView(R.id.locked_question_lay)
    ViewGroup lockedQuestionLay;
    @InjectView(R.id.locked_question_lay_line)
    View lockedQuestionLayLine;
    @InjectView(R.id.locked_answer_lay)
    ViewGroup lockedAnswerLay;
    @InjectView(R.id.locked_answer_lay_line)
    View lockedAnswerLayLine;
    @InjectView(R.id.tv_uploaded)
    TextView tvUploaded;
    @InjectView(R.id.locked_upload_btn_lay)
    RelativeLayout lockedUploadBtnLay;
    @InjectView(R.id.ivInvoice)
    ImageView ivInvoice;
    @InjectView(R.id.uploadBtn)
    ImageButton uploadBtn;
    @InjectView(R.id.locked_upload_lay)
    ViewGroup uploadLay;

    /**
     * order, dispatch and vehicleType are first read from the intent in loadIntentData, then
     * replaced by the server copies in requestDetail's callback. refreshView null-checks each of
     * them before use.
     */
    InqueryOrderBean order;
    InqueryDispatchBean dispatch;
    VehicleTypeBean vehicleType;
    /**
     * seller and user are set only from the server response, so they are still null during the
     * first refreshView in onCreate. The QR code and the seller phone therefore stay blank until
     * the detail arrives.
     */
    SellerInfoBean seller;
    UserInfoBean user;

    /***************************************
     * 获取Intent参数
     ***************************************/

    /**
     * 加载Intent传过来的值
     */
    private boolean loadIntentData() {
        // If reading the extras throws, the exception is printed and the fields keep whatever they
        // held; the null check below still decides the return value.
        try {
            order = getIntent().getParcelableExtra("order");
            dispatch = (InqueryDispatchBean) getIntent().getSerializableExtra("dispatch");
            vehicleType = getIntent().getParcelableExtra("vehicle_type");
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyView();
        }
        // All three extras are needed. requestDetail uses the ids of order and dispatch, and a
        // false return stops it before any request is sent.
        if (order == null || dispatch == null || vehicleType == null) {
            showEmptyView();
            return false;
        }
        return true;
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        // Each call re-reads the intent. A reload therefore resets order, dispatch and vehicleType
        // to the intent values until the new response replaces them.
        if(!loadIntentData()){
            return;
        }
        showProgress();

        HttpRequest.getInstance().lockInquiryDetail(
            context,
            order.getId(),
            dispatch.getId(),
            new JDHttpResponseHandler<LockedInquiryDetailResult>(new TypeReference<JDResult<LockedInquiryDetailResult>>() {
            }) {
                @Override
                public void onRequestCallback(JDResult<LockedInquiryDetailResult> result) {
                    super.onRequestCallback(result);
                    hideProgress();
                    // Only a success with a payload updates the fields and redraws. A success with
                    // a null payload shows the empty view. A failure shows the server message and
                    // the error view, and leaves the fields unchanged.
                    if (result.isSuccess()) {
                        if (result.getResult() != null) {
                            user = result.getResult().getUser();
                            dispatch = result.getResult().getDispatch();
                            vehicleType = result.getResult().getType();
                            seller = result.getResult().getSeller();
                            order = result.getResult().getOrder();
                            refreshView();
                        } else {
                            showEmptyView();
                        }

                    } else {
                        showToast(result.getMessage());
                        showErrorView();
                    }
                }
            });
    }


    /**
     * 刷新界面
     */
    final void refreshView() {
        // Gives the car image a fixed 4:3 box, and the cast requires its parent to be a
        // LinearLayout. For example, if dipToPx returns 321 for 107, the height is 321 and the
        // width is 321*4/3 = 428 in integer math.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lockedCarImg.getLayoutParams();
        //初始化
        params.height = UIUtils.dipToPx(107, context);
        params.width = UIUtils.dipToPx(107, context) * 4 / 3;
        lockedCarImg.setLayoutParams(params);
        if (vehicleType != null) {
            if (!TextUtils.isEmpty(vehicleType.getIcon()))
                Picasso.with(context).load(vehicleType.getIcon()).into(lockedCarImg); //车图片
        }

        if (vehicleType != null) lockedCarBrand.setText(CarUtil.getBrandAndLine(vehicleType)); //品牌、车系
        if (vehicleType != null) lockedCarType.setText(CarUtil.getVehicleSpecs(vehicleType)); //车型
        if (order != null) lockedCarColor.setText(order.getColor()); //颜色

        if (dispatch != null)
            lockedPrice.setText(MoneyUtil.formatWanYuan(dispatch.getPrice()));//报价


        // The QR image is loaded and made clickable only when the server's user has a QR URL. A
        // tap opens SelectCarImageActivity with that URL and without the cut flag.
        if (user != null && !TextUtils.isEmpty(user.getQrcode())) {
            Picasso.with(context).load(user.getQrcode()).into(lockedQrcodeImg); //二维码
            lockedQrcodeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,SelectCarImageActivity.class);
                    intent.putExtra("KEY_IMAGE_SOURCE_URI", user.getQrcode());
                    startActivity(intent);
                }
            });
        }

        if (dispatch != null) {
            // Statuses 1 to 5 and 7 hide the QR and upload areas and show the status row. Status 6
            // shows the QR area only, and 8 to 11 show both areas. Status 9 sets the invoice state
            // from whether user_invoice is set, 10 forces uploaded and 11 forces not uploaded.
            // Statuses 6 and 8 to 11 leave the status row as it was, and any other value changes
            // none of these views.
            switch (dispatch.getStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    lockedQrcodeLay.setVisibility(View.GONE);
                    uploadLay.setVisibility(View.GONE);
                    lockedStatusLay.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.GONE);
                    break;
                case 7:
                    uploadLay.setVisibility(View.GONE);
                    lockedQrcodeLay.setVisibility(View.GONE);
                    lockedStatusLay.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(dispatch.getUser_invoice())){
                        setInvoiceUploaded(true);
                    }else{
                        setInvoiceUploaded(false);
                    }
                    break;
                case 10:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    setInvoiceUploaded(true);
                    break;
                case 11:
                    lockedQrcodeLay.setVisibility(View.VISIBLE);
                    uploadLay.setVisibility(View.VISIBLE);
                    setInvoiceUploaded(false);
                    break;

            }
            // The status text is set for every status value, including ones the switch does not
            // handle.
            lockedStatus.setText(dispatch.getLockedItemStatusStr()); //订单状态
        } else {
            // With no dispatch, the upload area keeps whatever visibility it already had.
            lockedStatusLay.setVisibility(View.GONE);
            lockedQrcodeLay.setVisibility(View.GONE);
        }

        // The invoice image is sized from the screen before it is loaded. Its width is the screen
        // width minus 20dp, and its height is width*screenX/screenY, computed left to right in
        // integers. For example, a 1080x1920 screen where 20dp is 60px gives a width of 1020 and a
        // height of 1020*1080/1920 = 573.
        if(dispatch != null && !TextUtils.isEmpty(dispatch.getUser_invoice())){
            LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams)ivInvoice.getLayoutParams();
            ivParams.width = UIUtils.getScreenSize(this).x - UIUtils.dipToPx(20,context);
            ivParams.height = ivParams.width * UIUtils.getScreenSize(this).x/UIUtils.getScreenSize(this).y;
            ivInvoice.setLayoutParams(ivParams);
            ImageLoaderUtils.displayWithOptionsA(ivInvoice, dispatch.getUser_invoice());
        }


        if (order != null) {
            String type = "";
            // Only 7, 14, 30 and 365 map to a label; any other value leaves the text empty.
            switch (order.getComing_time()) {
                case 7:
                    type = "一周内到店";
                    break;
                case 14:
                    type = "两周内到店";
                    break;
                case 30:
                    type = "一个月内到店";
                    break;
                case 365:
                    type = "￥付押金询价￥";
                    break;
            }
            lockedInquiryType.setText(type);
        }
        if (order != null) {
            String type = "";
            // Pay types 1 to 4 map to labels; any other value gives an empty text.
            switch (order.getPay_type()) {
                case 1:
                    type = "新车全款";
                    break;
                case 2:
                    type = "新车贷款";
                    break;
                case 3:
                    type = "置换全款";
                    break;
                case 4:
                    type = "置换贷款";
                    break;
            }
            lockedBugType.setText(type);
        }

        // A fixed suffix is appended to the city name. A null name would show as the literal text
        // null, because string concatenation turns null into "null".
        if (order != null) lockedWhereNum.setText(order.getPlate_city_name() + "上牌");
        if (order != null) lockedWhereGet.setText(order.getGet_car_city_name() + "提车");

        // The request row and its divider line are shown or hidden together, and only a non-empty
        // order tip shows them.
        if (order != null && !TextUtils.isEmpty(order.getTip())) {
            lockedQuestionLay.setVisibility(View.VISIBLE);
            lockedQuestionLayLine.setVisibility(View.VISIBLE);
            lockedOtherRequest.setText(order.getTip());

        } else {
            lockedQuestionLay.setVisibility(View.GONE);
            lockedQuestionLayLine.setVisibility(View.GONE);
        }

        // The answer row and its line follow the same rule, using the dispatch tip.
        if (dispatch != null && !TextUtils.isEmpty(dispatch.getTip())) {
            lockedAnswerLay.setVisibility(View.VISIBLE);
            lockedAnswerLayLine.setVisibility(View.VISIBLE);
            lockedOtherAnswer.setText(dispatch.getTip());
        } else {
            lockedAnswerLay.setVisibility(View.GONE);
            lockedAnswerLayLine.setVisibility(View.GONE);
        }

        if (seller != null) {
            lockedSellerPhone.setText(seller.getMobile());// 联系电话
            // Adds the underline flag to the paint's existing flags.
            lockedSellerPhone.getPaint().setFlags(lockedSellerPhone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The listener reads seller.getMobile() at tap time, so it dials the number from the
            // latest response.
            lockedSellerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.dialPhone(context, seller.getMobile());
                }
            });
        } else {
            lockedSellerPhone.setText("");
        }

    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_activity_locked_inquiry_detail);
    }

    /**
     * Runs the whole detail load again. It is also called after a successful invoice upload, so
     * the new invoice and status come from the server.
     */
    @Override
    protected void reload() {
        requestDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (1002 == requestCode) {
                // The gallery returns a content URI in data, which BitmapUtils turns into a file
                // path.
                String path = BitmapUtils.getPathFromUri(this, data.getData());
                Intent intent = new Intent(this, SelectCarImageActivity.class);
                intent.putExtra("KEY_IMAGE_SOURCE_URI", path);
                intent.putExtra("KEY_IMAGE_SHOW_CUT", true);
                startActivityForResult(intent, 1003);
            } else if (1001 == requestCode) {
                // The camera wrote to the photoPath it was given as EXTRA_OUTPUT, so the path
                // comes from the field, not from data. onCreate restores that field if the
                // activity was recreated, and a missing file only shows a toast.
                String path = photoPath;
                File file = new File(path);
                if (file.exists()) {
                    Intent intent = new Intent(this, SelectCarImageActivity.class);
                    intent.putExtra("KEY_IMAGE_SOURCE_URI", path);
                    intent.putExtra("KEY_IMAGE_SHOW_CUT", true);
                    startActivityForResult(intent, 1003);
                } else {
                    showToast("无法找到图片");
                }
            } else if (1003 == requestCode) {
                // 上传发票
                imagePath = data.getStringExtra("BITMATSRC");
                LogUtil.debug("Path: " + imagePath);
                showProgress();
                // The dispatch id is sent as a string together with the cropped image path. This
                // relies on dispatch having been set from the intent or from the response.
                HttpRequest.getInstance().uploadInvoice(context, dispatch.getId() + "", imagePath, new JDHttpResponseHandler<String>(new TypeReference<JDResult<String>>() {
                }) {
                    @Override
                    public void onRequestCallback(JDResult<String> result) {
                        super.onRequestCallback(result);
                        hideProgress();
                        if(result.isSuccess()){
                            showToast("上传发票成功！");
                            // The uploaded state is shown at once, then reload fetches fresh data
                            // and redraws the whole page.
                            setInvoiceUploaded(true);
                            reload();
                        }else{
                            showToast(result.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path. A camera result that arrives after the activity was
        // recreated can then still find the file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_locked_inquiry_detail);
        // Injection has to follow setContentView, because the views must exist. It must also
        // precede requestDetail and refreshView, which use the injected fields.
        ButterKnife.inject(this);
        requestDetail();
        // Draws at once from the intent data that requestDetail has just loaded, while the request
        // is still in flight. The callback redraws with the server data.
        refreshView();

    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path under the key that onCreate reads back.
        outState.putString("photoPath", photoPath);
    }

    /**
     * Camera output file path, set when the camera option is chosen and read when the 1001 result
     * arrives.
     */
    String photoPath = null;
    /**
     * Path returned in the 1003 result and passed to uploadInvoice.
     */
    private String imagePath;

    /**
     * true shows the uploaded label and the invoice image and hides the upload button area; false
     * does the opposite.
     */
    public void setInvoiceUploaded(boolean uploaded){
        if(uploaded){
            tvUploaded.setVisibility(View.VISIBLE);
            lockedUploadBtnLay.setVisibility(View.GONE);
            ivInvoice.setVisibility(View.VISIBLE);
        }else{
            tvUploaded.setVisibility(View.GONE);
            lockedUploadBtnLay.setVisibility(View.VISIBLE);
            ivInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics page session covers only the time
        // the page is in the foreground.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @OnClick(R.id.uploadBtn)
    public void onUploadClick() {
        // The picker dialog and its view are built on the first tap and reused on later taps.
        if(pickDialog == null) {
            pickDialogView = LayoutInflater.from(this).inflate(R.layout.popup_login_photo, null);
            pickDialog = new AlertDialog.Builder(this).create();
            pickDialogView.findViewById(R.id.select_from_album).setOnClickListener(pickClickListener);
            pickDialogView.findViewById(R.id.pick_from_camera).setOnClickListener(pickClickListener);
            pickDialog.setCanceledOnTouchOutside(true);
        }

        pickDialog.show();
        // The inflated picker view replaces the dialog's own content each time it is shown.
        pickDialog.setContentView(pickDialogView);
        // The dialog is sized to the screen width minus 60 pixels and to 180dp in height.
        pickDialog.getWindow().setLayout(UIUtils.getScreenSize(this).x - 60, UIUtils.dipToPx(180,this));
    }

    AlertDialog pickDialog;
    private View pickDialogView;
    /**
     * Shared by both picker buttons. The dialog is dismissed first; the album starts request 1002
     * and the camera starts request 1001. Any other view id only dismisses the dialog.
     */
    private View.OnClickListener pickClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pickDialog.dismiss();
            switch (v.getId()){
                case R.id.select_from_album:
                    Intent intent0 = new Intent();
                    intent0.setType("image/*");
                    intent0.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent0,1002);
                    break;
                case R.id.pick_from_camera:
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The file name is built from the current time in milliseconds, so each
                    // capture gets a new file.
                    photoPath = FileConstants.imageDir +System.currentTimeMillis()+".jpg";
                    File file = new File(photoPath);
                    // Only the parent directories are created; the camera app writes the file
                    // itself.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                    }
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(photoPath)));
                    startActivityForResult(intent1, 1001);
                    break;
            }
        }
    };
}
