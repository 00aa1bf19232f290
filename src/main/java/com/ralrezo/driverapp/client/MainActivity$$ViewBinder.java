/*
 * Connects MainActivity's annotated fields to the views of its inflated layout, and later
 * disconnects them. bind looks up each id in the source, casts the view to the field's declared
 * type and stores it in the target. It then returns an InnerUnbinder holding that target, and
 * calling unbind on it sets the same eighteen fields back to null. Every lookup is required, so
 * binding only succeeds once the layout containing all eighteen ids has been set.
 */
package com.ralrezo.driverapp.client;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view by id, and the quoted text names
   * the field in the error if the view is absent. castView then converts the view to the field's
   * type. The unbinder is created first so it can be returned after all assignments finish.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frame_content'");
    target.frame_content = finder.castView(view, R.id.frame_content, "field 'frame_content'");
    view = finder.findRequiredView(source, R.id.btn_home1, "field 'btn_home1'");
    target.btn_home1 = finder.castView(view, R.id.btn_home1, "field 'btn_home1'");
    view = finder.findRequiredView(source, R.id.btn_goods1, "field 'btn_goods1'");
    target.btn_goods1 = finder.castView(view, R.id.btn_goods1, "field 'btn_goods1'");
    view = finder.findRequiredView(source, R.id.btn_waybill1, "field 'btn_waybill1'");
    target.btn_waybill1 = finder.castView(view, R.id.btn_waybill1, "field 'btn_waybill1'");
    view = finder.findRequiredView(source, R.id.btn_store, "field 'btn_store'");
    target.btn_store = finder.castView(view, R.id.btn_store, "field 'btn_store'");
    view = finder.findRequiredView(source, R.id.btn_personal1, "field 'btn_personal1'");
    target.btn_personal1 = finder.castView(view, R.id.btn_personal1, "field 'btn_personal1'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goods_num'");
    target.goods_num = finder.castView(view, R.id.goods_num, "field 'goods_num'");
    view = finder.findRequiredView(source, R.id.waybill_num, "field 'waybill_num'");
    target.waybill_num = finder.castView(view, R.id.waybill_num, "field 'waybill_num'");
    view = finder.findRequiredView(source, R.id.relley1, "field 'relley1'");
    target.relley1 = finder.castView(view, R.id.relley1, "field 'relley1'");
    view = finder.findRequiredView(source, R.id.relley2, "field 'relley2'");
    target.relley2 = finder.castView(view, R.id.relley2, "field 'relley2'");
    view = finder.findRequiredView(source, R.id.relley3, "field 'relley3'");
    target.relley3 = finder.castView(view, R.id.relley3, "field 'relley3'");
    view = finder.findRequiredView(source, R.id.relley4, "field 'relley4'");
    target.relley4 = finder.castView(view, R.id.relley4, "field 'relley4'");
    // The five view fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.frame_bottom, "field 'frame_bottom'");
    target.frame_bottom = finder.castView(view, R.id.frame_bottom, "field 'frame_bottom'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each unbinder can clear its bindings only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so afterwards the activity holds no references to
     * its layout's views.
     */
    protected void unbind(T target) {
      target.frame_content = null;
      target.btn_home1 = null;
      target.btn_goods1 = null;
      target.btn_waybill1 = null;
      target.btn_store = null;
      target.btn_personal1 = null;
      target.goods_num = null;
      target.waybill_num = null;
      target.relley1 = null;
      target.relley2 = null;
      target.relley3 = null;
      target.relley4 = null;
      target.view1 = null;
      target.view2 = null;
      target.view3 = null;
      target.view4 = null;
      target.view5 = null;
      target.frame_bottom = null;
    }
  }
}
