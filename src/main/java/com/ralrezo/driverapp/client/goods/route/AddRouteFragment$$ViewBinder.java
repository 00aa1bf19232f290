/*
 * Binds the ten view fields of an AddRouteFragment for ButterKnife and clears them again. bind
 * looks up each view by ID in the given source, casts it to the field's type and stores it on the
 * target. It then returns an unbinder that holds the target until unbind nulls every field.
 * Binding must happen before the fragment touches these fields.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

public class AddRouteFragment$$ViewBinder<T extends AddRouteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a hook so a subclass can supply an unbinder that also clears its own
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the ID is absent from the source, and the quoted field name labels
    // that error; castView checks the view's type.
    target.ll_1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_1, "field 'll_1'"), R.id.ll_1, "field 'll_1'");
    target.ll_2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_2, "field 'll_2'"), R.id.ll_2, "field 'll_2'");
    target.ll_3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_3, "field 'll_3'"), R.id.ll_3, "field 'll_3'");
    target.ll_4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_4, "field 'll_4'"), R.id.ll_4, "field 'll_4'");
    target.text_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_1, "field 'text_1'"), R.id.text_1, "field 'text_1'");
    target.text_2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_2, "field 'text_2'"), R.id.text_2, "field 'text_2'");
    target.text_3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_3, "field 'text_3'"), R.id.text_3, "field 'text_3'");
    target.text_4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_4, "field 'text_4'"), R.id.text_4, "field 'text_4'");
    // view11 is stored as a plain View, so no cast is needed.
    target.view11 = (View) finder.findRequiredView(source, R.id.view11, "field 'view11'");
    target.btn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn, "field 'btn'"), R.id.btn, "field 'btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddRouteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_1 = null;
      target.ll_2 = null;
      target.ll_3 = null;
      target.ll_4 = null;
      target.text_1 = null;
      target.text_2 = null;
      target.text_3 = null;
      target.text_4 = null;
      target.view11 = null;
      target.btn = null;
    }
  }
}
