/*
 * Connects the change-account fragment's fields to views in its layout. bind looks up each
 * required view by id in the source, casts it to the field's type, assigns it, and returns an
 * unbinder that holds the fragment. Calling unbind on that unbinder clears all seven fields, and a
 * second call throws because the target is already cleared.
 */
package com.ralrezo.driverapp.client.login.changeacount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.mDownTimeButton;

/**
 * The fields it writes are package-private in the fragment, so this class must stay in the same
 * package, and any renamed field or id must be changed here too.
 */
public class ChangeAcountFragment$$ViewBinder<T extends ChangeAcountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeAcountFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, and
    // castView fails when the view has another type, so a layout change breaks binding at once
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.olod_phone, "field 'olod_phone'");
    target.olod_phone = (TextView) finder.castView(view, R.id.olod_phone, "field 'olod_phone'");
    view = finder.findRequiredView(source, R.id.edit_old_code, "field 'edit_old_code'");
    target.edit_old_code = (EditText) finder.castView(view, R.id.edit_old_code, "field 'edit_old_code'");
    view = finder.findRequiredView(source, R.id.btn_old_code, "field 'btn_old_code'");
    target.btn_old_code = (mDownTimeButton) finder.castView(view, R.id.btn_old_code, "field 'btn_old_code'");
    view = finder.findRequiredView(source, R.id.edit_new_phone, "field 'edit_new_phone'");
    target.edit_new_phone = (EditText) finder.castView(view, R.id.edit_new_phone, "field 'edit_new_phone'");
    view = finder.findRequiredView(source, R.id.edit_new_code, "field 'edit_new_code'");
    target.edit_new_code = (EditText) finder.castView(view, R.id.edit_new_code, "field 'edit_new_code'");
    view = finder.findRequiredView(source, R.id.btn_new_code, "field 'btn_new_code'");
    target.btn_new_code = (mDownTimeButton) finder.castView(view, R.id.btn_new_code, "field 'btn_new_code'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = (Button) finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    return unbinder;
  }

  /**
   * Protected factory step, so a subclass can return its own unbinder that clears extra fields.
   */
  protected ChangeAcountFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChangeAcountFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeAcountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.olod_phone = null;
      target.edit_old_code = null;
      target.btn_old_code = null;
      target.edit_new_phone = null;
      target.edit_new_code = null;
      target.btn_new_code = null;
      target.btn_sure = null;
    }
  }
}
