/*
 * ButterKnife binder that finds the four required views of the copilot application layout by id,
 * casts each one to its field type and stores it on the fragment. The unbinder it returns later
 * sets those same fields back to null.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class CopilotApplyFragment$$ViewBinder<T extends CopilotApplyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field description if the id is missing from the
    // inflated layout, so each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.sv_application, "field 'sv_application'");
    target.sv_application = finder.castView(view, R.id.sv_application, "field 'sv_application'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.liner_search, "field 'liner_search'");
    target.liner_search = finder.castView(view, R.id.liner_search, "field 'liner_search'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CopilotApplyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: a second call finds target already null and throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sv_application = null;
      target.listview = null;
      target.xRefreshView = null;
      target.liner_search = null;
    }
  }
}
