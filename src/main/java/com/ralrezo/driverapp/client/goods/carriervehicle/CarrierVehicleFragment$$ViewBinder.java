/*
 * Butter Knife binding for the vehicle fragment. bind looks up four required views by id, casts
 * them into the fragment's fields and returns an unbinder. Unbinding later nulls those same four
 * fields.
 */
package com.ralrezo.driverapp.client.goods.carriervehicle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class CarrierVehicleFragment$$ViewBinder<T extends CarrierVehicleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so every id bound
    // here must exist in fragment_carrier_vehicle.
    view = finder.findRequiredView(source, R.id.rl_vehicle_root, "field 'rl_vehicle_root'");
    target.rl_vehicle_root = finder.castView(view, R.id.rl_vehicle_root, "field 'rl_vehicle_root'");
    view = finder.findRequiredView(source, R.id.rv_vehicle_carrier, "field 'rv_vehicle_carrier'");
    target.rv_vehicle_carrier = finder.castView(view, R.id.rv_vehicle_carrier, "field 'rv_vehicle_carrier'");
    view = finder.findRequiredView(source, R.id.xrv_vehicle, "field 'xrv_vehicle'");
    target.xrv_vehicle = finder.castView(view, R.id.xrv_vehicle, "field 'xrv_vehicle'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_ensure, "field 'tv_vehicle_ensure'");
    target.tv_vehicle_ensure = finder.castView(view, R.id.tv_vehicle_ensure, "field 'tv_vehicle_ensure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CarrierVehicleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets, so the fragment keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.rl_vehicle_root = null;
      target.rv_vehicle_carrier = null;
      target.xrv_vehicle = null;
      target.tv_vehicle_ensure = null;
    }
  }
}
