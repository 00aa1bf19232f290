/*
 * Collects a reason for giving up a transport. A sheet anchored to the bottom of the screen offers
 * four toggleable reason rows plus free text, and the confirm button joins the labels of the
 * chosen rows and the typed text into one string for the listener. The toggle flags live on the
 * Builder, so the row click handlers and the confirm handler share them. An empty result shows a
 * toast and keeps the sheet open; otherwise the listener receives the string and the sheet closes.
 * The close icon and outside touches dismiss the sheet without calling the listener.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.util.ToastUtil;

public class GiveUpTransportDialog {

    /**
     * Receives the joined reason string, which is never empty when this is called.
     */
    public interface CallbackListener {
        void onClick(String remark);
    }

    public static class Builder {
        private Context context;
        private CallbackListener listener;
        /**
         * Each flag mirrors the selected state of its matching row and is flipped by that row's
         * click handler. They all start false, so no reason is preselected.
         */
        boolean selected1 = false;
        boolean selected2 = false;
        boolean selected3 = false;
        boolean selected4 = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(CallbackListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog creat() {
            if (context == null) {
                // The Throwable is only created, not thrown, so a null context simply makes
                // creat() return null.
                new Throwable("Dialog context is null");
                return null;
            }
            final Dialog dialog;
            View layout = null;
            dialog = new Dialog(context, 0);
            LayoutInflater inflater = LayoutInflater.from(context);

            layout = inflater.inflate(R.layout.layout_giveup_transport_dialog, null);
            EditText edit_input = (EditText) layout.findViewById(R.id.edit_input);

            Button btn_sure = layout.findViewById(R.id.btn_sure);
            ImageView image_close = layout.findViewById(R.id.image_close);
            RelativeLayout rl_1 = layout.findViewById(R.id.rl_1);
            RelativeLayout rl_2 = layout.findViewById(R.id.rl_2);
            RelativeLayout rl_3 = layout.findViewById(R.id.rl_3);
            RelativeLayout rl_4 = layout.findViewById(R.id.rl_4);
            TextView tv_1 = layout.findViewById(R.id.tv_1);
            TextView tv_2 = layout.findViewById(R.id.tv_2);
            TextView tv_3 = layout.findViewById(R.id.tv_3);
            TextView tv_4 = layout.findViewById(R.id.tv_4);

            // One buffer is created per creat() call and captured by the confirm handler, which
            // appends to it on each press.
            StringBuffer stringBuffer = new StringBuffer();

            rl_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the flipped flag to setSelected keeps the row's selected appearance
                    // in step with the value that confirm will read.
                    selected1 = !selected1;
                    rl_1.setSelected(selected1);
                }
            });
            rl_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected2 = !selected2;
                    rl_2.setSelected(selected2);
                }
            });
            rl_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected3 = !selected3;
                    rl_3.setSelected(selected3);
                }
            });
            rl_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected4 = !selected4;
                    rl_4.setSelected(selected4);
                }
            });
            image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, the confirm button does nothing, and the dialog is not
                    // dismissed.
                    if (listener != null) {
                        Log.i("TAG", "a" + selected1);
                        Log.i("TAG", "b" + selected2);
                        Log.i("TAG", "c" + selected3);
                        Log.i("TAG", "d" + selected4);
                        // Labels are appended in row order, each followed by a comma. For example,
                        // rows 1 and 3 plus the text "late" give "<tv_1>,<tv_3>,late", while
                        // selected rows with no text leave a trailing comma.
                        if (selected1) {
                            stringBuffer.append(tv_1.getText().toString() + ",");
                        }
                        if (selected2) {
                            stringBuffer.append(tv_2.getText().toString() + ",");
                        }
                        if (selected3) {
                            stringBuffer.append(tv_3.getText().toString()+ ",");
                        }
                        if (selected4) {
                            stringBuffer.append(tv_4.getText().toString() + ",");
                        }
                        // Typed text is appended untrimmed and without a comma, so input made only
                        // of spaces still counts as a reason.
                        if (!edit_input.getText().toString().isEmpty()) {
                            stringBuffer.append(edit_input.getText().toString());
                        }
                        // The buffer stays empty only when no row is selected and the text box is
                        // empty. In that case the toast asks for a reason and the sheet stays open
                        // for another try.
                        if (stringBuffer == null || stringBuffer.toString().equals("")) {
                            ToastUtil.showDesignToast("请说明放弃运输原因", 10000);
                        } else {
                            listener.onClick(stringBuffer.toString());
                            dialog.dismiss();
                        }
                    }

                }
            });

            // This is requested before setContentView, because Android refuses window features
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            // Bottom gravity, the MATCH_PARENT width below, the custom animation style and a
            // transparent background make the dialog appear as a full-width sheet along the bottom
            // edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mystyle);//添加动画
            window.setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }

}
