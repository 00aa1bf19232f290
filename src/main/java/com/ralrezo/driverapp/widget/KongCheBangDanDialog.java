/*
 * Shows a centered dialog with two choices. Each choice closes the dialog and notifies its own
 * listener. The listener constructor configures the window at once, while the layout is inflated
 * and bound later in onCreate, when the dialog is first shown. The boolean flag passed at
 * construction only changes the two label texts.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.DisplayUtil;

/**
 * 选择磅单的Dialog
 */
public class KongCheBangDanDialog extends Dialog {

    @BindView(R.id.tv_bangdan_one) TextView tv_bangdan_one;
    @BindView(R.id.tv_bangdan_two) TextView tv_bangdan_two;

    /**
     * Read in onCreate, so it takes effect only if set before the dialog is first shown; only the
     * listener constructor sets it.
     */
    private boolean iszhong = false;

    public KongCheBangDanDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    protected KongCheBangDanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private OnOneListener mOnOneListener;
    private OnTwoListener mOnTwoListener;

    /**
     * Only this constructor runs initDialog and stores listeners; after the other two, the window
     * keeps its default styling and both listeners stay null, so a tap on either row just
     * dismisses.
     */
    public KongCheBangDanDialog(Context context, OnOneListener onOneListener , OnTwoListener onTwoListener,boolean iszhong){
        super(context);
        this.iszhong = iszhong;
        initDialog();

        mOnOneListener = onOneListener;
        mOnTwoListener = onTwoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_bangdan, null, false);
        setContentView(view);
        ButterKnife.bind(this,view);

        // When false, the label texts from the layout file stay as they are.
        if (iszhong){
            tv_bangdan_one.setText("第一次重车磅单");
            tv_bangdan_two.setText("第二次重车磅单");
        }
    }

    @OnClick({R.id.rl_bangdan_one,R.id.rl_bangdan_two})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.rl_bangdan_one:
                // The dialog is dismissed before the listener runs, and a null listener leaves the
                // tap as a plain dismiss.
                dismiss();
                if (mOnOneListener!=null)
                    mOnOneListener.onOnePositive();
                break;
            case R.id.rl_bangdan_two:
                dismiss();
                if (mOnTwoListener!=null)
                    mOnTwoListener.onTwoPositive();
                break;
        }
    }
    private void initDialog() {
        // Called from the constructor, so the feature request comes before onCreate calls
        // setContentView, which is the order requestWindowFeature needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Rect rect = new Rect();
        View v = getWindow().getDecorView();
        v.getWindowVisibleDisplayFrame(rect);

        // The width is the screen width less a 30dp margin: for example, on a 1080px-wide screen
        // where dip2px returns 90, the dialog is 990px wide.
        params.width = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(),30);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);
    }

    public interface OnOneListener {
        void onOnePositive();
    }

    public interface OnTwoListener {
        void onTwoPositive();
    }
}
