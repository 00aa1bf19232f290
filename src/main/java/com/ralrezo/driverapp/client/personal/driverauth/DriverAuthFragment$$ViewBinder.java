/*
 * Connects a DriverAuthFragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching fragment field. It also sends clicks on seven views to the fragment's
 * onClickView through debouncing listeners. The views that carry listeners are kept in an
 * InnerUnbinder, which bind returns. Calling its unbind later nulls the fragment fields and
 * removes those listeners, so the fragment no longer holds the views. Binding must happen after
 * the layout is inflated, and each unbinder may be unbound only once.
 */
package com.ralrezo.driverapp.client.personal.driverauth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

/**
 * Generic over T, so subclasses of DriverAuthFragment bind through the same code. It writes the
 * fragment's package-private fields directly, so it must stay in the fragment's package.
 */
public class DriverAuthFragment$$ViewBinder<T extends DriverAuthFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each listener view can be recorded in it as it is bound.
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is absent from the source,
    // so every id listed here must exist in the fragment's layout. castView then checks that the
    // view matches the field's declared type.
    target.mIvCard = finder.castView(finder.findRequiredView(source, R.id.iv_pic_card, "field 'mIvCard'"), R.id.iv_pic_card, "field 'mIvCard'");
    target.mIvCard2 = finder.castView(finder.findRequiredView(source, R.id.iv_pic_card2, "field 'mIvCard2'"), R.id.iv_pic_card2, "field 'mIvCard2'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mEtBirth = finder.castView(finder.findRequiredView(source, R.id.et_birth, "field 'mEtBirth'"), R.id.et_birth, "field 'mEtBirth'");
    target.mEtSex = finder.castView(finder.findRequiredView(source, R.id.et_sex, "field 'mEtSex'"), R.id.et_sex, "field 'mEtSex'");
    target.mEtNation = finder.castView(finder.findRequiredView(source, R.id.et_nation, "field 'mEtNation'"), R.id.et_nation, "field 'mEtNation'");
    target.mEtAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'"), R.id.et_address, "field 'mEtAddress'");
    target.mEtCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'"), R.id.et_code, "field 'mEtCode'");
    target.mEtCompany = finder.castView(finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'"), R.id.et_company, "field 'mEtCompany'");
    target.mEtDeadlineCard = finder.castView(finder.findRequiredView(source, R.id.et_deadline_card, "field 'mEtDeadlineCard'"), R.id.et_deadline_card, "field 'mEtDeadlineCard'");
    target.mIvDriveMain = finder.castView(finder.findRequiredView(source, R.id.iv_pic_drive_main, "field 'mIvDriveMain'"), R.id.iv_pic_drive_main, "field 'mIvDriveMain'");
    target.mEtCarType = finder.castView(finder.findRequiredView(source, R.id.et_car_type, "field 'mEtCarType'"), R.id.et_car_type, "field 'mEtCarType'");
    target.mEtCodeNum = finder.castView(finder.findRequiredView(source, R.id.et_code_num, "field 'mEtCodeNum'"), R.id.et_code_num, "field 'mEtCodeNum'");
    target.mEtDeadLineLicense = finder.castView(finder.findRequiredView(source, R.id.et_deadline_license, "field 'mEtDeadLineLicense'"), R.id.et_deadline_license, "field 'mEtDeadLineLicense'");
    View view;
    // The same view object is used three times: it is cast into mTvSure, saved on the unbinder so
    // its listener can be removed later, and given the click listener. The description string
    // names both the field and the method for error messages.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClickView'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    unbinder.tvSureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the confirm
    // view calls onClickView once. Each listener passes on the clicked view so onClickView can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvWarring = finder.castView(finder.findRequiredView(source, R.id.tv_info_warring, "field 'mTvWarring'"), R.id.tv_info_warring, "field 'mTvWarring'");
    target.mTvLicenseMain = finder.castView(finder.findRequiredView(source, R.id.tv_pic_license_main, "field 'mTvLicenseMain'"), R.id.tv_pic_license_main, "field 'mTvLicenseMain'");
    target.mTvCardMain = finder.castView(finder.findRequiredView(source, R.id.tv_pic_card_main, "field 'mTvCardMain'"), R.id.tv_pic_card_main, "field 'mTvCardMain'");
    target.mTvCardSecond = finder.castView(finder.findRequiredView(source, R.id.tv_pic_card_second, "field 'mTvCardSecond'"), R.id.tv_pic_card_second, "field 'mTvCardSecond'");
    view = finder.findRequiredView(source, R.id.ib_pic_card, "field 'mIbCardMain' and method 'onClickView'");
    target.mIbCardMain = finder.castView(view, R.id.ib_pic_card, "field 'mIbCardMain'");
    unbinder.ibPicCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_pic_card2, "field 'mIbCardSecond' and method 'onClickView'");
    target.mIbCardSecond = finder.castView(view, R.id.ib_pic_card2, "field 'mIbCardSecond'");
    unbinder.ibPicCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_pic_drive_main, "field 'mIbDriveMain' and method 'onClickView'");
    target.mIbDriveMain = finder.castView(view, R.id.ib_pic_drive_main, "field 'mIbDriveMain'");
    unbinder.ibPicDriveMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvNoPassWarring = finder.castView(finder.findRequiredView(source, R.id.tv_warring, "field 'mTvNoPassWarring'"), R.id.tv_warring, "field 'mTvNoPassWarring'");
    // rl_pic_car, rl_pic_drive_main and ll_data_7 have no field in the fragment and exist here
    // only as click targets. The unbinder's reference is the only handle left for removing their
    // listeners.
    view = finder.findRequiredView(source, R.id.rl_pic_car, "method 'onClickView'");
    unbinder.rlPicCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pic_drive_main, "method 'onClickView'");
    unbinder.rlPicDriveMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_data_7, "method 'onClickView'");
    unbinder.llData7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The caller must keep this object and call unbind when the view hierarchy goes away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that got a listener; after bind returns, nothing else in this
   * binder refers to those views.
   */
  protected static class InnerUnbinder<T extends DriverAuthFragment> implements Unbinder {
    private T target;

    View tvSureView;

    View ibPicCardView;

    View ibPicCard2View;

    View ibPicDriveMainView;

    View rlPicCarView;

    View rlPicDriveMainView;

    View llData7View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below, so a second unbind call lands here and throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set and removes every listener it installed, including those on
     * the three listener-only views. A binding added to bind needs a matching line here, or the
     * fragment keeps the old view.
     */
    protected void unbind(T target) {
      target.mIvCard = null;
      target.mIvCard2 = null;
      target.mEtName = null;
      target.mEtBirth = null;
      target.mEtSex = null;
      target.mEtNation = null;
      target.mEtAddress = null;
      target.mEtCode = null;
      target.mEtCompany = null;
      target.mEtDeadlineCard = null;
      target.mIvDriveMain = null;
      target.mEtCarType = null;
      target.mEtCodeNum = null;
      target.mEtDeadLineLicense = null;
      tvSureView.setOnClickListener(null);
      target.mTvSure = null;
      target.mTvWarring = null;
      target.mTvLicenseMain = null;
      target.mTvCardMain = null;
      target.mTvCardSecond = null;
      ibPicCardView.setOnClickListener(null);
      target.mIbCardMain = null;
      ibPicCard2View.setOnClickListener(null);
      target.mIbCardSecond = null;
      ibPicDriveMainView.setOnClickListener(null);
      target.mIbDriveMain = null;
      target.mTvNoPassWarring = null;
      rlPicCarView.setOnClickListener(null);
      rlPicDriveMainView.setOnClickListener(null);
      llData7View.setOnClickListener(null);
    }
  }
}
