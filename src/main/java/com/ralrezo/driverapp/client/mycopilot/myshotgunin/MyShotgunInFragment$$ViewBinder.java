/*
 * Binds the fragment's three annotated view fields by finding each required id in the source and
 * casting it to its field type, then returns an unbinder that later clears those fields.
 * findRequiredView throws if an id is absent, so the layout must contain all three views.
 */
package com.ralrezo.driverapp.client.mycopilot.myshotgunin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class MyShotgunInFragment$$ViewBinder<T extends MyShotgunInFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_myshotgun = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_myshotgun, "field 'll_myshotgun'"), R.id.ll_myshotgun, "field 'll_myshotgun'");
    target.listview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyShotgunInFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the fragment's references to its views; this protected hook lets a
     * subclass clear more fields.
     */
    protected void unbind(T target) {
      target.ll_myshotgun = null;
      target.listview = null;
      target.xRefreshView = null;
    }
  }
}
