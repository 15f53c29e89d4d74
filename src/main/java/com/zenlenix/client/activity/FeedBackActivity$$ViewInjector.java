/*
 * Binds FeedBackActivity's annotated fields and click methods to views in its layout, following
 * ButterKnife's injector form. inject finds each view by id through the Finder, which fails with
 * the given description if a required view is missing. It casts each view to its field's type and
 * attaches a debouncing listener that calls the matching activity method. A single lookup of the
 * submit button serves both its field and its click handler. reset sets the bound fields back to
 * null.
 */
package com.zenlenix.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

    public class FeedBackActivity$$ViewInjector<T extends FeedBackActivity>
    implements ButterKnife.Injector<T> {
        public void inject(final ButterKnife.Finder finder, final T target, Object source) {
            // Each view is found and cast with the same id and description, so a failure message
            // names the field that could not be bound.
            target.backwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.left_back_text, "field 'backwardTV'"), R.id.left_back_text, "field 'backwardTV'"));
            target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.right_title, "field 'forwardTV'"), R.id.right_title, "field 'forwardTV'"));
            target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.center_title, "field 'titleTV'"), R.id.center_title, "field 'titleTV'"));
            target.inputEdit = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.feedback_input_et, "field 'inputEdit'"), R.id.feedback_input_et, "field 'inputEdit'"));
            // The description names both the field and the method, since this one view provides
            // both.
            View view = (View)finder.findRequiredView(source, R.id.feedback_input_submit_btn, "field 'sendBtn' and method 'sendFeedback'");
            target.sendBtn = ((Button)finder.castView(view, R.id.feedback_input_submit_btn, "field 'sendBtn'"));
            view.setOnClickListener(new SendFeedbackClick(this, target));
            ((View)finder.findRequiredView(source, R.id.left_back_area, "method 'backward'")).setOnClickListener(new BackwardClick(this, target));
            ((View)finder.findRequiredView(source, R.id.feedback_input_layout, "method 'hideIMM'")).setOnClickListener(new HideIMMClick(this, target));
            ((View)finder.findRequiredView(source, R.id.feedback_input_service_txt, "method 'callService'")).setOnClickListener(new CallServiceClick(this, target));
        }

        /**
         * Only fields are cleared; the listeners set in inject stay attached to their views.
         */
        public void reset(T target) {
            target.backwardTV = null;
            target.forwardTV = null;
            target.titleTV = null;
            target.inputEdit = null;
            target.sendBtn = null;
        }
    

    /**
     * Each of the four listener classes extends ButterKnife's DebouncingOnClickListener, which
     * collapses quick repeated taps into one doClick and forwards it to exactly one activity
     * method.
     */
    static class SendFeedbackClick extends DebouncingOnClickListener {
        final FeedBackActivity$$ViewInjector injector;
        final FeedBackActivity activity;

        SendFeedbackClick(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }


        @Override
        public void doClick(View v) {
            this.activity.sendFeedback();
        }
    }

    static class BackwardClick extends DebouncingOnClickListener {
        final FeedBackActivity$$ViewInjector injector;
        final FeedBackActivity activity;

        BackwardClick(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }


        @Override
        public void doClick(View v) {
            this.activity.backward();
        }
    }

    static class HideIMMClick extends DebouncingOnClickListener {
        final FeedBackActivity$$ViewInjector injector;
        final FeedBackActivity activity;

        HideIMMClick(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }


        @Override
        public void doClick(View v) {
            this.activity.hideIMM();
        }
    }

    static class CallServiceClick extends DebouncingOnClickListener {
        final FeedBackActivity$$ViewInjector injector;
        final FeedBackActivity activity;

        CallServiceClick(FeedBackActivity$$ViewInjector injector, FeedBackActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }


        @Override
        public void doClick(View v) {
            this.activity.callService();
        }
    }
}
