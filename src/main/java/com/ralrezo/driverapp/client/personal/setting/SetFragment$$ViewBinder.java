/*
 * Binds SetFragment's eight @BindView fields to views found from a source, and returns an Unbinder
 * that later sets the same eight fields back to null. bind looks up each id with ButterKnife's
 * Finder and casts the view into the matching field. The returned InnerUnbinder keeps the fragment
 * until unbind is called once, and a second call throws.
 */
package com.ralrezo.driverapp.client.personal.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

/**
 * T is bounded by SetFragment so that the field assignments below compile against its
 * package-visible fields.
 */
public class SetFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.personal.setting.SetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and returned after all eight fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the description string
    // names the field in that error. A layout without one of these ids therefore breaks bind
    // before the fragment uses the field.
    view = finder.findRequiredView(source, R.id.relley_change_acount, "field 'relley_change_acount'");
    target.relley_change_acount = finder.castView(view, R.id.relley_change_acount, "field 'relley_change_acount'");
    view = finder.findRequiredView(source, R.id.relley_change_password, "field 'relley_change_password'");
    target.relley_change_password = finder.castView(view, R.id.relley_change_password, "field 'relley_change_password'");
    view = finder.findRequiredView(source, R.id.relley_check_version, "field 'relley_check_version'");
    target.relley_check_version = finder.castView(view, R.id.relley_check_version, "field 'relley_check_version'");
    view = finder.findRequiredView(source, R.id.relley_delete_cache, "field 'relley_delete_cache'");
    target.relley_delete_cache = finder.castView(view, R.id.relley_delete_cache, "field 'relley_delete_cache'");
    view = finder.findRequiredView(source, R.id.text_cache, "field 'text_cache'");
    target.text_cache = finder.castView(view, R.id.text_cache, "field 'text_cache'");
    view = finder.findRequiredView(source, R.id.relley_about, "field 'relley_about'");
    target.relley_about = finder.castView(view, R.id.relley_about, "field 'relley_about'");
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout'");
    target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    // The description names the field mTvVersion, not the id tv_version, because errors point at
    // the target field.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    return unbinder;
  }

  /**
   * Kept as a protected factory, so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment until unbind runs. The null target doubles as the "already cleared"
   * flag.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.personal.setting.SetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so the bindings are cleared once at most.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the fragment be collected and arms the check
      // above.
      target = null;
    }

    /**
     * Nulls exactly the eight fields bind sets, so the fragment keeps no views after its view is
     * destroyed.
     */
    protected void unbind(T target) {
      target.relley_change_acount = null;
      target.relley_change_password = null;
      target.relley_check_version = null;
      target.relley_delete_cache = null;
      target.text_cache = null;
      target.relley_about = null;
      target.btn_logout = null;
      target.mTvVersion = null;
    }
  }
}
