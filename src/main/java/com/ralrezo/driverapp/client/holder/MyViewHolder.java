/*
 * Common base for the waybill list holders, letting an adapter bind any row type through one
 * method.
 */
package com.ralrezo.driverapp.client.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrezo.driverapp.bean.NewWaybillListBean;

public abstract class MyViewHolder extends RecyclerView.ViewHolder{
    public MyViewHolder(@NonNull View itemView, boolean isManualLoading) {
        super(itemView);
    }
    /**
     * Called on each bind; implementations must fully refresh the recycled row from the given
     * bean.
     */
    public abstract void setData(NewWaybillListBean newWaybillListBean, int position);
}
