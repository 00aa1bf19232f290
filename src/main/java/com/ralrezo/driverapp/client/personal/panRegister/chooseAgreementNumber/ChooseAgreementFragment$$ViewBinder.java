/*
 * Connects ChooseAgreementFragment's five view fields to its layout for ButterKnife. bind looks up
 * each id as a required view, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder holding that target. unbind nulls the same five fields and drops its
 * reference to the target, so calling it a second time throws IllegalStateException.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.xrecyclerview.XRecyclerView;

public class ChooseAgreementFragment$$ViewBinder<T extends ChooseAgreementFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the inflated layout. The quoted field
    // description goes into that error message.
    target.recycler_view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.toolbar_return, "field 'toolbar_return'");
    target.toolbar_return = finder.castView(view, R.id.toolbar_return, "field 'toolbar_return'");
    view = finder.findRequiredView(source, R.id.edit_input_hetong, "field 'edit_input_hetong'");
    target.edit_input_hetong = finder.castView(view, R.id.edit_input_hetong, "field 'edit_input_hetong'");
    view = finder.findRequiredView(source, R.id.edit_input_wuzi, "field 'edit_input_wuzi'");
    target.edit_input_wuzi = finder.castView(view, R.id.edit_input_wuzi, "field 'edit_input_wuzi'");
    view = finder.findRequiredView(source, R.id.edit_input_com, "field 'edit_input_com'");
    target.edit_input_com = finder.castView(view, R.id.edit_input_com, "field 'edit_input_com'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAgreementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran; this guard makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must mirror the fields set in bind, or a cleared fragment keeps references to old
     * views.
     */
    protected void unbind(T target) {
      target.recycler_view = null;
      target.toolbar_return = null;
      target.edit_input_hetong = null;
      target.edit_input_wuzi = null;
      target.edit_input_com = null;
    }
  }
}
