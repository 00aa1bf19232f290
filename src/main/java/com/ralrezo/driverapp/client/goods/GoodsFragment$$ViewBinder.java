/*
 * Connects the seven view fields of GoodsFragment to the views in its layout and disconnects them
 * again. bind looks each id up in source through the Finder, casts the result to the field's type
 * and stores it on the target. It then returns an InnerUnbinder holding that target. unbind sets
 * the same seven fields to null and drops the target, and it may run only once.
 */
package com.ralrezo.driverapp.client.goods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply
        // one that also clears its own extra fields.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view has the wrong type. The quoted field name is the description used in that error.
        view = finder.findRequiredView(source, R.id.bt_start_place, "field 'bt_start_place'");
        target.bt_start_place = finder.castView(view, R.id.bt_start_place, "field 'bt_start_place'");
        view = finder.findRequiredView(source, R.id.bt_destination, "field 'bt_destination'");
        target.bt_destination = finder.castView(view, R.id.bt_destination, "field 'bt_destination'");
        view = finder.findRequiredView(source, R.id.tb_find_goods, "field 'tb_find_goods'");
        target.tb_find_goods = finder.castView(view, R.id.tb_find_goods, "field 'tb_find_goods'");
        view = finder.findRequiredView(source, R.id.vp_find_goods, "field 'vp_find_goods'");
        target.vp_find_goods = finder.castView(view, R.id.vp_find_goods, "field 'vp_find_goods'");
        view = finder.findRequiredView(source, R.id.bt_reset, "field 'bt_reset'");
        target.bt_reset = finder.castView(view, R.id.bt_reset, "field 'bt_reset'");
        view = finder.findRequiredView(source, R.id.tv_bidding_num, "field 'tv_bidding_num'");
        target.tv_bidding_num = finder.castView(view, R.id.tv_bidding_num, "field 'tv_bidding_num'");
        view = finder.findRequiredView(source, R.id.tv_record_num, "field 'tv_record_num'");
        target.tv_record_num = finder.castView(view, R.id.tv_record_num, "field 'tv_record_num'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoodsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of doing nothing, because target is set to null after
            // the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must null exactly the fields that bind assigns. Subclasses that override it add
         * their own fields here.
         */
        protected void unbind(T target) {
            target.bt_start_place = null;
            target.bt_destination = null;
            target.tb_find_goods = null;
            target.vp_find_goods = null;
            target.bt_reset = null;
            target.tv_bidding_num = null;
            target.tv_record_num = null;
        }
    }
}
