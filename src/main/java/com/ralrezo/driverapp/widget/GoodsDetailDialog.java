/*
 * A Dialog subclass whose Builder shows a goods list in a RecyclerView beneath a header icon that
 * closes the dialog. The Builder's setters store values such as the unit, the list and the
 * outside-touch flag. create() inflates the layout, binds a GoodsDetailAdapter fed with the list
 * and unit, and applies the flag. Unlike the other builders in this package, create() returns the
 * typed subclass rather than a plain Dialog.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.GoodsDetailAdapter;
import com.ralrezo.driverapp.bean.BidDetailsBean;

import java.util.List;

public class GoodsDetailDialog extends Dialog {

    public GoodsDetailDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsDetailDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context mContext;
        /**
         * This is false by default, so the dialog stays open on outside touches unless
         * setOuttouch(true) is called.
         */
        private boolean isOutTouch = false;
        private String mTitle;
        private List<BidDetailsBean.ExtWaybillGoodsesBean> mList;
        private String unit;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOuttouch(boolean isOutTouch) {
            this.isOutTouch = isOutTouch;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setUnit(String u) {
            unit = u;
            return this;
        }

        public Builder setList(List<BidDetailsBean.ExtWaybillGoodsesBean> list) {
            mList = list;

            return this;
        }

        public GoodsDetailDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R.style.dialog gives this dialog the same window theme that DialogUtils uses.
            GoodsDetailDialog dialog = new GoodsDetailDialog(mContext, R.style.dialog);
            View view = inflater.inflate(R.layout.dialog_goods_detail, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView ivGoodsInfo = view.findViewById(R.id.iv_goods_info);
            RecyclerView rvDialogGoods = view.findViewById(R.id.rv_dialog_goods);
            ivGoodsInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // With no list, the RecyclerView gets no layout manager or adapter and shows nothing.
            // Otherwise the adapter receives the same list reference along with the unit, which is
            // null if setUnit was never called.
            if (null != mList) {
                GoodsDetailAdapter adapter = new GoodsDetailAdapter(mContext, mList, unit);
                rvDialogGoods.setLayoutManager(new LinearLayoutManager(mContext));
                rvDialogGoods.setAdapter(adapter);
            }

            dialog.setContentView(view);
            // Applied last, so the setting made on the Builder decides whether a touch outside
            // closes the dialog.
            dialog.setCanceledOnTouchOutside(isOutTouch);
            return dialog;
        }


    }
}
