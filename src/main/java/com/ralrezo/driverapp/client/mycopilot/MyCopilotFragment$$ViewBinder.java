/*
 * Uses ButterKnife to connect the tab bar, the pager and the back icon of MyCopilotFragment to
 * layout views by id. bind stores each required view on the fragment after casting it to the
 * field's type, and returns an unbinder. The unbinder's unbind later nulls the three fields and
 * throws if called a second time.
 */
package com.ralrezo.driverapp.client.mycopilot;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class MyCopilotFragment$$ViewBinder<T extends MyCopilotFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tb_shotgun, "field 'tb_shotgun'");
    target.tb_shotgun = (TabLayout) finder.castView(view, R.id.tb_shotgun, "field 'tb_shotgun'");
    view = finder.findRequiredView(source, R.id.vp_shotgun, "field 'vp_shotgun'");
    target.vp_shotgun = (ViewPager) finder.castView(view, R.id.vp_shotgun, "field 'vp_shotgun'");
    view = finder.findRequiredView(source, R.id.iv_shotgun_back, "field 'iv_shotgun_back'");
    target.iv_shotgun_back = (ImageView) finder.castView(view, R.id.iv_shotgun_back, "field 'iv_shotgun_back'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCopilotFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind set, so no view references outlive the binding.
     */
    protected void unbind(T target) {
      target.tb_shotgun = null;
      target.vp_shotgun = null;
      target.iv_shotgun_back = null;
    }
  }
}
