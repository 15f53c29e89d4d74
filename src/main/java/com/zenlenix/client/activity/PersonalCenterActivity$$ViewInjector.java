/*
 * Wires PersonalCenterActivity's title bar to the inflated views, the way ButterKnife injectors
 * do. inject looks up each required view in o through the finder, casts it to the field's widget
 * type and stores it on the activity. The back and forward layouts also get debounced click
 * listeners that call the activity's backwardClick and forwardClick. reset clears the five fields
 * again and leaves the listeners on the views.
 */
package com.zenlenix.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds PersonalCenterActivity's title fields and its two click handlers to views found in the
 * source object o.
 */
public class PersonalCenterActivity$$ViewInjector<T extends PersonalCenterActivity> implements ButterKnife.Injector<T>
{
    /**
     * Each description string passed to findRequiredView and castView names the field or method
     * that needs the view, so a missing id or a wrong view type fails with an error naming that
     * binding.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, final Object o) {
        // The back layout is looked up once and used twice, for the backwardLL field and for the
        // click listener, because one id serves both bindings.
        final View backwardView = (View)finder.findRequiredView(o, R.id.personal_center_title_backward_layout, "field 'backwardLL' and method 'backwardClick'");
        activity.backwardLL = (LinearLayout)finder.castView(backwardView, R.id.personal_center_title_backward_layout, "field 'backwardLL'");
        // Clicks go to backwardClick through the listener; a click can only arrive once inject has
        // set the fields.
        backwardView.setOnClickListener(new BackwardClick(this, activity));
        final View forwardView = (View)finder.findRequiredView(o, R.id.personal_center_title_forward_layout, "field 'forwardLL' and method 'forwardClick'");
        activity.forwardLL = (LinearLayout)finder.castView(forwardView, R.id.personal_center_title_forward_layout, "field 'forwardLL'");
        forwardView.setOnClickListener(new ForwardClick(this, activity));
        // These three views have no click handler, so each is looked up and cast in a single
        // expression.
        activity.forwardTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_forward_text, "field 'forwardTV'"), R.id.personal_center_title_forward_text, "field 'forwardTV'");
        activity.forwardIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_forward_img, "field 'forwardIMG'"), R.id.personal_center_title_forward_img, "field 'forwardIMG'");
        activity.titleTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_text, "field 'titleTV'"), R.id.personal_center_title_text, "field 'titleTV'");
    }

    /**
     * Nulls every field inject set, so the activity holds no view references after unbinding;
     * listeners already set on the views stay.
     */
    @Override
    public void reset(final T activity) {
        activity.backwardLL = null;
        activity.forwardLL = null;
        activity.forwardTV = null;
        activity.forwardIMG = null;
        activity.titleTV = null;
    }

    /**
     * Routes debounced clicks on backwardLL to backwardClick.
     */
    static class BackwardClick extends DebouncingOnClickListener {
        /**
         * Kept with the activity reference; doClick calls only the activity.
         */
        final PersonalCenterActivity$$ViewInjector injector;
        final PersonalCenterActivity activity;

        BackwardClick(final PersonalCenterActivity$$ViewInjector injector, final PersonalCenterActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        /**
         * ButterKnife's debouncing base filters rapid repeat taps before this runs, so one burst
         * of taps calls backwardClick once.
         */
        @Override
        public void doClick(final View view) {
            this.activity.backwardClick();
        }
    }

    /**
     * Routes debounced clicks on forwardLL to forwardClick.
     */
    static class ForwardClick extends DebouncingOnClickListener {
        final PersonalCenterActivity$$ViewInjector injector;
        final PersonalCenterActivity activity;

        ForwardClick(final PersonalCenterActivity$$ViewInjector injector, final PersonalCenterActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(final View view) {
            this.activity.forwardClick();
        }
    }
}
