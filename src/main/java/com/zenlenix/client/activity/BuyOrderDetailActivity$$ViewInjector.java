/*
 * Binds BuyOrderDetailActivity's view fields to the views of its layout, and clears them again.
 * inject() looks up each view by resource ID in the given source through the Finder, casts it to
 * the field's type and stores it on the target. The upload button also gets a click listener that
 * calls the target's showPhotoChooser(). reset() sets every field that inject() filled back to
 * null. Every lookup is required, so inject() can only succeed once the layout holding all these
 * IDs is in place.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

/**
 * The bound T extends BuyOrderDetailActivity, so one injector also serves subclasses. The
 * activity's fields are package-private, which lets this class in the same package assign them
 * directly.
 */
public class BuyOrderDetailActivity$$ViewInjector<T extends BuyOrderDetailActivity> implements Injector<T> {
  /**
   * source is the object the views are searched in, and target receives the fields. The single
   * view local is reused for each lookup because it is only needed between a find and its cast.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing ID using the quoted description, so the error names the
    // field that could not be bound; castView then checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.locked_seller_name, "field 'lockedSellerName'");
    target.lockedSellerName = finder.castView(view, R.id.locked_seller_name, "field 'lockedSellerName'");
    view = finder.findRequiredView(source, R.id.detail_seller_info_lay, "field 'detailSellerInfoLay'");
    target.detailSellerInfoLay = finder.castView(view, R.id.detail_seller_info_lay, "field 'detailSellerInfoLay'");
    view = finder.findRequiredView(source, R.id.locked_seller_icon, "field 'lockedSellerIcon'");
    target.lockedSellerIcon = finder.castView(view, R.id.locked_seller_icon, "field 'lockedSellerIcon'");
    view = finder.findRequiredView(source, R.id.locked_seller_office_name, "field 'lockedSellerOfficeName'");
    target.lockedSellerOfficeName = finder.castView(view, R.id.locked_seller_office_name, "field 'lockedSellerOfficeName'");
    view = finder.findRequiredView(source, R.id.locked_seller_office_address, "field 'lockedSellerOfficeAddress'");
    target.lockedSellerOfficeAddress = finder.castView(view, R.id.locked_seller_office_address, "field 'lockedSellerOfficeAddress'");
    view = finder.findRequiredView(source, R.id.locked_seller_office_lay, "field 'lockedSellerOfficeLay'");
    target.lockedSellerOfficeLay = finder.castView(view, R.id.locked_seller_office_lay, "field 'lockedSellerOfficeLay'");
    view = finder.findRequiredView(source, R.id.locked_seller_lay, "field 'lockedSellerLay'");
    target.lockedSellerLay = finder.castView(view, R.id.locked_seller_lay, "field 'lockedSellerLay'");
    view = finder.findRequiredView(source, R.id.locked_car_img, "field 'lockedCarImg'");
    target.lockedCarImg = finder.castView(view, R.id.locked_car_img, "field 'lockedCarImg'");
    view = finder.findRequiredView(source, R.id.locked_car_brand, "field 'lockedCarBrand'");
    target.lockedCarBrand = finder.castView(view, R.id.locked_car_brand, "field 'lockedCarBrand'");
    view = finder.findRequiredView(source, R.id.locked_car_type, "field 'lockedCarType'");
    target.lockedCarType = finder.castView(view, R.id.locked_car_type, "field 'lockedCarType'");
    view = finder.findRequiredView(source, R.id.locked_car_color, "field 'lockedCarColor'");
    target.lockedCarColor = finder.castView(view, R.id.locked_car_color, "field 'lockedCarColor'");
    view = finder.findRequiredView(source, R.id.locked_price, "field 'lockedPrice'");
    target.lockedPrice = finder.castView(view, R.id.locked_price, "field 'lockedPrice'");
    view = finder.findRequiredView(source, R.id.locked_inquiry_type, "field 'lockedInquiryType'");
    target.lockedInquiryType = finder.castView(view, R.id.locked_inquiry_type, "field 'lockedInquiryType'");
    view = finder.findRequiredView(source, R.id.detail_params_lay, "field 'detailParamsLay'");
    target.detailParamsLay = finder.castView(view, R.id.detail_params_lay, "field 'detailParamsLay'");
    view = finder.findRequiredView(source, R.id.locked_status, "field 'lockedStatus'");
    target.lockedStatus = finder.castView(view, R.id.locked_status, "field 'lockedStatus'");
    view = finder.findRequiredView(source, R.id.locked_status_lay, "field 'lockedStatusLay'");
    target.lockedStatusLay = finder.castView(view, R.id.locked_status_lay, "field 'lockedStatusLay'");
    view = finder.findRequiredView(source, R.id.locked_id, "field 'lockedId'");
    target.lockedId = finder.castView(view, R.id.locked_id, "field 'lockedId'");
    view = finder.findRequiredView(source, R.id.locked_id_lay, "field 'lockedIdLay'");
    target.lockedIdLay = finder.castView(view, R.id.locked_id_lay, "field 'lockedIdLay'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_img, "field 'lockedQrcodeImg'");
    target.lockedQrcodeImg = finder.castView(view, R.id.locked_qrcode_img, "field 'lockedQrcodeImg'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_hint, "field 'lockedQrcodeHint'");
    target.lockedQrcodeHint = finder.castView(view, R.id.locked_qrcode_hint, "field 'lockedQrcodeHint'");
    view = finder.findRequiredView(source, R.id.locked_seller_phone, "field 'lockedSellerPhone'");
    target.lockedSellerPhone = finder.castView(view, R.id.locked_seller_phone, "field 'lockedSellerPhone'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_lay, "field 'lockedQrcodeLay'");
    target.lockedQrcodeLay = finder.castView(view, R.id.locked_qrcode_lay, "field 'lockedQrcodeLay'");
    // The layout ID is tv_upload while the field is tvUploaded, so renaming either side means
    // editing this pair and the matching @InjectView.
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUploaded'");
    target.tvUploaded = finder.castView(view, R.id.tv_upload, "field 'tvUploaded'");
    view = finder.findRequiredView(source, R.id.iv_invoice, "field 'ivInvoice'");
    target.ivInvoice = finder.castView(view, R.id.iv_invoice, "field 'ivInvoice'");
    // The description names both the field and the method because this one view serves as the
    // uploadBtn field and as the trigger for showPhotoChooser().
    view = finder.findRequiredView(source, R.id.locked_upload_btn, "field 'uploadBtn' and method 'showPhotoChooser'");
    target.uploadBtn = finder.castView(view, R.id.locked_upload_btn, "field 'uploadBtn'");
    // A debouncing listener drops taps that arrive before the previous one has been handled, so
    // quick double taps do not open the chooser twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // target is captured from the final parameter, so the listener keeps calling the same
          // activity instance.
          target.showPhotoChooser();
        }
      });
    view = finder.findRequiredView(source, R.id.locked_upload_btn_lay, "field 'lockedUploadBtnLay'");
    target.lockedUploadBtnLay = finder.castView(view, R.id.locked_upload_btn_lay, "field 'lockedUploadBtnLay'");
    view = finder.findRequiredView(source, R.id.upload_lay, "field 'uploadLay'");
    target.uploadLay = finder.castView(view, R.id.upload_lay, "field 'uploadLay'");
    // The activity reads refreshLayout both in initRefreshLayout() and in its network callback,
    // which checks it for null.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.service_phone, "field 'serverPhoneTV'");
    target.serverPhoneTV = finder.castView(view, R.id.service_phone, "field 'serverPhoneTV'");
  }

  /**
   * Nulling the fields releases the activity's references to the views, but the click listener set
   * on the upload button in inject() stays attached.
   */
  @Override public void reset(T target) {
    target.lockedSellerName = null;
    target.detailSellerInfoLay = null;
    target.lockedSellerIcon = null;
    target.lockedSellerOfficeName = null;
    target.lockedSellerOfficeAddress = null;
    target.lockedSellerOfficeLay = null;
    target.lockedSellerLay = null;
    target.lockedCarImg = null;
    target.lockedCarBrand = null;
    target.lockedCarType = null;
    target.lockedCarColor = null;
    target.lockedPrice = null;
    target.lockedInquiryType = null;
    target.detailParamsLay = null;
    target.lockedStatus = null;
    target.lockedStatusLay = null;
    target.lockedId = null;
    target.lockedIdLay = null;
    target.lockedQrcodeImg = null;
    target.lockedQrcodeHint = null;
    target.lockedSellerPhone = null;
    target.lockedQrcodeLay = null;
    target.tvUploaded = null;
    target.ivInvoice = null;
    target.uploadBtn = null;
    target.lockedUploadBtnLay = null;
    target.uploadLay = null;
    target.refreshLayout = null;
    target.serverPhoneTV = null;
  }
}
