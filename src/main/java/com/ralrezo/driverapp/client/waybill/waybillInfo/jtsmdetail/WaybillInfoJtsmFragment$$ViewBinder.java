/*
 * Connects WaybillInfoJtsmFragment to its inflated layout. bind looks up each required id in
 * source, casts the view and stores it in the matching fragment field. For the eight clickable ids
 * it also attaches a debouncing listener that forwards to the fragment's onViewClick. Those
 * clickable views are kept in an InnerUnbinder, which bind returns; its unbind must be called once
 * after bind, detaching the listeners and nulling every bound field, and a second call throws.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;

/**
 * Typed on the fragment class so each assignment can write the fragment's package-visible view
 * fields directly; T may also be a subclass.
 */
public class WaybillInfoJtsmFragment$$ViewBinder<T extends com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail.WaybillInfoJtsmFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found;
    // createUnbinder is the hook a subclass binder can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; its value matters only where the same view also receives a
    // listener.
    View view;
    target.mTvAddressSend = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_address_send, "field 'mTvAddressSend'"), R.id.text_address_send, "field 'mTvAddressSend'");
    target.mTvAddressSendDetail = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_address_send_info, "field 'mTvAddressSendDetail'"), R.id.text_address_send_info, "field 'mTvAddressSendDetail'");
    target.mTvAddressRecevie = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_address_recevie, "field 'mTvAddressRecevie'"), R.id.text_address_recevie, "field 'mTvAddressRecevie'");
    target.mTvAddressRecevieDetail = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_address_recevie_info, "field 'mTvAddressRecevieDetail'"), R.id.text_address_recevie_info, "field 'mTvAddressRecevieDetail'");
    target.mTvSendMan = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_sendMan, "field 'mTvSendMan'"), R.id.text_sendMan, "field 'mTvSendMan'");
    target.mTvTakeMan = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_takeMan, "field 'mTvTakeMan'"), R.id.text_takeMan, "field 'mTvTakeMan'");
    target.mTvWaybillCode = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_dispatch_code, "field 'mTvWaybillCode'"), R.id.text_dispatch_code, "field 'mTvWaybillCode'");
    target.mTvCarrierName = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_carrier_name, "field 'mTvCarrierName'"), R.id.text_carrier_name, "field 'mTvCarrierName'");
    target.mTvCarNum = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_car_number, "field 'mTvCarNum'"), R.id.text_car_number, "field 'mTvCarNum'");
    target.mTvBackUp = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.text_require_backup, "field 'mTvBackUp'"), R.id.text_require_backup, "field 'mTvBackUp'");
    // The description names both the field and onViewClick because this view is stored in the
    // fragment and also wired to the click handler.
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'mBtnConfrim' and method 'onViewClick'");
    target.mBtnConfrim = (Button) finder.castView(view, R.id.btn_confrim, "field 'mBtnConfrim'");
    // Kept so unbind can detach the listener even after the fragment's field has been nulled.
    unbinder.btnConfrimView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // confirm reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlSignVideo = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_sign_video, "field 'mLlSignVideo'"), R.id.ll_sign_video, "field 'mLlSignVideo'");
    target.mIvThumb = (ImageView) finder.castView(view = finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'mIvThumb'"), R.id.iv_video_thumbnail, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.ib_play, "field 'mIbPlay' and method 'onViewClick'");
    target.mIbPlay = (ImageButton) finder.castView(view, R.id.ib_play, "field 'mIbPlay'");
    unbinder.ibPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video_choose, "field 'mRlVideoChoose' and method 'onViewClick'");
    target.mRlVideoChoose = (RelativeLayout) finder.castView(view, R.id.rl_video_choose, "field 'mRlVideoChoose'");
    unbinder.rlVideoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_close_video, "field 'mIbVideoCLose' and method 'onViewClick'");
    target.mIbVideoCLose = (ImageButton) finder.castView(view, R.id.ib_close_video, "field 'mIbVideoCLose'");
    unbinder.ibCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mMyGridViewForScorllView = (MyGridViewForScorllView) finder.castView(view = finder.findRequiredView(source, R.id.mgvfsl_picture, "field 'mMyGridViewForScorllView'"), R.id.mgvfsl_picture, "field 'mMyGridViewForScorllView'");
    target.mMyGridViewForScorllView_two = (MyGridViewForScorllView) finder.castView(view = finder.findRequiredView(source, R.id.mgvfsl_picture_two, "field 'mMyGridViewForScorllView_two'"), R.id.mgvfsl_picture_two, "field 'mMyGridViewForScorllView_two'");
    target.mLiIncarRoot = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_incar_root, "field 'mLiIncarRoot'"), R.id.ll_incar_root, "field 'mLiIncarRoot'");
    target.mLlPIcRoot = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_pic_root, "field 'mLlPIcRoot'"), R.id.ll_pic_root, "field 'mLlPIcRoot'");
    target.mLlPIcRoot_two = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_pic_root_two, "field 'mLlPIcRoot_two'"), R.id.ll_pic_root_two, "field 'mLlPIcRoot_two'");
    target.mTvIncarTime = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_incar_time, "field 'mTvIncarTime'"), R.id.tv_incar_time, "field 'mTvIncarTime'");
    target.mLlDisptachRoot = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_dispatch_root, "field 'mLlDisptachRoot'"), R.id.ll_dispatch_root, "field 'mLlDisptachRoot'");
    target.mLlDisptachChildrenRoot = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_dispatch_children_root, "field 'mLlDisptachChildrenRoot'"), R.id.ll_dispatch_children_root, "field 'mLlDisptachChildrenRoot'");
    target.mMgvfslShow = (MyGridViewForScorllView) finder.castView(view = finder.findRequiredView(source, R.id.mgvfsl_picture_show, "field 'mMgvfslShow'"), R.id.mgvfsl_picture_show, "field 'mMgvfslShow'");
    target.mLlIncarOut = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_incar_out, "field 'mLlIncarOut'"), R.id.ll_incar_out, "field 'mLlIncarOut'");
    target.mLlVideoSignRoot = (LinearLayout) finder.castView(view = finder.findRequiredView(source, R.id.ll_video_sign_root, "field 'mLlVideoSignRoot'"), R.id.ll_video_sign_root, "field 'mLlVideoSignRoot'");
    target.mTvVideoTitle = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTvVideoTitle'"), R.id.tv_video_title, "field 'mTvVideoTitle'");
    target.mMgvfslShow_history = (MyGridViewForScorllView) finder.castView(view = finder.findRequiredView(source, R.id.history_picture_show, "field 'mMgvfslShow_history'"), R.id.history_picture_show, "field 'mMgvfslShow_history'");
    // These four ids have no fragment field; the view is kept only in the unbinder for listener
    // removal, and onViewClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.liner_callSend, "method 'onViewClick'");
    unbinder.linerCallSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner_callTake, "method 'onViewClick'");
    unbinder.linerCallTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_agin, "method 'onViewClick'");
    unbinder.tvPicAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dispatch_back, "method 'onViewClick'");
    unbinder.ivDispatchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The caller must keep the returned unbinder to release these bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind, plus the eight views that received listeners; the other views
   * are reachable only through the fragment's fields.
   */
  protected static class InnerUnbinder<T extends com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail.WaybillInfoJtsmFragment> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind in the enclosing class can fill them; each is non-null after a
     * successful bind.
     */
    View linerCallSendView;

    View linerCallTakeView;

    View btnConfrimView;

    View ibPlayView;

    View rlVideoChooseView;

    View ibCloseVideoView;

    View tvPicAginView;

    View ivDispatchBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the field into a local lets the null check catch a repeated unbind: the first call
      // clears this.target at the end, so a second call throws instead of touching the views
      // again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Delegates to the overridable unbind(T) so a subclass can clear extra bindings; the target
      // is forgotten only after that returns.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set and removes each listener it attached; views that have no
     * fragment field get only listener removal, at the end.
     */
    protected void unbind(T target) {
      target.mTvAddressSend = null;
      target.mTvAddressSendDetail = null;
      target.mTvAddressRecevie = null;
      target.mTvAddressRecevieDetail = null;
      target.mTvSendMan = null;
      target.mTvTakeMan = null;
      target.mTvWaybillCode = null;
      target.mTvCarrierName = null;
      target.mTvCarNum = null;
      target.mTvBackUp = null;
      // The stored view is used for the listener removal because it is the same object the field
      // held.
      btnConfrimView.setOnClickListener(null);
      target.mBtnConfrim = null;
      target.mLlSignVideo = null;
      target.mIvThumb = null;
      ibPlayView.setOnClickListener(null);
      target.mIbPlay = null;
      rlVideoChooseView.setOnClickListener(null);
      target.mRlVideoChoose = null;
      ibCloseVideoView.setOnClickListener(null);
      target.mIbVideoCLose = null;
      target.mMyGridViewForScorllView = null;
      target.mMyGridViewForScorllView_two = null;
      target.mLiIncarRoot = null;
      target.mLlPIcRoot = null;
      target.mLlPIcRoot_two = null;
      target.mTvIncarTime = null;
      target.mLlDisptachRoot = null;
      target.mLlDisptachChildrenRoot = null;
      target.mMgvfslShow = null;
      target.mLlIncarOut = null;
      target.mLlVideoSignRoot = null;
      target.mTvVideoTitle = null;
      target.mMgvfslShow_history = null;
      linerCallSendView.setOnClickListener(null);
      linerCallTakeView.setOnClickListener(null);
      tvPicAginView.setOnClickListener(null);
      ivDispatchBackView.setOnClickListener(null);
    }
  }
}
