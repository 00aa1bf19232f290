/*
 * Binds the store fragment's six annotated view fields from a layout source and clears them again
 * on unbind. bind looks each id up as a required view, casts it to the field's type and returns an
 * unbinder holding the fragment. Calling unbind on that object nulls every field and drops the
 * fragment, so it works only once.
 */
package com.ralrezo.driverapp.client.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.youth.banner.Banner;

public class StoreFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.store.StoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field if the id is missing, so every one of
    // these ids must exist in the inflated layout.
    target.banner1 = finder.castView((View) finder.findRequiredView(source, R.id.banner1, "field 'banner1'"), R.id.banner1, "field 'banner1'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.ll_btn_1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_btn_1, "field 'll_btn_1'"), R.id.ll_btn_1, "field 'll_btn_1'");
    target.ll_btn_2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_btn_2, "field 'll_btn_2'"), R.id.ll_btn_2, "field 'll_btn_2'");
    target.ll_btn_3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_btn_3, "field 'll_btn_3'"), R.id.ll_btn_3, "field 'll_btn_3'");
    target.ll_more = finder.castView((View) finder.findRequiredView(source, R.id.ll_more, "field 'll_more'"), R.id.ll_more, "field 'll_more'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.store.StoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of silently succeeding.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.banner1 = null;
      target.recyclerView = null;
      target.ll_btn_1 = null;
      target.ll_btn_2 = null;
      target.ll_btn_3 = null;
      target.ll_more = null;
    }
  }
}
