/*
 * Binds the five widget fields of ChooseGoodsNameFragment to views found by id in the inflated
 * layout, and hands back an unbinder that clears them again. bind looks up each required view in
 * the source and casts it to the field's type. The returned unbinder keeps a reference to the
 * fragment only until its single unbind call.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class ChooseGoodsNameFragment$$ViewBinder<T extends ChooseGoodsNameFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before the lookups, but it is returned only after all five fields
        // are assigned; ButterKnife's findRequiredView throws when an id is absent from the
        // layout.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar_return = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_return, "field 'toolbar_return'"), R.id.toolbar_return, "field 'toolbar_return'");
        target.toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        target.btn_save = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'");
        target.edit_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'"), R.id.edit_input, "field 'edit_input'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseGoodsNameFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first call sets target to null after clearing
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same five fields that bind set, so the fragment keeps no view references once
         * its layout is torn down.
         */
        protected void unbind(T target) {
            target.toolbar_return = null;
            target.toolbar_title = null;
            target.btn_save = null;
            target.edit_input = null;
            target.recyclerView = null;
        }
    }
}
