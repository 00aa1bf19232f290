/*
 * Builds a full-width dialog pinned to the bottom of the screen, with a text field and cancel and
 * confirm buttons. Builder holds a context and a CallbackListener, and creat assembles a fresh
 * Dialog on each call. Confirm hands the entered text to the listener only when the text is
 * non-empty and does not dismiss the dialog, so closing after confirm is left to the listener.
 * Cancel or a touch outside the dialog dismisses it.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.ToastUtil;

public class WaybillEditDialog {
    public static interface CallbackListener {
        /**
         * Receives the tapped confirm button and the text in the field.
         */
        public void onClick(View view, String input);
    }
    public static class Builder {
        private Context context;
        private CallbackListener listener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setListener(CallbackListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog creat(){
            Dialog dialog;
            // With no context, nothing is built and null is returned, so callers must check the
            // result.
            if (context == null){
                new Throwable("Dialog context is null");
                return null;
            }
            // Theme 0 selects the context's default dialog theme.
            dialog = new Dialog(context, 0);
            View mView= LayoutInflater.from(context).inflate(R.layout.waybill_edit_dialog,null);
            EditText edit_input = mView.findViewById(R.id.edit_input);
            Button btn_cancel = (Button) mView.findViewById(R.id.btn_cancel);
            Button btn_sure = (Button) mView.findViewById(R.id.btn_sure);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener, confirm does nothing. Empty input shows a toast instead,
                    // while whitespace-only input passes the check.
                    if (listener!=null){
                        if (edit_input.getText().toString().isEmpty()){
                            ToastUtil.showDesignToast("您还没有输入信息",10000);
                            return;
                        }
                        listener.onClick(v,edit_input.getText().toString());
                    }
                }
            });
            // Requested before setContentView because Android rejects feature requests after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            dialogWindow.setGravity(Gravity.BOTTOM);  //设置dialog显示在底部
            dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画

            dialogWindow.setContentView(mView);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                Rect rect = new Rect();
                View view = dialog.getWindow().getDecorView();
                view.getWindowVisibleDisplayFrame(rect);
            // Only the width is forced to MATCH_PARENT. Together with the transparent background,
            // the layout spans the screen's width at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
