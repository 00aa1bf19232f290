/*
 * Binds seven view fields of BxcWaybillArriveFragment and a click handler on the arrive button,
 * and can undo both. bind fills each field from a required view, then wires tv_arrive to the
 * fragment's onClick through a debouncing listener. It stores that view in the unbinder. The
 * unbinder later nulls the fields and removes the listener, and it may be called only once.
 */
package com.ralrezo.driverapp.client.waybill.bxc.arrive;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;

public class BxcWaybillArriveFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.waybill.bxc.arrive.BxcWaybillArriveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_bxc_pin, "field 'mIbPin'");
    target.mIbPin = finder.castView(view, R.id.ib_bxc_pin, "field 'mIbPin'");
    view = finder.findRequiredView(source, R.id.tv_waybill_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_waybill_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_take_code, "field 'mTvTakeCode'");
    target.mTvTakeCode = finder.castView(view, R.id.tv_take_code, "field 'mTvTakeCode'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'");
    target.mTvCarNum = finder.castView(view, R.id.tv_car_num, "field 'mTvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvPerson'");
    target.mTvPerson = finder.castView(view, R.id.tv_contact_person, "field 'mTvPerson'");
    view = finder.findRequiredView(source, R.id.myGridViewForScorllView_up2, "field 'mMyGridViewForScorllView'");
    target.mMyGridViewForScorllView = finder.castView(view, R.id.myGridViewForScorllView_up2, "field 'mMyGridViewForScorllView'");
    // The message names the method because this view is used only for its click. The view is kept
    // in the unbinder because no fragment field holds it, and unbind needs it to detach the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_arrive, "method 'onClick'");
    unbinder.tvArriveView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.waybill.bxc.arrive.BxcWaybillArriveFragment> implements Unbinder {
    private T target;

    View tvArriveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call. target is nulled after clearing so repeats are caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIbPin = null;
      target.mTvCode = null;
      target.mTvState = null;
      target.mTvTakeCode = null;
      target.mTvCarNum = null;
      target.mTvPerson = null;
      target.mMyGridViewForScorllView = null;
      // Removing the listener stops the view from holding the fragment through the anonymous
      // listener, which captures target.
      tvArriveView.setOnClickListener(null);
    }
  }
}
