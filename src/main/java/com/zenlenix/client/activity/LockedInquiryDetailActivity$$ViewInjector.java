/*
 * Binds the views of the locked-inquiry detail layout to the matching fields of a
 * LockedInquiryDetailActivity, and undoes that binding. ButterKnife.inject in the activity's
 * onCreate ends up in inject here. Each id is looked up, cast to the field's type and stored on
 * the target. The upload button also gets a click listener that forwards to the activity's
 * onUploadClick. reset clears every field that inject set, so the activity stops holding the
 * views.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class LockedInquiryDetailActivity$$ViewInjector<T extends LockedInquiryDetailActivity> implements Injector<T> {
  /**
   * Lookups run in field order. findRequiredView fails with the quoted description when an id is
   * absent from source, so a layout missing any of these ids fails here at inject time rather than
   * later as a null field. castView uses the same description if the found view does not match the
   * field's declared type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.locked_bug_type, "field 'lockedBugType'");
    target.lockedBugType = finder.castView(view, R.id.locked_bug_type, "field 'lockedBugType'");
    view = finder.findRequiredView(source, R.id.locked_where_num, "field 'lockedWhereNum'");
    target.lockedWhereNum = finder.castView(view, R.id.locked_where_num, "field 'lockedWhereNum'");
    view = finder.findRequiredView(source, R.id.locked_where_get, "field 'lockedWhereGet'");
    target.lockedWhereGet = finder.castView(view, R.id.locked_where_get, "field 'lockedWhereGet'");
    view = finder.findRequiredView(source, R.id.locked_other_request_hint, "field 'lockedOtherRequestHint'");
    target.lockedOtherRequestHint = finder.castView(view, R.id.locked_other_request_hint, "field 'lockedOtherRequestHint'");
    view = finder.findRequiredView(source, R.id.locked_other_request, "field 'lockedOtherRequest'");
    target.lockedOtherRequest = finder.castView(view, R.id.locked_other_request, "field 'lockedOtherRequest'");
    view = finder.findRequiredView(source, R.id.locked_other_answer_hint, "field 'lockedOtherAnswerHint'");
    target.lockedOtherAnswerHint = finder.castView(view, R.id.locked_other_answer_hint, "field 'lockedOtherAnswerHint'");
    view = finder.findRequiredView(source, R.id.locked_other_answer, "field 'lockedOtherAnswer'");
    target.lockedOtherAnswer = finder.castView(view, R.id.locked_other_answer, "field 'lockedOtherAnswer'");
    view = finder.findRequiredView(source, R.id.locked_status, "field 'lockedStatus'");
    target.lockedStatus = finder.castView(view, R.id.locked_status, "field 'lockedStatus'");
    view = finder.findRequiredView(source, R.id.locked_status_lay, "field 'lockedStatusLay'");
    target.lockedStatusLay = finder.castView(view, R.id.locked_status_lay, "field 'lockedStatusLay'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_img, "field 'lockedQrcodeImg'");
    target.lockedQrcodeImg = finder.castView(view, R.id.locked_qrcode_img, "field 'lockedQrcodeImg'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_hint, "field 'lockedQrcodeHint'");
    target.lockedQrcodeHint = finder.castView(view, R.id.locked_qrcode_hint, "field 'lockedQrcodeHint'");
    view = finder.findRequiredView(source, R.id.locked_seller_phone, "field 'lockedSellerPhone'");
    target.lockedSellerPhone = finder.castView(view, R.id.locked_seller_phone, "field 'lockedSellerPhone'");
    view = finder.findRequiredView(source, R.id.locked_qrcode_lay, "field 'lockedQrcodeLay'");
    target.lockedQrcodeLay = finder.castView(view, R.id.locked_qrcode_lay, "field 'lockedQrcodeLay'");
    view = finder.findRequiredView(source, R.id.locked_question_lay, "field 'lockedQuestionLay'");
    target.lockedQuestionLay = finder.castView(view, R.id.locked_question_lay, "field 'lockedQuestionLay'");
    view = finder.findRequiredView(source, R.id.locked_question_lay_line, "field 'lockedQuestionLayLine'");
    // The divider fields are declared as plain View, so the found view is stored without a cast.
    target.lockedQuestionLayLine = view;
    view = finder.findRequiredView(source, R.id.locked_answer_lay, "field 'lockedAnswerLay'");
    target.lockedAnswerLay = finder.castView(view, R.id.locked_answer_lay, "field 'lockedAnswerLay'");
    view = finder.findRequiredView(source, R.id.locked_answer_lay_line, "field 'lockedAnswerLayLine'");
    target.lockedAnswerLayLine = view;
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUploaded'");
    target.tvUploaded = finder.castView(view, R.id.tv_upload, "field 'tvUploaded'");
    view = finder.findRequiredView(source, R.id.locked_upload_btn_lay, "field 'lockedUploadBtnLay'");
    target.lockedUploadBtnLay = finder.castView(view, R.id.locked_upload_btn_lay, "field 'lockedUploadBtnLay'");
    view = finder.findRequiredView(source, R.id.iv_invoice, "field 'ivInvoice'");
    target.ivInvoice = finder.castView(view, R.id.iv_invoice, "field 'ivInvoice'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.locked_upload_btn, "field 'uploadBtn' and method 'onUploadClick'");
    target.uploadBtn = finder.castView(view, R.id.locked_upload_btn, "field 'uploadBtn'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onUploadClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // target is the final parameter captured by the listener, so the click always reaches
          // the activity that was injected.
          target.onUploadClick();
        }
      });
    // The last lookup; after it every field the activity uses in refreshView and
    // setInvoiceUploaded is non-null.
    view = finder.findRequiredView(source, R.id.upload_lay, "field 'uploadLay'");
    target.uploadLay = finder.castView(view, R.id.upload_lay, "field 'uploadLay'");
  }

  /**
   * Sets to null each field that inject assigned, in the same order.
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
