package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds each injected field of the activity to its view and wires the upload button click; reset
 * clears them again. T may be the activity or a subclass.
 */
public class LockedInquiryDetailActivity$$ViewInjector<T extends LockedInquiryDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the view, and the quoted field name appears in
    // that error. Each lookup and its cast must use the same number.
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
    view = finder.findRequiredView(source, 2131624116, "field 'lockedBugType'");
    target.lockedBugType = finder.castView(view, 2131624116, "field 'lockedBugType'");
    view = finder.findRequiredView(source, 2131624117, "field 'lockedWhereNum'");
    target.lockedWhereNum = finder.castView(view, 2131624117, "field 'lockedWhereNum'");
    view = finder.findRequiredView(source, 2131624118, "field 'lockedWhereGet'");
    target.lockedWhereGet = finder.castView(view, 2131624118, "field 'lockedWhereGet'");
    view = finder.findRequiredView(source, 2131624121, "field 'lockedOtherRequestHint'");
    target.lockedOtherRequestHint = finder.castView(view, 2131624121, "field 'lockedOtherRequestHint'");
    view = finder.findRequiredView(source, 2131624122, "field 'lockedOtherRequest'");
    target.lockedOtherRequest = finder.castView(view, 2131624122, "field 'lockedOtherRequest'");
    view = finder.findRequiredView(source, 2131624125, "field 'lockedOtherAnswerHint'");
    target.lockedOtherAnswerHint = finder.castView(view, 2131624125, "field 'lockedOtherAnswerHint'");
    view = finder.findRequiredView(source, 2131624126, "field 'lockedOtherAnswer'");
    target.lockedOtherAnswer = finder.castView(view, 2131624126, "field 'lockedOtherAnswer'");
    view = finder.findRequiredView(source, 2131624044, "field 'lockedStatus'");
    target.lockedStatus = finder.castView(view, 2131624044, "field 'lockedStatus'");
    view = finder.findRequiredView(source, 2131624043, "field 'lockedStatusLay'");
    target.lockedStatusLay = finder.castView(view, 2131624043, "field 'lockedStatusLay'");
    view = finder.findRequiredView(source, 2131624057, "field 'lockedQrcodeImg'");
    target.lockedQrcodeImg = finder.castView(view, 2131624057, "field 'lockedQrcodeImg'");
    view = finder.findRequiredView(source, 2131624058, "field 'lockedQrcodeHint'");
    target.lockedQrcodeHint = finder.castView(view, 2131624058, "field 'lockedQrcodeHint'");
    view = finder.findRequiredView(source, 2131624052, "field 'lockedSellerPhone'");
    target.lockedSellerPhone = finder.castView(view, 2131624052, "field 'lockedSellerPhone'");
    view = finder.findRequiredView(source, 2131624056, "field 'lockedQrcodeLay'");
    target.lockedQrcodeLay = finder.castView(view, 2131624056, "field 'lockedQrcodeLay'");
    view = finder.findRequiredView(source, 2131624120, "field 'lockedQuestionLay'");
    target.lockedQuestionLay = finder.castView(view, 2131624120, "field 'lockedQuestionLay'");
    // The two line fields are typed View, so they are assigned without a cast.
    view = finder.findRequiredView(source, 2131624119, "field 'lockedQuestionLayLine'");
    target.lockedQuestionLayLine = view;
    view = finder.findRequiredView(source, 2131624124, "field 'lockedAnswerLay'");
    target.lockedAnswerLay = finder.castView(view, 2131624124, "field 'lockedAnswerLay'");
    view = finder.findRequiredView(source, 2131624123, "field 'lockedAnswerLayLine'");
    target.lockedAnswerLayLine = view;
    view = finder.findRequiredView(source, 2131624060, "field 'tvUploaded'");
    target.tvUploaded = finder.castView(view, 2131624060, "field 'tvUploaded'");
    view = finder.findRequiredView(source, 2131624062, "field 'lockedUploadBtnLay'");
    target.lockedUploadBtnLay = finder.castView(view, 2131624062, "field 'lockedUploadBtnLay'");
    view = finder.findRequiredView(source, 2131624061, "field 'ivInvoice'");
    target.ivInvoice = finder.castView(view, 2131624061, "field 'ivInvoice'");
    view = finder.findRequiredView(source, 2131624063, "field 'uploadBtn' and method 'onUploadClick'");
    target.uploadBtn = finder.castView(view, 2131624063, "field 'uploadBtn'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // calls onUploadClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onUploadClick();
        }
      });
    view = finder.findRequiredView(source, 2131624059, "field 'uploadLay'");
    target.uploadLay = finder.castView(view, 2131624059, "field 'uploadLay'");
  }

  /**
   * Nulls every field so the activity holds no views after reset. Any field added to inject needs
   * a matching line here.
   */
  @Override public void reset(T target) {
    target.lockedCarImg = null;
    target.lockedCarBrand = null;
    target.lockedCarType = null;
    target.lockedCarColor = null;
    target.lockedPrice = null;
    target.lockedInquiryType = null;
    target.lockedBugType = null;
    target.lockedWhereNum = null;
    target.lockedWhereGet = null;
    target.lockedOtherRequestHint = null;
    target.lockedOtherRequest = null;
    target.lockedOtherAnswerHint = null;
    target.lockedOtherAnswer = null;
    target.lockedStatus = null;
    target.lockedStatusLay = null;
    target.lockedQrcodeImg = null;
    target.lockedQrcodeHint = null;
    target.lockedSellerPhone = null;
    target.lockedQrcodeLay = null;
    target.lockedQuestionLay = null;
    target.lockedQuestionLayLine = null;
    target.lockedAnswerLay = null;
    target.lockedAnswerLayLine = null;
    target.tvUploaded = null;
    target.lockedUploadBtnLay = null;
    target.ivInvoice = null;
    target.uploadBtn = null;
    target.uploadLay = null;
  }
}
