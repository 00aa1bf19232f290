/*
 * Binds the sixteen annotated view fields of AddNullCarFragment to views in the inflated layout,
 * and clears them again on unbind. bind looks up each id in turn, casts it to the field's declared
 * type, and hands back an InnerUnbinder. That unbinder holds the fragment until unbind nulls the
 * same sixteen fields.
 */
package com.ralrezo.driverapp.client.nullcar.addcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class AddNullCarFragment$$ViewBinder<T extends AddNullCarFragment>
        implements ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is absent from source, so a layout lacking any of
   * these ids stops binding. The quoted description names the field in that error, and castView
   * checks the found view against the field type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused as a scratch slot for each lookup before the cast into the target field.
    View view;
    view = finder.findRequiredView(source, R.id.relley_choose_car, "field 'relley_choose_car'");
    target.relley_choose_car = finder.castView(view, R.id.relley_choose_car, "field 'relley_choose_car'");
    view = finder.findRequiredView(source, R.id.text_choose_carNum, "field 'text_choose_carNum'");
    target.text_choose_carNum = finder.castView(view, R.id.text_choose_carNum, "field 'text_choose_carNum'");
    view = finder.findRequiredView(source, R.id.edittext_car_title, "field 'edittext_car_title'");
    target.edittext_car_title = finder.castView(view, R.id.edittext_car_title, "field 'edittext_car_title'");
    view = finder.findRequiredView(source, R.id.editText_weight, "field 'editText_weight'");
    target.editText_weight = finder.castView(view, R.id.editText_weight, "field 'editText_weight'");
    view = finder.findRequiredView(source, R.id.relley_choose_adress1, "field 'relley_choose_adress1'");
    target.relley_choose_adress1 = finder.castView(view, R.id.relley_choose_adress1, "field 'relley_choose_adress1'");
    view = finder.findRequiredView(source, R.id.textlley_choose_adress1, "field 'textlley_choose_adress1'");
    target.textlley_choose_adress1 = finder.castView(view, R.id.textlley_choose_adress1, "field 'textlley_choose_adress1'");
    view = finder.findRequiredView(source, R.id.relley_choose_adress2, "field 'relley_choose_adress2'");
    target.relley_choose_adress2 = finder.castView(view, R.id.relley_choose_adress2, "field 'relley_choose_adress2'");
    view = finder.findRequiredView(source, R.id.textlley_choose_adress2, "field 'textlley_choose_adress2'");
    target.textlley_choose_adress2 = finder.castView(view, R.id.textlley_choose_adress2, "field 'textlley_choose_adress2'");
    view = finder.findRequiredView(source, R.id.relley_choose_time1, "field 'relley_choose_time1'");
    target.relley_choose_time1 = finder.castView(view, R.id.relley_choose_time1, "field 'relley_choose_time1'");
    view = finder.findRequiredView(source, R.id.relley_choose_time2, "field 'relley_choose_time2'");
    target.relley_choose_time2 = finder.castView(view, R.id.relley_choose_time2, "field 'relley_choose_time2'");
    view = finder.findRequiredView(source, R.id.text_time1, "field 'text_time1'");
    target.text_time1 = finder.castView(view, R.id.text_time1, "field 'text_time1'");
    view = finder.findRequiredView(source, R.id.text_time2, "field 'text_time2'");
    target.text_time2 = finder.castView(view, R.id.text_time2, "field 'text_time2'");
    view = finder.findRequiredView(source, R.id.btn_release_sure, "field 'btn_release_sure'");
    target.btn_release_sure = finder.castView(view, R.id.btn_release_sure, "field 'btn_release_sure'");
    view = finder.findRequiredView(source, R.id.editText_price, "field 'editText_price'");
    target.editText_price = finder.castView(view, R.id.editText_price, "field 'editText_price'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    // The returned unbinder is the only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Protected factory so that a subclass can return its own InnerUnbinder subclass, whose
   * unbind(T) override can clear extra fields.
   */
  protected AddNullCarFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AddNullCarFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound fragment only until unbind runs; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.nullcar.addcar.AddNullCarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and arms the guard above.
      target = null;
    }

    /**
     * Nulls exactly the sixteen fields that bind assigned, so the fragment holds no views
     * afterwards; adding a binding means adding a matching line here.
     */
    protected void unbind(T target) {
      target.relley_choose_car = null;
      target.text_choose_carNum = null;
      target.edittext_car_title = null;
      target.editText_weight = null;
      target.relley_choose_adress1 = null;
      target.textlley_choose_adress1 = null;
      target.relley_choose_adress2 = null;
      target.textlley_choose_adress2 = null;
      target.relley_choose_time1 = null;
      target.relley_choose_time2 = null;
      target.text_time1 = null;
      target.text_time2 = null;
      target.btn_release_sure = null;
      target.editText_price = null;
      target.image1 = null;
      target.image2 = null;
    }
  }
}
