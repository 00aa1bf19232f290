/*
 * Binds and later clears the view fields of a MatchInfoFragment for ButterKnife. bind looks up
 * each of the twelve views by resource id in the given source, casts it to the field's type and
 * stores it on the target, then returns an InnerUnbinder holding that target. Calling unbind on it
 * nulls the same twelve fields so the fragment stops referencing its views, and it may be called
 * only once.
 */
package com.ralrezo.driverapp.client.goods.match.matchInfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class MatchInfoFragment$$ViewBinder<T extends MatchInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails the bind when the id is absent from the inflated layout, and the
    // quoted field name is the text used in that error; castView checks the view against the
    // field's type.
    target.text_address_send = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address_send, "field 'text_address_send'"), R.id.text_address_send, "field 'text_address_send'");
    target.text_address_send_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address_send_info, "field 'text_address_send_info'"), R.id.text_address_send_info, "field 'text_address_send_info'");
    target.text_address_receive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address_receive, "field 'text_address_receive'"), R.id.text_address_receive, "field 'text_address_receive'");
    target.text_address_receive_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address_receive_info, "field 'text_address_receive_info'"), R.id.text_address_receive_info, "field 'text_address_receive_info'");
    target.text_goodsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_goodsInfo, "field 'text_goodsInfo'"), R.id.text_goodsInfo, "field 'text_goodsInfo'");
    target.text_sourceInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sourceInfo, "field 'text_sourceInfo'"), R.id.text_sourceInfo, "field 'text_sourceInfo'");
    target.text_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'text_time'"), R.id.text_time, "field 'text_time'");
    target.btn_sure = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'"), R.id.btn_sure, "field 'btn_sure'");
    target.text_distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_distance, "field 'text_distance'"), R.id.text_distance, "field 'text_distance'");
    target.ll_map = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_map, "field 'll_map'"), R.id.ll_map, "field 'll_map'");
    target.text_contact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_contact, "field 'text_contact'"), R.id.text_contact, "field 'text_contact'");
    target.text_contactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_contactPhone, "field 'text_contactPhone'"), R.id.text_contactPhone, "field 'text_contactPhone'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MatchInfoFragment> implements Unbinder {
    /**
     * Non-null while bindings are live; set to null after the first unbind, which is how a
     * repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same object throws instead of silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are cleared before the target reference is dropped, since the overridable unbind(T)
      // needs it.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled, in the same order.
     */
    protected void unbind(T target) {
      target.text_address_send = null;
      target.text_address_send_info = null;
      target.text_address_receive = null;
      target.text_address_receive_info = null;
      target.text_goodsInfo = null;
      target.text_sourceInfo = null;
      target.text_time = null;
      target.btn_sure = null;
      target.text_distance = null;
      target.ll_map = null;
      target.text_contact = null;
      target.text_contactPhone = null;
    }
  }
}
