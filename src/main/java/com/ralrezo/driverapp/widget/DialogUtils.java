/*
 * Assembles a confirm/cancel dialog through a fluent Builder. The setters record the title,
 * message, button labels, click callbacks and flags, and creat() inflates the default layout and
 * binds these values to it. Each button runs its callback, if one is set, and then dismisses the
 * dialog. Text values are applied when creat() runs, while the callbacks are looked up on the
 * Builder only when a button is clicked.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class DialogUtils {

    public final static int DEFAULT_STYLE = 0;
    public final static int VERSION_STYLE = 1;
    public final static int CHOOSE_PICTURE_STYLE=2;

    /**
     * Receives the clicked button view, and the dialog is dismissed right after the callback
     * returns.
     */
    public interface CallbackListener {
        void onClick(View v);
    }

    public static class Builder {
        private Context context;
        private String title = "";
        private String message = "";
        private String positiveButton = "确定";
        private String negativeButton = "取消";
        private int style = DialogUtils.DEFAULT_STYLE;
        private CallbackListener negativerButtonListener, positveButtonListener;
        private int themeResId = 0;
        /**
         * This value goes to setCanceledOnTouchOutside. It is true by default, so a tap outside
         * closes the dialog unless setOutTouch(false) is called.
         */
        private boolean isOutTouch = true;
        private boolean onlyPositive = false;

        /**
         * A null context leaves the field unset, and creat() then returns null.
         */
        public Builder(Context context) {
            if (context == null) {
                return;
            }
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositveButton(String positiveButton, CallbackListener listener) {
            this.positiveButton = positiveButton;
            this.positveButtonListener = listener;
            return this;

        }

        public Builder setNegativeButton(String negativeButton, CallbackListener listener) {
            this.negativeButton = negativeButton;
            this.negativerButtonListener = listener;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setOutTouch(boolean isOutTouch) {
            this.isOutTouch = isOutTouch;
            return this;
        }

        /**
         * Hides the negative button together with its divider line, and the Builder has no setter
         * that turns this back off.
         */
        public Builder setOnlyPositive() {
            this.onlyPositive = true;
            return this;
        }

        public Dialog creat() {
            if (context == null) {
                return null;
            }
            final Dialog dialog;
            View layout = null;
            // R.style.dialog supplies the window theme, and the inflated layout provides the
            // content.
            dialog = new Dialog(context, R.style.dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            TextView titleTv;

            if (style == DEFAULT_STYLE) {
                layout = inflater.inflate(R.layout.dialog_default, null);
            }
            titleTv = (TextView) layout.findViewById(R.id.tv_title_default);

            // A null or empty title hides the title view, so both setTitle("") and setTitle(null)
            // give a dialog without a heading.
            if (title != null && !title.toString().equals("")) {
                titleTv.setText(title);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            TextView tv = (TextView) layout.findViewById(R.id.message);
            TextView textLine=layout.findViewById(R.id.text_line);
            // A null message leaves the layout's own text in place.
            if (message != null) {
                tv.setText(message);
            }
            Button positiveBtn = (Button) layout.findViewById(R.id.positiveButton);

            if (positiveButton != null) {
                positiveBtn.setText(positiveButton);
            }

            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback field is read on the Builder at click time, so a listener set
                    // after creat() is still the one that gets called. The dialog closes in either
                    // case.
                    if (positveButtonListener != null) {
                        positveButtonListener.onClick(v);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            Button negativeBtn = (Button) layout.findViewById(R.id.negativeButton);
            if (negativeButton != null) {
                negativeBtn.setText(negativeButton);
            }
            // With only the positive button left, hiding the divider as well keeps a lone
            // separator from showing next to it.
            if (onlyPositive) {
                negativeBtn.setVisibility(View.GONE);
                textLine.setVisibility(View.GONE);
            }
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativerButtonListener != null) {
                        negativerButtonListener.onClick(v);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // This must run before setContentView, because Android rejects feature requests after
            // content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setContentView(layout);
            dialog.setCanceledOnTouchOutside(isOutTouch);
            return dialog;
        }
    }

}
