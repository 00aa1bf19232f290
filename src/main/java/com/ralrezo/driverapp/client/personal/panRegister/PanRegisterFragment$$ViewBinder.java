/*
 * Connects each view field of PanRegisterFragment to its view in an inflated layout, and later
 * clears those same fields. bind looks up every listed ID in the source view through the
 * ButterKnife Finder, casts the view to the field's declared type and assigns it. It then returns
 * an InnerUnbinder that holds the fragment. Calling unbind on that object nulls every field that
 * bind set and drops the fragment reference, so the two lists must stay in step: a field added to
 * bind but not to unbind(T) keeps its view after unbinding.
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

/**
 * Typed to PanRegisterFragment or a subclass so it can write the fragment's package-private view
 * fields directly, which also requires it to sit in the same package.
 */
public class PanRegisterFragment$$ViewBinder<T extends PanRegisterFragment> implements ViewBinder<T> {
  /**
   * source is the root view to search, and the unbinder is created before any field is written.
   * findRequiredView fails instead of returning nothing when an ID is absent from the layout, and
   * the quoted field text names the missing field in that failure. castView then checks the view
   * against the field type, so an EditText bound to a TextView field passes but a TextView bound
   * to a RelativeLayout field does not.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.text_goods_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_goods_name, "field 'text_goods_name'"), R.id.text_goods_name, "field 'text_goods_name'");
    target.text_car_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_car_number, "field 'text_car_number'"), R.id.text_car_number, "field 'text_car_number'");
    target.text_send_com = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_send_com, "field 'text_send_com'"), R.id.text_send_com, "field 'text_send_com'");
    target.text_receipt_com = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_receipt_com, "field 'text_receipt_com'"), R.id.text_receipt_com, "field 'text_receipt_com'");
    target.btn_sure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'"), R.id.btn_sure, "field 'btn_sure'");
    target.rl_item11 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item11, "field 'rl_item11'"), R.id.rl_item11, "field 'rl_item11'");
    target.rl_item12 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item12, "field 'rl_item12'"), R.id.rl_item12, "field 'rl_item12'");
    target.rl_item13 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item13, "field 'rl_item13'"), R.id.rl_item13, "field 'rl_item13'");
    target.rl_item14 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item14, "field 'rl_item14'"), R.id.rl_item14, "field 'rl_item14'");
    target.rl_item15 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item15, "field 'rl_item15'"), R.id.rl_item15, "field 'rl_item15'");
    target.rl_item16 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item16, "field 'rl_item16'"), R.id.rl_item16, "field 'rl_item16'");
    target.text_label11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label11, "field 'text_label11'"), R.id.text_label11, "field 'text_label11'");
    target.text_label12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label12, "field 'text_label12'"), R.id.text_label12, "field 'text_label12'");
    target.text_label13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label13, "field 'text_label13'"), R.id.text_label13, "field 'text_label13'");
    target.text_label14 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label14, "field 'text_label14'"), R.id.text_label14, "field 'text_label14'");
    target.text_label15 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label15, "field 'text_label15'"), R.id.text_label15, "field 'text_label15'");
    target.text_label16 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label16, "field 'text_label16'"), R.id.text_label16, "field 'text_label16'");
    target.rl_item1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item1, "field 'rl_item1'"), R.id.rl_item1, "field 'rl_item1'");
    target.text_label1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label1, "field 'text_label1'"), R.id.text_label1, "field 'text_label1'");
    target.rl_item2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item2, "field 'rl_item2'"), R.id.rl_item2, "field 'rl_item2'");
    target.text_label2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label2, "field 'text_label2'"), R.id.text_label2, "field 'text_label2'");
    target.rl_item3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item3, "field 'rl_item3'"), R.id.rl_item3, "field 'rl_item3'");
    target.text_label3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label3, "field 'text_label3'"), R.id.text_label3, "field 'text_label3'");
    // dit_remark is the only EditText bound here; the fragment attaches its length-limiting text
    // watcher to it, so this assignment must succeed first.
    target.dit_remark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dit_remark, "field 'dit_remark'"), R.id.dit_remark, "field 'dit_remark'");
    target.ll_jiliang_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_jiliang_item, "field 'll_jiliang_item'"), R.id.ll_jiliang_item, "field 'll_jiliang_item'");
    target.ll_agreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_agreement, "field 'll_agreement'"), R.id.ll_agreement, "field 'll_agreement'");
    target.ll_chezhou = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chezhou, "field 'll_chezhou'"), R.id.ll_chezhou, "field 'll_chezhou'");
    target.rl_item12_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item12_zhou, "field 'rl_item12_zhou'"), R.id.rl_item12_zhou, "field 'rl_item12_zhou'");
    target.rl_item13_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item13_zhou, "field 'rl_item13_zhou'"), R.id.rl_item13_zhou, "field 'rl_item13_zhou'");
    target.rl_item14_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item14_zhou, "field 'rl_item14_zhou'"), R.id.rl_item14_zhou, "field 'rl_item14_zhou'");
    target.rl_item15_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item15_zhou, "field 'rl_item15_zhou'"), R.id.rl_item15_zhou, "field 'rl_item15_zhou'");
    target.rl_item16_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item16_zhou, "field 'rl_item16_zhou'"), R.id.rl_item16_zhou, "field 'rl_item16_zhou'");
    target.text_label12_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label12_zhou, "field 'text_label12_zhou'"), R.id.text_label12_zhou, "field 'text_label12_zhou'");
    target.text_label13_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label13_zhou, "field 'text_label13_zhou'"), R.id.text_label13_zhou, "field 'text_label13_zhou'");
    target.text_label14_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label14_zhou, "field 'text_label14_zhou'"), R.id.text_label14_zhou, "field 'text_label14_zhou'");
    target.text_label15_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label15_zhou, "field 'text_label15_zhou'"), R.id.text_label15_zhou, "field 'text_label15_zhou'");
    target.text_label16_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_label16_zhou, "field 'text_label16_zhou'"), R.id.text_label16_zhou, "field 'text_label16_zhou'");
    target.text_agreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_agreement, "field 'text_agreement'"), R.id.text_agreement, "field 'text_agreement'");
    // The caller keeps this object to release the views later; bind itself keeps no reference to
    // the fragment.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply an InnerUnbinder subclass that clears extra
   * fields; bind always obtains its unbinder through here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment between bind and unbind; declared static so it keeps no link to the binder
   * instance that created it.
   */
  protected static class InnerUnbinder<T extends PanRegisterFragment> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the clear-once check cannot be skipped; subclasses extend unbind(T) instead of this
     * method.
     */
    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because unbind(T) needs the fragment
      // to reach them.
      unbind(target);
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order, so the fragment no longer
     * holds views of the released layout; listeners already set on those views are left untouched.
     */
    protected void unbind(T target) {
      target.text_goods_name = null;
      target.text_car_number = null;
      target.text_send_com = null;
      target.text_receipt_com = null;
      target.btn_sure = null;
      target.rl_item11 = null;
      target.rl_item12 = null;
      target.rl_item13 = null;
      target.rl_item14 = null;
      target.rl_item15 = null;
      target.rl_item16 = null;
      target.text_label11 = null;
      target.text_label12 = null;
      target.text_label13 = null;
      target.text_label14 = null;
      target.text_label15 = null;
      target.text_label16 = null;
      target.rl_item1 = null;
      target.text_label1 = null;
      target.rl_item2 = null;
      target.text_label2 = null;
      target.rl_item3 = null;
      target.text_label3 = null;
      target.dit_remark = null;
      target.ll_jiliang_item = null;
      target.ll_agreement = null;
      target.ll_chezhou = null;
      target.rl_item12_zhou = null;
      target.rl_item13_zhou = null;
      target.rl_item14_zhou = null;
      target.rl_item15_zhou = null;
      target.rl_item16_zhou = null;
      target.text_label12_zhou = null;
      target.text_label13_zhou = null;
      target.text_label14_zhou = null;
      target.text_label15_zhou = null;
      target.text_label16_zhou = null;
      target.text_agreement = null;
    }
  }
}
