/*
 * Fills the fragment's nine view fields from the inflated layout by id and returns an unbinder
 * that nulls the same fields. bind has to run before any code touches those fields, and each
 * unbinder can unbind only once.
 */
package com.ralrezo.driverapp.client.goods.invitecarrier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class InviteCarrierFragment$$ViewBinder<T extends InviteCarrierFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is not found in source, naming the field in its message;
    // castView then converts the view to the field's type.
    target.rl_invite_root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_invite_root, "field 'rl_invite_root'"), R.id.rl_invite_root, "field 'rl_invite_root'");
    target.xrv_invite = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_invite, "field 'xrv_invite'"), R.id.xrv_invite, "field 'xrv_invite'");
    target.rv_invite_carrier = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_invite_carrier, "field 'rv_invite_carrier'"), R.id.rv_invite_carrier, "field 'rv_invite_carrier'");
    target.ll_invite_bottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_invite_bottom, "field 'll_invite_bottom'"), R.id.ll_invite_bottom, "field 'll_invite_bottom'");
    target.tv_invite_selected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_selected, "field 'tv_invite_selected'"), R.id.tv_invite_selected, "field 'tv_invite_selected'");
    target.et_invited = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_invited, "field 'et_invited'"), R.id.et_invited, "field 'et_invited'");
    target.tv_invite_carName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_carName, "field 'tv_invite_carName'"), R.id.tv_invite_carName, "field 'tv_invite_carName'");
    target.tv_invite_ensure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_ensure, "field 'tv_invite_ensure'"), R.id.tv_invite_ensure, "field 'tv_invite_ensure'");
    target.tv_vehicle_ensure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicle_ensure, "field 'tv_vehicle_ensure'"), R.id.tv_vehicle_ensure, "field 'tv_vehicle_ensure'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbinding; the final unbind() guards the overridable unbind(T)
   * hook.
   */
  protected static class InnerUnbinder<T extends InviteCarrierFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as used.
      target = null;
    }

    /**
     * Resets each field that bind assigned, in the same order, so the fragment holds no view
     * references afterwards.
     */
    protected void unbind(T target) {
      target.rl_invite_root = null;
      target.xrv_invite = null;
      target.rv_invite_carrier = null;
      target.ll_invite_bottom = null;
      target.tv_invite_selected = null;
      target.et_invited = null;
      target.tv_invite_carName = null;
      target.tv_invite_ensure = null;
      target.tv_vehicle_ensure = null;
    }
  }
}
