/*
 * Connects WaybillFragment's four view fields to views in an inflated layout and clears them
 * again. bind looks up each id as a required view and casts it into the matching field. It then
 * returns an unbinder that holds the fragment. That unbinder's unbind nulls the same four fields
 * and may be called only once.
 */
package com.ralrezo.driverapp.client.waybill;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class WaybillFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.waybill.WaybillFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. If an id is missing, findRequiredView throws and the
    // fields after it stay unset.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tb_shotgun, "field 'tb_shotgun'");
    target.tb_shotgun = finder.castView(view, R.id.tb_shotgun, "field 'tb_shotgun'");
    view = finder.findRequiredView(source, R.id.vp_shotgun, "field 'vp_shotgun'");
    target.vp_shotgun = finder.castView(view, R.id.vp_shotgun, "field 'vp_shotgun'");
    view = finder.findRequiredView(source, R.id.text_transPortNum, "field 'text_transPortNum'");
    target.text_transPortNum = finder.castView(view, R.id.text_transPortNum, "field 'text_transPortNum'");
    view = finder.findRequiredView(source, R.id.tv_waybill_title, "field 'tv_waybill_title'");
    target.tv_waybill_title = finder.castView(view, R.id.tv_waybill_title, "field 'tv_waybill_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.waybill.WaybillFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so a second call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that must clear every field that bind sets, or the fragment keeps stale
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.tb_shotgun = null;
      target.vp_shotgun = null;
      target.text_transPortNum = null;
      target.tv_waybill_title = null;
    }
  }
}
