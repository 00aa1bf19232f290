/*
 * Builds a centered, untitled dialog from the dialog_dialog_wait layout that fills the screen
 * width and has one positive button. Callers set the button text and listener on the Builder and
 * then call create(), which reads those fields at that moment, so later Builder changes don't
 * reach a dialog already returned. A click on the button passes the dialog and BUTTON_POSITIVE to
 * the listener without dismissing anything, so the listener decides whether the dialog closes.
 */
package com.ralrezo.driverapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralrezo.driverapp.R;

/**
 * 等待通知界面
 */
public class WaitNotifycationDialog {

    /**
     * Holds settings in fields until create() runs; each call to create() inflates a new view and
     * returns a separate Dialog, so one Builder can produce several dialogs.
     */
    public static class Builder {

        private Context mContext;
        /**
         * No method in this class changes isOutTouch, so dialogs built here stay open when the
         * user touches outside them.
         */
        private boolean isOutTouch = false;//是否可以点击外围关闭，默认关闭
        private String ensureText;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener ensureListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 设置取消按钮的文字和点击监听
         */
        public Builder setCancelListener(String text
                , DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        /**
         * 设置确认按钮，有文字时显示文字并设置点击监听
         */
        public Builder setEnsureListener(String text
                , DialogInterface.OnClickListener listener) {
            this.ensureText = text;
            this.ensureListener = listener;
            return this;
        }

        /**
         * Returns null when the Builder was given a null context, so callers must check the result
         * before calling show().
         */
        public Dialog create() {
            if (mContext == null) {
                new Throwable("context is null");
                return null;
            }
            final Dialog dialog = new Dialog(mContext, 0);
            View dialogView = LayoutInflater.from(mContext)
                    .inflate(R.layout.dialog_dialog_wait, null);
            Button btPositive = (Button) dialogView.findViewById(R.id.bt_positive);
            // Without ensure text, the button keeps the layout's own label and gets no click
            // handler. The listener is called without a null check, so a non-null text needs a
            // non-null listener.
            if (ensureText != null) {
                btPositive.setText(ensureText);
                btPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ensureListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // requestWindowFeature has to run before any content is put on the window, which is
            // why it comes ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(isOutTouch);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.mystyle);
            dialogWindow.setContentView(dialogView);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View view = dialog.getWindow().getDecorView();
            view.getWindowVisibleDisplayFrame(rect);

            // A MATCH_PARENT width together with the transparent background lets the inflated
            // layout draw its own frame across the full screen width. setAttributes then hands the
            // changed params back to the window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

    }

}
