/*
 * Binds the fragment's floating image field to its view after inflation and clears it again on
 * unbind; bind returns the unbinder that holds the target reference.
 */
package com.ralrezo.driverapp.client.goods.historypage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted field name is used in
    // that failure's message.
    view = finder.findRequiredView(source, R.id.iv_history_float, "field 'iv_history_float'");
    target.iv_history_float = finder.castView(view, R.id.iv_history_float, "field 'iv_history_float'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HistoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_history_float = null;
    }
  }
}
