/*
 * Lists open grab orders in a pull-to-refresh recycler, each row showing pickup and delivery
 * areas, product, quantity with unit, price per unit, an icon driven by the entry's isShort flag,
 * and a live countdown to the order's end. When a row's countdown finishes, that entry is removed
 * from the shared list and the presenter is asked to refresh through fresh(). Tapping a row opens
 * the bidding detail screen for that entry's id, unless the user state is logged out, in which
 * case a dialog offers the login screen instead. setData swaps the list reference and redraws.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.GrabBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
import com.ralrezo.driverapp.client.goods.graborderpage.GrabOrderPresenter;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;

import java.util.List;

public class GrabAdapter extends BaseRecyclerAdapter<GrabAdapter.GrabViewHolder> {


    private Context mContext;
    private List<GrabBean> mList;
    private LayoutInflater mInflater;
    /**
     * Asked to fresh() each time a row's countdown ends.
     */
    private GrabOrderPresenter mPresenter;

    public GrabAdapter(Context context, List<GrabBean> list, GrabOrderPresenter presenter) {
        this.mContext = context;
        this.mList = list;
        this.mPresenter = presenter;
        this.mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public GrabViewHolder getViewHolder(View view) {
        return new GrabViewHolder(view);
    }

    @Override
    public GrabViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = mInflater.inflate(R.layout.grab_item, parent, false);
        // setPadding takes raw pixels, so this 24 px side inset is not scaled by screen density.
        view.setPadding(24, 0, 24, 0);
        return new GrabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GrabViewHolder holder, final int position, boolean itemCanResponseClick) {
        // Only rows for which the base adapter passes true get data and listeners bound; other
        // rows are left as they are.
        if (itemCanResponseClick) {


            holder.tv_grab_start.setText(mList.get(position).getPickArea());
            holder.tv_grab_end.setText(mList.get(position).getTakeArea());
            holder.tv_grab_material.setText(mList.get(position).getProName());
            holder.tv_grab_weight.setText(mList.get(position).getProNum() + mList.get(position).getUnitName());
            // Double.valueOf renders the money as a decimal, e.g. a money of 300 shows as 300.0
            // followed by the per-unit suffix.
            holder.tv_grab_price.setText(Double.valueOf(mList.get(position).getMoney()) + "元/"+mList.get(position).getUnitName());
            if (mList.get(position).isShort()) {
                holder.iv_grab_isShort.setVisibility(View.VISIBLE);
            } else {
              holder.iv_grab_isShort.setVisibility(View.GONE);
            }
            // A recycled holder may still run the previous row's timer, so it is stopped and
            // zeroed before this row's time is applied.
            holder.cv_grab.stop();
            holder.cv_grab.allShowZero();
            if (Long.valueOf(mList.get(position).getToEndTime()) != null) {

                // The end time is in seconds; dividing by 24, 60 and 60 gives days, e.g. 90000
                // gives at least 1, so the day field shows, while 3600 gives less than 1 and hides
                // it.
                if ((mList.get(position).getToEndTime()/24/60/60)>=1){

                    holder.cv_grab.customTimeShow(true,true,true,true,false);

                }else if (((mList.get(position).getToEndTime()/24/60/60))<1&&mList.get(position).getToEndTime()>=0){
                    holder.cv_grab.customTimeShow(false,true,true,true,false);


                }
                // The countdown view counts in milliseconds, so the seconds are multiplied by
                // 1000.
                holder.cv_grab.start(mList.get(position).getToEndTime() * 1000);
            }

            // Captured so that the end listener removes this exact entry even if positions shift
            // before the timer fires.
            final GrabBean bean = mList.get(position);
            holder.cv_grab.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Once the list is empty, the size check skips both the removal and the
                    // presenter refresh.
                    if(mList.size() > 0) {
                        mList.remove(bean);
                        notifyDataSetChanged();
                        mPresenter.fresh();
                    }
                }
            });
            holder.rl_grab_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged-out users get a dialog whose only button opens the login screen; the
                    // return stops the detail screen from opening.
                    if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                        new NormalDialog.Builder(mContext)
                                .setIcon(R.mipmap.icon_orders)
                                .setTitle("您还未登录账号")
                                .setMessage("登录并认证后才可参与竞价和抢单！")
                        .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntentUtils.startActivity(mContext, LoginActivity.class);
                                dialog.dismiss();
                            }
                        })
                                .create()
                                .show();
                        return;
                    }
                    Bundle bundle= new Bundle();
                    // The detail screen receives pagetype 1 and the entry's id in the bundle.
                    bundle.putInt("pagetype",1);
                    if (Integer.valueOf(bean.getId())!=null){
                        bundle.putInt("id",bean.getId());
                    }
                    IntentUtils.startActivity(mContext,BiddingDetailActivity.class,bundle);
                }
            });

        }
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference rather than copying it, so end listeners bound after this remove
     * from the new list.
     */
    public void setData(List<GrabBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    class GrabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_grab_list;
        TextView tv_grab_start;
        TextView tv_grab_end;
        TextView tv_grab_material;
        TextView tv_grab_weight;
        TextView tv_grab_price;
        ImageView iv_grab_isShort;
        CountdownView cv_grab;

        public GrabViewHolder(View itemView) {
            super(itemView);
            rl_grab_list = (RelativeLayout) itemView.findViewById(R.id.rl_grab_list);
            tv_grab_start = (TextView) itemView.findViewById(R.id.tv_grab_start);
            tv_grab_end = (TextView) itemView.findViewById(R.id.tv_grab_end);
            tv_grab_material = (TextView) itemView.findViewById(R.id.tv_grab_material);
            tv_grab_weight = (TextView) itemView.findViewById(R.id.tv_grab_weight);
            tv_grab_price = (TextView) itemView.findViewById(R.id.tv_grab_price);
            iv_grab_isShort = (ImageView) itemView.findViewById(R.id.iv_grab_isShort);
            cv_grab = (CountdownView) itemView.findViewById(R.id.cv_grab);
        }
    }


}
