/*
 * Connects a ChangePasswordFragment's four view fields to their views and later disconnects them.
 * bind looks up each required view in source by its resource id, casts it to the field's type and
 * stores it on the target. The returned InnerUnbinder keeps the target and later sets the same
 * four fields back to null.
 */
package com.ralrezo.driverapp.client.login.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class ChangePasswordFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.login.changepassword.ChangePasswordFragment>
  implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view3;

    // findRequiredView fails with an exception instead of returning null when the id is absent,
    // and the quoted text names the field in that failure message.
    View view1 =
        finder.findRequiredView(source, R.id.edit_password_old, "field 'edit_password_old'");

    target.edit_password_old = finder.castView(view1, R.id.edit_password_old, "field 'edit_password_old'");

    View view2 =
        finder.findRequiredView(source, R.id.edit_password_new, "field 'edit_password_new'");

    target.edit_password_new = finder.castView(view2, R.id.edit_password_new, "field 'edit_password_new'");

    view3 =
        finder.findRequiredView(source, R.id.edit_password_new_sure, "field 'edit_password_ne_sure'");


    target.edit_password_ne_sure = finder.castView(view3, R.id.edit_password_new_sure, "field 'edit_password_ne_sure'");

    View view4 =finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = finder.castView(view4, R.id.btn_sure, "field 'btn_sure'");

    return unbinder;
  }

  /**
   * Holds the target only until unbind runs. A second unbind call throws IllegalStateException
   * because the first one cleared target.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.login.changepassword.ChangePasswordFragment>
    implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.edit_password_old = null;
      target.edit_password_new = null;
      target.edit_password_ne_sure = null;
      target.btn_sure = null;
    }
  }
}
