/*
 * Fills the four view fields of CarMannageFragment by looking each id up in the inflated source
 * and casting it to the field's type, then returns an unbinder that sets those fields back to
 * null. findRequiredView fails on a missing id, so the layout must contain all four views. The
 * unbinder holds the target until unbind is called once.
 */
package com.ralrezo.driverapp.client.carmannge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class CarMannageFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.carmannge.CarMannageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but is returned only if every required view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.relley_add_car = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relley_add_car, "field 'relley_add_car'"), R.id.relley_add_car, "field 'relley_add_car'");
    target.content = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.listview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.carmannge.CarMannageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.relley_add_car = null;
      target.content = null;
      target.listview = null;
      target.xRefreshView = null;
    }
  }
}
