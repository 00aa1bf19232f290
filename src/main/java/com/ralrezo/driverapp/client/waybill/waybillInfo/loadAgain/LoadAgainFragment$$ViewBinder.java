/*
 * Butter Knife binder that wires the fragment's text, gridView and btn fields to views in the
 * inflated layout, then returns an unbinder that later nulls those same three fields.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;

// Generated code from Butter Knife. Do not modify!
public class LoadAgainFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain.LoadAgainFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from the layout, and castView casts the found
    // view to the field's declared type.
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.btn = finder.castView(finder.findRequiredView(source, R.id.btn, "field 'btn'"), R.id.btn, "field 'btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain.LoadAgainFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The unbinder works once: the first call clears target, so a second unbind throws instead
      // of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.text = null;
      target.gridView = null;
      target.btn = null;
    }
  }
}
