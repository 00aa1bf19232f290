/*
 * Connects the view fields of RankWaybillInforagment to views inside a source view, and later
 * releases them. bind looks up each resource id through the Finder and casts the view it finds to
 * the field's declared type. It stores that view on the target, then returns an InnerUnbinder that
 * keeps hold of the target. Calling unbind on that object sets the same fields back to null and
 * drops the target, so the fields can only be used between a bind call and its matching unbind.
 * createUnbinder is the one place the unbinder is made, so a subclass can supply one that clears
 * extra fields.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.rankWaybillInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

/**
 * Generic over T so that subclasses of the fragment can be bound by the same code. Every field it
 * writes is assigned directly, so each one must be non-private on RankWaybillInforagment and
 * reachable from this package.
 */
public class RankWaybillInforagment$$ViewBinder<T extends RankWaybillInforagment> implements ViewBinder<T> {
  /**
   * Binds all sixty view fields in one pass and fails fast. The first id missing from source ends
   * the call with an exception. Fields assigned before that point stay set on the target, and no
   * unbinder is returned for them.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it captures the target. It only reaches
    // the caller if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not found under source, and puts the quoted field
    // description in its message. castView throws when the view is not a TextView. Because of
    // this, a layout change fails here with a named field instead of as a later null or cast
    // error.
    target.text_waybillCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_waybillCode, "field 'text_waybillCode'"), R.id.text_waybillCode, "field 'text_waybillCode'");
    target.text_provicerTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_provicerTime, "field 'text_provicerTime'"), R.id.text_provicerTime, "field 'text_provicerTime'");
    target.text_carrierName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_carrierName, "field 'text_carrierName'"), R.id.text_carrierName, "field 'text_carrierName'");
    target.text_receiptCom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_receiptCom, "field 'text_receiptCom'"), R.id.text_receiptCom, "field 'text_receiptCom'");
    target.text_goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_goodsName, "field 'text_goodsName'"), R.id.text_goodsName, "field 'text_goodsName'");
    target.text_carNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_carNum, "field 'text_carNum'"), R.id.text_carNum, "field 'text_carNum'");
    target.text_rankTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rankTime, "field 'text_rankTime'"), R.id.text_rankTime, "field 'text_rankTime'");
    target.text_rankNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rankNum, "field 'text_rankNum'"), R.id.text_rankNum, "field 'text_rankNum'");
    target.text_inGateNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_inGateNum, "field 'text_inGateNum'"), R.id.text_inGateNum, "field 'text_inGateNum'");
    target.text_inGateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_inGateTime, "field 'text_inGateTime'"), R.id.text_inGateTime, "field 'text_inGateTime'");
    target.text_grossWt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_grossWt, "field 'text_grossWt'"), R.id.text_grossWt, "field 'text_grossWt'");
    // Each _two field is bound to its own id, separate from its unsuffixed twin. The two views are
    // independent, so removing one id from the layout breaks only its own line.
    target.text_grossWt_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_grossWt_two, "field 'text_grossWt_two'"), R.id.text_grossWt_two, "field 'text_grossWt_two'");
    target.text_measureTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measureTime, "field 'text_measureTime'"), R.id.text_measureTime, "field 'text_measureTime'");
    target.text_measureTime_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measureTime_two, "field 'text_measureTime_two'"), R.id.text_measureTime_two, "field 'text_measureTime_two'");
    target.text_pound_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pound_num, "field 'text_pound_num'"), R.id.text_pound_num, "field 'text_pound_num'");
    target.text_pound_num_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pound_num_two, "field 'text_pound_num_two'"), R.id.text_pound_num_two, "field 'text_pound_num_two'");
    target.text_measure_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measure_address, "field 'text_measure_address'"), R.id.text_measure_address, "field 'text_measure_address'");
    target.text_measure_address_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measure_address_two, "field 'text_measure_address_two'"), R.id.text_measure_address_two, "field 'text_measure_address_two'");
    target.text_sampling_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sampling_address, "field 'text_sampling_address'"), R.id.text_sampling_address, "field 'text_sampling_address'");
    target.text_sampling_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sampling_time, "field 'text_sampling_time'"), R.id.text_sampling_time, "field 'text_sampling_time'");
    target.text_xieche_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_xieche_address, "field 'text_xieche_address'"), R.id.text_xieche_address, "field 'text_xieche_address'");
    target.text_xieche_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_xieche_time, "field 'text_xieche_time'"), R.id.text_xieche_time, "field 'text_xieche_time'");
    target.text_neT_WT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_neT_WT, "field 'text_neT_WT'"), R.id.text_neT_WT, "field 'text_neT_WT'");
    target.text_neT_WT_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_neT_WT_two, "field 'text_neT_WT_two'"), R.id.text_neT_WT_two, "field 'text_neT_WT_two'");
    target.text_tarE_WT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_tarE_WT, "field 'text_tarE_WT'"), R.id.text_tarE_WT, "field 'text_tarE_WT'");
    target.text_tarE_WT_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_tarE_WT_two, "field 'text_tarE_WT_two'"), R.id.text_tarE_WT_two, "field 'text_tarE_WT_two'");
    target.text_measureTime1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measureTime1, "field 'text_measureTime1'"), R.id.text_measureTime1, "field 'text_measureTime1'");
    target.text_measureTime1_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measureTime1_two, "field 'text_measureTime1_two'"), R.id.text_measureTime1_two, "field 'text_measureTime1_two'");
    target.text_pound_num1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pound_num1, "field 'text_pound_num1'"), R.id.text_pound_num1, "field 'text_pound_num1'");
    target.text_pound_num1_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pound_num1_two, "field 'text_pound_num1_two'"), R.id.text_pound_num1_two, "field 'text_pound_num1_two'");
    target.text_measure_address1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measure_address1, "field 'text_measure_address1'"), R.id.text_measure_address1, "field 'text_measure_address1'");
    target.text_measure_address1_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measure_address1_two, "field 'text_measure_address1_two'"), R.id.text_measure_address1_two, "field 'text_measure_address1_two'");
    // The ll_ fields are bound as LinearLayout. If the layout declares one of these ids with a
    // different container type, castView fails even though the id exists.
    target.ll_0 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_0, "field 'll_0'"), R.id.ll_0, "field 'll_0'");
    target.ll_1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
    target.ll_2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
    target.ll_2_two = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_2_two, "field 'll_2_two'"), R.id.ll_2_two, "field 'll_2_two'");
    target.ll_3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
    target.ll_4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_4, "field 'll_4'"), R.id.ll_4, "field 'll_4'");
    target.ll_5 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_5, "field 'll_5'"), R.id.ll_5, "field 'll_5'");
    target.ll_5_two = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_5_two, "field 'll_5_two'"), R.id.ll_5_two, "field 'll_5_two'");
    // The fragment uses this ImageView as its back control, and its id is one of the values
    // onClick switches on.
    target.iv_dispatch_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_dispatch_back, "field 'iv_dispatch_back'"), R.id.iv_dispatch_back, "field 'iv_dispatch_back'");
    // The three RelativeLayout rows get click listeners in the fragment, which dispatches on these
    // same R.id values. The ids used here and in onClick must therefore stay the same.
    target.rell_qrCode = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rell_qrCode, "field 'rell_qrCode'"), R.id.rell_qrCode, "field 'rell_qrCode'");
    target.rell_codeRecord = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rell_codeRecord, "field 'rell_codeRecord'"), R.id.rell_codeRecord, "field 'rell_codeRecord'");
    target.rell_codeRecord1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rell_codeRecord1, "field 'rell_codeRecord1'"), R.id.rell_codeRecord1, "field 'rell_codeRecord1'");
    target.ll_icon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_icon, "field 'll_icon'"), R.id.ll_icon, "field 'll_icon'");
    target.text_sendCom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sendCom, "field 'text_sendCom'"), R.id.text_sendCom, "field 'text_sendCom'");
    target.text_detail_adress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_detail_adress, "field 'text_detail_adress'"), R.id.text_detail_adress, "field 'text_detail_adress'");
    target.text_measureType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_measureType, "field 'text_measureType'"), R.id.text_measureType, "field 'text_measureType'");
    target.text_agreement_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_agreement_number, "field 'text_agreement_number'"), R.id.text_agreement_number, "field 'text_agreement_number'");
    target.text_chezhou_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_chezhou_count, "field 'text_chezhou_count'"), R.id.text_chezhou_count, "field 'text_chezhou_count'");
    target.text_remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_remark, "field 'text_remark'"), R.id.text_remark, "field 'text_remark'");
    target.ll_chumen = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chumen, "field 'll_chumen'"), R.id.ll_chumen, "field 'll_chumen'");
    target.text_out_beizhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_beizhu, "field 'text_out_beizhu'"), R.id.text_out_beizhu, "field 'text_out_beizhu'");
    target.text_out_chuchang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_chuchang, "field 'text_out_chuchang'"), R.id.text_out_chuchang, "field 'text_out_chuchang'");
    target.text_out_jian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_jian, "field 'text_out_jian'"), R.id.text_out_jian, "field 'text_out_jian'");
    target.text_out_leibie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_leibie, "field 'text_out_leibie'"), R.id.text_out_leibie, "field 'text_out_leibie'");
    target.text_out_meng = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_meng, "field 'text_out_meng'"), R.id.text_out_meng, "field 'text_out_meng'");
    target.text_out_youxiaoqi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_out_youxiaoqi, "field 'text_out_youxiaoqi'"), R.id.text_out_youxiaoqi, "field 'text_out_youxiaoqi'");
    // The RecyclerView is bound like the other views. The fragment gives it an adapter and a
    // layout manager only after binding has finished.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.ll_wuliu_logs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wuliu_logs, "field 'll_wuliu_logs'"), R.id.ll_wuliu_logs, "field 'll_wuliu_logs'");
    // Callers must keep this object to release the views later. Without it, the fields keep
    // pointing at the inflated views after the fragment is done with them.
    return unbinder;
  }

  /**
   * Hook that supplies the unbinder, and bind always calls it first. Overriding it and returning a
   * subclass of InnerUnbinder is the way to clear additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. It is static, so it keeps no reference to the binder
   * that created it.
   */
  protected static class InnerUnbinder<T extends RankWaybillInforagment> implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. The null value also serves as the
     * marker that the bindings are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard cannot be skipped. Subclasses extend the protected unbind(T)
     * instead, which runs inside this guard.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws IllegalStateException instead of
      // silently doing nothing, so a double release is reported.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while the target reference is still held. This is why the nulling
      // step must come before the reference is dropped.
      unbind(target);
      // Dropping the target last means this unbinder no longer keeps the fragment reachable once
      // the fields are cleared.
      target = null;
    }

    /**
     * Sets exactly the sixty fields that bind assigns back to null. A field added to bind but not
     * here would keep its view referenced after unbinding, so the two lists must change together.
     */
    protected void unbind(T target) {
      target.text_waybillCode = null;
      target.text_provicerTime = null;
      target.text_carrierName = null;
      target.text_receiptCom = null;
      target.text_goodsName = null;
      target.text_carNum = null;
      target.text_rankTime = null;
      target.text_rankNum = null;
      target.text_inGateNum = null;
      target.text_inGateTime = null;
      target.text_grossWt = null;
      target.text_grossWt_two = null;
      target.text_measureTime = null;
      target.text_measureTime_two = null;
      target.text_pound_num = null;
      target.text_pound_num_two = null;
      target.text_measure_address = null;
      target.text_measure_address_two = null;
      target.text_sampling_address = null;
      target.text_sampling_time = null;
      target.text_xieche_address = null;
      target.text_xieche_time = null;
      target.text_neT_WT = null;
      target.text_neT_WT_two = null;
      target.text_tarE_WT = null;
      target.text_tarE_WT_two = null;
      target.text_measureTime1 = null;
      target.text_measureTime1_two = null;
      target.text_pound_num1 = null;
      target.text_pound_num1_two = null;
      target.text_measure_address1 = null;
      target.text_measure_address1_two = null;
      target.ll_0 = null;
      target.ll_1 = null;
      target.ll_2 = null;
      target.ll_2_two = null;
      target.ll_3 = null;
      target.ll_4 = null;
      target.ll_5 = null;
      target.ll_5_two = null;
      target.iv_dispatch_back = null;
      target.rell_qrCode = null;
      target.rell_codeRecord = null;
      target.rell_codeRecord1 = null;
      target.ll_icon = null;
      target.text_sendCom = null;
      target.text_detail_adress = null;
      target.text_measureType = null;
      target.text_agreement_number = null;
      target.text_chezhou_count = null;
      target.text_remark = null;
      target.ll_chumen = null;
      target.text_out_beizhu = null;
      target.text_out_chuchang = null;
      target.text_out_jian = null;
      target.text_out_leibie = null;
      target.text_out_meng = null;
      target.text_out_youxiaoqi = null;
      target.recyclerView = null;
      target.ll_wuliu_logs = null;
    }
  }
}
