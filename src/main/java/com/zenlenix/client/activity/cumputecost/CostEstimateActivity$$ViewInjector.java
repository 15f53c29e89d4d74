/*
 * Binds CostEstimateActivity's views. inject looks up each required view by id in source, casts it
 * and stores it in a target field, then attaches debounced click listeners that call backward and
 * forward. The string passed with each lookup names the field or method, for the error raised when
 * a view is missing or has the wrong type. reset nulls only the four view fields and leaves the
 * click listeners on their views.
 */
package com.zenlenix.client.activity.cumputecost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

public class CostEstimateActivity$$ViewInjector<T extends CostEstimateActivity> implements butterknife.ButterKnife.Injector<T> {
    public CostEstimateActivity$$ViewInjector() {
    }

    @Override
    public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a TextView, so a layout lacking these views fails here at injection.
        target.titleTV = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.cost_estimate_title_tv, "field \'titleTV\'")), R.id.cost_estimate_title_tv, "field \'titleTV\'"));
        target.forwardTV = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.cost_estimate_forward_tv, "field \'forwardTV\'")), R.id.cost_estimate_forward_tv, "field \'forwardTV\'"));
        target.scrollView = ((ScrollView) finder.castView(((View) finder.findRequiredView(source, R.id.cost_estimate_sv, "field \'scrollView\'")), R.id.cost_estimate_sv, "field \'scrollView\'"));
        target.inLL = ((LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.cost_estimate_in_ll, "field \'inLL\'")), R.id.cost_estimate_in_ll, "field \'inLL\'"));
        ((View) finder.findRequiredView(source, R.id.cost_estimate_backward, "method \'backward\'")).setOnClickListener(new BackwardClick(target));
        ((View) finder.findRequiredView(source, R.id.cost_estimate_forward, "method \'forward\'")).setOnClickListener(new ForwardClick(target));
    }

    @Override
    public void reset(T target) {
        target.titleTV = null;
        target.forwardTV = null;
        target.scrollView = null;
        target.inLL = null;
    }

    /**
     * The subclass overrides doClick, not onClick. Its parent DebouncingOnClickListener drops
     * rapid repeat clicks.
     */
    static class BackwardClick extends DebouncingOnClickListener {
        final CostEstimateActivity activity;

        BackwardClick(CostEstimateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.backward();
        }
    }

    static class ForwardClick extends DebouncingOnClickListener {
        final CostEstimateActivity activity;

        ForwardClick(CostEstimateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.forward();
        }
    }
}
