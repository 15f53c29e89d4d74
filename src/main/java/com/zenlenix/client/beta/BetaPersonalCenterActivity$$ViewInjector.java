package com.zenlenix.client.beta;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the fields and click handlers of BetaPersonalCenterActivity to views found in the source
 * object o.
 */
public class BetaPersonalCenterActivity$$ViewInjector<T extends BetaPersonalCenterActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, final Object o) {
        // backwardLL and forwardLL are found once, assigned, and then given their click listeners.
        // The same View instance serves both the field and the handler.
        final View backwardView = (View)finder.findRequiredView(o, 2131558768, "field 'backwardLL' and method 'backwardClick'");
        activity.backwardLL = (LinearLayout)finder.castView(backwardView, 2131558768, "field 'backwardLL'");
        backwardView.setOnClickListener(new BetaPersonalCenterActivity$$ViewInjector$1(this, activity));
        final View forwardView = (View)finder.findRequiredView(o, 2131558774, "field 'forwardLL' and method 'forwardClick'");
        activity.forwardLL = (LinearLayout)finder.castView(forwardView, 2131558774, "field 'forwardLL'");
        forwardView.setOnClickListener(new BetaPersonalCenterActivity$$ViewInjector$2(this, activity));
        activity.forwardTV = (TextView)finder.castView((View)finder.findRequiredView(o, 2131558775, "field 'forwardTV'"), 2131558775, "field 'forwardTV'");
        activity.forwardIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, 2131558776, "field 'forwardIMG'"), 2131558776, "field 'forwardIMG'");
        activity.titleTV = (TextView)finder.castView((View)finder.findRequiredView(o, 2131558773, "field 'titleTV'"), 2131558773, "field 'titleTV'");
        activity.userIconIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, 2131558658, "field 'userIconIMG'"), 2131558658, "field 'userIconIMG'");
        activity.userPhoneTV = (TextView)finder.castView((View)finder.findRequiredView(o, 2131558659, "field 'userPhoneTV'"), 2131558659, "field 'userPhoneTV'");
        activity.scrollView = (ScrollView)finder.castView((View)finder.findRequiredView(o, 2131558469, "field 'scrollView'"), 2131558469, "field 'scrollView'");
        activity.errorLL = (LinearLayout)finder.castView((View)finder.findRequiredView(o, 2131558471, "field 'errorLL'"), 2131558471, "field 'errorLL'");
        activity.errorMsgTV = (TextView)finder.castView((View)finder.findRequiredView(o, 2131558472, "field 'errorMsgTV'"), 2131558472, "field 'errorMsgTV'");
    }
    
    @Override
    public void reset(final T activity) {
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
}
