/*
 * Builds a title-less loading dialog in the dialog1 style with an optional notice line. Each creat
 * call on the Builder makes a fresh dialog and returns it unshown.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class LoadingDialog {

    public static class Builder{

        private Context context;
        /**
         * With this empty default, the notice stays hidden until setDescrible supplies non-empty
         * text.
         */
        private String describle="";
        private int themid=0;
        private boolean isOutTouch=false;

        public Builder(Context c){
            this.context=c;
        }

        public Builder setDescrible(String describle){
            this.describle=describle;
            return this;
        }

        public Builder setOutouch(boolean outTouch){
            isOutTouch=outTouch;
            return this;
        }

        public Dialog creat(){


            // Returns null rather than a dialog when no context was given.
            if(context==null){
                new Throwable("Dialog context is null");
                return null;
            }

            final Dialog dialog=new Dialog(context,R.style.dialog1);
            View view= LayoutInflater.from(context).inflate(R.layout.dialog_load_layout,null);
            TextView tvNotice=view.findViewById(R.id.notice);
            // Null and empty text both set the notice to GONE, so it takes no space in the layout.
            if(describle==null||describle.isEmpty()){
                tvNotice.setVisibility(View.GONE);
            }else {
                tvNotice.setText(describle);
                tvNotice.setVisibility(View.VISIBLE);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setContentView(view);
            // Outside taps cancel the dialog only after setOutouch(true); the default is false.
            dialog.setCanceledOnTouchOutside(isOutTouch);
            return dialog;
        }

    }
}
