/*
 * Binds each view field of OrderDetailActivity to the view with the matching resource id, and
 * wires four click targets to the activity's handler methods through debounced listeners. inject
 * must run after the activity's content view exists, because every lookup is required and fails if
 * the id is missing. castView converts each view to the type of the field it is assigned to. reset
 * later clears the same fields, so the activity stops holding the views it was given.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;

/**
 * The bound type is generic over the activity, so a subclass of OrderDetailActivity can reuse this
 * binder. Fields are written directly as target.x, so none of them can be private.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.zenlenix.client.activity.OrderDetailActivity> implements Injector<T> {
  /**
   * The finder decides how source is searched; the activity's ButterKnife.inject(this) call
   * supplies the activity itself. The quoted descriptions are only used in error messages that
   * name the field or method a missing or mismatched view was meant for.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached to the view before the
    // next lookup overwrites the variable, so the order of these pairs matters.
    View view;
    // findRequiredView does not return null; if the layout has no view with this id, inject stops
    // with an error that names 'titleTV'.
    view = finder.findRequiredView(source, R.id.title, "field 'titleTV'");
    // The cast target is inferred from the field's declared type. A layout view of another class
    // fails here, at bind time, rather than at the first use.
    target.titleTV = finder.castView(view, R.id.title, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.forward, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, R.id.forward, "field 'forwardTV'");
    // serviceImg is bound only as a field. Taps for the service call are wired later through
    // layout_service_call, not through this image.
    view = finder.findRequiredView(source, R.id.iv_service_call_btn, "field 'serviceImg'");
    target.serviceImg = finder.castView(view, R.id.iv_service_call_btn, "field 'serviceImg'");
    // The three image/text pairs for confirm, send and over are recoloured together by
    // updateStatusFlow, so all six must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_order_status_confirm, "field 'confirmStatusIMG'");
    target.confirmStatusIMG = finder.castView(view, R.id.img_order_status_confirm, "field 'confirmStatusIMG'");
    view = finder.findRequiredView(source, R.id.tv_order_status_confirm, "field 'confirmStatusTV'");
    target.confirmStatusTV = finder.castView(view, R.id.tv_order_status_confirm, "field 'confirmStatusTV'");
    view = finder.findRequiredView(source, R.id.img_order_status_send, "field 'sendStatusIMG'");
    target.sendStatusIMG = finder.castView(view, R.id.img_order_status_send, "field 'sendStatusIMG'");
    view = finder.findRequiredView(source, R.id.tv_order_status_send, "field 'sendStatusTV'");
    target.sendStatusTV = finder.castView(view, R.id.tv_order_status_send, "field 'sendStatusTV'");
    view = finder.findRequiredView(source, R.id.img_order_status_over, "field 'overStatusIMG'");
    target.overStatusIMG = finder.castView(view, R.id.img_order_status_over, "field 'overStatusIMG'");
    view = finder.findRequiredView(source, R.id.tv_order_status_over, "field 'overStatusTV'");
    target.overStatusTV = finder.castView(view, R.id.tv_order_status_over, "field 'overStatusTV'");
    // These three section containers are the views whose visibility showDetailByStatus switches
    // per order status.
    view = finder.findRequiredView(source, R.id.order_lay_step_detail_layout, "field 'detailInfoLL'");
    target.detailInfoLL = finder.castView(view, R.id.order_lay_step_detail_layout, "field 'detailInfoLL'");
    view = finder.findRequiredView(source, R.id.order_lay_step_driver, "field 'driverInfoLL'");
    target.driverInfoLL = finder.castView(view, R.id.order_lay_step_driver, "field 'driverInfoLL'");
    view = finder.findRequiredView(source, R.id.order_lay_step_fee, "field 'feeInfoLL'");
    target.feeInfoLL = finder.castView(view, R.id.order_lay_step_fee, "field 'feeInfoLL'");
    // A single lookup serves both the vehicleLL field and the toVehicleDetail click. The
    // description names both, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.layout_vehicle_info, "field 'vehicleLL' and method 'toVehicleDetail'");
    target.vehicleLL = finder.castView(view, R.id.layout_vehicle_info, "field 'vehicleLL'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // The listener keeps a reference to target (the activity) for as long as the view holds
          // the listener.
          target.toVehicleDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_order_status_flow, "field 'flowRL'");
    target.flowRL = finder.castView(view, R.id.layout_order_status_flow, "field 'flowRL'");
    view = finder.findRequiredView(source, R.id.tv_order_status_message, "field 'messageTV'");
    target.messageTV = finder.castView(view, R.id.tv_order_status_message, "field 'messageTV'");
    view = finder.findRequiredView(source, R.id.tv_message_tip_destination, "field 'messageTipTV'");
    target.messageTipTV = finder.castView(view, R.id.tv_message_tip_destination, "field 'messageTipTV'");
    view = finder.findRequiredView(source, R.id.tv_spe_vehicleline_order, "field 'vehicleLineNameTV'");
    target.vehicleLineNameTV = finder.castView(view, R.id.tv_spe_vehicleline_order, "field 'vehicleLineNameTV'");
    view = finder.findRequiredView(source, R.id.tv_spe_time_order, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.tv_spe_time_order, "field 'timeTV'");
    // The end-address row and the dashed centre line are shown or hidden as a pair by
    // showOrderInfo, depending on whether an end address exists.
    view = finder.findRequiredView(source, R.id.tv_start_address_spe, "field 'locationStartTV'");
    target.locationStartTV = finder.castView(view, R.id.tv_start_address_spe, "field 'locationStartTV'");
    view = finder.findRequiredView(source, R.id.tv_end_address_spe, "field 'locationEndTV'");
    target.locationEndTV = finder.castView(view, R.id.tv_end_address_spe, "field 'locationEndTV'");
    view = finder.findRequiredView(source, R.id.layout_end_address, "field 'locationEndLL'");
    target.locationEndLL = finder.castView(view, R.id.layout_end_address, "field 'locationEndLL'");
    view = finder.findRequiredView(source, R.id.driver_location_center_dash_img, "field 'locationCenterLineIMG'");
    target.locationCenterLineIMG = finder.castView(view, R.id.driver_location_center_dash_img, "field 'locationCenterLineIMG'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'driverNameTV'");
    target.driverNameTV = finder.castView(view, R.id.tv_driver_name, "field 'driverNameTV'");
    view = finder.findRequiredView(source, R.id.iv_driver_phone, "field 'driverPhoneIMG'");
    target.driverPhoneIMG = finder.castView(view, R.id.iv_driver_phone, "field 'driverPhoneIMG'");
    view = finder.findRequiredView(source, R.id.tv_driver_level, "field 'driverLevelTV'");
    target.driverLevelTV = finder.castView(view, R.id.tv_driver_level, "field 'driverLevelTV'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_license_plate_order, "field 'vehicleNumTV'");
    target.vehicleNumTV = finder.castView(view, R.id.tv_vehicle_license_plate_order, "field 'vehicleNumTV'");
    // The fee-breakdown group below is filled only by showFeeInfo, which runs for status 6.
    view = finder.findRequiredView(source, R.id.tv_order_service_price_value, "field 'feePrepayTV'");
    target.feePrepayTV = finder.castView(view, R.id.tv_order_service_price_value, "field 'feePrepayTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_time_price, "field 'feeTimeExtTV'");
    target.feeTimeExtTV = finder.castView(view, R.id.tv_order_costbreak_time_price, "field 'feeTimeExtTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_time_fee, "field 'feeTimeCostTV'");
    target.feeTimeCostTV = finder.castView(view, R.id.tv_order_costbreak_time_fee, "field 'feeTimeCostTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_mileage_price, "field 'feeMileExtTV'");
    target.feeMileExtTV = finder.castView(view, R.id.tv_order_costbreak_mileage_price, "field 'feeMileExtTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_mileage_fee, "field 'feeMileCostTV'");
    target.feeMileCostTV = finder.castView(view, R.id.tv_order_costbreak_mileage_fee, "field 'feeMileCostTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_fee, "field 'feeTotalCostTV'");
    target.feeTotalCostTV = finder.castView(view, R.id.tv_order_costbreak_fee, "field 'feeTotalCostTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_service_fee, "field 'feePrepayMoneyTV'");
    target.feePrepayMoneyTV = finder.castView(view, R.id.tv_order_costbreak_service_fee, "field 'feePrepayMoneyTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_fee_amount, "field 'feeNeedPayTV'");
    target.feeNeedPayTV = finder.castView(view, R.id.tv_order_costbreak_fee_amount, "field 'feeNeedPayTV'");
    view = finder.findRequiredView(source, R.id.tv_order_costbreak_newcustomer_fee, "field 'feeOtherCostTV'");
    target.feeOtherCostTV = finder.castView(view, R.id.tv_order_costbreak_newcustomer_fee, "field 'feeOtherCostTV'");
    view = finder.findRequiredView(source, R.id.tv_spe_vehicleline_subbrand_order, "field 'vehicleSubbrandNameTV'");
    target.vehicleSubbrandNameTV = finder.castView(view, R.id.tv_spe_vehicleline_subbrand_order, "field 'vehicleSubbrandNameTV'");
    view = finder.findRequiredView(source, R.id.layout_vehicle_name, "field 'vehicleNameTV'");
    target.vehicleNameTV = finder.castView(view, R.id.layout_vehicle_name, "field 'vehicleNameTV'");
    view = finder.findRequiredView(source, R.id.layout_vehicle_desc, "field 'vehicleDescLL'");
    target.vehicleDescLL = finder.castView(view, R.id.layout_vehicle_desc, "field 'vehicleDescLL'");
    view = finder.findRequiredView(source, R.id.layout_vehicle_desc_tag, "field 'vehicleDescVF'");
    target.vehicleDescVF = finder.castView(view, R.id.layout_vehicle_desc_tag, "field 'vehicleDescVF'");
    view = finder.findRequiredView(source, R.id.img_vehicle, "field 'vehiclePicIMG'");
    target.vehiclePicIMG = finder.castView(view, R.id.img_vehicle, "field 'vehiclePicIMG'");
    // payLayout uses the same id that showPayFragment uses as the container for its fragment
    // replace, so renaming the id affects both.
    view = finder.findRequiredView(source, R.id.order_pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.order_pay_layout, "field 'payLayout'");
    // Views bound only for a method get no field. Nothing for them appears in reset, and their
    // listeners stay attached.
    view = finder.findRequiredView(source, R.id.backward, "method 'backward'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.backward();
        }
      });
    // A tap on the fee-detail row opens the fee description page through toFeeIntroActivity.
    view = finder.findRequiredView(source, R.id.layout_fee_detail, "method 'toFeeIntroActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toFeeIntroActivity();
        }
      });
    // The hotline is reached by tapping the whole layout_service_call container, which is separate
    // from the serviceImg field bound above.
    view = finder.findRequiredView(source, R.id.layout_service_call, "method 'callService'");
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
   * Nulls each of the 41 fields assigned in inject, in the same order. Click listeners set on the
   * views are not removed. driverIconIMG is not bound by inject, so it is not cleared here either.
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
