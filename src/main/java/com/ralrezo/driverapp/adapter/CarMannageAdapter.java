/*
 * Lists the user's vehicles (NewCarBean) in a RecyclerView through BaseRecyclerAdapter.
 * onBindViewHolder fills in the number, state, length, tonnage, type and photo. It then chooses a
 * seal icon and a click action from the authentication state. The delete icon opens a confirmation
 * dialog, and confirming passes the bound position to the DelteListener; the adapter never removes
 * the item from its own list itself. setData swaps in a new list and redraws everything.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.bean.NewCarBean;
import com.ralrezo.driverapp.client.carmannge.addcar.AddCarActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.ApproveingActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * description：车辆管理的列表
 */

public class CarMannageAdapter extends BaseRecyclerAdapter<CarMannageAdapter.ViewHolder> {
    /**
     * Set through setDeleteListener; while it is null, confirming a delete does nothing and the
     * dialog stays open.
     */
    private DelteListener delteListener;
    private List<NewCarBean> list;
    private Context context;
    /**
     * RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory at the cost
     * of transparency.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_default_car)
            .showImageOnLoading(R.mipmap.img_default_car).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    public CarMannageAdapter(Context context, List<NewCarBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        // Passing false skips the view lookups, so holders made this way have every field left
        // null.
        return new ViewHolder(view,false);
    }

    /**
     * Adds the item to the list the caller passes in, not to this adapter's own list, and then
     * announces an insertion at that position.
     */
    public void insert(List<CarBean> data, CarBean item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }
    /**
     * Replaces the list reference and redraws all rows, since no finer change is known.
     */
    public void setData(List<NewCarBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_car_mannagelayout, parent,false) ;
        // Passing true makes the holder look up all of its child views.
        return new ViewHolder(view,true);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        holder.text_carnumber.setText(StringUtils.getString(list.get(position).getCarNumber()));
        holder.text_state.setText(StringUtils.getString(list.get(position).getCarStateString()));
        // The call icon is always hidden and the describe text is always set blue for this list.
        holder.image_call.setVisibility(View.GONE);
        holder.text_describe.setTextColor(context.getResources().getColor(R.color.blue2));
        holder.tet_car_length.setText(list.get(position).getLength()+"米");
        holder.text_weight.setText(list.get(position).getTon()+"吨");
        holder.text_car_type.setText(StringUtils.getString(list.get(position).getCarTypeString()));
        // A photo is loaded only when its URL is non-empty; otherwise any pending load is
        // cancelled and the default car image is set, so a recycled row can't show another
        // vehicle's photo.
        if(list.get(position).getPhtoUrl()!=null&&!TextUtils.isEmpty(list.get(position).getPhtoUrl())){
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getPhtoUrl(),holder.image_car,options);
        }else {
            ImageLoader.getInstance().cancelDisplayTask(holder.image_car);
            holder.image_car.setImageResource(R.mipmap.img_default_car);
        }

        // The seal is cleared first, so state 1, and any state this chain doesn't handle, show no
        // seal on a reused holder.
        holder.iamge_renzheng.setImageDrawable(null);
        // State 0 (pending review) shows the audit seal, and a tap opens ApproveingActivity with
        // type 2.
        if(list.get(position).getAuthenticationState()==0){//待审核
            holder.iamge_renzheng.setImageResource(R.mipmap.icon_seal_audit);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 2);
                    IntentUtils.startActivity(context,ApproveingActivity.class,bundle);
                }
            });
        }else if(list.get(position).getAuthenticationState()==1){//已认证
            // State 1 (certified) shows no seal and marks the row as not clickable.
            holder.itemView.setClickable(false);
        }else if(list.get(position).getAuthenticationState()==2){//未通过
            holder.iamge_renzheng.setImageResource(R.mipmap.icon_seal_not_passed);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",list.get(position).getId());
                    bundle.putInt("getAuditState",2);
                    IntentUtils.startActivity(context,AddCarActivity.class,bundle);
                }
            });
        }else if(list.get(position).getAuthenticationState()==3){
            holder.iamge_renzheng.setImageResource(R.mipmap.icon_seal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",list.get(position).getId());
                    bundle.putInt("getAuditState",3);
                    IntentUtils.startActivity(context,AddCarActivity.class,bundle);
                }
            });
        }
        // The confirmation uses the position captured at bind time; the positive button hands it
        // to the listener, and the negative button just closes the dialog.
        holder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NormalDialog.Builder(context)
                        .setIcon(R.mipmap.img_caution111x)
                        .setTitle("是否删除该车辆？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(delteListener!=null){
                                    delteListener.delete(position);//点击删除回调
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView text_carnumber;
        XCRoundRectImageView image_car;
        ImageView iamge_renzheng;
        ImageView image_delete;
        ImageView image_call;
        TextView text_describe;
        TextView tet_car_length;
        TextView text_car_type;
        TextView text_weight;
        TextView text_state;

        /**
         * Header or footer views created with isItem false keep null fields, so they must never be
         * bound as vehicle rows.
         */
        public ViewHolder(View view, boolean isItem)
        {
            super(view);
            if (isItem) {
                text_carnumber = (TextView) view.findViewById(R.id.text_carnumber);
                image_car = (XCRoundRectImageView) view.findViewById(R.id.image_car);
                iamge_renzheng = (ImageView) view.findViewById(R.id.iamge_renzheng);
                image_delete = (ImageView) view.findViewById(R.id.image_delete);
                image_call = (ImageView) view.findViewById(R.id.image_call);
                text_describe = (TextView) view.findViewById(R.id.text_describe);
                tet_car_length = (TextView) view.findViewById(R.id.tet_car_length);
                text_car_type = (TextView) view.findViewById(R.id.text_car_type);
                text_weight = (TextView) view.findViewById(R.id.text_weight);
                text_state = (TextView) view.findViewById(R.id.text_state);
            }
        }
    }

    /**
     * Replaces any earlier listener; only one receives delete callbacks.
     */
    public void setDeleteListener(DelteListener delteListener){
        this.delteListener=delteListener;
    }
    public interface DelteListener{
        void delete(int position);
    }
}
