/*
 * Shows a list of StoreBean entries as rows with an optional picture, a description and a price:
 * onCreateViewHolder inflates adpter_store_layout, ViewHolder looks up its views once, and
 * onBindViewHolder fills them from the bean at the position.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.StoreBean;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private Context context;
    private List<StoreBean> list;

    public StoreAdapter(Context context, List<StoreBean> list) {
        this.context = context;
        // Keeps the caller's list reference, so later changes to it need a notify call before they
        // appear.
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adpter_store_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image resource id 0 means no picture, so the no-picture layout is shown instead; both
        // visibilities are set on each branch because holders are recycled.
        if(list.get(position).getImageResId() == 0){
            holder.rl_noPic.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
        }else {
            holder.rl_noPic.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(list.get(position).getImageResId());
        }

        holder.text_describe.setText(list.get(position).getDescribe());
        holder.text_price.setText(list.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // One row for each StoreBean in the list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_noPic;
        private ImageView image;
        private TextView text_describe,text_price;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_noPic =itemView.findViewById(R.id.rl_noPic);
            image = itemView.findViewById(R.id.image);
            text_describe = itemView.findViewById(R.id.text_describe);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
