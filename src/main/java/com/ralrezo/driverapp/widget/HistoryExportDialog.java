/*
 * Shows a centered verification dialog built around a VerificationCodeView. That view is refreshed
 * once when the dialog is built and again on each tap, and its change listener stores the reported
 * text in mTextMsg. The confirm button compares the trimmed input with the text last stored, and
 * shows a toast when the input is empty or does not match. The close icon and outside touches
 * dismiss the dialog.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.DisplayUtil;
import com.ralrezo.driverapp.util.ToastUtil;

public class HistoryExportDialog {
    public static class Builder {

        private Context context;
        /**
         * This holds the text the code view last reported through its listener, and it is what the
         * confirm check compares the input against.
         */
        private String mTextMsg;
        /**
         * A null context leaves the field unset, and creat() then returns null.
         */
        public Builder(Context context) {
            if (context == null) {
                return;
            }
            this.context = context;
        }

        public Dialog creat() {
            if (context == null) {
                return null;
            }
            View layout = null;
            Dialog dialog = new Dialog(context, 0);
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.diaog_history_export, null);

            VerificationCodeView codeView = layout.findViewById(R.id.code_view);
            codeView.onRefreshText();
            codeView.setOnTextChangeListener(msg ->{
                mTextMsg=msg;
            });
            ImageView iv_close=layout.findViewById(R.id.iv_close);
            EditText edit_code=layout.findViewById(R.id.edit_code);
            Button btn_sure=layout.findViewById(R.id.btn_sure);

            // Each tap refreshes the code view, and the input must then match whatever text the
            // listener last received.
            codeView.setOnClickListener(view ->{
                codeView.onRefreshText();
            });
            iv_close.setOnClickListener(view ->{
                if(dialog!=null){
                    dialog.dismiss();
                }
            });
            btn_sure.setOnClickListener(view ->{
                // The input is trimmed before both checks, so leading or trailing spaces never
                // cause a mismatch, and blank input gets its own prompt.
                if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                    ToastUtil.showToastShort(context, "请输入验证码");
                    return;
                }
                // Calling equals on the input string tolerates a null mTextMsg, which simply
                // counts as a mismatch.
                if (!edit_code.getText().toString().trim().equals(mTextMsg)) {
                    ToastUtil.showToastShort(context, "请输入正确的验证码");
                }

            });

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            window.setGravity(Gravity.CENTER);
            window.setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The width is the screen width minus a 50 dp margin. For example, a 1080 px screen
            // where dip2px returns 150 gives 930 px. The height follows the content.
            lp.width = DisplayUtil.getScreenWidth(context)- DisplayUtil.dip2px(context,50);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }

    }
}
