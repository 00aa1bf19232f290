/*
 * Shows a waybill's log entries as a timeline, each row showing the entry's time and message and
 * styled as complete or incomplete. The holder reads each entry's complete flag and switches the
 * text colors, the complete or incomplete marker and the connecting line color to match.
 */
package com.ralrezo.driverapp.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BxcWaybillDetaillBean;

import java.util.List;

/**
 * @description 运单日志Adapter
 */

public class WaybillInfoLogAdapter extends RecyclerView.Adapter<WaybillInfoLogAdapter.WaybillInfoLogHolder> {

    /**
     * A raw list whose elements must all be BxcWaybillDetaillBean.LogInfo, because
     * onBindViewHolder casts each element and any other type throws ClassCastException.
     */
    private List mList;

    public WaybillInfoLogAdapter(List list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public WaybillInfoLogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waybill_basic_layout,parent,false);
        return new WaybillInfoLogHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WaybillInfoLogHolder holder, int position) {
        holder.bindData((BxcWaybillDetaillBean.LogInfo)mList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class WaybillInfoLogHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final TextView tvContent;
        private final RelativeLayout rlUncomplete;
        private final RelativeLayout rlComplete;
        private final View viewLine;

        public WaybillInfoLogHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            rlUncomplete = itemView.findViewById(R.id.rl_uncomplete);
            rlComplete = itemView.findViewById(R.id.rl_complete);
            viewLine = itemView.findViewById(R.id.view_line);

        }


        public void bindData(BxcWaybillDetaillBean.LogInfo info,int position) {
            // the first entry is always shown as completed
            if(position == 0) {
                // The flag is written into the bean itself, so the change stays in the list after
                // binding instead of only affecting the display.
                info.complete = true;
            }

            tvTime.setText(info.timeVal);
            tvContent.setText(info.msg);
            // A complete entry takes the first color of each pair and an incomplete one the
            // second. Exactly one of the two markers below is visible for any entry.
            tvTime.setTextColor(info.complete? Color.parseColor("#333333"): Color.parseColor("#999999"));
            tvContent.setTextColor(info.complete? Color.parseColor("#333333"): Color.parseColor("#999999"));
            rlComplete.setVisibility(info.complete?View.VISIBLE:View.GONE);
            rlUncomplete.setVisibility(info.complete?View.GONE:View.VISIBLE);
            viewLine.setBackgroundColor(info.complete? Color.parseColor("#ff6600"): Color.parseColor("#E4E7ED"));
        }
    }

}
