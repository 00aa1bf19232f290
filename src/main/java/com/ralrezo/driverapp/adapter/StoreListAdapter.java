/*
 * Shows a list of StoreBean items in a RecyclerView, each row with either the item's image or a
 * no-picture placeholder, plus a description, a price and a phone row. The adapter holds the
 * caller's list by reference, and setData swaps in a new list and redraws every row. Each bind
 * attaches a click handler to the phone row that records a statistics event and then dials the
 * number shown in that row.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.StoreBean;
import com.ralrezo.driverapp.util.PhoneUtils;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    private Context context;
    private List<StoreBean> list;

    /**
     * The list is kept as given, not copied, and must not be null, because getItemCount calls size
     * on it directly.
     */
    public StoreListAdapter(Context context, List<StoreBean> list)
    {
        this.context = context;
        this.list = list;
    }


    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * rather than only the changed items being animated.
     */
    public void setData(List<StoreBean> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_store_list_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An image resource id of 0 means the item has no picture, so the real image is hidden and
        // the placeholder shown. Both visibilities are set in each branch because a recycled
        // holder may still carry the other state from its previous item.
        if (list.get(position).getImageResId() == 0){
            holder.image.setVisibility(View.GONE);
            holder.image_noPic.setVisibility(View.VISIBLE);
        }
        else{
            holder.image.setVisibility(View.VISIBLE);
            holder.image_noPic.setVisibility(View.GONE);
            holder.image.setImageResource(list.get(position).getImageResId());
        }
        holder.text_describe.setText(list.get(position).getDescribe());
        holder.text_price.setText(list.get(position).getPrice());
        holder.text_phone.setText("13800000000");

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.ll_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the event id "store_call_phone" with a count of 1, then passes the same
                // literal shown in text_phone to PhoneUtils for dialing.
                StatService.onEvent(context,"store_call_phone","商城拨打电话",1);
                PhoneUtils.callPhone(context,"13800000000");
            }
        });
    }




    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private ImageView image_noPic;
        private TextView text_describe;
        private TextView text_price;
        private TextView text_com;
        private TextView text_phone;
        private LinearLayout ll_callPhone;

        /**
         * Each child view is looked up once when the holder is created, so binding does not search
         * the row layout again.
         */
        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            image_noPic = view.findViewById(R.id.image_noPic);
            text_describe = view.findViewById(R.id.text_describe);
            text_price = view.findViewById(R.id.text_price);
            text_com = view.findViewById(R.id.text_com);
            text_phone = view.findViewById(R.id.text_phone);
            ll_callPhone = view.findViewById(R.id.ll_callPhone);
        }

    }
}
