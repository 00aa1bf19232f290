/*
 * Connects ChooseComFragment's five view fields to the views in a layout and clears them again.
 * bind looks up each view by its id in the given source, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that keeps the target until unbind sets all
 * five fields back to null.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseComName;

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

public class ChooseComFragment$$ViewBinder<T extends ChooseComFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and subclasses can override createUnbinder to return
    // one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_return, "field 'toolbar_return'");
    target.toolbar_return = (ImageView) finder.castView(view, R.id.toolbar_return, "field 'toolbar_return'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) finder.castView(view, R.id.btn_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'");
    target.edit_input = (EditText) finder.castView(view, R.id.edit_input, "field 'edit_input'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseComFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so a field added to bind must also be cleared here.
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
