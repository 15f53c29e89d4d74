/*
 * Binds the FlowLayout for RechargeActivity: inject finds and casts the required tagGroup view
 * into its field, and reset sets the field back to null.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.zenlenix.client.R;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements Injector<T> {
	@Override public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tagGroup, "field 'tagGroup'");
		target.tagGroup = finder.castView(view, R.id.tagGroup, "field 'tagGroup'");
	}

	@Override public void reset(T target) {
		target.tagGroup = null;
	}
}
