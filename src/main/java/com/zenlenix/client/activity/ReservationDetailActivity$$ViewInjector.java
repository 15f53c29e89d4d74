/*
 * Binds the reservation detail screen's views by resource id into the activity's fields and
 * connects three clickable views to its methods. inject must run after the layout is set, because
 * every lookup is required and fails at once if an id is missing from the view tree. reset clears
 * the thirteen view fields, while the click listeners stay on the views.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class ReservationDetailActivity$$ViewInjector<T extends ReservationDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up under source and throws when it finds no view; the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.root_LL, "field 'rootLL'");
    // castView casts the found view to the field's declared type, so a layout element of another
    // class fails here rather than later.
    target.rootLL = finder.castView(view, R.id.root_LL, "field 'rootLL'");
    view = finder.findRequiredView(source, R.id.title_TV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.title_TV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.forward_TV, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, R.id.forward_TV, "field 'forwardTV'");
    view = finder.findRequiredView(source, R.id.timer_tip_TV, "field 'timerTipTV'");
    target.timerTipTV = finder.castView(view, R.id.timer_tip_TV, "field 'timerTipTV'");
    view = finder.findRequiredView(source, R.id.detail_info_LL, "field 'detailInfoLL'");
    target.detailInfoLL = finder.castView(view, R.id.detail_info_LL, "field 'detailInfoLL'");
    view = finder.findRequiredView(source, R.id.driver_info_LL, "field 'driverInfoLL'");
    target.driverInfoLL = finder.castView(view, R.id.driver_info_LL, "field 'driverInfoLL'");
    view = finder.findRequiredView(source, R.id.vehicle_line_name_TV, "field 'vehicleLineNameTV'");
    target.vehicleLineNameTV = finder.castView(view, R.id.vehicle_line_name_TV, "field 'vehicleLineNameTV'");
    view = finder.findRequiredView(source, R.id.time_TV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.time_TV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.location_start_TV, "field 'locationStartTV'");
    target.locationStartTV = finder.castView(view, R.id.location_start_TV, "field 'locationStartTV'");
    view = finder.findRequiredView(source, R.id.location_end_TV, "field 'locationEndTV'");
    target.locationEndTV = finder.castView(view, R.id.location_end_TV, "field 'locationEndTV'");
    view = finder.findRequiredView(source, R.id.location_end_LL, "field 'locationEndLL'");
    target.locationEndLL = finder.castView(view, R.id.location_end_LL, "field 'locationEndLL'");
    view = finder.findRequiredView(source, R.id.location_center_line_IMG, "field 'locationCenterLineIMG'");
    target.locationCenterLineIMG = finder.castView(view, R.id.location_center_line_IMG, "field 'locationCenterLineIMG'");
    view = finder.findRequiredView(source, R.id.fee_message_TV, "field 'feeMessageTV'");
    target.feeMessageTV = finder.castView(view, R.id.fee_message_TV, "field 'feeMessageTV'");
    // The back, forward and price-description views are only wired to methods and get no field, so
    // reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.backward_LL, "method 'backward'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // re-enable has run, so a quick double tap calls backward only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backward();
      }
    });
    view = finder.findRequiredView(source, R.id.forward_LL, "method 'forward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forward();
      }
    });
    view = finder.findRequiredView(source, R.id.price_desc_TV, "method 'toWebView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toWebView();
      }
    });
  }

  /**
   * Only the field references are nulled; views and listeners are left as they are, so calling
   * this does not unhook forward or toWebView.
   */
  @Override public void reset(T target) {
    target.rootLL = null;
    target.titleTV = null;
    target.forwardTV = null;
    target.timerTipTV = null;
    target.detailInfoLL = null;
    target.driverInfoLL = null;
    target.vehicleLineNameTV = null;
    target.timeTV = null;
    target.locationStartTV = null;
    target.locationEndTV = null;
    target.locationEndLL = null;
    target.locationCenterLineIMG = null;
    target.feeMessageTV = null;
  }
}
