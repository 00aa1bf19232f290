/*
 * Builds a dialog that shows a waybill's start and end places with their details, material,
 * weight, a bid-or-grab price label, price, time, total, and two optional buttons. The Builder
 * setters only store strings and listeners and return the builder for chaining. All values are
 * read in create(), so setter order doesn't matter and a later call replaces an earlier one.
 * create() inflates the layout, copies each value into its TextView, wires the buttons, and styles
 * the window as a full-width panel at the bottom of the screen.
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
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class BidOrGrabDialog {
    /**
     * Fields left unset stay null and are passed to setText as null.
     */
    public static class Builder{
        private Context mContext;
        private String startPlace;
        private String startDetails;
        private String end;
        private String endDetails;
        private String material;
        private String weight;
        private String bidOrGrab;
        private String price;
        private String time;
        private String total;
        private String cancelText;
        private String ensureText;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener ensureListener;
        /**
         * Nothing in the builder changes this flag. Passing it to setCanceledOnTouchOutside in
         * create() means a tap outside never cancels the dialog.
         */
        private boolean isOutTouch=false;
        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setStartPlace(String startPlace) {
            this.startPlace = startPlace;
            return this;
        }
        public Builder setStartDetails(String startDetails) {
            this.startDetails = startDetails;
            return this;
        }

        public Builder setEnd(String end) {
            this.end = end;
            return this;
        }

        public Builder setEndDetails(String endDetails) {
            this.endDetails = endDetails;
            return this;
        }

        public Builder setMaterial(String material) {
            this.material = material;
            return this;
        }

        public Builder setWeight(String weight) {
            this.weight = weight;
            return this;
        }

        public Builder setBidOrGrab(String bidOrGrab) {
            this.bidOrGrab = bidOrGrab;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setTotal(String total) {
            this.total = total;
            return this;
        }

        /**
         * Text and listener are set together. A non-null text is what makes create() attach a
         * click handler, and that handler calls the listener without a null check, so the listener
         * must be non-null whenever text is.
         */
        public Builder setCancelListener(String text,DialogInterface.OnClickListener cancelListener) {
            this.cancelText=text;
            this.cancelListener=cancelListener;
            return this;
        }

        /**
         * Same rule as setCancelListener: a non-null text requires a non-null listener, because
         * the positive button calls it unchecked.
         */
        public Builder setEnsureListener(String text,DialogInterface.OnClickListener ensureListener) {
            this.ensureText=text;
            this.ensureListener=ensureListener;
            return this;
        }

        public Dialog create(){
            // With no context, create() returns null instead of a dialog, so callers must check
            // the result. The Throwable is only constructed, never thrown.
            if (mContext==null) {
                new Throwable("context is null");
                return null;
            }
            // Theme id 0 makes Dialog use the context's default dialog theme.
            final Dialog dialog = new Dialog(mContext, 0);
            View v = LayoutInflater.from(mContext).inflate(R.layout.bidorgrabdialog,null);
            TextView start=v.findViewById(R.id.tv_start_dialog);
            TextView tvStartDetail=v.findViewById(R.id.tv_sdetail_dialog);
            TextView end=v.findViewById(R.id.tv_end_dialog);
            TextView tvEndDetail=v.findViewById(R.id.tv_edetail_dialog);
            TextView tvMaterial=v.findViewById(R.id.tv_material_dialog);
            TextView tvWeight=v.findViewById(R.id.tv_weight_dialog);
            TextView tvPriceLabel=v.findViewById(R.id.tv_price_dialog);
            TextView tvPrice=v.findViewById(R.id.tv_pricenum_dialog);
            TextView time=v.findViewById(R.id.tv_time_dialog);
            TextView total=v.findViewById(R.id.tv_total_dialog);
            start.setText(startPlace);
            tvStartDetail.setText(startDetails);
            end.setText(this.end);
            tvEndDetail.setText(endDetails);
            tvMaterial.setText(material);
            tvWeight.setText(weight);
            // The label TextView shows the bidOrGrab string. The price value goes into a separate
            // view on the next line.
            tvPriceLabel.setText(bidOrGrab);
            tvPrice.setText(price);
            time.setText(this.time);
            total.setText(this.total);

            Button negativeButton=v.findViewById(R.id.bt_negative);
            Button positiveButton=v.findViewById(R.id.bt_positive);
            // Without cancelText the button keeps its layout text, and this builder attaches no
            // click listener to it.
            if (cancelText!=null){
                negativeButton.setText(cancelText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the dialog itself and the negative button
                        // constant. The dialog is not dismissed automatically, so the listener
                        // must dismiss it if needed.
                        cancelListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            if (ensureText!=null){
                positiveButton.setText(ensureText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the negative button, dismissing is left to ensureListener.
                        ensureListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            //设置对话框窗口大小
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The no-title feature is requested before the content view is set at 482, which
            // Android requires of requestWindowFeature.
            Window dialogWindow = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(isOutTouch);
            // Bottom gravity combined with the MATCH_PARENT width and transparent background below
            // turns the dialog into a full-width panel anchored to the screen bottom.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.mystyle);
            dialogWindow.setContentView(v);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View view = dialog.getWindow().getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            // lp is the window's own attribute object. The width change applies once it is passed
            // back through setAttributes.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //将属性设置给窗体
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
