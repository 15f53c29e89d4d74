package com.zenlenix.client.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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
    target.backwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558770, "field 'backwardTV'"), 2131558770, "field 'backwardTV'"));
    target.forwardTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558775, "field 'forwardTV'"), 2131558775, "field 'forwardTV'"));
    target.titleTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558773, "field 'titleTV'"), 2131558773, "field 'titleTV'"));
    target.versionTV = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558555, "field 'versionTV'"), 2131558555, "field 'versionTV'"));
    ((View)finder.findRequiredView(source, 2131558768, "method 'backward'")).setOnClickListener(new SetActivity$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, 2131558556, "method 'logout'")).setOnClickListener(new SetActivity$$ViewInjector$2(this, target));
    ((View)finder.findRequiredView(source, 2131558549, "method 'showProtocol'")).setOnClickListener(new SetActivity$$ViewInjector$3(this, target));
    ((View)finder.findRequiredView(source, 2131558551, "method 'callService'")).setOnClickListener(new SetActivity$$ViewInjector$4(this, target));
    ((View)finder.findRequiredView(source, 2131558553, "method 'feedBack'")).setOnClickListener(new SetActivity$$ViewInjector$5(this, target));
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
