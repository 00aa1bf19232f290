/*
 * Uses ButterKnife to connect the six view fields of ResetPasswordFragment to views in its layout.
 * bind looks up each required view by id, casts it to the field's type, stores it on the fragment,
 * and returns an unbinder holding that fragment. The unbinder's unbind later sets the same six
 * fields back to null. It works only once per bind.
 */
package com.ralrezo.driverapp.client.login.resetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, holding the target, and is returned after all six fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that ButterKnife raises when no view
    // with this id exists in source.
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'et_forget_phone'");
    target.et_forget_phone = (EditText) finder.castView(view, R.id.et_forget_phone, "field 'et_forget_phone'");
    view = finder.findRequiredView(source, R.id.et_register_validation, "field 'et_register_validation'");
    target.et_register_validation = (EditText) finder.castView(view, R.id.et_register_validation, "field 'et_register_validation'");
    view = finder.findRequiredView(source, R.id.et_forget_password, "field 'et_forget_password'");
    target.et_forget_password = (EditText) finder.castView(view, R.id.et_forget_password, "field 'et_forget_password'");
    view = finder.findRequiredView(source, R.id.et_forget_ensurepass, "field 'et_forget_ensurepass'");
    target.et_forget_ensurepass = (EditText) finder.castView(view, R.id.et_forget_ensurepass, "field 'et_forget_ensurepass'");
    view = finder.findRequiredView(source, R.id.bt_ensure, "field 'bt_ensure'");
    target.bt_ensure = (Button) finder.castView(view, R.id.bt_ensure, "field 'bt_ensure'");
    view = finder.findRequiredView(source, R.id.btn_old_code, "field 'btn_old_code'");
    // This one is cast to the custom countdown button type rather than a stock widget.
    target.btn_old_code = (mDownTimeButton) finder.castView(view, R.id.btn_old_code, "field 'btn_old_code'");
    return unbinder;
  }

  /**
   * Creating the unbinder in its own method lets a subclass supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ResetPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the fragment keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.et_forget_phone = null;
      target.et_register_validation = null;
      target.et_forget_password = null;
      target.et_forget_ensurepass = null;
      target.bt_ensure = null;
      target.btn_old_code = null;
    }
  }
}
