/*
 * Binds the detail screen's layout views into the target activity's package-visible fields, and
 * clears them again. inject looks up each id in the source, requires it to exist, and casts it to
 * the field's declared type. reset nulls the same fourteen fields, so the two methods must be kept
 * in step whenever a field is added or removed.
 */
package com.zenlenix.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import com.zenlenix.client.R;

/**
 * The type bound lets one injector serve the activity or any subclass of it, because only the
 * fields declared on the activity are touched.
 */
public class InquiryResultDetailActivity$$ViewInjector<T extends InquiryResultDetailActivity>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.otherSaveLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.other_save_layout, "field 'otherSaveLayout'"), R.id.other_save_layout,
                "field 'otherSaveLayout'");
        target.shopInfoLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.shop_info_layout, "field 'shopInfoLayout'"), R.id.shop_info_layout,
                "field 'shopInfoLayout'");
        target.userTipTV = finder.castView(
                (View) finder.findRequiredView(source, R.id.other_save_tv, "field 'userTipTV'"),
                R.id.other_save_tv, "field 'userTipTV'");
        target.vehicleNameTV = finder.castView((View) finder.findRequiredView(
                source, R.id.vehicle_price_tv, "field 'vehicleNameTV'"), R.id.vehicle_price_tv,
                "field 'vehicleNameTV'");
        target.shopNameTV = finder.castView(
                (View) finder.findRequiredView(source, R.id.shop_name_tv, "field 'shopNameTV'"),
                R.id.shop_name_tv, "field 'shopNameTV'");
        target.shopAddressTV = finder.castView((View) finder.findRequiredView(
                source, R.id.shop_detail_address_tv, "field 'shopAddressTV'"), R.id.shop_detail_address_tv,
                "field 'shopAddressTV'");
        target.tipTV = finder.castView(
                (View) finder.findRequiredView(source, R.id.regular_tv, "field 'tipTV'"),
                R.id.regular_tv, "field 'tipTV'");
        target.icon = finder.castView(
                (View) finder.findRequiredView(source, R.id.portrait, "field 'icon'"),
                R.id.portrait, "field 'icon'");
        target.name = finder.castView(
                (View) finder.findRequiredView(source, R.id.sales_name, "field 'name'"),
                R.id.sales_name, "field 'name'");
        target.price = finder.castView(
                (View) finder.findRequiredView(source, R.id.offer, "field 'price'"),
                R.id.offer, "field 'price'");
        target.time = finder.castView(
                (View) finder.findRequiredView(source, R.id.sales_datetime, "field 'time'"),
                R.id.sales_datetime, "field 'time'");
        target.save = finder.castView(
                (View) finder.findRequiredView(source, R.id.save, "field 'save'"),
                R.id.save, "field 'save'");
        target.call = finder.castView(
                (View) finder.findRequiredView(source, R.id.call, "field 'call'"),
                R.id.call, "field 'call'");
        target.chat = finder.castView(
                (View) finder.findRequiredView(source, R.id.chat, "field 'chat'"),
                R.id.chat, "field 'chat'");
    }

    @Override
    public void reset(T target) {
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
