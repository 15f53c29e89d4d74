/*
 * Binds the views of the inquiry screen's layout to fields of InquiryPageActivity and wires click
 * handling for the five selector rows and the submit button. inject looks up each id in source
 * through the finder, casts the view into the matching field on target, and for clickable rows
 * attaches a listener that calls the activity's handler method. reset sets those same fields back
 * to null. inject needs the layout already in place, because every lookup goes through
 * findRequiredView, which rejects an id that is not present; the quoted strings name the field or
 * method for that error message.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

/**
 * T is bounded by InquiryPageActivity so the code can assign its package-private view fields and
 * call its package-visible handlers directly.
 */
public class InquiryPageActivity$$ViewInjector<T extends InquiryPageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each setOnClickListener attaches to the view
    // found just before it, so separating a lookup from its listener call would hook a handler to
    // the wrong row.
    View view;
    view = finder.findRequiredView(source, R.id.inquiry_car_image, "field 'carImageImg'");
    target.carImageImg = finder.castView(view, R.id.inquiry_car_image, "field 'carImageImg'");
    view = finder.findRequiredView(source, R.id.inquiry_car_title, "field 'carTitleTv'");
    target.carTitleTv = finder.castView(view, R.id.inquiry_car_title, "field 'carTitleTv'");
    view = finder.findRequiredView(source, R.id.inquiry_car_desc, "field 'carDescTv'");
    target.carDescTv = finder.castView(view, R.id.inquiry_car_desc, "field 'carDescTv'");
    view = finder.findRequiredView(source, R.id.inquiry_choose_color, "field 'chooseColorTv'");
    target.chooseColorTv = finder.castView(view, R.id.inquiry_choose_color, "field 'chooseColorTv'");
    // The description names both the field and the chooseColor handler, because this single row
    // view is stored and also made clickable.
    view = finder.findRequiredView(source, R.id.inquiry_color_item, "field 'carColorItemLayout' and method 'chooseColor'");
    target.carColorItemLayout = finder.castView(view, R.id.inquiry_color_item, "field 'carColorItemLayout'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on the color
    // row opens the dialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseColor();
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_choose_inquiry_type, "field 'chooseInquiryTypeTv'");
    target.chooseInquiryTypeTv = finder.castView(view, R.id.inquiry_choose_inquiry_type, "field 'chooseInquiryTypeTv'");
    view = finder.findRequiredView(source, R.id.inquiry_inquiry_type_item, "field 'carInquiryTypeItemLayout' and method 'chooseInquiryType'");
    target.carInquiryTypeItemLayout = finder.castView(view, R.id.inquiry_inquiry_type_item, "field 'carInquiryTypeItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseInquiryType();
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_choose_buy_type, "field 'chooseBuyTypeTv'");
    target.chooseBuyTypeTv = finder.castView(view, R.id.inquiry_choose_buy_type, "field 'chooseBuyTypeTv'");
    view = finder.findRequiredView(source, R.id.inquiry_buy_type_item, "field 'carBuyTypeItemLayout' and method 'chooseBuyType'");
    target.carBuyTypeItemLayout = finder.castView(view, R.id.inquiry_buy_type_item, "field 'carBuyTypeItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseBuyType();
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_choose_num_city, "field 'chooseNumCityTypeTv'");
    target.chooseNumCityTypeTv = finder.castView(view, R.id.inquiry_choose_num_city, "field 'chooseNumCityTypeTv'");
    view = finder.findRequiredView(source, R.id.inquiry_num_city_item, "field 'carNumCityItemLayout' and method 'chooseNumCity'");
    target.carNumCityItemLayout = finder.castView(view, R.id.inquiry_num_city_item, "field 'carNumCityItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseNumCity();
        }
      });
    view = finder.findRequiredView(source, R.id.inquiry_choose_receive_city, "field 'chooseReceiveCityTypeTv'");
    target.chooseReceiveCityTypeTv = finder.castView(view, R.id.inquiry_choose_receive_city, "field 'chooseReceiveCityTypeTv'");
    view = finder.findRequiredView(source, R.id.inquiry_receive_city_item, "field 'carReceiveCityItemLayout' and method 'chooseReceiveCarCity'");
    target.carReceiveCityItemLayout = finder.castView(view, R.id.inquiry_receive_city_item, "field 'carReceiveCityItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseReceiveCarCity();
        }
      });
    // The submit button gets the same debounced listener, which limits duplicate inquiryAdd calls
    // from a quick double tap.
    view = finder.findRequiredView(source, R.id.inquiry_inquiry_btn, "field 'inquiryBtn' and method 'inquiryAdd'");
    target.inquiryBtn = finder.castView(view, R.id.inquiry_inquiry_btn, "field 'inquiryBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.inquiryAdd();
        }
      });
    // scrollView and hasActivityLay get no click binding here. The activity animates the first and
    // sets its own listener on the second in showPageInfo.
    view = finder.findRequiredView(source, R.id.base_scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.base_scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.has_activity_lay, "field 'hasActivityLay'");
    target.hasActivityLay = finder.castView(view, R.id.has_activity_lay, "field 'hasActivityLay'");
  }

  /**
   * Clears the same sixteen fields that inject assigned. Listeners already set on the views are
   * not touched.
   */
  @Override public void reset(T target) {
    target.carImageImg = null;
    target.carTitleTv = null;
    target.carDescTv = null;
    target.chooseColorTv = null;
    target.carColorItemLayout = null;
    target.chooseInquiryTypeTv = null;
    target.carInquiryTypeItemLayout = null;
    target.chooseBuyTypeTv = null;
    target.carBuyTypeItemLayout = null;
    target.chooseNumCityTypeTv = null;
    target.carNumCityItemLayout = null;
    target.chooseReceiveCityTypeTv = null;
    target.carReceiveCityItemLayout = null;
    target.inquiryBtn = null;
    target.scrollView = null;
    target.hasActivityLay = null;
  }
}
