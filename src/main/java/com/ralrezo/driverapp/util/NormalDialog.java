/*
 * Builder only stores the texts, the icon resource and the listeners. create() inflates
 * R.layout.dialog_normal into a new NormalDialog and hides each view whose value was never set.
 * create() does not show the dialog, so the caller must call show(). Setters called after create()
 * have no effect on a dialog that was already built. No button closes the dialog on its own, so a
 * listener that does nothing leaves it open.
 */
package com.ralrezo.driverapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

/**
 * Alert dialog with an icon, a title, an optional message, up to two buttons and an optional
 * close (X) button, made by its Builder. Each part shows only when it was set. The listeners get
 * the dialog and DialogInterface.BUTTON_NEGATIVE / BUTTON_POSITIVE (the close button passes
 * BUTTON_NEUTRAL); they dismiss it themselves.
 */
public class NormalDialog extends Dialog {

    public NormalDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        /**
         * 0 marks "no icon", and create() then hides the icon view.
         */
        private int mIconId;
        private String mTitle;
        private String mMessage;
        /**
         * Defaults to true, so back and touches outside close the dialog unless
         * setCanceable(false) is called.
         */
        private boolean mCancelable = true;
        private String mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        private DialogInterface.OnClickListener mCloseListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIcon(int resId) {
            this.mIconId = resId;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * false keeps the dialog open on back and on touches outside it.
         */
        public Builder setCanceable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.mPositiveText = text;
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.mNegativeText = text;
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.mCloseListener = listener;
            return this;
        }

        public NormalDialog create() {
            final NormalDialog dialog = new NormalDialog(mContext);
            // requestWindowFeature must come before setContentView; calling it after content has
            // been added throws an AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_normal);
            dialog.setCancelable(mCancelable);

            ImageView icon = (ImageView) dialog.findViewById(R.id.iv_normal_icon);
            // Resource id 0 never names a resource, so it can safely serve as the unset marker.
            if (mIconId != 0) {
                icon.setImageResource(mIconId);
            } else {
                icon.setVisibility(View.GONE);
            }
            TextView title = (TextView) dialog.findViewById(R.id.tv_normal_title);
            // A null title is set as empty text, and the next line hides the view in that case
            // anyway.
            title.setText(mTitle);
            title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            TextView message = (TextView) dialog.findViewById(R.id.tv_normal_message);
            message.setText(mMessage);
            message.setVisibility(mMessage == null ? View.GONE : View.VISIBLE);

            // Each button passes its own DialogInterface constant as which, so one shared listener
            // can tell the negative button from the positive one.
            bindButton((Button) dialog.findViewById(R.id.bt_normal_negative), mNegativeText,
                    mNegativeListener, dialog, DialogInterface.BUTTON_NEGATIVE);
            bindButton((Button) dialog.findViewById(R.id.bt_normal_positive), mPositiveText,
                    mPositiveListener, dialog, DialogInterface.BUTTON_POSITIVE);

            ImageView close = (ImageView) dialog.findViewById(R.id.iv_normal_close);
            if (mCloseListener != null) {
                // The close icon reports BUTTON_NEUTRAL and, like the other buttons, leaves
                // dismissing to the listener.
                close.setOnClickListener(v -> mCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL));
            } else {
                close.setVisibility(View.GONE);
            }
            return dialog;
        }

        private static void bindButton(Button button, String text, final DialogInterface.OnClickListener listener,
                                       final Dialog dialog, final int which) {
            // A null text hides the button even if a listener was given, while an empty string
            // still shows it.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // The click handler is set even when the listener is null. A labelled button with no
            // listener can then be clicked but does nothing, and the dialog stays open.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
