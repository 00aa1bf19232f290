/*
 * Connects the four views of WaybillSearchFragment (the result list, the search button text, the
 * search field and the clear button) to its fields. It returns an Unbinder that drops those
 * references again.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class WaybillSearchFragment$$ViewBinder<T extends WaybillSearchFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each field is fetched with findRequiredView from the given source and cast by castView
        // to the field's type, so the layout must hold all four ids with matching view classes.
        target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.text_search_waybill = finder.castView((View) finder.findRequiredView(source, R.id.text_search_waybill, "field 'text_search_waybill'"), R.id.text_search_waybill, "field 'text_search_waybill'");
        target.et_search_waybill = finder.castView((View) finder.findRequiredView(source, R.id.et_search_waybill, "field 'et_search_waybill'"), R.id.et_search_waybill, "field 'et_search_waybill'");
        target.ib_clean_waybill = finder.castView((View) finder.findRequiredView(source, R.id.ib_clean_waybill, "field 'ib_clean_waybill'"), R.id.ib_clean_waybill, "field 'ib_clean_waybill'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WaybillSearchFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The guard makes a second unbind throw instead of running again, since target is
            // nulled after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Nulling these fields stops the fragment from holding its views past unbinding.
            target.listview = null;
            target.text_search_waybill = null;
            target.et_search_waybill = null;
            target.ib_clean_waybill = null;
        }
    }
}
