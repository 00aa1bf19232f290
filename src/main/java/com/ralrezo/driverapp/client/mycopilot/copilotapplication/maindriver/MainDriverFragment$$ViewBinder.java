/*
 * Connects MainDriverFragment's seven widget fields to views found by id in a source, and returns
 * an Unbinder that clears them later. bind looks up each id as a required view, casts it to the
 * field's declared type and stores it on the target. The returned InnerUnbinder holds the target
 * until unbind nulls every field and then drops its own reference, so a second unbind call throws
 * IllegalStateException.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;

public class MainDriverFragment$$ViewBinder<T extends MainDriverFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set, through a protected hook that subclasses
    // may override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required. If the id is missing from the source, or the view there is not of
    // the field's type, bind throws, and the fields after it stay unset. The layout must therefore
    // contain all seven ids with matching widget kinds.
    target.iv_maindriver_header = (XCRoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_maindriver_header, "field 'iv_maindriver_header'"), R.id.iv_maindriver_header, "field 'iv_maindriver_header'");
    target.tv_maindriver_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_maindriver_name, "field 'tv_maindriver_name'"), R.id.tv_maindriver_name, "field 'tv_maindriver_name'");
    target.tv_maindriver_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_maindriver_phone, "field 'tv_maindriver_phone'"), R.id.tv_maindriver_phone, "field 'tv_maindriver_phone'");
    target.tv_maindriver_registtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_maindriver_registtime, "field 'tv_maindriver_registtime'"), R.id.tv_maindriver_registtime, "field 'tv_maindriver_registtime'");
    target.bt_maindriver_identy = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_maindriver_identy, "field 'bt_maindriver_identy'"), R.id.bt_maindriver_identy, "field 'bt_maindriver_identy'");
    target.rv_maindriver = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_maindriver, "field 'rv_maindriver'"), R.id.rv_maindriver, "field 'rv_maindriver'");
    target.ll_maindriver_call = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_maindriver_call, "field 'll_maindriver_call'"), R.id.ll_maindriver_call, "field 'll_maindriver_call'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainDriverFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so repeated calls fail loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so no widget reference outlives the binding.
     */
    protected void unbind(T target) {
      target.iv_maindriver_header = null;
      target.tv_maindriver_name = null;
      target.tv_maindriver_phone = null;
      target.tv_maindriver_registtime = null;
      target.bt_maindriver_identy = null;
      target.rv_maindriver = null;
      target.ll_maindriver_call = null;
    }
  }
}
