/*
 * Builds a centred, full-width dialog from dialog_dialog_notify with a fixed web link and optional
 * cancel and confirm buttons. The Builder collects button texts and listeners, and create wires
 * them to the layout. create returns the dialog without showing it, so the caller must call show.
 */
package com.ralrezo.driverapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class LastNotifycationDialog {



    /**
     * Each setter returns the builder, so calls can be chained before create.
     */
    public static class Builder {
        private Context mContext;
        private String ensureText;
        private DialogInterface.OnClickListener ensureListener;

        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;

        /**
         * No setter changes this, so touches outside the dialog never cancel it.
         */
        private boolean isOutTouch = false;


        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Text and listener are set together; a button whose text stays null keeps its layout text
         * and gets no click handler.
         */
        public Builder setCancelListener(String cancelText, DialogInterface.OnClickListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setEnsureListener(String ensureText, DialogInterface.OnClickListener ensureListener) {
            this.ensureText = ensureText;
            this.ensureListener = ensureListener;
            return this;
        }

        public Dialog create() {
            // Without a context no dialog is built and null is returned, so callers must check the
            // result.
            if (mContext == null) {
                new Throwable("context is null");
                return null;
            }
            // Theme 0 selects the context's default dialog theme.
            final Dialog dialog = new Dialog(mContext,0);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_dialog_notify, null);
            TextView tvLink= (TextView) layout.findViewById(R.id.tv_lianjie);
            Button cancel = (Button) layout.findViewById(R.id.bt_negative);
            Button ensure = (Button) layout.findViewById(R.id.bt_positive);
            // Tapping the link sends an ACTION_VIEW intent for a fixed web page, normally handled
            // by a browser; the dialog stays open.
            tvLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://admin.example/paihaoApp/DownLoad/newDriver.html");//此处可换成你所需要的网址
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            });


            if (cancelText != null) {
                cancel.setText(cancelText);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives this dialog and BUTTON_NEGATIVE; dismissing is
                        // left to the listener.
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                    }
                });
            }

            if (ensureText != null) {
                ensure.setText(ensureText);
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes BUTTON_POSITIVE the same way and also leaves dismissal to the
                        // listener.
                        ensureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            //设置全屏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requestWindowFeature above must run before setContentView, because the window
            // rejects it once content has been added.
            Window diaWindow = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(isOutTouch);
            diaWindow.setGravity(Gravity.CENTER);
            // Applies the mystyle window animations for showing and hiding.
            diaWindow.setWindowAnimations(R.style.mystyle);
            diaWindow.setContentView(layout);

            // 当视图显示效果不是很满意时,可以调节布局的大小
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            Rect outRect = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            // Only the width is changed; the height keeps its current value.
            p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
            // A transparent window background lets the layout's own shape show without the default
            // dialog background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(p);
            return dialog;

        }
    }





}
