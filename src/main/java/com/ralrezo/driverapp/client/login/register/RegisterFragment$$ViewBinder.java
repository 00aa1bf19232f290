/*
 * Connects the eight view fields of a RegisterFragment to their views and later clears them. bind
 * reuses one local, view1, for every lookup. Each step finds the required view by resource id in
 * source, casts it to the field's type (mDownTimeButton for btn_old_code, CheckBox for
 * cb_register) and stores it on the target before the next lookup overwrites view1. The returned
 * InnerUnbinder sets the same eight fields back to null.
 */
package com.ralrezo.driverapp.client.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.mDownTimeButton;

public class RegisterFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.login.register.RegisterFragment>
  implements ViewBinder<T> {
  /**
   * This method is overridable, so a subclass can return its own InnerUnbinder, for example one
   * that overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public Unbinder bind(final Finder finder,final T target,Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view1;

    // findRequiredView fails with an exception naming the quoted field if the id is not in source,
    // so a layout that lacks any of these ids stops binding at that view.
    view1 =
        finder.findRequiredView(source, R.id.et_register_name, "field 'et_register_name'");
    target.et_register_name = finder.castView(view1, R.id.et_register_name, "field 'et_register_name'");


    view1 =
        finder.findRequiredView(source, R.id.et_register_phone, "field 'et_register_phone'");
    target.et_register_phone = finder.castView(view1, R.id.et_register_phone, "field 'et_register_phone'");


    view1 =
        finder.findRequiredView(source, R.id.et_register_validation, "field 'et_register_validation'");
    target.et_register_validation = finder.castView(view1, R.id.et_register_validation, "field 'et_register_validation'");


    view1 =
        finder.findRequiredView(source, R.id.btn_old_code, "field 'btn_old_code'");
    target.btn_old_code = finder.castView(view1, R.id.btn_old_code, "field 'btn_old_code'");


    view1 =
        finder.findRequiredView(source, R.id.et_register_password, "field 'et_register_password'");
    target.et_register_password = finder.castView(view1, R.id.et_register_password, "field 'et_register_password'");


    view1 =
        finder.findRequiredView(source, R.id.cb_register, "field 'cb_register'");
    target.cb_register = finder.castView(view1, R.id.cb_register, "field 'cb_register'");


    view1 =
        finder.findRequiredView(source, R.id.bt_register, "field 'bt_register'");
    target.bt_register = finder.castView(view1, R.id.bt_register, "field 'bt_register'");


    view1 =
        finder.findRequiredView(source, R.id.tv_register_protocol, "field 'tv_register_protocol'");
    target.tv_register_protocol = finder.castView(view1, R.id.tv_register_protocol, "field 'tv_register_protocol'");

    return unbinder;
  }

  protected static class InnerUnbinder<T extends RegisterFragment>
    implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws IllegalStateException because the first one cleared target.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This method must list the same fields that bind sets. A field added to bind but not here
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.et_register_name = null;
      target.et_register_phone = null;
      target.et_register_validation = null;
      target.btn_old_code = null;
      target.et_register_password = null;
      target.cb_register = null;
      target.bt_register = null;
      target.tv_register_protocol = null;
    }
  }
}
