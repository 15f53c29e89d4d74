/*
 * Binds each annotated view field of a StartActivity to the view with the matching id, then gives
 * the five home tiles click listeners that call the activity's handler methods. inject looks up
 * and casts each view in turn. A missing id makes findRequiredView throw partway through, leaving
 * the fields before it already set. StartActivity triggers this with ButterKnife.inject(this)
 * right after setContentView. reset nulls the same nineteen fields that inject assigns but leaves
 * the click listeners on the views.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlenix.client.R;

/**
 * Generic over T, so one injector serves StartActivity and any subclass. Fields are assigned
 * directly, which requires them to be non-private in StartActivity.
 */
public class StartActivity$$ViewInjector<T extends StartActivity> implements Injector<T> {
  /**
   * target is final because the anonymous listeners capture it and call its handlers later, long
   * after inject has returned.
   */
  @Override
  public void inject(Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast result goes into a field, while listeners
    // are attached to the View itself.
    View view;
    // findRequiredView throws rather than returning null when source lacks the id, so every field
    // is non-null once inject completes.
    view = finder.findRequiredView(source, R.id.banner, "field 'bannerLayout'");
    // castView converts the found View to the field's declared type, here ConvenientBanner. A
    // mismatch throws and is labelled with the given text.
    target.bannerLayout = finder.castView(view, R.id.banner, "field 'bannerLayout'");
    view = finder.findRequiredView(source, R.id.item_baofei_img, "field 'baofeiImg'");
    target.baofeiImg = finder.castView(view, R.id.item_baofei_img, "field 'baofeiImg'");
    view = finder.findRequiredView(source, R.id.item_baofei_title, "field 'baofeiTitle'");
    target.baofeiTitle = finder.castView(view, R.id.item_baofei_title, "field 'baofeiTitle'");
    view = finder.findRequiredView(source, R.id.item_baofei_desc, "field 'baofeiDesc'");
    target.baofeiDesc = finder.castView(view, R.id.item_baofei_desc, "field 'baofeiDesc'");
    // The string is only used in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.home_action_baofei, "field 'baofeiLayout' and method 'onBaofeiClick'");
    target.baofeiLayout = finder.castView(view, R.id.home_action_baofei, "field 'baofeiLayout'");
    // The listener goes on the same view stored in baofeiLayout, so the whole tile is the tap
    // target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onBaofeiClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_inquiry_img, "field 'inquiryImg'");
    target.inquiryImg = finder.castView(view, R.id.item_inquiry_img, "field 'inquiryImg'");
    view = finder.findRequiredView(source, R.id.item_inquiry_title, "field 'inquiryTitle'");
    target.inquiryTitle = finder.castView(view, R.id.item_inquiry_title, "field 'inquiryTitle'");
    view = finder.findRequiredView(source, R.id.item_inquiry_desc, "field 'inquiryDesc'");
    target.inquiryDesc = finder.castView(view, R.id.item_inquiry_desc, "field 'inquiryDesc'");
    view = finder.findRequiredView(source, R.id.home_action_inquiry, "field 'inquiryLayout' and method 'onInquiryClick'");
    target.inquiryLayout = finder.castView(view, R.id.home_action_inquiry, "field 'inquiryLayout'");
    // Same pattern as the baofei tile: a tap on the inquiry tile goes to onInquiryClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onInquiryClick();
        }
      });
    // The activity, service and user tiles have no description view, unlike baofei and inquiry, so
    // only an image and a title are bound before their layout.
    view = finder.findRequiredView(source, R.id.item_activity_img, "field 'activityImg'");
    target.activityImg = finder.castView(view, R.id.item_activity_img, "field 'activityImg'");
    view = finder.findRequiredView(source, R.id.item_activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.item_activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.home_action_activity, "field 'activityLayout' and method 'onActivitiesClick'");
    target.activityLayout = finder.castView(view, R.id.home_action_activity, "field 'activityLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onActivitiesClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_service_img, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, R.id.item_service_img, "field 'serviceImg'");
    view = finder.findRequiredView(source, R.id.item_service_title, "field 'serviceTitle'");
    target.serviceTitle = finder.castView(view, R.id.item_service_title, "field 'serviceTitle'");
    view = finder.findRequiredView(source, R.id.home_action_service, "field 'serviceLayout' and method 'onServiceClick'");
    target.serviceLayout = finder.castView(view, R.id.home_action_service, "field 'serviceLayout'");
    // The service tile's tap goes to onServiceClick, which decides from serviceUrl what to open.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onServiceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.item_user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.item_user_title, "field 'userTitle'");
    target.userTitle = finder.castView(view, R.id.item_user_title, "field 'userTitle'");
    view = finder.findRequiredView(source, R.id.home_action_user, "field 'userLayout' and method 'onUserCenterClick'");
    target.userLayout = finder.castView(view, R.id.home_action_user, "field 'userLayout'");
    // The user tile's tap goes to onUserCenterClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onUserCenterClick();
        }
      });
    // Bound last. StartActivity switches this image and bannerLayout so only one of them is
    // visible.
    view = finder.findRequiredView(source, R.id.item_banner_default_img, "field 'bannerDefaultImg'");
    target.bannerDefaultImg = finder.castView(view, R.id.item_banner_default_img, "field 'bannerDefaultImg'");
  }

  /**
   * After this call, StartActivity code that touches these fields would hit null, so reset belongs
   * only where the views are no longer used.
   */
  @Override
  public void reset(T target) {
    target.bannerLayout = null;
    target.baofeiImg = null;
    target.baofeiTitle = null;
    target.baofeiDesc = null;
    target.baofeiLayout = null;
    target.inquiryImg = null;
    target.inquiryTitle = null;
    target.inquiryDesc = null;
    target.inquiryLayout = null;
    target.activityImg = null;
    target.activityTitle = null;
    target.activityLayout = null;
    target.serviceImg = null;
    target.serviceTitle = null;
    target.serviceLayout = null;
    target.userImg = null;
    target.userTitle = null;
    target.userLayout = null;
    target.bannerDefaultImg = null;
  }
}
