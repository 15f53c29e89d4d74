package com.zenlenix.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;

/**
 * Binds PersonalCenterActivity's title fields and its two click handlers to views found in the
 * source object o.
 */
public class PersonalCenterActivity$$ViewInjector<T extends PersonalCenterActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, final Object o) {
        final View backwardView = (View)finder.findRequiredView(o, R.id.personal_center_title_backward_layout, "field 'backwardLL' and method 'backwardClick'");
        activity.backwardLL = (LinearLayout)finder.castView(backwardView, R.id.personal_center_title_backward_layout, "field 'backwardLL'");
        backwardView.setOnClickListener(new PersonalCenterActivity$$ViewInjector$1(this, activity));
        final View forwardView = (View)finder.findRequiredView(o, R.id.personal_center_title_forward_layout, "field 'forwardLL' and method 'forwardClick'");
        activity.forwardLL = (LinearLayout)finder.castView(forwardView, R.id.personal_center_title_forward_layout, "field 'forwardLL'");
        forwardView.setOnClickListener(new PersonalCenterActivity$$ViewInjector$2(this, activity));
        activity.forwardTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_forward_text, "field 'forwardTV'"), R.id.personal_center_title_forward_text, "field 'forwardTV'");
        activity.forwardIMG = (ImageView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_forward_img, "field 'forwardIMG'"), R.id.personal_center_title_forward_img, "field 'forwardIMG'");
        activity.titleTV = (TextView)finder.castView((View)finder.findRequiredView(o, R.id.personal_center_title_text, "field 'titleTV'"), R.id.personal_center_title_text, "field 'titleTV'");
    }

    @Override
    public void reset(final T activity) {
        activity.backwardLL = null;
        activity.forwardLL = null;
        activity.forwardTV = null;
        activity.forwardIMG = null;
        activity.titleTV = null;
    }
}
