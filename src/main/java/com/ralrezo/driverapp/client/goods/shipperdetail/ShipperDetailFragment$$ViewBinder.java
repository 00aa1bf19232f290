/*
 * Binds ShipperDetailFragment's twelve view fields to views found by id in the given source, then
 * returns an unbinder that later sets the same twelve fields back to null. Binding fills them in
 * one fixed order and returns only after every field is set. Unbinding works once per binder, so
 * the fragment must not call it twice.
 */
package com.ralrezo.driverapp.client.goods.shipperdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.mCircleImageView;

/**
 * The type bound lets subclasses of the fragment reuse this binder, since only the declared fields
 * are touched.
 */
public class ShipperDetailFragment$$ViewBinder<T extends ShipperDetailFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target even though it is only
    // returned after all fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field is looked up as a required view and then cast to its declared type. A missing id
    // or a view of another type makes ButterKnife throw an exception that names the field in
    // quotes, so layout and field types must stay in step.
    target.xrv_shipper_detail = (XRefreshView) finder.castView((View) finder.findRequiredView(
        source, R.id.xrv_shipper_detail, "field 'xrv_shipper_detail'"), R.id.xrv_shipper_detail, "field 'xrv_shipper_detail'");
    target.rv_shipper_detail = (RecyclerView) finder.castView((View) finder.findRequiredView(
        source, R.id.rv_shipper_detail, "field 'rv_shipper_detail'"), R.id.rv_shipper_detail, "field 'rv_shipper_detail'");
    target.civ_shipper_head = (mCircleImageView) finder.castView((View) finder.findRequiredView(
        source, R.id.civ_shipper_head, "field 'civ_shipper_head'"), R.id.civ_shipper_head, "field 'civ_shipper_head'");
    target.tv_shipper_name = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_shipper_name, "field 'tv_shipper_name'"), R.id.tv_shipper_name, "field 'tv_shipper_name'");
    target.rb_shipper = (RatingBar) finder.castView((View) finder.findRequiredView(
        source, R.id.rb_shipper, "field 'rb_shipper'"), R.id.rb_shipper, "field 'rb_shipper'");
    target.tv_ship_tag1 = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_ship_tag1, "field 'tv_ship_tag1'"), R.id.tv_ship_tag1, "field 'tv_ship_tag1'");
    target.tv_ship_tag2 = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_ship_tag2, "field 'tv_ship_tag2'"), R.id.tv_ship_tag2, "field 'tv_ship_tag2'");
    target.tv_ship_tag3 = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_ship_tag3, "field 'tv_ship_tag3'"), R.id.tv_ship_tag3, "field 'tv_ship_tag3'");
    target.tv_ship_tag4 = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_ship_tag4, "field 'tv_ship_tag4'"), R.id.tv_ship_tag4, "field 'tv_ship_tag4'");
    target.tv_diliver_num = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_diliver_num, "field 'tv_diliver_num'"), R.id.tv_diliver_num, "field 'tv_diliver_num'");
    target.tv_transaction_num = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_transaction_num, "field 'tv_transaction_num'"), R.id.tv_transaction_num, "field 'tv_transaction_num'");
    target.tv_break_times = (TextView) finder.castView((View) finder.findRequiredView(
        source, R.id.tv_break_times, "field 'tv_break_times'"), R.id.tv_break_times, "field 'tv_break_times'");
    return unbinder;
  }

  /**
   * Creating the unbinder through this method lets a subclass return its own InnerUnbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ShipperDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of clearing fields silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing stops the unbinder from keeping the fragment alive
      // and arms the double-unbind check.
      this.target = null;
    }

    /**
     * Clears exactly the twelve fields set in bind; any field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
      target.xrv_shipper_detail = null;
      target.rv_shipper_detail = null;
      target.civ_shipper_head = null;
      target.tv_shipper_name = null;
      target.rb_shipper = null;
      target.tv_ship_tag1 = null;
      target.tv_ship_tag2 = null;
      target.tv_ship_tag3 = null;
      target.tv_ship_tag4 = null;
      target.tv_diliver_num = null;
      target.tv_transaction_num = null;
      target.tv_break_times = null;
    }
  }
}
