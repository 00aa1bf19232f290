/*
 * Connects a LoginFragment's view fields to the views of its inflated layout and later clears
 * them. bind looks up each required view id in the source, casts it to the field's type and
 * assigns it, then returns an InnerUnbinder holding the fragment. Calling unbind on that object
 * nulls the same fields and releases the fragment, and it may be called only once.
 */
package com.ralrezo.driverapp.client.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class LoginFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.login.LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first and returned at the end; it keeps a reference to the target until unbind is
    // called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id here must exist in the inflated layout; castView then casts the view to the field's
    // declared type.
    target.userName = finder.castView(finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
    target.passWord = finder.castView(finder.findRequiredView(source, R.id.passWord, "field 'passWord'"), R.id.passWord, "field 'passWord'");
    target.login = finder.castView(finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");
    target.tv_register = finder.castView(finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'"), R.id.tv_register, "field 'tv_register'");
    target.tv_forget_password = finder.castView(finder.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password'"), R.id.tv_forget_password, "field 'tv_forget_password'");
    target.tv_traveller = finder.castView(finder.findRequiredView(source, R.id.tv_traveller, "field 'tv_traveller'"), R.id.tv_traveller, "field 'tv_traveller'");
    target.image_return = finder.castView(finder.findRequiredView(source, R.id.image_return, "field 'image_return'"), R.id.image_return, "field 'image_return'");
    target.rell_login = finder.castView(finder.findRequiredView(source, R.id.rell_login, "field 'rell_login'"), R.id.rell_login, "field 'rell_login'");
    target.verify = finder.castView(finder.findRequiredView(source, R.id.verify, "field 'verify'"), R.id.verify, "field 'verify'");
    target.et_verify_phone = finder.castView(finder.findRequiredView(source, R.id.et_verify_phone, "field 'et_verify_phone'"), R.id.et_verify_phone, "field 'et_verify_phone'");
    target.et_register_validation = finder.castView(finder.findRequiredView(source, R.id.et_register_validation, "field 'et_register_validation'"), R.id.et_register_validation, "field 'et_register_validation'");
    target.btn_old_code = finder.castView(finder.findRequiredView(source, R.id.btn_old_code, "field 'btn_old_code'"), R.id.btn_old_code, "field 'btn_old_code'");
    target.bt_register = finder.castView(finder.findRequiredView(source, R.id.bt_register, "field 'bt_register'"), R.id.bt_register, "field 'bt_register'");
    // These field names differ from their ids: ib_account_delete fills mIbEeleteAccount and
    // ib_pass_delete fills mIbEeletePass.
    target.mIbEeleteAccount = finder.castView(finder.findRequiredView(source, R.id.ib_account_delete, "field 'mIbEeleteAccount'"), R.id.ib_account_delete, "field 'mIbEeleteAccount'");
    target.mIbEeletePass = finder.castView(finder.findRequiredView(source, R.id.ib_pass_delete, "field 'mIbEeletePass'"), R.id.ib_pass_delete, "field 'mIbEeletePass'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one fragment between bind and unbind; a null target marks that unbinding has already
   * happened.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.login.LoginFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the check above against
      // repeat calls.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned; any field added to bind must be cleared here as
     * well.
     */
    protected void unbind(T target) {
      target.userName = null;
      target.passWord = null;
      target.login = null;
      target.tv_register = null;
      target.tv_forget_password = null;
      target.tv_traveller = null;
      target.image_return = null;
      target.rell_login = null;
      target.verify = null;
      target.et_verify_phone = null;
      target.et_register_validation = null;
      target.btn_old_code = null;
      target.bt_register = null;
      target.mIbEeleteAccount = null;
      target.mIbEeletePass = null;
    }
  }
}
