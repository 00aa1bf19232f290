/*
 * Binds the twelve TextView fields of ElectronicPoundFragment to their layout views and clears
 * them on unbind. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it directly, so the fields must stay non-private; it returns an InnerUnbinder that holds
 * the target until unbind sets every field back to null.
 */
package com.ralrezo.driverapp.client.waybill.electronicPound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class ElectronicPoundFragment$$ViewBinder<T extends ElectronicPoundFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through an overridable factory so a subclass can supply its own
    // unbind logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the inflated layout, naming the quoted
    // field in the message; castView then checks the view's type against the field.
    target.text_poundNum = finder.castView(finder.findRequiredView(source, R.id.text_poundNum, "field 'text_poundNum'"), R.id.text_poundNum, "field 'text_poundNum'");
    target.text_sendCom = finder.castView(finder.findRequiredView(source, R.id.text_sendCom, "field 'text_sendCom'"), R.id.text_sendCom, "field 'text_sendCom'");
    target.text_receiptCom = finder.castView(finder.findRequiredView(source, R.id.text_receiptCom, "field 'text_receiptCom'"), R.id.text_receiptCom, "field 'text_receiptCom'");
    target.text_goodsName = finder.castView(finder.findRequiredView(source, R.id.text_goodsName, "field 'text_goodsName'"), R.id.text_goodsName, "field 'text_goodsName'");
    target.text_carNum = finder.castView(finder.findRequiredView(source, R.id.text_carNum, "field 'text_carNum'"), R.id.text_carNum, "field 'text_carNum'");
    target.text_weight1 = finder.castView(finder.findRequiredView(source, R.id.text_weight1, "field 'text_weight1'"), R.id.text_weight1, "field 'text_weight1'");
    target.text_weight2 = finder.castView(finder.findRequiredView(source, R.id.text_weight2, "field 'text_weight2'"), R.id.text_weight2, "field 'text_weight2'");
    target.text_weight3 = finder.castView(finder.findRequiredView(source, R.id.text_weight3, "field 'text_weight3'"), R.id.text_weight3, "field 'text_weight3'");
    target.text_remark = finder.castView(finder.findRequiredView(source, R.id.text_remark, "field 'text_remark'"), R.id.text_remark, "field 'text_remark'");
    target.text_carMeasurePlace = finder.castView(finder.findRequiredView(source, R.id.text_carMeasurePlace, "field 'text_carMeasurePlace'"), R.id.text_carMeasurePlace, "field 'text_carMeasurePlace'");
    target.text_carMeasureTime = finder.castView(finder.findRequiredView(source, R.id.text_carMeasureTime, "field 'text_carMeasureTime'"), R.id.text_carMeasureTime, "field 'text_carMeasureTime'");
    target.text_EMPTY_CAR_SERIAL_NUMBER = finder.castView(finder.findRequiredView(source, R.id.text_EMPTY_CAR_SERIAL_NUMBER, "field 'text_EMPTY_CAR_SERIAL_NUMBER'"), R.id.text_EMPTY_CAR_SERIAL_NUMBER, "field 'text_EMPTY_CAR_SERIAL_NUMBER'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ElectronicPoundFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails fast instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference lets the fragment be collected and marks this unbinder as
      // used.
      target = null;
    }

    protected void unbind(T target) {
      // Every field bound in bind is cleared here so the fragment keeps no views past teardown; a
      // new binding has to be added to both lists.
      target.text_poundNum = null;
      target.text_sendCom = null;
      target.text_receiptCom = null;
      target.text_goodsName = null;
      target.text_carNum = null;
      target.text_weight1 = null;
      target.text_weight2 = null;
      target.text_weight3 = null;
      target.text_remark = null;
      target.text_carMeasurePlace = null;
      target.text_carMeasureTime = null;
      target.text_EMPTY_CAR_SERIAL_NUMBER = null;
    }
  }
}
