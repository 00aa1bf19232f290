/*
 * Lists the user's applications to become a co-driver, and each row's look follows the application
 * state. Binding shows the avatar, name and phone, then switches on the state. A pending row shows
 * a waiting text. An agreed row opens the main driver screen with driverId and bindId. A rejected
 * row shows a reapply button. The reapply button works through the presenter given to
 * setmPresenter. When the presenter's callback fires, the item is set back to pending and the list
 * is redrawn, so the row is rebound in its pending look.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CopilotApplyBean;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.CopilotApplyContract;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.CopilotApplyPresenter;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver.MainDriverActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CopilotApplicationAdapter extends BaseRecyclerAdapter<CopilotApplicationAdapter.ViewHolder> {
    private List<CopilotApplyBean> mList;
    private Context mContext;
    /**
     * With no presenter set, the reapply button does nothing.
     */
    private CopilotApplyPresenter mPresenter;


    /**
     * The default user picture shows while loading and on failure, with memory and disk caching
     * and RGB_565 bitmaps.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()//
            .showImageOnFail(R.mipmap.img_user)//
            .showImageOnLoading(R.mipmap.img_user)//
            .cacheInMemory(true)//
            .cacheOnDisk(true)//
            .bitmapConfig(Bitmap.Config.RGB_565)//
            .build();


    public CopilotApplicationAdapter(Context context, List<CopilotApplyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setmPresenter(CopilotApplyPresenter presenter){
        this.mPresenter = presenter;
    }


    @Override
    public CopilotApplicationAdapter.ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so all their view fields stay null.
        return new ViewHolder(view,false);
    }

    public void setData(List<CopilotApplyBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public CopilotApplicationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.copilot_application_item, parent, false);
        // Item holders look up every child view, which onBindViewHolder relies on.
        return new CopilotApplicationAdapter.ViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(final CopilotApplicationAdapter.ViewHolder holder, final int position, boolean isItem) {
        holder.tv_application_name.setText(mList.get(position).getDrvierName());
        holder.tv_application_phone.setText(mList.get(position).getDriverPhone());
        // The avatar URL is the domain, path and suffix name joined directly. If any part is
        // missing, the pending load is cancelled and the default avatar is shown, so a recycled
        // row never shows a previous face.
        if (mList.get(position).getHeadPic()!=null && mList.get(position).getHeadPic().getDomain()!=null && mList.get(position).getHeadPic().getPath()!=null && mList.get(position).getHeadPic().getSuName()!=null) {
            ImageLoader.getInstance().displayImage(mList.get(position).getHeadPic().getDomain()+mList.get(position).getHeadPic().getPath()+mList.get(position).getHeadPic().getSuName(),holder.iv_application_head ,options );

        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_application_head);
            holder.iv_application_head.setImageResource(R.mipmap.img_user);
        }
        // a recycled holder must not keep the click of an agreed item
        holder.itemView.setOnClickListener(null);
//        0：申请中，1：已同意，2：已拒绝
        if (mList.get(position).getState()==0){
            // Pending: the waiting text and the label area show, while the agreed icon and the
            // reapply button are hidden.
            holder.desicrib.setText("请等待车主审核");
            holder.desicrib.setVisibility(View.VISIBLE);
            holder.ll_apply.setVisibility(View.VISIBLE);
            holder.iv_apply.setVisibility(View.GONE);
            holder.bt_application_become.setVisibility(View.GONE);
            holder.desicrib1.setText("申请中");
        }else if( mList.get(position).getState() == 1){
            // Agreed: the icon shows and the whole row becomes clickable.
            holder.ll_apply.setVisibility(View.VISIBLE);
            holder.iv_apply.setVisibility(View.VISIBLE);
            holder.bt_application_become.setVisibility(View.GONE);
            holder.desicrib1.setText("已同意");
            holder.desicrib.setText("车主已同意您成为他的副驾");
            holder.desicrib.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The next screen receives the vehicle owner's driver id and this
                    // application's own id.
                    bundle.putInt("driverId", mList.get(position).getDriverId());
                    bundle.putInt("bindId", mList.get(position).getId());
                    IntentUtils.startActivity(mContext, MainDriverActivity.class, bundle);
                }
            });
        }else if (mList.get(position).getState()==2){
            // Rejected: the reapply button shows and the label area is hidden.
            holder.desicrib.setText("车主不同意您成为他的副驾");
            holder.bt_application_become.setText("重新申请");
            holder.bt_application_become.setVisibility(View.VISIBLE);
            holder.ll_apply.setVisibility(View.GONE);
            holder.desicrib.setVisibility(View.VISIBLE);
        }else if (mList.get(position).getState()==3){

        }
        // The listener is attached in every state, but only the rejected branch makes the button
        // visible.
        holder.bt_application_become.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter==null)
                    return;
                // The presenter gets the owner's driver id and the row position. The int passed
                // back to the callback is not used, and the row is updated locally rather than
                // reloaded.
                mPresenter.becomeCopilot(mList.get(position).getDriverId(),position, new CopilotApplyContract.DeleteCallbackListner() {
                    @Override
                    public void delete(int delete) {
                        // Marking the item pending and redrawing rebinds this row in the pending
                        // look, which hides the button again.
                        mList.get(position).setState(0);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        XCRoundRectImageView iv_application_head; // 头像
        TextView tv_application_name; // 名称
        TextView tv_application_phone; // 号码
        TextView desicrib; // 描述
        TextView desicrib1; // 描述
        Button bt_application_become; // 成为副驾
        LinearLayout ll_apply;
        ImageView iv_apply; // 是否为副驾
        /**
         * When isItem is false, no child views are looked up and every field above stays null.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem){
                iv_application_head = (XCRoundRectImageView) itemView.findViewById(R.id.iv_application_head);
                tv_application_name = (TextView) itemView.findViewById(R.id.tv_application_name);
                tv_application_phone = (TextView) itemView.findViewById(R.id.tv_application_phone);
                desicrib = (TextView) itemView.findViewById(R.id.desicrib);
                desicrib1 = (TextView) itemView.findViewById(R.id.desicrib1);
                bt_application_become = (Button) itemView.findViewById(R.id.bt_application_become);
                ll_apply = (LinearLayout) itemView.findViewById(R.id.ll_apply);
                iv_apply = (ImageView) itemView.findViewById(R.id.iv_apply);
            }
        }
    }

}
