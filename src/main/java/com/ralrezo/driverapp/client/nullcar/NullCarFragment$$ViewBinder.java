/*
 * Binds six views from the fragment's layout into its package-visible fields by resource id and
 * returns an unbinder that clears them again. bind must run after the view is inflated, since
 * every lookup is required, and InnerUnbinder keeps the target only until unbind is called once.
 */
package com.ralrezo.driverapp.client.nullcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class NullCarFragment$$ViewBinder<T extends NullCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent from source, and castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.null_content, "field 'null_content'");
    target.null_content = finder.castView(view, R.id.null_content, "field 'null_content'");
    view = finder.findRequiredView(source, R.id.btn_release, "field 'btn_release'");
    target.btn_release = finder.castView(view, R.id.btn_release, "field 'btn_release'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.relley_add_car, "field 'relley_add_car'");
    target.relley_add_car = finder.castView(view, R.id.relley_add_car, "field 'relley_add_car'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NullCarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.null_content = null;
      target.btn_release = null;
      target.content = null;
      target.listview = null;
      target.xRefreshView = null;
      target.relley_add_car = null;
    }
  }
}
