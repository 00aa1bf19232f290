/*
 * Binds a BiddingFragment's view fields to views found by id in its inflated layout, and returns
 * an unbinder that later sets those same fields back to null. bind looks up each required view
 * through the Finder and casts it to the field's type. The quoted field name is the description
 * passed along with each lookup. The unbinder keeps a reference to the fragment until unbind is
 * called, and unbind can succeed only once.
 */
package com.ralrezo.driverapp.client.goods.biddingpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.MyExpandableListView;
import com.ralrezo.driverapp.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BiddingFragment$$ViewBinder<T extends BiddingFragment>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and captures target, the object whose fields
        // bind fills and unbind later clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.el_bidding = (MyExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.el_bidding, "field 'el_bidding'"), R.id.el_bidding, "field 'el_bidding'");
        target.lv_before_bidding = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_before_bidding, "field 'lv_before_bidding'"), R.id.lv_before_bidding, "field 'lv_before_bidding'");
        target.rp_bidding_refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rp_bidding_refresh, "field 'rp_bidding_refresh'"), R.id.rp_bidding_refresh, "field 'rp_bidding_refresh'");
        target.ll_before_bidding = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_before_bidding, "field 'll_before_bidding'"), R.id.ll_before_bidding, "field 'll_before_bidding'");
        target.tv_before_bidding = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_before_bidding, "field 'tv_before_bidding'"), R.id.tv_before_bidding, "field 'tv_before_bidding'");
        target.rv_graborder = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rv_graborder, "field 'rv_graborder'"), R.id.rv_graborder, "field 'rv_graborder'");
        target.rv_load_fail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rv_load_fail, "field 'rv_load_fail'"), R.id.rv_load_fail, "field 'rv_load_fail'");
        target.iv_bid_float = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bid_float, "field 'iv_bid_float'"), R.id.iv_bid_float, "field 'iv_bid_float'");
        return unbinder;
    }

    /**
     * Protected factory: a subclass binder can return its own InnerUnbinder subclass, for example
     * one whose unbind(T) also clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment between bind and unbind; target is the only state it keeps.
     */
    protected static class InnerUnbinder<T extends BiddingFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind fails here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind set; a field added to bind needs a matching line
         * here, or it keeps pointing at views of a layout that no longer exists.
         */
        protected void unbind(T target) {
            target.el_bidding = null;
            target.lv_before_bidding = null;
            target.rp_bidding_refresh = null;
            target.ll_before_bidding = null;
            target.tv_before_bidding = null;
            target.rv_graborder = null;
            target.rv_load_fail = null;
            target.iv_bid_float = null;
        }
    }
}
