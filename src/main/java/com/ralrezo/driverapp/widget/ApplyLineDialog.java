/*
 * Centered dialog that shows a car number, a warehouse label and one text row per waybill detail,
 * with cancel and confirm buttons. The listener constructor sets up the window before any content
 * exists. onCreate inflates the layout and binds the fields, so mTvName, mTvCarNum and mLlRoot
 * stay null until the dialog is first shown. showDialog is therefore the entry point: it shows the
 * dialog first and only then fills the views. Confirm dismisses and then notifies the listener,
 * while cancel only dismisses.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.util.DisplayUtil;

import java.util.List;

public class ApplyLineDialog extends Dialog {
    /**
     * Stays null with the two theme and cancel constructors, so confirm there only dismisses.
     */
    private OnPositiveListener mOnPositiveListener;

    @BindView(R.id.tv_warehouse_name)
    TextView mTvName;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;

    @BindView(R.id.ll_info_root)
    LinearLayout mLlRoot;

    public ApplyLineDialog(Context context, OnPositiveListener onPositiveListener) {
        super(context);
        // Window features must be requested before content is set, and content is only set later
        // in onCreate, so this call has to stay in the constructor.
        initDialog();
        this.mOnPositiveListener = onPositiveListener;
    }

    /**
     * Skips initDialog, so this dialog keeps the default window size, gravity and background.
     */
    public ApplyLineDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ApplyLineDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_line, null, false);
        setContentView(view);
        // Fills the @BindView fields and wires both buttons; before this line those fields are
        // null.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.negativeButton,R.id.positiveButton})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed.
                dismiss();
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositive();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示提货目的地和商品信息
     * @param list
     * @param carNos
     */
    public void showDialog(List<BxcWaybillLiseBean.KCBWaybillDetailOutput> list, String carNos) {
        if (list == null) {
            return;
        }
        // The first show() runs onCreate, which binds the views, so this must come before any of
        // the setText calls below.
        show();
        mTvCarNum.setText(carNos);
        // An empty list still shows the dialog with the car number, but leaves the warehouse label
        // and rows unset.
        if (list == null || list.size() == 0) {
            return;
        }
        // Only the first record decides the label: wareHouse 10 gives the first text, and any
        // other value gives the second.
        mTvName.setText(list.get(0).wareHouse == 10?"厂区库":"生铁库");
        for (BxcWaybillLiseBean.KCBWaybillDetailOutput record : list) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_apply_line_des, null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_des);
            // For example, product "A", thick 12 and weight 3.5 give the row "A*Φ12*3.5吨".
            textView.setText(record.prouctName+"*Φ"+record.thick+"*"+record.weight+"吨");
            // Inserting at index 0 puts each new row on top, so the records [A, B, C] appear as C,
            // B, A.
            mLlRoot.addView(view, 0);
        }
    }

    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER);//设置居中显示
        window.setWindowAnimations(R.style.mystyle);//添加动画
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        // 获取当前窗口对于的区域
        view.getWindowVisibleDisplayFrame(rect);
        // Screen width less 30dp; with centered gravity this leaves about 15dp on each side.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30);
        // A transparent window background lets only the layout's own background show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);
    }

    public interface OnPositiveListener {
        void onPositive();
    }

}
