/*
 * Connects a KongCheBangDanDialog to its inflated view. bind copies the two label TextViews into
 * the dialog's fields and attaches click handlers to the two row views, and both handlers call
 * onViewClick. The returned InnerUnbinder keeps those row views so that unbind can later clear the
 * fields and detach the handlers.
 */
package com.ralrezo.driverapp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class KongCheBangDanDialog$$ViewBinder<T extends KongCheBangDanDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_bangdan_one = finder.castView((View) finder.findRequiredView(source, R.id.tv_bangdan_one, "field 'tv_bangdan_one'"), R.id.tv_bangdan_one, "field 'tv_bangdan_one'");
    target.tv_bangdan_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_bangdan_two, "field 'tv_bangdan_two'"), R.id.tv_bangdan_two, "field 'tv_bangdan_two'");
    unbinder.bangdanOneView = (View) finder.findRequiredView(source, R.id.rl_bangdan_one, "method 'onViewClick'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap reaches onViewClick once.
    unbinder.bangdanOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    unbinder.bangdanTwoView = (View) finder.findRequiredView(source, R.id.rl_bangdan_two, "method 'onViewClick'");
    unbinder.bangdanTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KongCheBangDanDialog> implements Unbinder {
    private T target;

    View bangdanOneView;

    View bangdanTwoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set; subclasses can override it to clear further bindings.
     */
    protected void unbind(T target) {
      target.tv_bangdan_one = null;
      target.tv_bangdan_two = null;

      bangdanOneView.setOnClickListener(null);
      bangdanTwoView.setOnClickListener(null);
    }
  }
}
