package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds OrderDetailActivity's annotated fields and click handlers to views found in the source.
 * Every lookup is required, so a missing id fails at inject time with a message naming the field
 * or method.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.zenlenix.client.activity.OrderDetailActivity> implements Injector<T> {
  /**
   * target is final so that the click listeners below can call back into it after inject returns.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each castView converts it to the declared
    // field type, so a layout view of the wrong type fails here rather than on first use.
    View view;
    view = finder.findRequiredView(source, 2131558773, "field 'titleTV'");
    target.titleTV = finder.castView(view, 2131558773, "field 'titleTV'");
    view = finder.findRequiredView(source, 2131558775, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, 2131558775, "field 'forwardTV'");
    view = finder.findRequiredView(source, 2131558777, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, 2131558777, "field 'serviceImg'");
    view = finder.findRequiredView(source, 2131558533, "field 'confirmStatusIMG'");
    target.confirmStatusIMG = finder.castView(view, 2131558533, "field 'confirmStatusIMG'");
    view = finder.findRequiredView(source, 2131558534, "field 'confirmStatusTV'");
    target.confirmStatusTV = finder.castView(view, 2131558534, "field 'confirmStatusTV'");
    view = finder.findRequiredView(source, 2131558535, "field 'sendStatusIMG'");
    target.sendStatusIMG = finder.castView(view, 2131558535, "field 'sendStatusIMG'");
    view = finder.findRequiredView(source, 2131558536, "field 'sendStatusTV'");
    target.sendStatusTV = finder.castView(view, 2131558536, "field 'sendStatusTV'");
    view = finder.findRequiredView(source, 2131558537, "field 'overStatusIMG'");
    target.overStatusIMG = finder.castView(view, 2131558537, "field 'overStatusIMG'");
    view = finder.findRequiredView(source, 2131558538, "field 'overStatusTV'");
    target.overStatusTV = finder.castView(view, 2131558538, "field 'overStatusTV'");
    view = finder.findRequiredView(source, 2131558541, "field 'detailInfoLL'");
    target.detailInfoLL = finder.castView(view, 2131558541, "field 'detailInfoLL'");
    view = finder.findRequiredView(source, 2131558621, "field 'driverInfoLL'");
    target.driverInfoLL = finder.castView(view, 2131558621, "field 'driverInfoLL'");
    view = finder.findRequiredView(source, 2131558542, "field 'feeInfoLL'");
    target.feeInfoLL = finder.castView(view, 2131558542, "field 'feeInfoLL'");
    // This view is both a field and a click target, so its description names both and the listener
    // is attached to the same view.
    view = finder.findRequiredView(source, 2131558544, "field 'vehicleLL' and method 'toVehicleDetail'");
    target.vehicleLL = finder.castView(view, 2131558544, "field 'vehicleLL'");
    // The debouncing listener drops clicks that arrive too soon after one already handled, so a
    // quick double tap calls toVehicleDetail once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toVehicleDetail();
        }
      });
    view = finder.findRequiredView(source, 2131558531, "field 'flowRL'");
    target.flowRL = finder.castView(view, 2131558531, "field 'flowRL'");
    view = finder.findRequiredView(source, 2131558539, "field 'messageTV'");
    target.messageTV = finder.castView(view, 2131558539, "field 'messageTV'");
    view = finder.findRequiredView(source, 2131558540, "field 'messageTipTV'");
    target.messageTipTV = finder.castView(view, 2131558540, "field 'messageTipTV'");
    view = finder.findRequiredView(source, 2131558627, "field 'vehicleLineNameTV'");
    target.vehicleLineNameTV = finder.castView(view, 2131558627, "field 'vehicleLineNameTV'");
    view = finder.findRequiredView(source, 2131558628, "field 'timeTV'");
    target.timeTV = finder.castView(view, 2131558628, "field 'timeTV'");
    view = finder.findRequiredView(source, 2131558630, "field 'locationStartTV'");
    target.locationStartTV = finder.castView(view, 2131558630, "field 'locationStartTV'");
    view = finder.findRequiredView(source, 2131558633, "field 'locationEndTV'");
    target.locationEndTV = finder.castView(view, 2131558633, "field 'locationEndTV'");
    view = finder.findRequiredView(source, 2131558632, "field 'locationEndLL'");
    target.locationEndLL = finder.castView(view, 2131558632, "field 'locationEndLL'");
    view = finder.findRequiredView(source, 2131558631, "field 'locationCenterLineIMG'");
    target.locationCenterLineIMG = finder.castView(view, 2131558631, "field 'locationCenterLineIMG'");
    view = finder.findRequiredView(source, 2131558623, "field 'driverNameTV'");
    target.driverNameTV = finder.castView(view, 2131558623, "field 'driverNameTV'");
    view = finder.findRequiredView(source, 2131558626, "field 'driverPhoneIMG'");
    target.driverPhoneIMG = finder.castView(view, 2131558626, "field 'driverPhoneIMG'");
    view = finder.findRequiredView(source, 2131558625, "field 'driverLevelTV'");
    target.driverLevelTV = finder.castView(view, 2131558625, "field 'driverLevelTV'");
    view = finder.findRequiredView(source, 2131558624, "field 'vehicleNumTV'");
    target.vehicleNumTV = finder.castView(view, 2131558624, "field 'vehicleNumTV'");
    view = finder.findRequiredView(source, 2131558637, "field 'feePrepayTV'");
    target.feePrepayTV = finder.castView(view, 2131558637, "field 'feePrepayTV'");
    view = finder.findRequiredView(source, 2131558638, "field 'feeTimeExtTV'");
    target.feeTimeExtTV = finder.castView(view, 2131558638, "field 'feeTimeExtTV'");
    view = finder.findRequiredView(source, 2131558639, "field 'feeTimeCostTV'");
    target.feeTimeCostTV = finder.castView(view, 2131558639, "field 'feeTimeCostTV'");
    view = finder.findRequiredView(source, 2131558640, "field 'feeMileExtTV'");
    target.feeMileExtTV = finder.castView(view, 2131558640, "field 'feeMileExtTV'");
    view = finder.findRequiredView(source, 2131558641, "field 'feeMileCostTV'");
    target.feeMileCostTV = finder.castView(view, 2131558641, "field 'feeMileCostTV'");
    view = finder.findRequiredView(source, 2131558645, "field 'feeTotalCostTV'");
    target.feeTotalCostTV = finder.castView(view, 2131558645, "field 'feeTotalCostTV'");
    view = finder.findRequiredView(source, 2131558648, "field 'feePrepayMoneyTV'");
    target.feePrepayMoneyTV = finder.castView(view, 2131558648, "field 'feePrepayMoneyTV'");
    view = finder.findRequiredView(source, 2131558651, "field 'feeNeedPayTV'");
    target.feeNeedPayTV = finder.castView(view, 2131558651, "field 'feeNeedPayTV'");
    view = finder.findRequiredView(source, 2131558643, "field 'feeOtherCostTV'");
    target.feeOtherCostTV = finder.castView(view, 2131558643, "field 'feeOtherCostTV'");
    view = finder.findRequiredView(source, 2131558654, "field 'vehicleSubbrandNameTV'");
    target.vehicleSubbrandNameTV = finder.castView(view, 2131558654, "field 'vehicleSubbrandNameTV'");
    view = finder.findRequiredView(source, 2131558655, "field 'vehicleNameTV'");
    target.vehicleNameTV = finder.castView(view, 2131558655, "field 'vehicleNameTV'");
    view = finder.findRequiredView(source, 2131558656, "field 'vehicleDescLL'");
    target.vehicleDescLL = finder.castView(view, 2131558656, "field 'vehicleDescLL'");
    view = finder.findRequiredView(source, 2131558657, "field 'vehicleDescVF'");
    target.vehicleDescVF = finder.castView(view, 2131558657, "field 'vehicleDescVF'");
    view = finder.findRequiredView(source, 2131558653, "field 'vehiclePicIMG'");
    target.vehiclePicIMG = finder.castView(view, 2131558653, "field 'vehiclePicIMG'");
    view = finder.findRequiredView(source, 2131558543, "field 'payLayout'");
    target.payLayout = finder.castView(view, 2131558543, "field 'payLayout'");
    // From here on, views are looked up only to attach click listeners, and no field keeps them.
    view = finder.findRequiredView(source, 2131558768, "method 'backward'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.backward();
        }
      });
    view = finder.findRequiredView(source, 2131558635, "method 'toFeeIntroActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toFeeIntroActivity();
        }
      });
    view = finder.findRequiredView(source, 2131558774, "method 'callService'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.callService();
        }
      });
  }

  /**
   * Clears every field that inject set, so the activity no longer holds the views. Listeners
   * already attached stay on the views. driverIconIMG is not bound by inject and is not cleared
   * here.
   */
  @Override public void reset(T target) {
    target.titleTV = null;
    target.forwardTV = null;
    target.serviceImg = null;
    target.confirmStatusIMG = null;
    target.confirmStatusTV = null;
    target.sendStatusIMG = null;
    target.sendStatusTV = null;
    target.overStatusIMG = null;
    target.overStatusTV = null;
    target.detailInfoLL = null;
    target.driverInfoLL = null;
    target.feeInfoLL = null;
    target.vehicleLL = null;
    target.flowRL = null;
    target.messageTV = null;
    target.messageTipTV = null;
    target.vehicleLineNameTV = null;
    target.timeTV = null;
    target.locationStartTV = null;
    target.locationEndTV = null;
    target.locationEndLL = null;
    target.locationCenterLineIMG = null;
    target.driverNameTV = null;
    target.driverPhoneIMG = null;
    target.driverLevelTV = null;
    target.vehicleNumTV = null;
    target.feePrepayTV = null;
    target.feeTimeExtTV = null;
    target.feeTimeCostTV = null;
    target.feeMileExtTV = null;
    target.feeMileCostTV = null;
    target.feeTotalCostTV = null;
    target.feePrepayMoneyTV = null;
    target.feeNeedPayTV = null;
    target.feeOtherCostTV = null;
    target.vehicleSubbrandNameTV = null;
    target.vehicleNameTV = null;
    target.vehicleDescLL = null;
    target.vehicleDescVF = null;
    target.vehiclePicIMG = null;
    target.payLayout = null;
  }
}
