/*
 * Binds and unbinds the two views GrabOrderFragment uses, in the pattern of a ButterKnife view
 * binder. bind looks up lv_grab and rp_grab by id in the source view, fails if either is missing,
 * casts them and stores them in the fragment's fields. It then returns an InnerUnbinder holding
 * the fragment. Calling unbind nulls both fields and drops the fragment reference; a second call
 * throws IllegalStateException.
 */
package com.ralrezo.driverapp.client.goods.graborderpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;

public class GrabOrderFragment$$ViewBinder<T extends GrabOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.lv_grab = finder.castView(finder.findRequiredView(source, R.id.lv_grab, "field 'lv_grab'"), R.id.lv_grab, "field 'lv_grab'");
        target.rp_grab = finder.castView(finder.findRequiredView(source, R.id.rp_grab, "field 'rp_grab'"), R.id.rp_grab, "field 'rp_grab'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends GrabOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.lv_grab = null;
            target.rp_grab = null;
        }
    }
}
