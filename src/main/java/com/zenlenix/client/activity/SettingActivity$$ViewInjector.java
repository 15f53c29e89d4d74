/*
 * Binds SettingActivity's version label, update item and logout button to its fields. The update
 * item and logout button get listeners that call checkUpdate and logout. reset clears the same
 * three fields.
 */
package com.zenlenix.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;
import com.zenlenix.client.R;

public class SettingActivity$$ViewInjector<T extends com.zenlenix.client.activity.SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The version label is looked up without a click method, so it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'versionTV'");
    target.versionTV = finder.castView(view, R.id.tv_version, "field 'versionTV'");
    view = finder.findRequiredView(source, R.id.item_update, "field 'itemUpdate' and method 'checkUpdate'");
    target.itemUpdate = finder.castView(view, R.id.item_update, "field 'itemUpdate'");
    // Attached to the update item just found, before view moves on to the logout button.
    view.setOnClickListener(new CheckUpdateClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'setLogoutBtn' and method 'logout'");
    target.setLogoutBtn = finder.castView(view, R.id.btn_logout, "field 'setLogoutBtn'");
    view.setOnClickListener(new LogoutClick(this, target));
  }

  /**
   * Clears the three fields set in inject.
   */
  @Override public void reset(T target) {
    target.versionTV = null;
    target.itemUpdate = null;
    target.setLogoutBtn = null;
  }

    /**
     * Calls checkUpdate on the activity; the debouncing base drops rapid repeated taps.
     */
    static class CheckUpdateClick extends DebouncingOnClickListener {
      final SettingActivity$$ViewInjector injector;
      final SettingActivity target;

      CheckUpdateClick(SettingActivity$$ViewInjector injector, SettingActivity target) {
        this.injector = injector;
        this.target = target;
      }

      @Override public void doClick(View p0) {
        target.checkUpdate();
      }
    }

    /**
     * Calls logout on the activity in the same way, for the logout button.
     */
    static class LogoutClick extends DebouncingOnClickListener {
      final SettingActivity$$ViewInjector injector;
      final SettingActivity target;

      LogoutClick(SettingActivity$$ViewInjector injector, SettingActivity target) {
        this.injector = injector;
        this.target = target;
      }

      @Override public void doClick(View p0) {
        target.logout();
      }
    }
}
