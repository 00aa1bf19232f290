/*
 * Binds the bid record fragment's two views by id. bind looks up rp_bidrecord and
 * lv_bidrecord_list in the source and casts them into the fragment's fields. It then returns an
 * unbinder that later clears those same fields.
 */
package com.ralrezo.driverapp.client.goods.bidrecordpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class BidRecordFragment$$ViewBinder<T extends BidRecordFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder =  createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // is used in its message.
        view = (View) finder.findRequiredView(source,
                R.id.rp_bidrecord, "field 'rp_bidrecord'");
        target.rp_bidrecord = (XRefreshView) finder.castView(view, R.id.rp_bidrecord, "field 'rp_bidrecord'");
        view = (View) finder.findRequiredView(source,
                R.id.lv_bidrecord_list, "field 'lv_bidrecord_list'");
        target.lv_bidrecord_list = (RecyclerView) finder.castView(view, R.id.lv_bidrecord_list, "field 'lv_bidrecord_list'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target){
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BidRecordFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: target is nulled after the fields are cleared, so a
            // second call throws instead of touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rp_bidrecord = null;
            target.lv_bidrecord_list = null;
        }
    }
}
