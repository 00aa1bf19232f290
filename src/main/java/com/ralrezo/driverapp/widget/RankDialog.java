/*
 * Provides a Dialog subclass plus a Builder that creates one in the Versiondialog style. The
 * dialog holds either a caller-supplied view or the default rank layout, added at full width and
 * wrapped height.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;

public class RankDialog extends Dialog {

    public RankDialog(@NonNull Context context) {
        super(context);
    }

    public RankDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
    public static class Builder{
        private RankDialog mDialog;
        private Context mContext;
        private View contentView;
        private boolean isOutTouch=false;

        public Builder(Context mContext){
            this.mContext=mContext;
        }
        public Builder setContentView(View view){
            contentView=view;
            return this;
        }
        /**
         * Returns null, so nothing can be shown, whenever DataModel has no version bean; otherwise
         * each call makes a new dialog and keeps it in mDialog.
         */
        public RankDialog create(){
            if(DataModel.getInstance().getVersionBean()==null){
                return null;
            }
            mDialog=new RankDialog(mContext,R.style.Versiondialog);
            // A view passed to setContentView takes precedence over inflating dialog_rank_layout.
            View view= contentView!=null?contentView:LayoutInflater.from(mContext).inflate(R.layout.dialog_rank_layout,null);

            // The content view spans the full width and wraps its height.
            mDialog.addContentView(view,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Touches outside never cancel this dialog, so it closes through its content or the
            // back key.
            mDialog.setCanceledOnTouchOutside(false);

            return mDialog;
        }
    }
}
