package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class BuyOrderDetailActivity$$ViewInjector<T extends BuyOrderDetailActivity> implements Injector<T> {
  /**
   * Each pair of calls finds one view and casts it to the field's type. The pairs do not depend on
   * one another, so their order does not matter.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624051, "field 'lockedSellerName'");
    target.lockedSellerName = finder.castView(view, 2131624051, "field 'lockedSellerName'");
    view = finder.findRequiredView(source, 2131624049, "field 'detailSellerInfoLay'");
    target.detailSellerInfoLay = finder.castView(view, 2131624049, "field 'detailSellerInfoLay'");
    view = finder.findRequiredView(source, 2131624050, "field 'lockedSellerIcon'");
    target.lockedSellerIcon = finder.castView(view, 2131624050, "field 'lockedSellerIcon'");
    view = finder.findRequiredView(source, 2131624054, "field 'lockedSellerOfficeName'");
    target.lockedSellerOfficeName = finder.castView(view, 2131624054, "field 'lockedSellerOfficeName'");
    view = finder.findRequiredView(source, 2131624055, "field 'lockedSellerOfficeAddress'");
    target.lockedSellerOfficeAddress = finder.castView(view, 2131624055, "field 'lockedSellerOfficeAddress'");
    view = finder.findRequiredView(source, 2131624053, "field 'lockedSellerOfficeLay'");
    target.lockedSellerOfficeLay = finder.castView(view, 2131624053, "field 'lockedSellerOfficeLay'");
    view = finder.findRequiredView(source, 2131624048, "field 'lockedSellerLay'");
    target.lockedSellerLay = finder.castView(view, 2131624048, "field 'lockedSellerLay'");
    view = finder.findRequiredView(source, 2131624036, "field 'lockedCarImg'");
    target.lockedCarImg = finder.castView(view, 2131624036, "field 'lockedCarImg'");
    view = finder.findRequiredView(source, 2131624037, "field 'lockedCarBrand'");
    target.lockedCarBrand = finder.castView(view, 2131624037, "field 'lockedCarBrand'");
    view = finder.findRequiredView(source, 2131624038, "field 'lockedCarType'");
    target.lockedCarType = finder.castView(view, 2131624038, "field 'lockedCarType'");
    view = finder.findRequiredView(source, 2131624039, "field 'lockedCarColor'");
    target.lockedCarColor = finder.castView(view, 2131624039, "field 'lockedCarColor'");
    view = finder.findRequiredView(source, 2131624040, "field 'lockedPrice'");
    target.lockedPrice = finder.castView(view, 2131624040, "field 'lockedPrice'");
    view = finder.findRequiredView(source, 2131624041, "field 'lockedInquiryType'");
    target.lockedInquiryType = finder.castView(view, 2131624041, "field 'lockedInquiryType'");
    view = finder.findRequiredView(source, 2131624042, "field 'detailParamsLay'");
    target.detailParamsLay = finder.castView(view, 2131624042, "field 'detailParamsLay'");
    view = finder.findRequiredView(source, 2131624044, "field 'lockedStatus'");
    target.lockedStatus = finder.castView(view, 2131624044, "field 'lockedStatus'");
    view = finder.findRequiredView(source, 2131624043, "field 'lockedStatusLay'");
    target.lockedStatusLay = finder.castView(view, 2131624043, "field 'lockedStatusLay'");
    view = finder.findRequiredView(source, 2131624046, "field 'lockedId'");
    target.lockedId = finder.castView(view, 2131624046, "field 'lockedId'");
    view = finder.findRequiredView(source, 2131624045, "field 'lockedIdLay'");
    target.lockedIdLay = finder.castView(view, 2131624045, "field 'lockedIdLay'");
    view = finder.findRequiredView(source, 2131624057, "field 'lockedQrcodeImg'");
    target.lockedQrcodeImg = finder.castView(view, 2131624057, "field 'lockedQrcodeImg'");
    view = finder.findRequiredView(source, 2131624058, "field 'lockedQrcodeHint'");
    target.lockedQrcodeHint = finder.castView(view, 2131624058, "field 'lockedQrcodeHint'");
    view = finder.findRequiredView(source, 2131624052, "field 'lockedSellerPhone'");
    target.lockedSellerPhone = finder.castView(view, 2131624052, "field 'lockedSellerPhone'");
    view = finder.findRequiredView(source, 2131624056, "field 'lockedQrcodeLay'");
    target.lockedQrcodeLay = finder.castView(view, 2131624056, "field 'lockedQrcodeLay'");
    view = finder.findRequiredView(source, 2131624060, "field 'tvUploaded'");
    target.tvUploaded = finder.castView(view, 2131624060, "field 'tvUploaded'");
    view = finder.findRequiredView(source, 2131624061, "field 'ivInvoice'");
    target.ivInvoice = finder.castView(view, 2131624061, "field 'ivInvoice'");
    // The upload button is both a bound field and the click target for showPhotoChooser.
    // DebouncingOnClickListener ignores repeated clicks within the same frame, so a double tap
    // opens the chooser once.
    view = finder.findRequiredView(source, 2131624063, "field 'uploadBtn' and method 'showPhotoChooser'");
    target.uploadBtn = finder.castView(view, 2131624063, "field 'uploadBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showPhotoChooser();
        }
      });
    view = finder.findRequiredView(source, 2131624062, "field 'lockedUploadBtnLay'");
    target.lockedUploadBtnLay = finder.castView(view, 2131624062, "field 'lockedUploadBtnLay'");
    view = finder.findRequiredView(source, 2131624059, "field 'uploadLay'");
    target.uploadLay = finder.castView(view, 2131624059, "field 'uploadLay'");
    view = finder.findRequiredView(source, 2131624035, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131624035, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131624047, "field 'serverPhoneTV'");
    target.serverPhoneTV = finder.castView(view, 2131624047, "field 'serverPhoneTV'");
  }

  /**
   * Sets every bound field to null. A callback that runs after this must check a view such as
   * refreshLayout for null before using it.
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
