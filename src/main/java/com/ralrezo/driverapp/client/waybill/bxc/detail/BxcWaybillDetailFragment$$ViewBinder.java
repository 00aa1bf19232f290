/*
 * Looks up each view the waybill detail fragment needs by resource id and stores it in the
 * fragment's fields, then returns an unbinder that later sets those same fields back to null. bind
 * creates the unbinder first through createUnbinder, which lets a subclass supply its own
 * InnerUnbinder, and then fills twenty-one fields one after another. The unbinder keeps the
 * fragment only until it runs, so each bind can be undone once; a second unbind call throws
 * IllegalStateException.
 */
package com.ralrezo.driverapp.client.waybill.bxc.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class BxcWaybillDetailFragment$$ViewBinder<T extends BxcWaybillDetailFragment> implements ViewBinder<T> {


    /**
     * Each lookup goes through findRequiredView, with a quoted field name that is passed along for
     * error reporting, and castView then turns the result into the type of the field being
     * assigned.
     */
    @Override

    public Unbinder bind(Finder finder, final T target, Object source) {

        // The unbinder is created before any lookup and holds the target until unbind clears it.
        InnerUnbinder<T> unbinder = createUnbinder(target);


        // source is the root view that the fragment passes to ButterKnife.bind, so every id below
        // must exist in that inflated layout.
        target.mTvStateName = finder.castView((View) finder.findRequiredView(source, R.id.tv_state_name, "field 'mTvStateName'"), R.id.tv_state_name, "field 'mTvStateName'");

        target.mTvStateDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_state_des, "field 'mTvStateDes'"), R.id.tv_state_des, "field 'mTvStateDes'");

        target.mIbPin = finder.castView((View) finder.findRequiredView(source, R.id.ib_pin, "field 'mIbPin'"), R.id.ib_pin, "field 'mIbPin'");

        target.mTvWaybillCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_waybill_code, "field 'mTvWaybillCode'"), R.id.tv_waybill_code, "field 'mTvWaybillCode'");

        target.mTvTakeCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_code, "field 'mTvTakeCode'"), R.id.tv_take_code, "field 'mTvTakeCode'");

        target.mTvCarNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_num, "field 'mTvCarNum'"), R.id.tv_car_num, "field 'mTvCarNum'");

        target.mTvVolume = finder.castView((View) finder.findRequiredView(source, R.id.tv_volume, "field 'mTvVolume'"), R.id.tv_volume, "field 'mTvVolume'");

        target.mTvContactPerson = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContactPerson'"), R.id.tv_contact_person, "field 'mTvContactPerson'");

        target.mTvTakeAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_address, "field 'mTvTakeAddress'"), R.id.tv_take_address, "field 'mTvTakeAddress'");

        target.mTvTakeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_time, "field 'mTvTakeTime'"), R.id.tv_take_time, "field 'mTvTakeTime'");

        target.mLlQueue = finder.castView((View) finder.findRequiredView(source, R.id.ll_queue, "field 'mLlQueue'"), R.id.ll_queue, "field 'mLlQueue'");

        target.mTvWareHouse = finder.castView((View) finder.findRequiredView(source, R.id.tv_warehouse, "field 'mTvWareHouse'"), R.id.tv_warehouse, "field 'mTvWareHouse'");

        target.mTvTakePoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_point, "field 'mTvTakePoint'"), R.id.tv_take_point, "field 'mTvTakePoint'");

        target.mLlOutInfo = finder.castView((View) finder.findRequiredView(source, R.id.ll_out_info, "field 'mLlOutInfo'"), R.id.ll_out_info, "field 'mLlOutInfo'");

        target.mLlOutInfoRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_out_info_root, "field 'mLlOutInfoRoot'"), R.id.ll_out_info_root, "field 'mLlOutInfoRoot'");

        // The id listview is bound to a RecyclerView field, so the view behind that id has to be a
        // RecyclerView for the cast to work.
        target.mRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mRecycleView'"), R.id.listview, "field 'mRecycleView'");

        target.mTvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");

        // This id is assigned to a LinearLayout field even though the field name has a text view
        // prefix; the cast follows the declared field type, not the id or the name.
        target.mTvChang = finder.castView((View) finder.findRequiredView(source, R.id.tv_warring_chang, "field 'mTvChang'"), R.id.tv_warring_chang, "field 'mTvChang'");

        target.mTvShent = finder.castView((View) finder.findRequiredView(source, R.id.tv_warring_sheng, "field 'mTvShent'"), R.id.tv_warring_sheng, "field 'mTvShent'");

        // The id is used exactly as it is spelled in the layout resources, so a rename must change
        // both places.
        target.mLLDispatchRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_disptach_info_root, "field 'mLLDispatchRoot'"), R.id.ll_disptach_info_root, "field 'mLLDispatchRoot'");

        target.mTvLineNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_line_num, "field 'mTvLineNum'"), R.id.tv_line_num, "field 'mTvLineNum'");

        // The caller keeps this unbinder and calls unbind on it when the fragment's views go away.
        return unbinder;

    }


    /**
     * This is a protected hook, so a subclass can return a different InnerUnbinder; bind expects
     * it to wrap the same target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {

        return new InnerUnbinder(target);

    }


    /**
     * Holds on to the fragment from bind until unbind, so it can clear the fields assigned above.
     */
    protected static class InnerUnbinder<T extends BxcWaybillDetailFragment> implements Unbinder {


        /**
         * A null here means the bindings have already been cleared.
         */
        private T target;


        protected InnerUnbinder(T target) {

            this.target = target;

        }


        /**
         * This method is final, so the guard and the clearing always run, while subclasses
         * customise only the protected unbind(T).
         */
        @Override

        public final void unbind() {

            // A second call arrives after target was set to null and throws instead of nulling the
            // fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            unbind(target);

            // Dropping the reference after clearing is what makes any later call hit the guard
            // above.
            target = null;

        }


        /**
         * Sets all twenty-one fields assigned in bind to null, in the same order; a field added to
         * bind needs a matching line here.
         */
        protected void unbind(T target) {


            target.mTvStateName = null;


            target.mTvStateDes = null;


            target.mIbPin = null;


            target.mTvWaybillCode = null;


            target.mTvTakeCode = null;


            target.mTvCarNum = null;


            target.mTvVolume = null;


            target.mTvContactPerson = null;


            target.mTvTakeAddress = null;


            target.mTvTakeTime = null;


            target.mLlQueue = null;


            target.mTvWareHouse = null;


            target.mTvTakePoint = null;


            target.mLlOutInfo = null;


            target.mLlOutInfoRoot = null;


            target.mRecycleView = null;


            target.mTvEmpty = null;


            target.mTvChang = null;


            target.mTvShent = null;


            target.mLLDispatchRoot = null;


            target.mTvLineNum = null;


        }

    }

}
