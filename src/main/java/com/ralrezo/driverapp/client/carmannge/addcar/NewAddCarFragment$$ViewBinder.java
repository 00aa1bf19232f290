/*
 * Connects a NewAddCarFragment to its inflated layout. bind looks up each required view by id,
 * checks its type and stores it in the matching fragment field. It also gives nine of those views
 * a debounced click listener that forwards to onSureClick, and records those nine views on the
 * InnerUnbinder it returns. Calling unbind on that object once removes the nine listeners and sets
 * every bound fragment field back to null; a second call throws. Because the fields are written
 * directly from this class, the fragment's bound fields cannot be private.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;

/**
 * Typed on the fragment class or a subclass, so the field writes and onSureClick calls below
 * compile against it; source is the object the Finder searches, which is the inflated root view
 * when the fragment binds itself.
 */
public class NewAddCarFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.carmannge.addcar.NewAddCarFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so binding stops here instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.rl_pic_car, "field 'mLlPicCar' and method 'onSureClick'");
    // castView checks the found view against LinearLayout and reports the same description on a
    // mismatch; the local view is reused for the listener, so the lookup happens once.
    target.mLlPicCar = (LinearLayout) finder.castView(view, R.id.rl_pic_car, "field 'mLlPicCar'");
    // Kept on the unbinder rather than read back from the fragment, because unbind nulls the
    // fragment fields and still needs this view to remove its listener.
    unbinder.rlPicCarView = view;
    // The debounced listener keeps a quick double tap from reaching onSureClick twice, which
    // matters because the submit path starts uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler, which tells them apart by view id, so the
        // ids bound here must match the cases in onSureClick.
        target.onSureClick(p0);
      }
    });
    // Display-only view: found, cast and stored, with no listener and therefore no unbinder field.
    target.mIvPicCar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic_car, "field 'mIvPicCar'"), R.id.iv_pic_car, "field 'mIvPicCar'");
    view = (View) finder.findRequiredView(source, R.id.rl_pic_drive_main, "field 'mLlPicDriveMain' and method 'onSureClick'");
    target.mLlPicDriveMain = (LinearLayout) finder.castView(view, R.id.rl_pic_drive_main, "field 'mLlPicDriveMain'");
    unbinder.rlPicDriveMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mIvPicDriveMain = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic_drive_main, "field 'mIvPicDriveMain'"), R.id.iv_pic_drive_main, "field 'mIvPicDriveMain'");
    view = (View) finder.findRequiredView(source, R.id.rl_pic_drive_second_main, "field 'mLlPicDriveMainSecondMain' and method 'onSureClick'");
    target.mLlPicDriveMainSecondMain = (LinearLayout) finder.castView(view, R.id.rl_pic_drive_second_main, "field 'mLlPicDriveMainSecondMain'");
    unbinder.rlPicDriveSecondMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mIvPicDriveSecondMain = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic_drive_second_main, "field 'mIvPicDriveSecondMain'"), R.id.iv_pic_drive_second_main, "field 'mIvPicDriveSecondMain'");
    view = (View) finder.findRequiredView(source, R.id.rl_pic_drive_second_second, "field 'mLlPicDriveSecondSecondMain' and method 'onSureClick'");
    target.mLlPicDriveSecondSecondMain = (LinearLayout) finder.castView(view, R.id.rl_pic_drive_second_second, "field 'mLlPicDriveSecondSecondMain'");
    unbinder.rlPicDriveSecondSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mIvPicDriveSecondSecond = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic_drive_second_second, "field 'mIvPicDriveSecondSecond'"), R.id.iv_pic_drive_second_second, "field 'mIvPicDriveSecondSecond'");
    // The edit texts are only looked up and stored; reading and filling their text happens in the
    // fragment.
    target.mEtCarNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_car_num, "field 'mEtCarNum'"), R.id.et_car_num, "field 'mEtCarNum'");
    target.mEtCarLength = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_car_length, "field 'mEtCarLength'"), R.id.et_car_length, "field 'mEtCarLength'");
    target.mEtCarVolume = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_car_volume, "field 'mEtCarVolume'"), R.id.et_car_volume, "field 'mEtCarVolume'");
    target.mEtCarOwn = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_car_own, "field 'mEtCarOwn'"), R.id.et_car_own, "field 'mEtCarOwn'");
    target.mEtCarModel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_car_model, "field 'mEtCarModel'"), R.id.et_car_model, "field 'mEtCarModel'");
    target.mEtBrandModel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_brand_model, "field 'mEtBrandModel'"), R.id.et_brand_model, "field 'mEtBrandModel'");
    target.mEtUserNature = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_user_nature, "field 'mEtUserNature'"), R.id.et_user_nature, "field 'mEtUserNature'");
    target.mEtMotorNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_motor_num, "field 'mEtMotorNum'"), R.id.et_motor_num, "field 'mEtMotorNum'");
    target.mEtFrameNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frame_num, "field 'mEtFrameNum'"), R.id.et_frame_num, "field 'mEtFrameNum'");
    target.mEtRegistDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_regist_date, "field 'mEtRegistDate'"), R.id.et_regist_date, "field 'mEtRegistDate'");
    target.mEtLisenceDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_lisence_date, "field 'mEtLisenceDate'"), R.id.et_lisence_date, "field 'mEtLisenceDate'");
    target.mEtUseDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_use_date, "field 'mEtUseDate'"), R.id.et_use_date, "field 'mEtUseDate'");
    // The small image buttons repeat the pattern of the photo rows and reach the same handler, so
    // a tap on a row and a tap on its button lead to the same case.
    view = (View) finder.findRequiredView(source, R.id.ib_pic_car, "field 'mIbPicCar' and method 'onSureClick'");
    target.mIbPicCar = (ImageButton) finder.castView(view, R.id.ib_pic_car, "field 'mIbPicCar'");
    unbinder.ibPicCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mTvPicCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pic_car, "field 'mTvPicCard'"), R.id.tv_pic_car, "field 'mTvPicCard'");
    view = (View) finder.findRequiredView(source, R.id.ib_pic_drive_main, "field 'mIbPicDriveMain' and method 'onSureClick'");
    target.mIbPicDriveMain = (ImageButton) finder.castView(view, R.id.ib_pic_drive_main, "field 'mIbPicDriveMain'");
    unbinder.ibPicDriveMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mTvPicDriveMain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pic_drive_main, "field 'mTvPicDriveMain'"), R.id.tv_pic_drive_main, "field 'mTvPicDriveMain'");
    view = (View) finder.findRequiredView(source, R.id.ib_pic_drive_second_main, "field 'mIbPicSecondMain' and method 'onSureClick'");
    target.mIbPicSecondMain = (ImageButton) finder.castView(view, R.id.ib_pic_drive_second_main, "field 'mIbPicSecondMain'");
    unbinder.ibPicDriveSecondMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mTvPicSecondMain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pic_drive_second_main, "field 'mTvPicSecondMain'"), R.id.tv_pic_drive_second_main, "field 'mTvPicSecondMain'");
    view = (View) finder.findRequiredView(source, R.id.ib_pic_drive_second_second, "field 'mIbPicDriveSecond' and method 'onSureClick'");
    target.mIbPicDriveSecond = (ImageButton) finder.castView(view, R.id.ib_pic_drive_second_second, "field 'mIbPicDriveSecond'");
    unbinder.ibPicDriveSecondSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    target.mTvPicSecondSecond = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pic_drive_second_second, "field 'mTvPicSecondSecond'"), R.id.tv_pic_drive_second_second, "field 'mTvPicSecondSecond'");
    // The submit view is cast to Button even though its field name starts with mTv; castView
    // checks only the runtime type, not the name.
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'mTvSure' and method 'onSureClick'");
    target.mTvSure = (Button) finder.castView(view, R.id.btn_sure, "field 'mTvSure'");
    unbinder.btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
    // The last two lookups are the warning texts whose visibility the fragment sets per mode.
    target.mTvNoPassWarring = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warring, "field 'mTvNoPassWarring'"), R.id.tv_warring, "field 'mTvNoPassWarring'");
    target.mTvBottomWarring = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_warring_bottom, "field 'mTvBottomWarring'"), R.id.tv_warring_bottom, "field 'mTvBottomWarring'");
    // The caller has to keep this object to unbind later, since the recorded views are held only
    // here.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder; bind calls it once per
   * binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus the nine views that received click listeners; a null target
   * means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.carmannge.addcar.NewAddCarFragment> implements Unbinder {
    private T target;

    /**
     * Each of these nine fields is set in bind right after its view gets a listener, and is read
     * only in unbind(T).
     */
    View rlPicCarView;

    View rlPicDriveMainView;

    View rlPicDriveSecondMainView;

    View rlPicDriveSecondSecondView;

    View ibPicCarView;

    View ibPicDriveMainView;

    View ibPicDriveSecondMainView;

    View ibPicDriveSecondSecondView;

    View btnSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise clear listeners and write fields
      // again on a fragment already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after unbind(T) finishes, so the guard above trips on any later
      // call and the unbinder no longer keeps the fragment reachable.
      this.target = null;
    }

    /**
     * Removes each listener before nulling the paired fields. This drops the views' links to the
     * anonymous listeners, which capture the target, and the fragment's links to the views.
     * Subclasses can extend this protected method.
     */
    protected void unbind(T target) {
      rlPicCarView.setOnClickListener(null);
      target.mLlPicCar = null;
      target.mIvPicCar = null;
      rlPicDriveMainView.setOnClickListener(null);
      target.mLlPicDriveMain = null;
      target.mIvPicDriveMain = null;
      rlPicDriveSecondMainView.setOnClickListener(null);
      target.mLlPicDriveMainSecondMain = null;
      target.mIvPicDriveSecondMain = null;
      rlPicDriveSecondSecondView.setOnClickListener(null);
      target.mLlPicDriveSecondSecondMain = null;
      target.mIvPicDriveSecondSecond = null;
      target.mEtCarNum = null;
      target.mEtCarLength = null;
      target.mEtCarVolume = null;
      target.mEtCarOwn = null;
      target.mEtCarModel = null;
      target.mEtBrandModel = null;
      target.mEtUserNature = null;
      target.mEtMotorNum = null;
      target.mEtFrameNum = null;
      target.mEtRegistDate = null;
      target.mEtLisenceDate = null;
      target.mEtUseDate = null;
      ibPicCarView.setOnClickListener(null);
      target.mIbPicCar = null;
      target.mTvPicCard = null;
      ibPicDriveMainView.setOnClickListener(null);
      target.mIbPicDriveMain = null;
      target.mTvPicDriveMain = null;
      ibPicDriveSecondMainView.setOnClickListener(null);
      target.mIbPicSecondMain = null;
      target.mTvPicSecondMain = null;
      ibPicDriveSecondSecondView.setOnClickListener(null);
      target.mIbPicDriveSecond = null;
      target.mTvPicSecondSecond = null;
      btnSureView.setOnClickListener(null);
      target.mTvSure = null;
      target.mTvNoPassWarring = null;
      target.mTvBottomWarring = null;
    }
  }
}
