package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds each annotated field by view id and attaches the click handlers. findRequiredView throws
 * when a view is missing from the layout, so every id here must exist in the inflated layout and
 * match the ids named in the activity's annotations.
 */
public class InquiryPageActivity$$ViewInjector<T extends InquiryPageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624088, "field 'carImageImg'");
    target.carImageImg = finder.castView(view, 2131624088, "field 'carImageImg'");
    view = finder.findRequiredView(source, 2131624090, "field 'carTitleTv'");
    target.carTitleTv = finder.castView(view, 2131624090, "field 'carTitleTv'");
    view = finder.findRequiredView(source, 2131624091, "field 'carDescTv'");
    target.carDescTv = finder.castView(view, 2131624091, "field 'carDescTv'");
    view = finder.findRequiredView(source, 2131624093, "field 'chooseColorTv'");
    target.chooseColorTv = finder.castView(view, 2131624093, "field 'chooseColorTv'");
    // The row layout is both a field and the click target for chooseColor.
    // DebouncingOnClickListener drops a second click arriving in quick succession, which keeps one
    // tap from opening the dialog twice.
    view = finder.findRequiredView(source, 2131624092, "field 'carColorItemLayout' and method 'chooseColor'");
    target.carColorItemLayout = finder.castView(view, 2131624092, "field 'carColorItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseColor();
        }
      });
    view = finder.findRequiredView(source, 2131624095, "field 'chooseInquiryTypeTv'");
    target.chooseInquiryTypeTv = finder.castView(view, 2131624095, "field 'chooseInquiryTypeTv'");
    view = finder.findRequiredView(source, 2131624094, "field 'carInquiryTypeItemLayout' and method 'chooseInquiryType'");
    target.carInquiryTypeItemLayout = finder.castView(view, 2131624094, "field 'carInquiryTypeItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseInquiryType();
        }
      });
    view = finder.findRequiredView(source, 2131624097, "field 'chooseBuyTypeTv'");
    target.chooseBuyTypeTv = finder.castView(view, 2131624097, "field 'chooseBuyTypeTv'");
    view = finder.findRequiredView(source, 2131624096, "field 'carBuyTypeItemLayout' and method 'chooseBuyType'");
    target.carBuyTypeItemLayout = finder.castView(view, 2131624096, "field 'carBuyTypeItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseBuyType();
        }
      });
    view = finder.findRequiredView(source, 2131624099, "field 'chooseNumCityTypeTv'");
    target.chooseNumCityTypeTv = finder.castView(view, 2131624099, "field 'chooseNumCityTypeTv'");
    view = finder.findRequiredView(source, 2131624098, "field 'carNumCityItemLayout' and method 'chooseNumCity'");
    target.carNumCityItemLayout = finder.castView(view, 2131624098, "field 'carNumCityItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseNumCity();
        }
      });
    view = finder.findRequiredView(source, 2131624101, "field 'chooseReceiveCityTypeTv'");
    target.chooseReceiveCityTypeTv = finder.castView(view, 2131624101, "field 'chooseReceiveCityTypeTv'");
    view = finder.findRequiredView(source, 2131624100, "field 'carReceiveCityItemLayout' and method 'chooseReceiveCarCity'");
    target.carReceiveCityItemLayout = finder.castView(view, 2131624100, "field 'carReceiveCityItemLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseReceiveCarCity();
        }
      });
    // Debouncing also covers the submit button, but only rapid repeat taps are dropped. A later
    // tap runs inquiryAdd again.
    view = finder.findRequiredView(source, 2131624102, "field 'inquiryBtn' and method 'inquiryAdd'");
    target.inquiryBtn = finder.castView(view, 2131624102, "field 'inquiryBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.inquiryAdd();
        }
      });
    // The scroll view has no click handler; it is only the target of scrollToBottom.
    view = finder.findRequiredView(source, 2131624001, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131624001, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131624089, "field 'hasActivityLay'");
    target.hasActivityLay = finder.castView(view, 2131624089, "field 'hasActivityLay'");
  }

  /**
   * Clears only the field references. The click listeners stay attached to the views, which still
   * hold the target.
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
