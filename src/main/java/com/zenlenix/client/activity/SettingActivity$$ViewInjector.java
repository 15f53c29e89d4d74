package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * Binds three views, failing if any id is missing from the layout. Only the update item and logout
 * button get listeners; the version text is display-only.
 */
public class SettingActivity$$ViewInjector<T extends com.zenlenix.client.activity.SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624155, "field 'versionTV'");
    target.versionTV = finder.castView(view, 2131624155, "field 'versionTV'");
    view = finder.findRequiredView(source, 2131624154, "field 'itemUpdate' and method 'checkUpdate'");
    target.itemUpdate = finder.castView(view, 2131624154, "field 'itemUpdate'");
    view.setOnClickListener(new SettingActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, 2131624156, "field 'setLogoutBtn' and method 'logout'");
    target.setLogoutBtn = finder.castView(view, 2131624156, "field 'setLogoutBtn'");
    view.setOnClickListener(new SettingActivity$$ViewInjector$2(this, target));
  }

  /**
   * After reset the activity's view fields are null.
   */
  @Override public void reset(T target) {
    target.versionTV = null;
    target.itemUpdate = null;
    target.setLogoutBtn = null;
  }
}
