/*
 * Binds each goods entry of a bid's detail list into a row that shows its name and a bracketed
 * weight line. The weight carries the unit name passed to the constructor. Length, width and
 * height in metres are added only when a dimension is nonzero. The adapter keeps the caller's list
 * reference and reads it on each bind, so changes to that list show once the caller notifies the
 * adapter.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BidDetailsBean;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.DetailsViewHolder> {


    private Context mContext;
    private List<BidDetailsBean.ExtWaybillGoodsesBean> mList;
    private LayoutInflater inflater;
    /**
     * Unit label added after every weight; the same value is used for all rows.
     */
    private String unit;
    public GoodsDetailAdapter(Context context, List<BidDetailsBean.ExtWaybillGoodsesBean> list,String unitName){
       this.mContext=context;
       this.mList=list;
       this.unit= unitName;
       inflater =LayoutInflater.from(mContext);
    }

    @Override
    public GoodsDetailAdapter.DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_goods_detail,parent,false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
     holder.tv_goods_name.setText(mList.get(position).getProName());
        // All three dimensions exactly 0.0 means no size is shown, only weight; e.g. weight 5 with
        // unit U gives 【5U】, while a length of 2 adds the length, width and height labels, each
        // followed by its number and 米.
        if (mList.get(position).getLength()==0.0&&mList.get(position).getWidth()==0.0&&mList.get(position).getHeight()==0.0){
            holder.tv_goods_weight.setText("【"+mList.get(position).getWeight()+unit+"】");
        }else {
            holder.tv_goods_weight.setText("【" + mList.get(position).getWeight() + unit+"/长"+mList.get(position).getLength()+"米/宽"+mList.get(position).getWidth()+"米/高"+mList.get(position).getHeight()+"米"+"】");
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so items removed from the shared list drop
        // out after the next notify.
        return mList.size();
    }
    class DetailsViewHolder extends RecyclerView.ViewHolder{

        TextView tv_goods_name;
        TextView tv_goods_weight;
        public DetailsViewHolder(View itemView) {
            super(itemView);
            tv_goods_name=(TextView)itemView.findViewById(R.id.tv_goods_name);
            tv_goods_weight=(TextView)itemView.findViewById(R.id.tv_goods_weight);
        }
    }
}
