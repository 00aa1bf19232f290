/*
 * Builds a bottom-anchored, full-width invitation confirmation dialog from values gathered through
 * chained Builder setters. Callers set the values and listeners, then call create(). create
 * inflates the layout, copies each value into its view, and wires the close icon and the cancel
 * and ensure buttons. The close icon dismisses the dialog itself, while the two buttons only
 * forward to the caller's listeners with the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE,
 * leaving dismissal to them. The window is styled last and the dialog is returned unshown.
 */
package com.ralrezo.driverapp.widget;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class InvitedDialog {

    public static class Builder{

        private Context mContext;

        private String totalNum;
        private String transPrice;
        private String transCar;
        private String inviteCarrier;
        private String putTime;
        private String takeTime;
        /**
         * No setter changes this, so create always passes false and taps outside the dialog never
         * cancel it.
         */
        private boolean isOutTouch=false;

        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener ensureListener;

        public Builder(Context mContext){
            this.mContext=mContext;
        }

        public Builder setTotalNum(String totalNum){
            this.totalNum=totalNum;
            return this;
        }
        public Builder setTransPrice(String transPrice){
            this.transPrice=transPrice;
            return this;
        }
        public Builder setTransCar(String transCar){
            this.transCar=transCar;
            return this;
        }

        public Builder setCarrier(String carrier){
            this.inviteCarrier=carrier;
            return this;
        }
        public Builder setPutTime(String putTime){
            this.putTime=putTime;
            return this;
        }
        public Builder setTakeTime(String takeTime){
            this.takeTime=takeTime;
            return this;
        }
        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener){
            this.cancelListener=cancelListener;
            return this;
        }
        public Builder setEnsureListener(DialogInterface.OnClickListener ensureListener){
            this.ensureListener=ensureListener;
            return this;
        }

        /**
         * Returns null without building anything when the builder has no context; any text value
         * left unset reaches setText as null, and that field shows blank.
         */
        public Dialog create(){
            if(mContext==null){
                new Throwable("context is null");
                return null;
            }

            // Theme id 0 makes Dialog fall back to the context's default dialog theme.
            final Dialog dialog=new Dialog(mContext,0);
            View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_invited_ensure,null);

            ImageView close=view.findViewById(R.id.iv_close_info);
            TextView weight=view.findViewById(R.id.tv_weight_invited);
            TextView offer=view.findViewById(R.id.tv_unit_invited);
            TextView plate=view.findViewById(R.id.tv_plate_invited);
            TextView begin=view.findViewById(R.id.tv_put_invited);
            TextView end=view.findViewById(R.id.tv_take_invited);
            Button cancel=view.findViewById(R.id.bt_cancel_invited);
            Button ensure=view.findViewById(R.id.bt_ensure_invited);

            LinearLayout ll_carrier=view.findViewById(R.id.ll_carrier_invited);
            TextView carrier=view.findViewById(R.id.tv_carrier_invited);

            weight.setText(totalNum);
            offer.setText(transPrice);
            plate.setText(transCar);
            begin.setText(putTime);
            end.setText(takeTime);

            // Only a null carrier hides the whole carrier row; an empty string keeps the row
            // visible with blank text.
            if(inviteCarrier==null) {
                ll_carrier.setVisibility(View.GONE);
            }else {
                carrier.setText(inviteCarrier);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setCancelListener must be
                    // called before this button can be tapped; the dialog stays open unless the
                    // listener dismisses it.
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                }
            });
            ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with cancel, setEnsureListener must have been called, and closing the
                    // dialog is up to the listener.
                    ensureListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                }
            });
            // The title feature must be requested before setContentView below, because a window
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(isOutTouch);

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mystyle);
            window.setContentView(view);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View v = dialog.getWindow().getDecorView();
            v.getWindowVisibleDisplayFrame(rect);

            // MATCH_PARENT width with bottom gravity and a transparent background makes the layout
            // span the full screen width along the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

    }
}
