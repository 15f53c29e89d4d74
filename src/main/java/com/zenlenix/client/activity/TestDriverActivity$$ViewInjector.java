/*
 * Binds the test-drive screen's views for ButterKnife. inject looks up each required view in
 * source, casts it into the matching field on the target activity, and attaches debounced click
 * listeners to three of them that call the activity's selectTime, showShopList and
 * submitTestDriver. reset clears the same seven fields. inject must run after the layout is set,
 * because every lookup is required and a missing id stops injection.
 */
package com.zenlenix.client.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class TestDriverActivity$$ViewInjector<T extends TestDriverActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the field or method in the error that a required lookup
        // raises when the id is absent from source.
        view = (View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLL'");
        target.rootLL = finder.castView(view, R.id.root_layout, "field 'rootLL'");
        view = (View) finder.findRequiredView(source, R.id.carIMG, "field 'carIMG'");
        target.carIMG = finder.castView(view, R.id.carIMG, "field 'carIMG'");
        view = (View) finder.findRequiredView(source, R.id.carNameTV, "field 'carNameTV'");
        target.carNameTV = finder.castView(view, R.id.carNameTV, "field 'carNameTV'");
        view = (View) finder.findRequiredView(source, R.id.carTypeTV, "field 'carTypeTV'");
        target.carTypeTV = finder.castView(view, R.id.carTypeTV, "field 'carTypeTV'");
        view = (View) finder.findRequiredView(source, R.id.select_time, "field 'selectTimeTV' and method 'selectTime'");
        target.selectTimeTV = finder.castView(view, R.id.select_time, "field 'selectTimeTV'");
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap opens the
        // time picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.selectTime();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select_4S, "field 'select4STV' and method 'showShopList'");
        target.select4STV = finder.castView(view, R.id.select_4S, "field 'select4STV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.showShopList();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' "
                + "and method 'submitTestDriver'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // Debouncing here keeps a quick double tap from calling submitTestDriver twice and sending
        // two reservation requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.submitTestDriver();
            }
        });
    }

    /**
     * Nulls only the fields that inject assigned. The click listeners stay on the views
     * themselves.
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
