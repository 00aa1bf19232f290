/*
 * Connects a DetailsFragment to the views of its layout and later lets go of them. bind looks up
 * each required view by resource ID through the Finder, casts it to the declared field type and
 * writes it straight onto the fragment's field, then returns an InnerUnbinder tied to that
 * fragment. Calling unbind on that object sets the same fields back to null and drops its own
 * reference, so each bind is paired with at most one unbind. The fields are written directly, so
 * none of them may be private in DetailsFragment.
 */
package com.ralrezo.driverapp.client.goods.detailspage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.mCircleImageView;

/**
 * The type parameter lets this binder serve DetailsFragment or any subclass of it; the fields
 * written below are the ones it declares or inherits.
 */
public class DetailsFragment$$ViewBinder<T extends DetailsFragment> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. If an ID is missing or a view has the
   * wrong type, the method throws partway: fields already assigned stay set and the remaining ones
   * are left untouched.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. If a lookup then throws, this unbinder is never
    // returned and the caller has nothing to unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line follows one pattern. findRequiredView fails with a message naming the field if
    // the ID is absent from source, and castView fails the same way if the view found is not of
    // the field's type. Changing a field's type in DetailsFragment or the view class in the layout
    // means the cast here must match.
    target.rl_bid_root = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_bid_root, "field 'rl_bid_root'"), R.id.rl_bid_root, "field 'rl_bid_root'");
    target.sv_bid_detail = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.sv_bid_detail, "field 'sv_bid_detail'"), R.id.sv_bid_detail, "field 'sv_bid_detail'");
    target.ll_detail_top = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.ll_detail_top, "field 'll_detail_top'"), R.id.ll_detail_top, "field 'll_detail_top'");
    target.tv_deadline = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_deadline, "field 'tv_deadline'"), R.id.tv_deadline, "field 'tv_deadline'");
    target.tv_invite_eorf = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invite_eorf, "field 'tv_invite_eorf'"), R.id.tv_invite_eorf, "field 'tv_invite_eorf'");
    // cv_invited and cv_details are countdown widgets from an external library, so the layout must
    // use that exact class at these IDs.
    target.cv_invited = (CountdownView) finder.castView(finder.findRequiredView(source, R.id.cv_invited, "field 'cv_invited'"), R.id.cv_invited, "field 'cv_invited'");
    target.rl_resource_num = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_resource_num, "field 'rl_resource_num'"), R.id.rl_resource_num, "field 'rl_resource_num'");
    target.tv_resource_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_resource_num, "field 'tv_resource_num'"), R.id.tv_resource_num, "field 'tv_resource_num'");
    target.cv_details = (CountdownView) finder.castView(finder.findRequiredView(source, R.id.cv_details, "field 'cv_details'"), R.id.cv_details, "field 'cv_details'");
    target.tv_rest = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_rest, "field 'tv_rest'"), R.id.tv_rest, "field 'tv_rest'");
    target.tv_detail_start = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_detail_start, "field 'tv_detail_start'"), R.id.tv_detail_start, "field 'tv_detail_start'");
    target.tv_details_address = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_details_address, "field 'tv_details_address'"), R.id.tv_details_address, "field 'tv_details_address'");
    target.tv_waybill_weight = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_waybill_weight, "field 'tv_waybill_weight'"), R.id.tv_waybill_weight, "field 'tv_waybill_weight'");
    target.tv_material_detail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_material_detail, "field 'tv_material_detail'"), R.id.tv_material_detail, "field 'tv_material_detail'");
    target.tv_goods_square = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_square, "field 'tv_goods_square'"), R.id.tv_goods_square, "field 'tv_goods_square'");
    target.tv_goods_only = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goods_only, "field 'tv_goods_only'"), R.id.tv_goods_only, "field 'tv_goods_only'");
    target.tv_detail_end = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_detail_end, "field 'tv_detail_end'"), R.id.tv_detail_end, "field 'tv_detail_end'");
    target.tv_details_end = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_details_end, "field 'tv_details_end'"), R.id.tv_details_end, "field 'tv_details_end'");
    target.tv_detail_mails = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_detail_mails, "field 'tv_detail_mails'"), R.id.tv_detail_mails, "field 'tv_detail_mails'");
    target.ll_detail_map = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_detail_map, "field 'll_detail_map'"), R.id.ll_detail_map, "field 'll_detail_map'");
    target.tv_time_detail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time_detail, "field 'tv_time_detail'"), R.id.tv_time_detail, "field 'tv_time_detail'");
    target.tv_time_end = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end'"), R.id.tv_time_end, "field 'tv_time_end'");
    target.ll_time = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.ll_car_request = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_car_request, "field 'll_car_request'"), R.id.ll_car_request, "field 'll_car_request'");
    target.tv_car_request = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_car_request, "field 'tv_car_request'"), R.id.tv_car_request, "field 'tv_car_request'");
    target.ll_waybill_tag = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_waybill_tag, "field 'll_waybill_tag'"), R.id.ll_waybill_tag, "field 'll_waybill_tag'");
    target.tv_waybill_tag = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_waybill_tag, "field 'tv_waybill_tag'"), R.id.tv_waybill_tag, "field 'tv_waybill_tag'");
    target.ll_request_info = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_request_info, "field 'll_request_info'"), R.id.ll_request_info, "field 'll_request_info'");
    target.tv_price_request = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_price_request, "field 'tv_price_request'"), R.id.tv_price_request, "field 'tv_price_request'");
    target.ll_transport = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_transport, "field 'll_transport'"), R.id.ll_transport, "field 'll_transport'");
    // Only et_price is bound as an EditText; a plain TextView at this ID would fail the cast.
    target.et_price = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'et_price'"), R.id.et_price, "field 'et_price'");
    target.tv_my_bid = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_my_bid, "field 'tv_my_bid'"), R.id.tv_my_bid, "field 'tv_my_bid'");
    target.bt_detail_submit = (Button) finder.castView(finder.findRequiredView(source, R.id.bt_detail_submit, "field 'bt_detail_submit'"), R.id.bt_detail_submit, "field 'bt_detail_submit'");
    target.tv_detail_per = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_detail_per, "field 'tv_detail_per'"), R.id.tv_detail_per, "field 'tv_detail_per'");
    target.ll_detail_bottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_detail_bottom, "field 'll_detail_bottom'"), R.id.ll_detail_bottom, "field 'll_detail_bottom'");
    target.rl_mapback = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_mapback, "field 'rl_mapback'"), R.id.rl_mapback, "field 'rl_mapback'");
    target.tv_detail_math = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_detail_math, "field 'tv_detail_math'"), R.id.tv_detail_math, "field 'tv_detail_math'");
    target.ll_detail_mails = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_detail_mails, "field 'll_detail_mails'"), R.id.ll_detail_mails, "field 'll_detail_mails'");
    target.tv_weight_prompt = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_weight_prompt, "field 'tv_weight_prompt'"), R.id.tv_weight_prompt, "field 'tv_weight_prompt'");
    target.rl_invite_carrier = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_invite_carrier, "field 'rl_invite_carrier'"), R.id.rl_invite_carrier, "field 'rl_invite_carrier'");
    // v_line2 is the one field typed as plain View, so it skips castView and any view class at
    // this ID is accepted.
    target.v_line2 = (View) finder.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.tv_choose_carrrier = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_choose_carrrier, "field 'tv_choose_carrrier'"), R.id.tv_choose_carrrier, "field 'tv_choose_carrrier'");
    target.rl_shipper_info = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_shipper_info, "field 'rl_shipper_info'"), R.id.rl_shipper_info, "field 'rl_shipper_info'");
    // civ_details uses the app's own circular image widget class, so the layout must declare that
    // class for this ID.
    target.civ_details = (mCircleImageView) finder.castView(finder.findRequiredView(source, R.id.civ_details, "field 'civ_details'"), R.id.civ_details, "field 'civ_details'");
    target.tv_details_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_details_name, "field 'tv_details_name'"), R.id.tv_details_name, "field 'tv_details_name'");
    target.tv_details_score = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_details_score, "field 'tv_details_score'"), R.id.tv_details_score, "field 'tv_details_score'");
    target.tv_invited_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invited_num, "field 'tv_invited_num'"), R.id.tv_invited_num, "field 'tv_invited_num'");
    target.tv_invited_unit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invited_unit, "field 'tv_invited_unit'"), R.id.tv_invited_unit, "field 'tv_invited_unit'");
    target.tv_invited_ensure = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invited_ensure, "field 'tv_invited_ensure'"), R.id.tv_invited_ensure, "field 'tv_invited_ensure'");
    target.tv_invited_refuse = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_invited_refuse, "field 'tv_invited_refuse'"), R.id.tv_invited_refuse, "field 'tv_invited_refuse'");
    target.rl_carry_car = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_carry_car, "field 'rl_carry_car'"), R.id.rl_carry_car, "field 'rl_carry_car'");
    target.tv_choose_car = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_choose_car, "field 'tv_choose_car'"), R.id.tv_choose_car, "field 'tv_choose_car'");
    target.tv_see_detail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail'"), R.id.tv_see_detail, "field 'tv_see_detail'");
    target.linearLayout2 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'"), R.id.linearLayout2, "field 'linearLayout2'");
    target.rl_carry_info = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_carry_info, "field 'rl_carry_info'"), R.id.rl_carry_info, "field 'rl_carry_info'");
    // ll_invite_bid is the last of 56 fields. A new view field needs a line here and a matching
    // null in unbind below, or it keeps its view after unbinding.
    target.ll_invite_bid = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_invite_bid, "field 'll_invite_bid'"), R.id.ll_invite_bid, "field 'll_invite_bid'");
    // The returned Unbinder is the only handle for clearing these fields, so the caller must keep
    // it until the fragment's view is torn down.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields. By default it ties a fresh unbinder to the given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Being static, it holds no reference to the binder, only to the target passed in.
   */
  protected static class InnerUnbinder<T extends DetailsFragment> implements Unbinder {
    /**
     * This field is not final because unbind sets it to null; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Each bind call builds its own unbinder, so each bind gets its own one-shot unbind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so subclasses cannot skip the one-shot check; they extend the protected
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than doing nothing, so a double unbind
      // shows up as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the reference is dropped, since unbind(T) needs the target.
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer keeps the fragment
      // reachable even if it is still held.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null: the same 56 fields, in the same order.
     * Afterwards the fragment holds no views once its view hierarchy is gone. A subclass
     * overriding this should call super to keep these fields cleared.
     */
    protected void unbind(T target) {
      target.rl_bid_root = null;
      target.sv_bid_detail = null;
      target.ll_detail_top = null;
      target.tv_deadline = null;
      target.tv_invite_eorf = null;
      target.cv_invited = null;
      target.rl_resource_num = null;
      target.tv_resource_num = null;
      target.cv_details = null;
      target.tv_rest = null;
      target.tv_detail_start = null;
      target.tv_details_address = null;
      target.tv_waybill_weight = null;
      target.tv_material_detail = null;
      target.tv_goods_square = null;
      target.tv_goods_only = null;
      target.tv_detail_end = null;
      target.tv_details_end = null;
      target.tv_detail_mails = null;
      target.ll_detail_map = null;
      target.tv_time_detail = null;
      target.tv_time_end = null;
      target.ll_time = null;
      target.ll_car_request = null;
      target.tv_car_request = null;
      target.ll_waybill_tag = null;
      target.tv_waybill_tag = null;
      target.ll_request_info = null;
      target.tv_price_request = null;
      target.ll_transport = null;
      target.et_price = null;
      target.tv_my_bid = null;
      target.bt_detail_submit = null;
      target.tv_detail_per = null;
      target.ll_detail_bottom = null;
      target.rl_mapback = null;
      target.tv_detail_math = null;
      target.ll_detail_mails = null;
      target.tv_weight_prompt = null;
      target.rl_invite_carrier = null;
      // v_line2 is cleared like the rest even though it was bound without a cast.
      target.v_line2 = null;
      target.tv_choose_carrrier = null;
      target.rl_shipper_info = null;
      target.civ_details = null;
      target.tv_details_name = null;
      target.tv_details_score = null;
      target.tv_invited_num = null;
      target.tv_invited_unit = null;
      target.tv_invited_ensure = null;
      target.tv_invited_refuse = null;
      target.rl_carry_car = null;
      target.tv_choose_car = null;
      target.tv_see_detail = null;
      target.linearLayout2 = null;
      target.rl_carry_info = null;
      // This list must stay the mirror of the bind list above; a field bound there but missing
      // here keeps its view alive after unbind.
      target.ll_invite_bid = null;
    }
  }
}
