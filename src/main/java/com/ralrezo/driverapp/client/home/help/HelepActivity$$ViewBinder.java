/*
 * Binds HelepActivity's seven help rows by view id and releases them again. bind() looks up each
 * required RelativeLayout, assigns it to the field of the same name, and returns an unbinder that
 * holds the target. Calling unbind() on that unbinder sets all seven fields to null and drops the
 * target.
 */
package com.ralrezo.driverapp.client.home.help;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class HelepActivity$$ViewBinder<T extends HelepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is missing from the inflated layout, so every row id must
    // be present. castView then checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.relle1, "field 'relle1'");
    target.relle1 = finder.castView(view, R.id.relle1, "field 'relle1'");
    view = finder.findRequiredView(source, R.id.relle2, "field 'relle2'");
    target.relle2 = finder.castView(view, R.id.relle2, "field 'relle2'");
    view = finder.findRequiredView(source, R.id.relle3, "field 'relle3'");
    target.relle3 = finder.castView(view, R.id.relle3, "field 'relle3'");
    view = finder.findRequiredView(source, R.id.relle4, "field 'relle4'");
    target.relle4 = finder.castView(view, R.id.relle4, "field 'relle4'");
    view = finder.findRequiredView(source, R.id.relle5, "field 'relle5'");
    target.relle5 = finder.castView(view, R.id.relle5, "field 'relle5'");
    view = finder.findRequiredView(source, R.id.relle6, "field 'relle6'");
    target.relle6 = finder.castView(view, R.id.relle6, "field 'relle6'");
    view = finder.findRequiredView(source, R.id.relle7, "field 'relle7'");
    target.relle7 = finder.castView(view, R.id.relle7, "field 'relle7'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelepActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first one sets the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the seven row fields are cleared here. The activity object itself is not touched.
     */
    protected void unbind(T target) {
      target.relle1 = null;
      target.relle2 = null;
      target.relle3 = null;
      target.relle4 = null;
      target.relle5 = null;
      target.relle6 = null;
      target.relle7 = null;
    }
  }
}
