/*
 * Binds the three views that InquiryResultListActivity uses. inject looks up each required id in
 * the source, casts it and stores it in the matching field, and reset sets those fields back to
 * null. The field topStatusTV is filled from the id dispatchStatusTV.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zenlenix.client.R;

public class InquiryResultListActivity$$ViewInjector<T extends InquiryResultListActivity> implements Injector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
		target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
		view = finder.findRequiredView(source, R.id.dispatchStatusTV, "field 'topStatusTV'");
		target.topStatusTV = finder.castView(view, R.id.dispatchStatusTV, "field 'topStatusTV'");
		view = finder.findRequiredView(source, R.id.resultListLV, "field 'resultListLV'");
		target.resultListLV = finder.castView(view, R.id.resultListLV, "field 'resultListLV'");
	}

	/**
	 * Clears every field that inject set, so the target keeps no views after it is reset.
	 */
	@Override public void reset(T target) {
		target.rootView = null;
		target.topStatusTV = null;
		target.resultListLV = null;
	}
}
