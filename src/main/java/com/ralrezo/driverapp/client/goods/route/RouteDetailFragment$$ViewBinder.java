/*
 * Binds the nine views of a RouteDetailFragment's inflated layout to its fields by resource id,
 * and returns an Unbinder that later sets them back to null. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it. It then returns the
 * InnerUnbinder it created before the lookups. Each bind allows exactly one unbind.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class RouteDetailFragment$$ViewBinder<T extends RouteDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, even though the fields are
    // filled afterwards.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so bind only succeeds on a layout that contains all nine ids.
    view = finder.findRequiredView(source, R.id.ib_route_return, "field 'ib_route_return'");
    target.ib_route_return = finder.castView(view, R.id.ib_route_return, "field 'ib_route_return'");
    view = finder.findRequiredView(source, R.id.tv_route_start, "field 'tv_route_start'");
    target.tv_route_start = finder.castView(view, R.id.tv_route_start, "field 'tv_route_start'");
    view = finder.findRequiredView(source, R.id.tv_route_end, "field 'tv_route_end'");
    target.tv_route_end = finder.castView(view, R.id.tv_route_end, "field 'tv_route_end'");
    view = finder.findRequiredView(source, R.id.tv_route_delete, "field 'tv_route_delete'");
    target.tv_route_delete = finder.castView(view, R.id.tv_route_delete, "field 'tv_route_delete'");
    view = finder.findRequiredView(source, R.id.ll_route_screen, "field 'll_route_screen'");
    target.ll_route_screen = finder.castView(view, R.id.ll_route_screen, "field 'll_route_screen'");
    view = finder.findRequiredView(source, R.id.tv_route_carType, "field 'tv_route_carType'");
    target.tv_route_carType = finder.castView(view, R.id.tv_route_carType, "field 'tv_route_carType'");
    view = finder.findRequiredView(source, R.id.tv_route_carLen, "field 'tv_route_carLen'");
    target.tv_route_carLen = finder.castView(view, R.id.tv_route_carLen, "field 'tv_route_carLen'");
    view = finder.findRequiredView(source, R.id.mlv_route_detail, "field 'mlv_route_detail'");
    target.mlv_route_detail = finder.castView(view, R.id.mlv_route_detail, "field 'mlv_route_detail'");
    view = finder.findRequiredView(source, R.id.xrv_route_detail, "field 'xrv_route_detail'");
    target.xrv_route_detail = finder.castView(view, R.id.xrv_route_detail, "field 'xrv_route_detail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. The null check turns a second unbind into an
   * IllegalStateException instead of a silent repeat.
   */
  protected static class InnerUnbinder<T extends RouteDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears each bound field in the order they were bound. The final
     * unbind() calls it and then drops its own reference.
     */
    protected void unbind(T target) {
      target.ib_route_return = null;
      target.tv_route_start = null;
      target.tv_route_end = null;
      target.tv_route_delete = null;
      target.ll_route_screen = null;
      target.tv_route_carType = null;
      target.tv_route_carLen = null;
      target.mlv_route_detail = null;
      target.xrv_route_detail = null;
    }
  }
}
