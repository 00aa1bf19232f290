/*
 * Builds a centered, untitled, full-width confirmation dialog from the dialog_yudengji_confirm
 * layout. It shows eight caller-supplied strings and offers a negative and a positive button.
 * setAllMessage fills the strings, setisOldGoods controls whether two rows are hidden, and the two
 * listener setters configure the buttons. create() reads all of these fields at the moment it is
 * called. Each button click passes the dialog and its button constant to the matching listener and
 * does not dismiss the dialog itself, so the listener has to close it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class YudengjiconfirmDialog {

    /**
     * Settings stay in fields until create() runs. Each create() call inflates a fresh layout and
     * returns a new Dialog, so the same Builder can be reused.
     */
    public static class Builder {

        private Context mContext;
        /**
         * No method in this class changes isOutTouch, so a touch outside the dialog never cancels
         * it.
         */
        private boolean isOutTouch = false;//是否可以点击外围关闭，默认关闭
        /**
         * When true, create() hides the rl_hetonghao and rl_chezhoushu rows. The default of false
         * shows every row.
         */
        private boolean misOldGoodes = false;
        private String ensureText;
        private String cancelText;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener ensureListener;

        private String agreementNumber;
        private String comFa;
        private String comShou;
        private String goodsName;
        private String carNum;
        private String chezhou;
        private String beizhu;
        private String jiliang;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Arguments are stored in the order the TextViews are filled: agreementNumber goes to
         * tv_item_1_bind and so on through jiliang, which goes to tv_item_8_bind. If this method
         * is never called, every field stays null.
         */
        public Builder setAllMessage(String agreementNumber,
                                     String comFa,
                                     String comShou,
                                     String goodsName,
                                     String carNum,
                                     String chezhou,
                                     String beizhu,
                                     String jiliang
                                     ){
            this.agreementNumber = agreementNumber;
            this.comFa = comFa;
            this.comShou = comShou;
            this.goodsName = goodsName;
            this.carNum = carNum;
            this.chezhou = chezhou;
            this.beizhu = beizhu;
            this.jiliang = jiliang;
            return this;
        }

        public Builder setisOldGoods(boolean oldGoods){
            this.misOldGoodes = oldGoods;
            return this;
        }

        /**
         * 设置取消按钮，有文字时显示文字并设置点击监听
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
         * Returns null for a null context, so callers must check the result before show().
         */
        public Dialog create() {
            if (mContext == null) {
                new Throwable("context is null");
                return null;
            }
            final Dialog dialog = new Dialog(mContext, 0);
            View dialogView = LayoutInflater.from(mContext)
                    .inflate(R.layout.dialog_yudengji_confirm, null);
            TextView tv_item_1_bind = (TextView) dialogView.findViewById(R.id.tv_item_1_bind);
            TextView tv_item_2_bind = (TextView) dialogView.findViewById(R.id.tv_item_2_bind);
            TextView tv_item_3_bind = (TextView) dialogView.findViewById(R.id.tv_item_3_bind);
            TextView tv_item_4_bind = (TextView) dialogView.findViewById(R.id.tv_item_4_bind);
            TextView tv_item_5_bind = (TextView) dialogView.findViewById(R.id.tv_item_5_bind);
            TextView tv_item_6_bind = (TextView) dialogView.findViewById(R.id.tv_item_6_bind);
            TextView tv_item_7_bind = (TextView) dialogView.findViewById(R.id.tv_item_7_bind);
            TextView tv_item_8_bind = (TextView) dialogView.findViewById(R.id.tv_item_8_bind);

            RelativeLayout rl_hetonghao = (RelativeLayout) dialogView.findViewById(R.id.rl_hetonghao);
            RelativeLayout rl_chezhoushu = (RelativeLayout) dialogView.findViewById(R.id.rl_chezhoushu);
            // Hiding the rows only sets them to GONE; their TextViews are still filled below, so
            // the values remain in the view tree. With misOldGoodes false, the rows keep the
            // visibility given in the layout.
            if(misOldGoodes){//控制“合同号”和“车轴数”不可见
                rl_hetonghao.setVisibility(View.GONE);
                rl_chezhoushu.setVisibility(View.GONE);
            }
            // TextView.setText with a null String shows empty text, so any value left unset by
            // setAllMessage appears blank rather than failing.
            tv_item_1_bind.setText(agreementNumber);
            tv_item_2_bind.setText(comFa);
            tv_item_3_bind.setText(comShou);
            tv_item_4_bind.setText(goodsName);
            tv_item_5_bind.setText(carNum);//车号
            tv_item_6_bind.setText(chezhou);//车轴数
            tv_item_7_bind.setText(beizhu);//备注
            tv_item_8_bind.setText(jiliang);//计量

            Button btNegative = (Button) dialogView.findViewById(R.id.bt_negative);
            Button btPositive = (Button) dialogView.findViewById(R.id.bt_positive);
            // A button whose text is null keeps the label from the layout and gets no click
            // handler here. The listener is called without a null check, so setting text requires
            // a non-null listener.
            if (cancelText != null) {
                btNegative.setText(cancelText);
                btNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // BUTTON_NEGATIVE tells a shared listener which button was pressed, in the
                        // same way an AlertDialog reports it.
                        cancelListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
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
            // requestWindowFeature must be called before content is set on the window, so it stays
            // ahead of setContentView.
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

            // MATCH_PARENT stretches the window across the screen, and the transparent background
            // lets the layout draw its own edges. setAttributes then passes the changed params
            // back to the window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

    }

}
