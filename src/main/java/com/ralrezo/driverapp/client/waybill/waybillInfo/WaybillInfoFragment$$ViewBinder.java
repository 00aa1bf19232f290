/*
 * Binds each view field of a WaybillInfoFragment to the view with the matching resource id, and
 * later clears those fields again. bind walks through the ids in a fixed order. For each id it
 * asks the Butter Knife Finder for the view, casts it to the field's declared type and assigns it
 * to the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls every field that bind set and drops its own reference to the target, so the
 * intended order is one bind followed by one unbind.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;

/**
 * Typed on T so that a subclass of WaybillInfoFragment can reuse the same binding steps; the only
 * fields it touches are those named in bind and InnerUnbinder.unbind.
 */
public class WaybillInfoFragment$$ViewBinder<T extends WaybillInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, through the overridable createUnbinder, but it is only handed
    // out at the end; if any lookup below throws, the caller never receives it and the fields
    // already assigned stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView into castView for the same id.
    View view;
    // Each field takes two calls: findRequiredView fails when the id is not in the inflated
    // layout, and castView fails when the view is not of the field's type. The quoted text is the
    // description used in those failures, so it names the field, not the id.
    view = finder.findRequiredView(source, R.id.text_address_send, "field 'text_address_send'");
    target.text_address_send = (TextView) finder.castView(view, R.id.text_address_send, "field 'text_address_send'");
    view = finder.findRequiredView(source, R.id.text_address_send_info, "field 'text_address_send_info'");
    target.text_address_send_info = (TextView) finder.castView(view, R.id.text_address_send_info, "field 'text_address_send_info'");
    view = finder.findRequiredView(source, R.id.image_call_send, "field 'image_call_send'");
    target.image_call_send = (ImageView) finder.castView(view, R.id.image_call_send, "field 'image_call_send'");
    view = finder.findRequiredView(source, R.id.text_sendMan, "field 'text_sendMan'");
    target.text_sendMan = (TextView) finder.castView(view, R.id.text_sendMan, "field 'text_sendMan'");
    view = finder.findRequiredView(source, R.id.text_address_recevie, "field 'text_address_recevie'");
    target.text_address_recevie = (TextView) finder.castView(view, R.id.text_address_recevie, "field 'text_address_recevie'");
    view = finder.findRequiredView(source, R.id.text_address_recevie_info, "field 'text_address_recevie_info'");
    target.text_address_recevie_info = (TextView) finder.castView(view, R.id.text_address_recevie_info, "field 'text_address_recevie_info'");
    view = finder.findRequiredView(source, R.id.image_call_takeMan, "field 'image_call_takeMan'");
    target.image_call_takeMan = (ImageView) finder.castView(view, R.id.image_call_takeMan, "field 'image_call_takeMan'");
    view = finder.findRequiredView(source, R.id.text_takeMan, "field 'text_takeMan'");
    target.text_takeMan = (TextView) finder.castView(view, R.id.text_takeMan, "field 'text_takeMan'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    target.rl_code = (RelativeLayout) finder.castView(view, R.id.rl_code, "field 'rl_code'");
    view = finder.findRequiredView(source, R.id.text_dispatch_code, "field 'text_dispatch_code'");
    target.text_dispatch_code = (TextView) finder.castView(view, R.id.text_dispatch_code, "field 'text_dispatch_code'");
    view = finder.findRequiredView(source, R.id.text_myprice_1, "field 'text_myprice_1'");
    target.text_myprice_1 = (TextView) finder.castView(view, R.id.text_myprice_1, "field 'text_myprice_1'");
    view = finder.findRequiredView(source, R.id.text_myprice_2, "field 'text_myprice_2'");
    target.text_myprice_2 = (TextView) finder.castView(view, R.id.text_myprice_2, "field 'text_myprice_2'");
    view = finder.findRequiredView(source, R.id.text_goods_info1l, "field 'text_goods_info1l'");
    target.text_goods_info1l = (TextView) finder.castView(view, R.id.text_goods_info1l, "field 'text_goods_info1l'");
    view = finder.findRequiredView(source, R.id.text_car_number, "field 'text_car_number'");
    target.text_car_number = (TextView) finder.castView(view, R.id.text_car_number, "field 'text_car_number'");
    view = finder.findRequiredView(source, R.id.text_require, "field 'text_require'");
    target.text_require = (TextView) finder.castView(view, R.id.text_require, "field 'text_require'");
    // line_task is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.line_task, "field 'line_task'");
    target.line_task = view;
    view = finder.findRequiredView(source, R.id.text_time1, "field 'text_time1'");
    target.text_time1 = (TextView) finder.castView(view, R.id.text_time1, "field 'text_time1'");
    view = finder.findRequiredView(source, R.id.liner_chooseCar, "field 'liner_chooseCar'");
    target.liner_chooseCar = (LinearLayout) finder.castView(view, R.id.liner_chooseCar, "field 'liner_chooseCar'");
    view = finder.findRequiredView(source, R.id.relley_chooseCar, "field 'relley_chooseCar'");
    target.relley_chooseCar = (RelativeLayout) finder.castView(view, R.id.relley_chooseCar, "field 'relley_chooseCar'");
    view = finder.findRequiredView(source, R.id.text_choosecar, "field 'text_choosecar'");
    target.text_choosecar = (TextView) finder.castView(view, R.id.text_choosecar, "field 'text_choosecar'");
    view = finder.findRequiredView(source, R.id.liner_weight, "field 'liner_weight'");
    target.liner_weight = (LinearLayout) finder.castView(view, R.id.liner_weight, "field 'liner_weight'");
    view = finder.findRequiredView(source, R.id.edit_weight, "field 'edit_weight'");
    target.edit_weight = (EditText) finder.castView(view, R.id.edit_weight, "field 'edit_weight'");
    view = finder.findRequiredView(source, R.id.text_weight_des, "field 'text_weight_des'");
    target.text_weight_des = (TextView) finder.castView(view, R.id.text_weight_des, "field 'text_weight_des'");
    view = finder.findRequiredView(source, R.id.text_weight_unit, "field 'text_weight_unit'");
    target.text_weight_unit = (TextView) finder.castView(view, R.id.text_weight_unit, "field 'text_weight_unit'");
    view = finder.findRequiredView(source, R.id.liner_load, "field 'liner_load'");
    target.liner_load = (LinearLayout) finder.castView(view, R.id.liner_load, "field 'liner_load'");
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = (TextView) finder.castView(view, R.id.time1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.text_load_weight, "field 'text_load_weight'");
    target.text_load_weight = (TextView) finder.castView(view, R.id.text_load_weight, "field 'text_load_weight'");
    view = finder.findRequiredView(source, R.id.text_up1_agin, "field 'text_up1_agin'");
    target.text_up1_agin = (TextView) finder.castView(view, R.id.text_up1_agin, "field 'text_up1_agin'");
    // The three MyGridViewForScorllView fields with the show suffix and gridVie_up2 all use the
    // project's own grid widget type, so the layout must declare that exact class for these ids or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.MyGridViewForScorllView_show1, "field 'MyGridViewForScorllView_show1'");
    target.MyGridViewForScorllView_show1 = (MyGridViewForScorllView) finder.castView(view, R.id.MyGridViewForScorllView_show1, "field 'MyGridViewForScorllView_show1'");
    view = finder.findRequiredView(source, R.id.liner_sure, "field 'liner_sure'");
    target.liner_sure = (LinearLayout) finder.castView(view, R.id.liner_sure, "field 'liner_sure'");
    view = finder.findRequiredView(source, R.id.ll_waybill_creatTime, "field 'll_waybill_creatTime'");
    target.ll_waybill_creatTime = (LinearLayout) finder.castView(view, R.id.ll_waybill_creatTime, "field 'll_waybill_creatTime'");
    view = finder.findRequiredView(source, R.id.text_time2, "field 'text_time2'");
    target.text_time2 = (TextView) finder.castView(view, R.id.text_time2, "field 'text_time2'");
    view = finder.findRequiredView(source, R.id.text_up2_agin, "field 'text_up2_agin'");
    target.text_up2_agin = (TextView) finder.castView(view, R.id.text_up2_agin, "field 'text_up2_agin'");
    view = finder.findRequiredView(source, R.id.MyGridViewForScorllView_show2, "field 'MyGridViewForScorllView_show2'");
    target.MyGridViewForScorllView_show2 = (MyGridViewForScorllView) finder.castView(view, R.id.MyGridViewForScorllView_show2, "field 'MyGridViewForScorllView_show2'");
    view = finder.findRequiredView(source, R.id.linear_choosePic, "field 'linear_choosePic'");
    target.linear_choosePic = (LinearLayout) finder.castView(view, R.id.linear_choosePic, "field 'linear_choosePic'");
    // The id and the field name differ here: the MyGridViewForScorllView_up2 view goes into
    // gridVie_up2, and the description names the field so that errors point at the Java member.
    view = finder.findRequiredView(source, R.id.MyGridViewForScorllView_up2, "field 'gridVie_up2'");
    target.gridVie_up2 = (MyGridViewForScorllView) finder.castView(view, R.id.MyGridViewForScorllView_up2, "field 'gridVie_up2'");
    view = finder.findRequiredView(source, R.id.liner_bulu, "field 'liner_bulu'");
    target.liner_bulu = (LinearLayout) finder.castView(view, R.id.liner_bulu, "field 'liner_bulu'");
    view = finder.findRequiredView(source, R.id.MyGridViewForScorllView_show3, "field 'MyGridViewForScorllView_show3'");
    target.MyGridViewForScorllView_show3 = (MyGridViewForScorllView) finder.castView(view, R.id.MyGridViewForScorllView_show3, "field 'MyGridViewForScorllView_show3'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = (Button) finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.liner_callSend, "field 'liner_callSend'");
    target.liner_callSend = (LinearLayout) finder.castView(view, R.id.liner_callSend, "field 'liner_callSend'");
    view = finder.findRequiredView(source, R.id.liner_callTake, "field 'liner_callTake'");
    target.liner_callTake = (LinearLayout) finder.castView(view, R.id.liner_callTake, "field 'liner_callTake'");
    view = finder.findRequiredView(source, R.id.line_short_weight, "field 'line_short_weight'");
    target.line_short_weight = (LinearLayout) finder.castView(view, R.id.line_short_weight, "field 'line_short_weight'");
    view = finder.findRequiredView(source, R.id.text_load_weight1, "field 'text_load_weight1'");
    target.text_load_weight1 = (TextView) finder.castView(view, R.id.text_load_weight1, "field 'text_load_weight1'");
    view = finder.findRequiredView(source, R.id.text_up2_describ, "field 'text_up2_describ'");
    target.text_up2_describ = (TextView) finder.castView(view, R.id.text_up2_describ, "field 'text_up2_describ'");
    // view_waybill_creatTime is also a plain View and needs no cast, like line_task.
    view = finder.findRequiredView(source, R.id.view_waybill_creatTime, "field 'view_waybill_creatTime'");
    target.view_waybill_creatTime = view;
    view = finder.findRequiredView(source, R.id.text_onlyOne, "field 'text_onlyOne'");
    target.text_onlyOne = (TextView) finder.castView(view, R.id.text_onlyOne, "field 'text_onlyOne'");
    view = finder.findRequiredView(source, R.id.relley_weight, "field 'relley_weight'");
    target.relley_weight = (RelativeLayout) finder.castView(view, R.id.relley_weight, "field 'relley_weight'");
    view = finder.findRequiredView(source, R.id.iv_dispatch_back, "field 'iv_dispatch_back'");
    target.iv_dispatch_back = (ImageView) finder.castView(view, R.id.iv_dispatch_back, "field 'iv_dispatch_back'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_help, "field 'tv_dispatch_help'");
    target.tv_dispatch_help = (TextView) finder.castView(view, R.id.tv_dispatch_help, "field 'tv_dispatch_help'");
    view = finder.findRequiredView(source, R.id.ll_dispatch, "field 'll_dispatch'");
    target.ll_dispatch = (LinearLayout) finder.castView(view, R.id.ll_dispatch, "field 'll_dispatch'");
    view = finder.findRequiredView(source, R.id.iv_dispatch_help, "field 'iv_dispatch_help'");
    target.iv_dispatch_help = (ImageView) finder.castView(view, R.id.iv_dispatch_help, "field 'iv_dispatch_help'");
    view = finder.findRequiredView(source, R.id.rl_dispatch_help, "field 'rl_dispatch_help'");
    target.rl_dispatch_help = (RelativeLayout) finder.castView(view, R.id.rl_dispatch_help, "field 'rl_dispatch_help'");
    view = finder.findRequiredView(source, R.id.ib_dispatch_next1, "field 'ib_dispatch_next1'");
    target.ib_dispatch_next1 = (ImageButton) finder.castView(view, R.id.ib_dispatch_next1, "field 'ib_dispatch_next1'");
    view = finder.findRequiredView(source, R.id.ib_dispatch_next2, "field 'ib_dispatch_next2'");
    target.ib_dispatch_next2 = (ImageButton) finder.castView(view, R.id.ib_dispatch_next2, "field 'ib_dispatch_next2'");
    view = finder.findRequiredView(source, R.id.ib_dispatch_next3, "field 'ib_dispatch_next3'");
    target.ib_dispatch_next3 = (ImageButton) finder.castView(view, R.id.ib_dispatch_next3, "field 'ib_dispatch_next3'");
    view = finder.findRequiredView(source, R.id.ll_dispatch_closeHelp, "field 'll_dispatch_closeHelp'");
    target.ll_dispatch_closeHelp = (LinearLayout) finder.castView(view, R.id.ll_dispatch_closeHelp, "field 'll_dispatch_closeHelp'");
    // Another case where id and field names differ: ll_multiple_top is stored in mLlMutipleTop,
    // and the next two ids go into mTvMutipleCount and mTvMutipleTime.
    view = finder.findRequiredView(source, R.id.ll_multiple_top, "field 'mLlMutipleTop'");
    target.mLlMutipleTop = (LinearLayout) finder.castView(view, R.id.ll_multiple_top, "field 'mLlMutipleTop'");
    view = finder.findRequiredView(source, R.id.tv_multiple_count, "field 'mTvMutipleCount'");
    target.mTvMutipleCount = (TextView) finder.castView(view, R.id.tv_multiple_count, "field 'mTvMutipleCount'");
    view = finder.findRequiredView(source, R.id.tv_multiple_time, "field 'mTvMutipleTime'");
    target.mTvMutipleTime = (TextView) finder.castView(view, R.id.tv_multiple_time, "field 'mTvMutipleTime'");
    // Reached only when all 59 lookups succeeded, so a returned unbinder always matches a fully
    // bound target.
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own InnerUnbinder subclass with extra cleanup; bind calls
   * it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the link back to the bound fragment until unbind runs; each bind call produces a fresh
   * instance.
   */
  protected static class InnerUnbinder<T extends WaybillInfoFragment> implements Unbinder {
    /**
     * Non-null means the bindings are live; null means they were already cleared. unbind() uses
     * this as its only state check.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every subclass keeps the one-time guard; subclasses extend the per-field cleanup
     * in unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call on the same unbinder throws instead of silently nulling fields on a fragment
      // that may have been bound again since.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because unbind(T) needs the target
      // passed in.
      unbind(target);
      // Setting target to null makes any later call fail the guard above and stops this object
      // from keeping the fragment reachable.
      target = null;
    }

    /**
     * Does no null check of its own; it relies on unbind() having passed a live target. An
     * override should call this version so the base fields are still cleared.
     */
    protected void unbind(T target) {
      // Clears the same 59 fields that bind assigned, in the same order; a field added to or
      // removed from bind must be changed here too, or a stale view reference stays on the
      // fragment.
      target.text_address_send = null;
      target.text_address_send_info = null;
      target.image_call_send = null;
      target.text_sendMan = null;
      target.text_address_recevie = null;
      target.text_address_recevie_info = null;
      target.image_call_takeMan = null;
      target.text_takeMan = null;
      target.rl_code = null;
      target.text_dispatch_code = null;
      target.text_myprice_1 = null;
      target.text_myprice_2 = null;
      target.text_goods_info1l = null;
      target.text_car_number = null;
      target.text_require = null;
      // The two plain View fields, line_task and view_waybill_creatTime, are cleared the same way
      // as the typed ones.
      target.line_task = null;
      target.text_time1 = null;
      target.liner_chooseCar = null;
      target.relley_chooseCar = null;
      target.text_choosecar = null;
      target.liner_weight = null;
      target.edit_weight = null;
      target.text_weight_des = null;
      target.text_weight_unit = null;
      target.liner_load = null;
      target.time1 = null;
      target.text_load_weight = null;
      target.text_up1_agin = null;
      target.MyGridViewForScorllView_show1 = null;
      target.liner_sure = null;
      target.ll_waybill_creatTime = null;
      target.text_time2 = null;
      target.text_up2_agin = null;
      target.MyGridViewForScorllView_show2 = null;
      target.linear_choosePic = null;
      target.gridVie_up2 = null;
      target.liner_bulu = null;
      target.MyGridViewForScorllView_show3 = null;
      target.btn = null;
      target.liner_callSend = null;
      target.liner_callTake = null;
      target.line_short_weight = null;
      target.text_load_weight1 = null;
      target.text_up2_describ = null;
      target.view_waybill_creatTime = null;
      target.text_onlyOne = null;
      target.relley_weight = null;
      target.iv_dispatch_back = null;
      target.tv_dispatch_help = null;
      target.ll_dispatch = null;
      target.iv_dispatch_help = null;
      target.rl_dispatch_help = null;
      target.ib_dispatch_next1 = null;
      target.ib_dispatch_next2 = null;
      target.ib_dispatch_next3 = null;
      target.ll_dispatch_closeHelp = null;
      target.mLlMutipleTop = null;
      target.mTvMutipleCount = null;
      // After this line the fragment holds none of its bound views, so code that runs later, such
      // as the 500 ms post in setData, would find these fields null.
      target.mTvMutipleTime = null;
    }
  }
}
