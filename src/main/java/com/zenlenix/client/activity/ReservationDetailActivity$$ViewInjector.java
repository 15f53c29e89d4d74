package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds every view field and click handler of ReservationDetailActivity. Each string names the
 * field or method and only appears in the failure message when a lookup fails.
 */
public class ReservationDetailActivity$$ViewInjector<T extends ReservationDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, so every view listed here must exist in the
    // layout given to setContentView before ButterKnife.inject runs.
    view = finder.findRequiredView(source, 2131558545, "field 'rootLL'");
    target.rootLL = finder.castView(view, 2131558545, "field 'rootLL'");
    view = finder.findRequiredView(source, 2131558773, "field 'titleTV'");
    target.titleTV = finder.castView(view, 2131558773, "field 'titleTV'");
    view = finder.findRequiredView(source, 2131558775, "field 'forwardTV'");
    target.forwardTV = finder.castView(view, 2131558775, "field 'forwardTV'");
    view = finder.findRequiredView(source, 2131558546, "field 'timerTipTV'");
    target.timerTipTV = finder.castView(view, 2131558546, "field 'timerTipTV'");
    view = finder.findRequiredView(source, 2131558541, "field 'detailInfoLL'");
    target.detailInfoLL = finder.castView(view, 2131558541, "field 'detailInfoLL'");
    view = finder.findRequiredView(source, 2131558621, "field 'driverInfoLL'");
    target.driverInfoLL = finder.castView(view, 2131558621, "field 'driverInfoLL'");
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
    view = finder.findRequiredView(source, 2131558547, "field 'feeMessageTV'");
    target.feeMessageTV = finder.castView(view, 2131558547, "field 'feeMessageTV'");
    view = finder.findRequiredView(source, 2131558768, "method 'backward'");
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // on back runs finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backward();
      }
    });
    view = finder.findRequiredView(source, 2131558774, "method 'forward'");
    // The debounce also keeps a double tap from stacking two cancel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forward();
      }
    });
    view = finder.findRequiredView(source, 2131558548, "method 'toWebView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toWebView();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to their views. Any code
   * touching these fields after reset will hit null.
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
