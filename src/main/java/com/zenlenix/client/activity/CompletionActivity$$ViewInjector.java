/*
 * Binds the views of a CompletionActivity layout into that activity's fields and wires its click
 * handlers. inject looks up each id in source through the Finder, casts the view to the field's
 * type and stores it; where the activity also handles clicks on that id, it attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. reset clears every
 * field inject stored, so the activity must not touch those views after reset until inject runs
 * again. The quoted description passed with each lookup names the field or method, so Finder can
 * report which binding failed when a required view is absent.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlenix.client.R;

/**
 * T is bounded by CompletionActivity because the body writes that class's fields and calls its
 * handler methods directly, which requires them to be reachable from this package rather than
 * private.
 */
public class CompletionActivity$$ViewInjector<T extends com.zenlenix.client.activity.CompletionActivity> implements Injector<T> {
  /**
   * source is the object Finder searches for each id; every lookup here is required, so one
   * missing id stops the whole binding partway through.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so any listener below must be attached before
    // the next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.tv_Title, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.tv_Title, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.tv_Forward, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, R.id.tv_Forward, "field 'forwardTV'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Vehicle_Name, "field 'vehicleNameTV'");
    target.vehicleNameTV = finder.castView(view, R.id.tv_Complete_Vehicle_Name, "field 'vehicleNameTV'");
    view = finder.findRequiredView(source, R.id.ll_Rate_Star, "field 'rateStarLL'");
    target.rateStarLL = finder.castView(view, R.id.ll_Rate_Star, "field 'rateStarLL'");
    view = finder.findRequiredView(source, R.id.ll_Complete_Fee, "field 'feeLayoutLL'");
    target.feeLayoutLL = finder.castView(view, R.id.ll_Complete_Fee, "field 'feeLayoutLL'");
    view = finder.findRequiredView(source, R.id.ll_Complete_Recommend, "field 'recommendLayoutLL'");
    target.recommendLayoutLL = finder.castView(view, R.id.ll_Complete_Recommend, "field 'recommendLayoutLL'");
    view = finder.findRequiredView(source, R.id.ll_Input_Message, "field 'inputMessageLayoutLL'");
    target.inputMessageLayoutLL = finder.castView(view, R.id.ll_Input_Message, "field 'inputMessageLayoutLL'");
    view = finder.findRequiredView(source, R.id.et_Message, "field 'inputMessageEdit'");
    target.inputMessageEdit = finder.castView(view, R.id.et_Message, "field 'inputMessageEdit'");
    view = finder.findRequiredView(source, R.id.ll_Complete_Recommend_Car, "field 'recommendCarLL'");
    target.recommendCarLL = finder.castView(view, R.id.ll_Complete_Recommend_Car, "field 'recommendCarLL'");
    // This description names both the field and the click method because the same view is stored
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.ll_Complete_Car_Left, "field 'recommendCarLeftLL' and method 'toVehicleLineDetail'");
    target.recommendCarLeftLL = finder.castView(view, R.id.ll_Complete_Car_Left, "field 'recommendCarLeftLL'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // dispatched, so a double tap cannot open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          // The left and right recommendation slots share one handler and pass the clicked view,
          // which toVehicleLineDetail switches on by id to pick the vehicle.
          target.toVehicleLineDetail(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_Complete_Car_Right, "field 'recommendCarRightLL' and method 'toVehicleLineDetail'");
    target.recommendCarRightLL = finder.castView(view, R.id.ll_Complete_Car_Right, "field 'recommendCarRightLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.toVehicleLineDetail(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.img_Complete_Car_Left_Icon, "field 'recommendCarLeftIconIMG'");
    target.recommendCarLeftIconIMG = finder.castView(view, R.id.img_Complete_Car_Left_Icon, "field 'recommendCarLeftIconIMG'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Car_Left_Name, "field 'recommendCarLeftNameTV'");
    target.recommendCarLeftNameTV = finder.castView(view, R.id.tv_Complete_Car_Left_Name, "field 'recommendCarLeftNameTV'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Car_Left_Brand, "field 'recommendCarLeftBrandTV'");
    target.recommendCarLeftBrandTV = finder.castView(view, R.id.tv_Complete_Car_Left_Brand, "field 'recommendCarLeftBrandTV'");
    view = finder.findRequiredView(source, R.id.img_Complete_Car_Right_Icon, "field 'recommendCarRightIconIMG'");
    target.recommendCarRightIconIMG = finder.castView(view, R.id.img_Complete_Car_Right_Icon, "field 'recommendCarRightIconIMG'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Car_Right_Name, "field 'recommendCarRightNameTV'");
    target.recommendCarRightNameTV = finder.castView(view, R.id.tv_Complete_Car_Right_Name, "field 'recommendCarRightNameTV'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Car_Right_Brand, "field 'recommendCarRightBrandTV'");
    target.recommendCarRightBrandTV = finder.castView(view, R.id.tv_Complete_Car_Right_Brand, "field 'recommendCarRightBrandTV'");
    view = finder.findRequiredView(source, R.id.tv_Complete_Order_Total, "field 'totalMoneyTV'");
    target.totalMoneyTV = finder.castView(view, R.id.tv_Complete_Order_Total, "field 'totalMoneyTV'");
    view = finder.findRequiredView(source, R.id.ll_Complete_Order_Total, "field 'totalMoneyLL' and method 'toMoneyDetail'");
    target.totalMoneyLL = finder.castView(view, R.id.ll_Complete_Order_Total, "field 'totalMoneyLL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          // toMoneyDetail takes no argument, so the clicked view is dropped here.
          target.toMoneyDetail();
        }
      });
    // The back, share, back-home and submit controls are click targets only; no field is stored
    // for them, so reset has nothing to clear for these four.
    view = finder.findRequiredView(source, R.id.img_Back, "method 'backward'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.backward();
        }
      });
    view = finder.findRequiredView(source, R.id.img_Share, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_Complete_Back_Home, "method 'backHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.backHome();
        }
      });
    // The submit button forwards to rateClick, which reads inputMessageEdit and the activity's
    // rating bar at click time rather than at binding time.
    view = finder.findRequiredView(source, R.id.btn_Complete, "method 'rateClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.rateClick();
        }
      });
  }

  /**
   * Nulls the same 19 fields inject assigned, in the same order; listeners attached in inject are
   * not removed here.
   */
  @Override public void reset(T target) {
    target.titleTV = null;
    target.forwardTV = null;
    target.vehicleNameTV = null;
    target.rateStarLL = null;
    target.feeLayoutLL = null;
    target.recommendLayoutLL = null;
    target.inputMessageLayoutLL = null;
    target.inputMessageEdit = null;
    target.recommendCarLL = null;
    target.recommendCarLeftLL = null;
    target.recommendCarRightLL = null;
    target.recommendCarLeftIconIMG = null;
    target.recommendCarLeftNameTV = null;
    target.recommendCarLeftBrandTV = null;
    target.recommendCarRightIconIMG = null;
    target.recommendCarRightNameTV = null;
    target.recommendCarRightBrandTV = null;
    target.totalMoneyTV = null;
    target.totalMoneyLL = null;
  }
}
