/*
 * Connects the views declared in the fragment's layout to its fields and later disconnects them.
 * bind looks up each required id in the inflated source, casts it to the field's type and assigns
 * it to the target, then returns an unbinder. The unbinder holds the target until unbind sets the
 * same twelve fields back to null. Unbinding a second time throws.
 */
package com.ralrezo.driverapp.client.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.youth.banner.Banner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned after every required view
    // has been found and assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the layout has no view with that
    // id. castView then checks the view against the field's declared type.
    target.relley_find_goods = finder.castView(finder.findRequiredView(source, R.id.relley_find_goods, "field 'relley_find_goods'"), R.id.relley_find_goods, "field 'relley_find_goods'");
    // The really_waybill field is filled from the relley_waybill id, the same id its @BindView
    // names.
    target.really_waybill = finder.castView(finder.findRequiredView(source, R.id.relley_waybill, "field 'really_waybill'"), R.id.relley_waybill, "field 'really_waybill'");
    target.relley_car_mannage = finder.castView(finder.findRequiredView(source, R.id.relley_car_mannage, "field 'relley_car_mannage'"), R.id.relley_car_mannage, "field 'relley_car_mannage'");
    target.relley_service = finder.castView(finder.findRequiredView(source, R.id.relley_service, "field 'relley_service'"), R.id.relley_service, "field 'relley_service'");
    target.text_goods_number = finder.castView(finder.findRequiredView(source, R.id.text_goods_number, "field 'text_goods_number'"), R.id.text_goods_number, "field 'text_goods_number'");
    target.text_car_mannage = finder.castView(finder.findRequiredView(source, R.id.text_car_mannage, "field 'text_car_mannage'"), R.id.text_car_mannage, "field 'text_car_mannage'");
    target.text_waybill = finder.castView(finder.findRequiredView(source, R.id.text_waybill, "field 'text_waybill'"), R.id.text_waybill, "field 'text_waybill'");
    target.image_news = finder.castView(finder.findRequiredView(source, R.id.image_news, "field 'image_news'"), R.id.image_news, "field 'image_news'");
    // view_news_point is declared as a plain View, so it needs no cast.
    target.view_news_point = finder.findRequiredView(source, R.id.view_news_point, "field 'view_news_point'");
    target.rl_news = finder.castView(finder.findRequiredView(source, R.id.rl_news, "field 'rl_news'"), R.id.rl_news, "field 'rl_news'");
    target.text_fail = finder.castView(finder.findRequiredView(source, R.id.text_fail, "field 'text_fail'"), R.id.text_fail, "field 'text_fail'");
    target.banner1 = finder.castView(finder.findRequiredView(source, R.id.banner1, "field 'banner1'"), R.id.banner1, "field 'banner1'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks bindings that were already released, which makes a repeated unbind
      // call an error instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the check above for any
      // further call.
      target = null;
    }

    /**
     * This clears exactly the fields assigned in bind, so none of them keeps a destroyed view
     * alive.
     */
    protected void unbind(T target) {
      target.relley_find_goods = null;
      target.really_waybill = null;
      target.relley_car_mannage = null;
      target.relley_service = null;
      target.text_goods_number = null;
      target.text_car_mannage = null;
      target.text_waybill = null;
      target.image_news = null;
      target.view_news_point = null;
      target.rl_news = null;
      target.text_fail = null;
      target.banner1 = null;
    }
  }
}
