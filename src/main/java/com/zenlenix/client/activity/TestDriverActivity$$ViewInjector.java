package com.zenlenix.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Assigns the package-visible view fields of TestDriverActivity directly, so those fields cannot
 * be made private. Field and method names here must match the activity.
 */
public class TestDriverActivity$$ViewInjector<T extends TestDriverActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the given description, if the id is not in the inflated
        // layout.
        view = (View) finder.findRequiredView(source, 2131624179, "field 'rootLL'");
        target.rootLL = finder.castView(view, 2131624179, "field 'rootLL'");
        view = (View) finder.findRequiredView(source, 2131624180, "field 'carIMG'");
        target.carIMG = finder.castView(view, 2131624180, "field 'carIMG'");
        view = (View) finder.findRequiredView(source, 2131624181, "field 'carNameTV'");
        target.carNameTV = finder.castView(view, 2131624181, "field 'carNameTV'");
        view = (View) finder.findRequiredView(source, 2131624182, "field 'carTypeTV'");
        target.carTypeTV = finder.castView(view, 2131624182, "field 'carTypeTV'");
        view = (View) finder.findRequiredView(source, 2131624183, "field 'selectTimeTV' and method 'selectTime'");
        target.selectTimeTV = finder.castView(view, 2131624183, "field 'selectTimeTV'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass. A fast double tap therefore runs selectTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.selectTime();
            }
        });
        view = (View) finder.findRequiredView(source, 2131624184, "field 'select4STV' and method 'showShopList'");
        target.select4STV = finder.castView(view, 2131624184, "field 'select4STV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.showShopList();
            }
        });
        view = (View) finder.findRequiredView(source, 2131624192, "field 'submitBtn' "
                + "and method 'submitTestDriver'");
        target.submitBtn = finder.castView(view, 2131624192, "field 'submitBtn'");
        // The same debouncing keeps a fast double tap from calling submitTestDriver twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.submitTestDriver();
            }
        });
    }

    /**
     * Clears the view references only; the click listeners set on the views stay in place.
     */
    @Override public void reset(T target) {
        target.rootLL = null;
        target.carIMG = null;
        target.carNameTV = null;
        target.carTypeTV = null;
        target.selectTimeTV = null;
        target.select4STV = null;
        target.submitBtn = null;
    }
}
