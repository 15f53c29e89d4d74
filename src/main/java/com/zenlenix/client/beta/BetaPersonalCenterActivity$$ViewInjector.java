/*
 * Binds the views of BetaPersonalCenterActivity's layout to its package-visible fields and
 * connects two of them to its click methods, following ButterKnife's Injector contract. inject
 * looks up each id through the Finder on the given source object, checks the view's type and
 * stores it on the activity. The back and forward containers also get debouncing listeners that
 * call backwardClick and forwardClick. reset undoes only the field part of inject by nulling every
 * field it set.
 */
package com.zenlenix.client.beta;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;
import butterknife.internal.DebouncingOnClickListener;

public class BetaPersonalCenterActivity$$ViewInjector<T extends BetaPersonalCenterActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, final Object o) {
        // findRequiredView throws, with this description in the message, if the layout lacks the
        // id. A renamed or removed view therefore fails as soon as inject runs instead of leaving
        // a null field.
        final View backwardView = (View)finder.findRequiredView(o, R.id.backwardLL, "field 'backwardLL' and method 'backwardClick'");
        activity.backwardLL = (LinearLayout)finder.castView(backwardView, R.id.backwardLL, "field 'backwardLL'");
        // The View instance that is stored is the same one that gets the listener, so clicks on
        // backwardLL reach backwardClick.
        backwardView.setOnClickListener(new BackwardClick(this, activity));
        final View forwardView = (View)finder.findRequiredView(o, R.id.forwardLL, "field 'forwardLL' and method 'forwardClick'");
        activity.forwardLL = (LinearLayout)finder.castView(forwardView, R.id.forwardLL, "field 'forwardLL'");
        forwardView.setOnClickListener(new ForwardClick(this, activity));
        // The remaining views are only stored. castView rejects a view whose class does not match
        // the field's type, for example a TextView placed at R.id.forwardIMG.
        activity.forwardTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.forwardTV, "field 'forwardTV'"), R.id.forwardTV, "field 'forwardTV'");
        activity.forwardIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, R.id.forwardIMG, "field 'forwardIMG'"), R.id.forwardIMG, "field 'forwardIMG'");
        activity.titleTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.titleTV, "field 'titleTV'"), R.id.titleTV, "field 'titleTV'");
        activity.userIconIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, R.id.userIconIMG, "field 'userIconIMG'"), R.id.userIconIMG, "field 'userIconIMG'");
        activity.userPhoneTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.userPhoneTV, "field 'userPhoneTV'"), R.id.userPhoneTV, "field 'userPhoneTV'");
        activity.scrollView = (ScrollView)finder.castView((View)finder.findRequiredView(o, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        activity.errorLL = (LinearLayout)finder.castView((View)finder.findRequiredView(o, R.id.errorLL, "field 'errorLL'"), R.id.errorLL, "field 'errorLL'");
        activity.errorMsgTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.errorMsgTV, "field 'errorMsgTV'"), R.id.errorMsgTV, "field 'errorMsgTV'");
    }
    
    @Override
    public void reset(final T activity) {
        // Only the field references are cleared here. The listeners attached in inject stay on the
        // views.
        activity.backwardLL = null;
        activity.forwardLL = null;
        activity.forwardTV = null;
        activity.forwardIMG = null;
        activity.titleTV = null;
        activity.userIconIMG = null;
        activity.userPhoneTV = null;
        activity.scrollView = null;
        activity.errorLL = null;
        activity.errorMsgTV = null;
    }

    /**
     * Wraps the back tap. DebouncingOnClickListener ignores further clicks until it re-enables
     * itself on the main thread, so a fast double tap calls backwardClick once.
     */
    static class BackwardClick extends DebouncingOnClickListener {
        final BetaPersonalCenterActivity$$ViewInjector injector;
        final BetaPersonalCenterActivity activity;

        BackwardClick(final BetaPersonalCenterActivity$$ViewInjector injector, final BetaPersonalCenterActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(final View view) {
            this.activity.backwardClick();
        }
    }

    /**
     * Same debouncing pattern for the forward container; its click ends in forwardClick, which
     * starts SetActivity.
     */
    static class ForwardClick extends DebouncingOnClickListener {
        final BetaPersonalCenterActivity$$ViewInjector injector;
        final BetaPersonalCenterActivity activity;

        ForwardClick(final BetaPersonalCenterActivity$$ViewInjector injector, final BetaPersonalCenterActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(final View view) {
            this.activity.forwardClick();
        }
    }
}
