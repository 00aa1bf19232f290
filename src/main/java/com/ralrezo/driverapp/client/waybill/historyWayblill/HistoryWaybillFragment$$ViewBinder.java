/*
 * Attaches the two bound views of HistoryWaybillFragment to its fields and returns an Unbinder
 * that later clears them. Binding must run against the inflated layout before the fragment touches
 * those fields.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class HistoryWaybillFragment$$ViewBinder<T extends HistoryWaybillFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView looks the id up in source, and castView converts the view to the
        // field's declared type: EditText here and LinearLayout on the next line.
        target.et_appoint_carrier = finder.castView((View) finder.findRequiredView(source, R.id.et_appoint_carrier, "field 'et_appoint_carrier'"), R.id.et_appoint_carrier, "field 'et_appoint_carrier'");
        target.ll_root = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HistoryWaybillFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first one nulls target after clearing the
            // fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.et_appoint_carrier = null;
            target.ll_root = null;
        }
    }
}
