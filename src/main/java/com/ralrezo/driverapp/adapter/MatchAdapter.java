/*
 * Shows matched goods offers as rows with loading and unloading places, product name, a weight
 * line, a time text, a goods picture, the contact name and a call button. Tapping a row opens the
 * match detail screen with the item in a Bundle under "listData". Both the contact name and the
 * call button depend on the login state held by the DataModel singleton, read at bind time for the
 * name and again at tap time for the call. setData swaps the list and redraws every row.
 */
package com.ralrezo.driverapp.adapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.MatchBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.match.matchInfo.MatchInfoActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {
    private List<MatchBean>list;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material)
            .showImageOnLoading(R.mipmap.img_picture_material)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * The list must not be null, since getItemCount and each bind read it without a check.
     */
    public MatchAdapter(List<MatchBean> list) {
        this.list = list;
    }

    @Override
    public MatchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_goods_match_layout,viewGroup,false);
        MatchAdapter.ViewHolder holder = new MatchAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MatchAdapter.ViewHolder viewHolder, final int i) {
        // The tap reads list.get(i) when it happens, with i fixed at bind time, so it opens
        // whatever item the current list holds at that index.
        viewHolder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listData",list.get(i));
            IntentUtils.startActivity(viewHolder.itemView.getContext(), MatchInfoActivity.class,bundle);
        });
        viewHolder.tv_address_start.setText(StringUtils.getString(list.get(i).getLoading(),""));
        viewHolder.tv_address_end.setText(StringUtils.getString(list.get(i).getUnloading(),""));
        viewHolder.tv_goods_name.setText(StringUtils.getString(list.get(i).getProductName(),""));
        // The weight text always starts with "/": traffic of 0 or less gives "/不限", otherwise the
        // traffic value followed by the unit name, with "吨" passed to StringUtils as the fallback.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("/");
        if (list.get(i).getTraffic()<=0) {
            stringBuffer.append("不限");
        }else{
            stringBuffer.append(list.get(i).getTraffic()+StringUtils.getString(list.get(i).getUnitName(),"吨"));
        }
        viewHolder.tv_goods_weight.setText(stringBuffer.toString());
        viewHolder.text_time.setText(StringUtils.getString(list.get(i).getTimeSpan(),""));
        // Without a goods picture no load starts, and the image view shows the placeholder
        // picture.
        if(list.get(i).getGoodsPic()!=null) {
            // Only goodsPic is checked for null; the URL joins domain, path and suName with no
            // separator.
            imageLoader.displayImage(list.get(i).getGoodsPic().getDomain()+list.get(i).getGoodsPic().getPath()+list.get(i).getGoodsPic().getSuName(), viewHolder.civ_history, options1);
        } else {
            // Cancelling first stops a load still pending from the view's previous item from
            // replacing the placeholder later.
            imageLoader.cancelDisplayTask(viewHolder.civ_history);
            viewHolder.civ_history.setImageResource(R.mipmap.img_picture_material);
        }
        // Any state other than LOGGED masks the contact name as "***".
        if(DataModel.getInstance().getUserState()== UserState.LOGGED) {
            viewHolder.tv_carrierName.setText(StringUtils.getString(list.get(i).getContact(),""));
        } else
            viewHolder.tv_carrierName.setText("***");
        viewHolder.image_callPhone.setOnClickListener(v -> {
            // Only LOGOUT shows the login prompt, and any other state dials. A login made after
            // binding therefore takes effect without a redraw.
            if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                NormalDialog dialog = new NormalDialog.Builder(viewHolder.itemView.getContext())
                        .setIcon(R.mipmap.icon_orders)
                        .setTitle("您还未登录账号")
                        .setMessage("登录并认证后才可拨打电话！")
                        .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntentUtils.startActivity(viewHolder.itemView.getContext(), LoginActivity.class);
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
            } else {
                // The call is counted as one StatService event before the dialer opens with the
                // item's contact phone.
                StatService.onEvent(viewHolder.itemView.getContext(), "matching_call_phone", "撮合交易拨打电话", 1);
                PhoneUtils.callPhone(viewHolder.itemView.getContext(), list.get(i).getContactPhone());
            }
        });
    }
    /**
     * Replaces the list by reference and redraws every row; data must not be null, because
     * getItemCount reads its size.
     */
    public void setData(List<MatchBean> data){
        list = data;
        notifyDataSetChanged();
    }
    /**
     * Each holder looks up its views once, so binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private XCRoundRectImageView civ_history;
        private TextView tv_address_start,tv_address_end,tv_goods_name,tv_goods_weight;
        private TextView tv_carrierName,text_time;
        private ImageView image_callPhone;
        public ViewHolder(View itemView) {
            super(itemView);
            civ_history = itemView.findViewById(R.id.civ_history);
            tv_address_start = itemView.findViewById(R.id.tv_address_start);
            tv_address_end = itemView.findViewById(R.id.tv_address_end);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_weight = itemView.findViewById(R.id.tv_goods_weight);
            tv_carrierName = itemView.findViewById(R.id.tv_carrierName);
            text_time = itemView.findViewById(R.id.text_time);
            image_callPhone = itemView.findViewById(R.id.image_callPhone);
        }
    }

}
