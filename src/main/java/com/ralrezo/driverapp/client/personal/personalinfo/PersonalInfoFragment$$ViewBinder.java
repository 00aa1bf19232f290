/*
 * Connects each view field of a PersonalInfoFragment to the matching view in its layout, and later
 * clears those fields. bind looks up seventeen views by resource id, casts each one to its field's
 * type, stores it on the target and returns an unbinder that keeps that target. Calling unbind on
 * the returned object sets every one of those fields back to null. A second unbind call fails.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;

public class PersonalInfoFragment$$ViewBinder<T extends PersonalInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built through the overridable createUnbinder, so a subclass can return its
    // own InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is not in the source view, and
    // its message names the field from the description string.
    view = finder.findRequiredView(source, R.id.liney_1, "field 'liney_1'");
    // castView converts the view to the field's declared type and reports the same description on
    // a mismatch, so a layout change that turns image_touxiang1 into a plain ImageView would fail
    // here rather than later.
    target.liney_1 = finder.castView(view, R.id.liney_1, "field 'liney_1'");
    view = finder.findRequiredView(source, R.id.liney_2, "field 'liney_2'");
    target.liney_2 = finder.castView(view, R.id.liney_2, "field 'liney_2'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'edit_id_card'");
    target.edit_id_card = finder.castView(view, R.id.edit_id_card, "field 'edit_id_card'");
    view = finder.findRequiredView(source, R.id.relley_choose_adress, "field 'relley_choose_adress'");
    target.relley_choose_adress = finder.castView(view, R.id.relley_choose_adress, "field 'relley_choose_adress'");
    view = finder.findRequiredView(source, R.id.btn_up, "field 'btn_up'");
    target.btn_up = finder.castView(view, R.id.btn_up, "field 'btn_up'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'image_touxiang'");
    target.image_touxiang = finder.castView(view, R.id.image_touxiang, "field 'image_touxiang'");
    view = finder.findRequiredView(source, R.id.image_touxiang1, "field 'image_touxiang1'");
    target.image_touxiang1 = finder.castView(view, R.id.image_touxiang1, "field 'image_touxiang1'");
    view = finder.findRequiredView(source, R.id.image_license, "field 'image_license'");
    target.image_license = finder.castView(view, R.id.image_license, "field 'image_license'");
    view = finder.findRequiredView(source, R.id.image_license1, "field 'image_license1'");
    target.image_license1 = finder.castView(view, R.id.image_license1, "field 'image_license1'");
    view = finder.findRequiredView(source, R.id.text_touxiang, "field 'text_touxiang'");
    target.text_touxiang = finder.castView(view, R.id.text_touxiang, "field 'text_touxiang'");
    view = finder.findRequiredView(source, R.id.text_lincese, "field 'text_lincese'");
    target.text_lincese = finder.castView(view, R.id.text_lincese, "field 'text_lincese'");
    view = finder.findRequiredView(source, R.id.liner_fail, "field 'liner_fail'");
    target.liner_fail = finder.castView(view, R.id.liner_fail, "field 'liner_fail'");
    view = finder.findRequiredView(source, R.id.text_fail, "field 'text_fail'");
    target.text_fail = finder.castView(view, R.id.text_fail, "field 'text_fail'");
    view = finder.findRequiredView(source, R.id.image_bottom, "field 'image_bottom'");
    target.image_bottom = finder.castView(view, R.id.image_bottom, "field 'image_bottom'");
    view = finder.findRequiredView(source, R.id.text_aptitude, "field 'text_aptitude'");
    target.text_aptitude = finder.castView(view, R.id.text_aptitude, "field 'text_aptitude'");
    // The returned unbinder is the only way to clear these fields, so the caller has to keep it
    // until the views are destroyed.
    return unbinder;
  }

  /**
   * Hook used by bind; the default simply wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind; target becomes null once the bindings are cleared.
   */
  protected static class InnerUnbinder<T extends PersonalInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind so the clearing runs at most once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the guard above for any
      // repeated call.
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigns; a field added to bind must also be nulled here
     * or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.liney_1 = null;
      target.liney_2 = null;
      target.edit_name = null;
      target.edit_id_card = null;
      target.relley_choose_adress = null;
      target.btn_up = null;
      target.text_address = null;
      target.image_touxiang = null;
      target.image_touxiang1 = null;
      target.image_license = null;
      target.image_license1 = null;
      target.text_touxiang = null;
      target.text_lincese = null;
      target.liner_fail = null;
      target.text_fail = null;
      target.image_bottom = null;
      target.text_aptitude = null;
    }
  }
}
