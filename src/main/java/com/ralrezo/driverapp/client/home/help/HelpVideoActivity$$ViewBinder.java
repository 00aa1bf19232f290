/*
 * Connects HelpVideoActivity's two video links to its onViewClick method, and disconnects them
 * later. bind() finds each required view, keeps it in the unbinder, and sets a debouncing listener
 * that passes the clicked view to the target. unbind() removes both listeners.
 */
package com.ralrezo.driverapp.client.home.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class HelpVideoActivity$$ViewBinder<T extends HelpVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_find, "method 'onViewClick'");
    // The view is kept in the unbinder so that unbind() can remove its listener later.
    unbinder.findView = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_video_waybill, "method 'onViewClick'");
    unbinder.waybillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpVideoActivity> implements Unbinder {
    private T target;

    View findView;

    View waybillView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, since the first one sets the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      findView.setOnClickListener(null);
      waybillView.setOnClickListener(null);
    }
  }
}
