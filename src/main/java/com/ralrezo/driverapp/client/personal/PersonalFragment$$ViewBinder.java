/*
 * Connects the PersonalFragment fields to views in its layout and later clears them. bind looks up
 * each required view by id, casts it to the field's type and assigns it, then returns an
 * InnerUnbinder that holds the fragment. Calling unbind on that object nulls the same seventeen
 * fields and drops its reference to the fragment, so it can be used only once.
 */
package com.ralrezo.driverapp.client.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned after the last one; if a lookup
    // throws, the exception propagates and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that message; castView then casts the view to the field's declared type, for
    // example LinearLayout for liner_renzheng.
    view = finder.findRequiredView(source, R.id.liner_renzheng, "field 'liner_renzheng'");
    target.liner_renzheng = finder.castView(view, R.id.liner_renzheng, "field 'liner_renzheng'");
    view = finder.findRequiredView(source, R.id.text_renzheng, "field 'text_renzheng'");
    target.text_renzheng = finder.castView(view, R.id.text_renzheng, "field 'text_renzheng'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
    target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'text_phone'");
    target.text_phone = finder.castView(view, R.id.text_phone, "field 'text_phone'");
    view = finder.findRequiredView(source, R.id.text_car_number, "field 'text_car_number'");
    target.text_car_number = finder.castView(view, R.id.text_car_number, "field 'text_car_number'");
    view = finder.findRequiredView(source, R.id.text_yunshu_number, "field 'text_yunshu_number'");
    target.text_yunshu_number = finder.castView(view, R.id.text_yunshu_number, "field 'text_yunshu_number'");
    view = finder.findRequiredView(source, R.id.image_setting, "field 'image_setting'");
    target.image_setting = finder.castView(view, R.id.image_setting, "field 'image_setting'");
    view = finder.findRequiredView(source, R.id.btn_carMannge, "field 'btn_carMannge'");
    target.btn_carMannge = finder.castView(view, R.id.btn_carMannge, "field 'btn_carMannge'");
    view = finder.findRequiredView(source, R.id.btn_nullcar, "field 'btn_nullcar'");
    target.btn_nullcar = finder.castView(view, R.id.btn_nullcar, "field 'btn_nullcar'");
    view = finder.findRequiredView(source, R.id.btn_myShotgun, "field 'btn_myShotgun'");
    target.btn_myShotgun = finder.castView(view, R.id.btn_myShotgun, "field 'btn_myShotgun'");
    view = finder.findRequiredView(source, R.id.relley_call_phone, "field 'relley_call_phone'");
    target.relley_call_phone = finder.castView(view, R.id.relley_call_phone, "field 'relley_call_phone'");
    view = finder.findRequiredView(source, R.id.rellay_personalInfo, "field 'rellay_personalInfo'");
    target.rellay_personalInfo = finder.castView(view, R.id.rellay_personalInfo, "field 'rellay_personalInfo'");
    view = finder.findRequiredView(source, R.id.text_fail, "field 'text_fail'");
    target.text_fail = finder.castView(view, R.id.text_fail, "field 'text_fail'");
    view = finder.findRequiredView(source, R.id.tv_recognize_code, "field 'tv_recognize_code'");
    target.tv_recognize_code = finder.castView(view, R.id.tv_recognize_code, "field 'tv_recognize_code'");
    view = finder.findRequiredView(source, R.id.rl_recognize_code, "field 'rl_recognize_code'");
    target.rl_recognize_code = finder.castView(view, R.id.rl_recognize_code, "field 'rl_recognize_code'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment only until unbind runs; target is null afterwards.
   */
  protected static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of clearing twice.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Clearing is delegated to the overridable unbind(T) before the reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null, so the fragment no longer references those
     * views after unbinding.
     */
    protected void unbind(T target) {
        target.liner_renzheng = null;
        target.text_renzheng = null;
        target.image_icon = null;
        target.text_name = null;
        target.text_phone = null;
        target.text_car_number = null;
        target.text_yunshu_number = null;
        target.image_setting = null;
        target.btn_carMannge = null;
        target.btn_nullcar = null;
        target.btn_myShotgun = null;
        target.relley_call_phone = null;
        target.rellay_personalInfo = null;
        target.text_fail = null;
        target.tv_recognize_code = null;
        target.rl_recognize_code = null;
        target.btn_register = null;
    }
  }
}
