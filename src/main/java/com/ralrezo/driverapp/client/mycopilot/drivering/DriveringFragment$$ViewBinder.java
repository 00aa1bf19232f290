/*
 * Connects DriveringFragment's list, search field, search label and clear button to views found by
 * id, casting each to its field type. It returns an InnerUnbinder that holds the target. unbind
 * nulls those four fields and then forgets the target, so calling it twice throws
 * IllegalStateException.
 */
package com.ralrezo.driverapp.client.mycopilot.drivering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class DriveringFragment$$ViewBinder<T extends DriveringFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: a missing id or a view of another type makes bind throw before the
    // later fields are set.
    target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.et_search_driver = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_driver, "field 'et_search_driver'"), R.id.et_search_driver, "field 'et_search_driver'");
    target.text_search1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_search1, "field 'text_search1'"), R.id.text_search1, "field 'text_search1'");
    target.ib_clean_edit = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_clean_edit, "field 'ib_clean_edit'"), R.id.ib_clean_edit, "field 'ib_clean_edit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DriveringFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listview = null;
      target.et_search_driver = null;
      target.text_search1 = null;
      target.ib_clean_edit = null;
    }
  }
}
