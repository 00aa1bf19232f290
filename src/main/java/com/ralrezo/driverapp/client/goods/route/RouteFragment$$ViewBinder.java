/*
 * Binds the three views of a RouteFragment's layout to its fields and later clears them. bind
 * looks each view up by id through the Finder, casts it and stores it on the target, then returns
 * an InnerUnbinder holding that target. Calling unbind nulls the same three fields and drops the
 * target, so a second unbind throws.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class RouteFragment$$ViewBinder<T extends RouteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.rl_add = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add, "field 'rl_add'"), R.id.rl_add, "field 'rl_add'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) hook clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RouteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeated call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each field assigned there is nulled here.
     */
    protected void unbind(T target) {
      target.listview = null;
      target.xRefreshView = null;
      target.rl_add = null;
    }
  }
}
