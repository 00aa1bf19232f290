/*
 * Lists RouteBean entries in a refresh-capable recycler adapter. Each row shows start and end
 * place names, car type and car length, with "不限"-style text for unset values. Tapping the row
 * opens the route detail screen with the bean in a Bundle under "routeInfo". Holders from
 * getViewHolder skip view lookups, while onCreateViewHolder inflates full rows.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.RouteBean;
import com.ralrezo.driverapp.client.goods.route.RouteDetailActivity;
import com.ralrezo.driverapp.util.IntentUtils;

import java.io.Serializable;
import java.util.List;

public class RouteAdapter extends BaseRecyclerAdapter<RouteAdapter.ViewHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    private List<RouteBean> mList;

    public RouteAdapter(Context context, List<RouteBean> list) {

        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    /**
     * Swaps the list reference and redraws every row; list must not be null, because
     * getAdapterItemCount reads its size.
     */
    public void setData(List<RouteBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RouteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        RouteAdapter.ViewHolder holder;
        int layout = R.layout.adapter_route_layout;

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        holder = new RouteAdapter.ViewHolder(view, true);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RouteAdapter.ViewHolder holder, final int position, boolean isItem) {

        // Only an empty string gives the "出发地不限" fallback, and a null name is passed to setText as
        // it is; the destination and car type below follow the same rule.
        if ("".equals(mList.get(position).getStartAddressName()))
            holder.text_addressFrom.setText("出发地不限");
        else
            holder.text_addressFrom.setText(mList.get(position).getStartAddressName());

        if ("".equals(mList.get(position).getEndAddressName()))
            holder.text_addressTo.setText("目的地不限");
        else
            holder.text_addressTo.setText(mList.get(position).getEndAddressName());

        if ("".equals(mList.get(position).getCarType()))
            holder.text_CarType.setText("不限");
        else
            holder.text_CarType.setText(mList.get(position).getCarType());

        // Car length also treats null as unset; otherwise "米" is appended, e.g. "4.2" shows
        // "4.2米".
        if (mList.get(position).getCarLength() == null || "".equals(mList.get(position).getCarLength()))
            holder.text_CarLength.setText("不限");
        else
            holder.text_CarLength.setText(mList.get(position).getCarLength() + "米");

        holder.rl_route_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle mBundle = new Bundle();
                // The cast throws ClassCastException at tap time if the item is not Serializable.
                mBundle.putSerializable("routeInfo", (Serializable) mList.get(position));
                IntentUtils.startActivity(mContext, RouteDetailActivity.class, mBundle);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_addressFrom, text_addressTo, text_CarType, text_CarLength;
        RelativeLayout rl_route_list;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            // With isItem false every field stays null, so only holders made by onCreateViewHolder
            // can be bound.
            if (isItem) {
                text_addressFrom = (TextView) view.findViewById(R.id.text_addressFrom);
                text_addressTo = (TextView) view.findViewById(R.id.text_addressTo);
                text_CarType = (TextView) view.findViewById(R.id.text_CarType);
                text_CarLength = (TextView) view.findViewById(R.id.text_CarLength);
                rl_route_list = (RelativeLayout) view.findViewById(R.id.rl_route_list);
            }
        }
    }
}
