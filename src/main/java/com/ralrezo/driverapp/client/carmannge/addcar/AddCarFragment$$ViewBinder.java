/*
 * Binds the views of the add-car fragment's inflated layout to the fragment's fields and later
 * clears them. bind looks up each view by resource id under source, casts it to the field's
 * declared type and assigns it to the target. It then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that object nulls every bound field and drops the target, so it can
 * run only once per bind.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;

/**
 * ButterKnife binder for AddCarFragment; T lets a subclass of the fragment reuse these bindings.
 * On every line the id, the cast type and the field name must match the fragment's field
 * declarations, or binding fails at runtime.
 */
public class AddCarFragment$$ViewBinder<T extends AddCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every view below has
    // been found. A failing lookup therefore leaves the target partly bound, and the caller gets
    // no unbinder for it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
      // findRequiredView fails with the quoted description if the id is absent under source.
      // castView then fails with the same description if the view is not of the cast type. This
      // field is typed as TextView, so any TextView subclass in the layout is accepted.
      target.edittext_car_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edittext_car_number, "field 'edittext_car_number'"), R.id.edittext_car_number, "field 'edittext_car_number'");
      target.editText_weight = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText_weight, "field 'editText_weight'"), R.id.editText_weight, "field 'editText_weight'");
    target.editText_lience = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText_lience, "field 'editText_lience'"), R.id.editText_lience, "field 'editText_lience'");
    target.relley_choose_car_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relley_choose_car_type, "field 'relley_choose_car_type'"), R.id.relley_choose_car_type, "field 'relley_choose_car_type'");
    target.text_choose_carType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_choose_carType, "field 'text_choose_carType'"), R.id.text_choose_carType, "field 'text_choose_carType'");
    target.relley_choose_car_length = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relley_choose_car_length, "field 'relley_choose_car_length'"), R.id.relley_choose_car_length, "field 'relley_choose_car_length'");
    target.editText_car_length = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.editText_car_length, "field 'editText_car_length'"), R.id.editText_car_length, "field 'editText_car_length'");
    target.relley_choose_car_year = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relley_choose_car_year, "field 'relley_choose_car_year'"), R.id.relley_choose_car_year, "field 'relley_choose_car_year'");
    target.text_choose_carYear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_choose_carYear, "field 'text_choose_carYear'"), R.id.text_choose_carYear, "field 'text_choose_carYear'");
    target.liney_1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liney_1, "field 'liney_1'"), R.id.liney_1, "field 'liney_1'");
    // The cast succeeds only if the layout declares XCRoundRectImageView or a subclass of it for
    // this id; a plain ImageView fails here.
    target.image_car = (XCRoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_car, "field 'image_car'"), R.id.image_car, "field 'image_car'");
    target.image_car1 = (XCRoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_car1, "field 'image_car1'"), R.id.image_car1, "field 'image_car1'");
    target.text_car = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car, "field 'text_car'"), R.id.text_car, "field 'text_car'");
    target.liney_2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liney_2, "field 'liney_2'"), R.id.liney_2, "field 'liney_2'");
    target.image_license = (XCRoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_license, "field 'image_license'"), R.id.image_license, "field 'image_license'");
    target.image_license1 = (XCRoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_license1, "field 'image_license1'"), R.id.image_license1, "field 'image_license1'");
    target.text_lincese = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_lincese, "field 'text_lincese'"), R.id.text_lincese, "field 'text_lincese'");
    target.btn_release_sure = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_release_sure, "field 'btn_release_sure'"), R.id.btn_release_sure, "field 'btn_release_sure'");
    target.chooseCarNum = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.chooseCarNum, "field 'chooseCarNum'"), R.id.chooseCarNum, "field 'chooseCarNum'");
    target.liner_fail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liner_fail, "field 'liner_fail'"), R.id.liner_fail, "field 'liner_fail'");
    target.text_fail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_fail, "field 'text_fail'"), R.id.text_fail, "field 'text_fail'");
    target.image1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
    target.image2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'");
    target.image3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image3, "field 'image3'"), R.id.image3, "field 'image3'");
    target.image4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image4, "field 'image4'"), R.id.image4, "field 'image4'");
    target.radio_yellow1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_yellow1, "field 'radio_yellow1'"), R.id.radio_yellow1, "field 'radio_yellow1'");
    target.text_yellow1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_yellow1, "field 'text_yellow1'"), R.id.text_yellow1, "field 'text_yellow1'");
    target.radio_blue1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_blue1, "field 'radio_blue1'"), R.id.radio_blue1, "field 'radio_blue1'");
    target.text_blue1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_blue1, "field 'text_blue1'"), R.id.text_blue1, "field 'text_blue1'");
    return unbinder;
  }

  /**
   * Hook that lets a subclassed binder supply its own InnerUnbinder, for example one that also
   * clears extra fields it binds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind is called. A null target field is what marks the
   * bindings as already cleared.
   */
  @SuppressWarnings("all")
  protected static class InnerUnbinder<T extends AddCarFragment> implements Unbinder {
    private T target;

      protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call on the same object fails here, because the first call nulled the
      // target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the reference is dropped, so
      // an override still receives the live target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the fragment keeps no view
     * references after unbinding. A field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
        target.edittext_car_number = null;
        target.editText_weight = null;
        target.editText_lience = null;
        target.relley_choose_car_type = null;
        target.text_choose_carType = null;
        target.relley_choose_car_length = null;
        target.editText_car_length = null;
        target.relley_choose_car_year = null;
        target.text_choose_carYear = null;
        target.liney_1 = null;
        target.image_car = null;
        target.image_car1 = null;
        target.text_car = null;
        target.liney_2 = null;
        target.image_license = null;
        target.image_license1 = null;
        target.text_lincese = null;
        target.btn_release_sure = null;
        target.chooseCarNum = null;
        target.liner_fail = null;
        target.text_fail = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.image4 = null;
        target.radio_yellow1 = null;
        target.text_yellow1 = null;
        target.radio_blue1 = null;
        target.text_blue1 = null;
    }
  }
}
