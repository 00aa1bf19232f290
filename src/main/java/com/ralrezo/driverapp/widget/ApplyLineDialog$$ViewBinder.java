/*
 * Connects ApplyLineDialog's three view fields and its click handler to the views of an inflated
 * layout, following ButterKnife's ViewBinder and Unbinder contract. bind looks up each required
 * view by id through the Finder and casts it into the target's fields. It sets both buttons to
 * call target.onViewClick through debouncing listeners. It then returns an InnerUnbinder that
 * keeps the two button views, so that unbind can detach their listeners and null the target's
 * fields.
 */
package com.ralrezo.driverapp.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class ApplyLineDialog$$ViewBinder<T extends ApplyLineDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warehouse_name, "field 'mTvName'"), R.id.tv_warehouse_name, "field 'mTvName'");
    target.mTvCarNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'"), R.id.tv_car_num, "field 'mTvCarNum'");
    target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_info_root, "field 'mLlRoot'"), R.id.ll_info_root, "field 'mLlRoot'");
    // The buttons are kept on the unbinder, not on the target, because the target has no fields
    // for them and unbind still needs them to clear their listeners.
    unbinder.negativeButton = (View) finder.findRequiredView(source, R.id.negativeButton, "method 'onViewClick'");
    // Both buttons share one handler; onViewClick tells them apart by view id.
    unbinder.negativeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClick(p0);
      }
    });
    unbinder.positiveButton = (View) finder.findRequiredView(source, R.id.positiveButton, "method 'onViewClick'");
    unbinder.positiveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyLineDialog> implements Unbinder {
    private T target;

    View negativeButton;

    View positiveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind call nulls target, so any second call lands here and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the target's fields and removes both button listeners, so later clicks no longer
     * reach the dialog.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvCarNum = null;
      target.mLlRoot = null;
      negativeButton.setOnClickListener(null);
      positiveButton.setOnClickListener(null);
    }
  }
}
