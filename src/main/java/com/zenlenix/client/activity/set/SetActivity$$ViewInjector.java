package com.zenlenix.client.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenlenix.client.R;

/**
 * Binds SetActivity's four fields and five click handlers. Every id must exist in the inflated
 * layout, or findRequiredView throws and names the field or method.
 */
public class SetActivity$$ViewInjector<T extends SetActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.backwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.left_back_text, "field 'backwardTV'"), R.id.left_back_text, "field 'backwardTV'"));
    target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.forward, "field 'forwardTV'"), R.id.forward, "field 'forwardTV'"));
    target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'titleTV'"), R.id.title, "field 'titleTV'"));
    target.versionTV = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.version_tv, "field 'versionTV'"), R.id.version_tv, "field 'versionTV'"));
    ((View)finder.findRequiredView(source, R.id.backward, "method 'backward'")).setOnClickListener(new SetActivity$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, R.id.logout_button, "method 'logout'")).setOnClickListener(new SetActivity$$ViewInjector$2(this, target));
    ((View)finder.findRequiredView(source, R.id.service_protocol, "method 'showProtocol'")).setOnClickListener(new SetActivity$$ViewInjector$3(this, target));
    ((View)finder.findRequiredView(source, R.id.service_phone, "method 'callService'")).setOnClickListener(new SetActivity$$ViewInjector$4(this, target));
    ((View)finder.findRequiredView(source, R.id.feedback_rl, "method 'feedBack'")).setOnClickListener(new SetActivity$$ViewInjector$5(this, target));
  }

  /**
   * Nulls only the four fields. The five click listeners stay on their views and keep the activity
   * reachable.
   */
  @Override
  public void reset(T target)
  {
    target.backwardTV = null;
    target.forwardTV = null;
    target.titleTV = null;
    target.versionTV = null;
  }
}
