package com.zenlenix.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds each view field of the activity to its view, which ButterKnife.inject in onCreate
 * triggers.
 */
public class InquiryResultDetailActivity$$ViewInjector<T extends InquiryResultDetailActivity>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // findRequiredView fails when no view has the id, so after inject every field here is
        // non-null. The quoted field name only feeds that error message and must match the field
        // for it to be useful.
        target.otherSaveLayout = finder.castView((View) finder.findRequiredView(
                source, 2131624105, "field 'otherSaveLayout'"), 2131624105,
                "field 'otherSaveLayout'");
        target.shopInfoLayout = finder.castView((View) finder.findRequiredView(
                source, 2131624108, "field 'shopInfoLayout'"), 2131624108,
                "field 'shopInfoLayout'");
        target.userTipTV = finder.castView(
                (View) finder.findRequiredView(source, 2131624106, "field 'userTipTV'"),
                2131624106, "field 'userTipTV'");
        target.vehicleNameTV = finder.castView((View) finder.findRequiredView(
                source, 2131624104, "field 'vehicleNameTV'"), 2131624104,
                "field 'vehicleNameTV'");
        target.shopNameTV = finder.castView(
                (View) finder.findRequiredView(source, 2131624109, "field 'shopNameTV'"),
                2131624109, "field 'shopNameTV'");
        target.shopAddressTV = finder.castView((View) finder.findRequiredView(
                source, 2131624110, "field 'shopAddressTV'"), 2131624110,
                "field 'shopAddressTV'");
        target.tipTV = finder.castView(
                (View) finder.findRequiredView(source, 2131624107, "field 'tipTV'"),
                2131624107, "field 'tipTV'");
        target.icon = finder.castView(
                (View) finder.findRequiredView(source, 2131624304, "field 'icon'"),
                2131624304, "field 'icon'");
        target.name = finder.castView(
                (View) finder.findRequiredView(source, 2131624308, "field 'name'"),
                2131624308, "field 'name'");
        target.price = finder.castView(
                (View) finder.findRequiredView(source, 2131624306, "field 'price'"),
                2131624306, "field 'price'");
        target.time = finder.castView(
                (View) finder.findRequiredView(source, 2131624309, "field 'time'"),
                2131624309, "field 'time'");
        target.save = finder.castView(
                (View) finder.findRequiredView(source, 2131624307, "field 'save'"),
                2131624307, "field 'save'");
        target.call = finder.castView(
                (View) finder.findRequiredView(source, 2131624312, "field 'call'"),
                2131624312, "field 'call'");
        target.chat = finder.castView(
                (View) finder.findRequiredView(source, 2131624313, "field 'chat'"),
                2131624313, "field 'chat'");
    }

    @Override
    public void reset(T target) {
        // Clears every bound field. After this, fillViews or any click handler that touches a view
        // would throw a NullPointerException.
        target.otherSaveLayout = null;
        target.shopInfoLayout = null;
        target.userTipTV = null;
        target.vehicleNameTV = null;
        target.shopNameTV = null;
        target.shopAddressTV = null;
        target.tipTV = null;
        target.icon = null;
        target.name = null;
        target.price = null;
        target.time = null;
        target.save = null;
        target.call = null;
        target.chat = null;
    }
}
