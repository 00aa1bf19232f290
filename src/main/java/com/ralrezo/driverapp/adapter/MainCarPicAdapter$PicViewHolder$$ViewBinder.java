/*
 * Looks up the three views of a car picture row holder by id, casts each to its field's type and
 * stores it on the holder, then returns an unbinder tied to that holder. Unbinding nulls the same
 * three fields and is allowed once.
 */
package com.ralrezo.driverapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;

public class MainCarPicAdapter$PicViewHolder$$ViewBinder<T extends MainCarPicAdapter.PicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.iv_main_car, "field 'iv_main_car'");
    target.iv_main_car = finder.castView(view, R.id.iv_main_car, "field 'iv_main_car'");
    view = finder.findRequiredView(source, R.id.tv_main_state, "field 'tv_main_state'");
    target.tv_main_state = finder.castView(view, R.id.tv_main_state, "field 'tv_main_state'");
    view = finder.findRequiredView(source, R.id.tv_main_plate, "field 'tv_main_plate'");
    target.tv_main_plate = finder.castView(view, R.id.tv_main_plate, "field 'tv_main_plate'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainCarPicAdapter.PicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call ends here with an exception instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_main_car = null;
      target.tv_main_state = null;
      target.tv_main_plate = null;
    }
  }
}
