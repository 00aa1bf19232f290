/*
 * Shows cars as rows with a rounded picture, a plate number and a status label. Holders are
 * inflated from one item layout and filled through ButterKnife. onBindViewHolder reads the car at
 * the position from the held list on every bind and resets each view either way, so recycled rows
 * keep nothing from earlier items. Pictures load through the shared ImageLoader singleton, cached
 * in memory and on disk, with the car placeholder shown while loading or on failure.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.MainCarBean;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainCarPicAdapter extends RecyclerView.Adapter{
    List<MainCarBean.CarsBean> mList;
    private Context mContext;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.icon_car111)
            .showImageOnLoading(R.mipmap.icon_car111)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * The list is kept by reference, not copied, so every bind reads the caller's list as it is at
     * that moment.
     */
    public MainCarPicAdapter(Context context,List<MainCarBean.CarsBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_car_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PicViewHolder holder = (PicViewHolder) viewHolder;
        Log.i("TAG","cars"+mList.size()+"position"+i);
        // A null or empty plate clears the text, so a recycled holder does not keep the previous
        // item's plate.
        if ((mList.get(i).getCarNum() != null)&&!mList.get(i).getCarNum().isEmpty()) {
            // The plate gets a space after its first two characters, e.g. "AB12345" becomes "AB
            // 12345"; insert(2, ...) needs the plate to have at least two characters.
            String carNum=mList.get(i).getCarNum();
            StringBuffer mStringBuffer = new StringBuffer(carNum);
            mStringBuffer.insert(2, " ");
            holder.tv_main_plate.setText(mStringBuffer);
        } else {
            holder.tv_main_plate.setText("");
        }
        // Only an audit state of 3 shows the label. For any other value GONE removes it from
        // layout, so it takes no space and a recycled row does not keep it.
        if (mList.get(i).getAuditState()==3){
            holder.tv_main_state.setVisibility(View.VISIBLE);
            holder.tv_main_state.setText("已认证");
        }else{
            holder.tv_main_state.setVisibility(View.GONE);
        }


        // The URL is domain + path + suName joined with no separator. With no path the load is
        // skipped, any pending load for the view is cancelled and the placeholder is shown.
        if ((mList.get(i).getCarPic() != null )&&mList.get(i).getCarPic().getPath()!=null&&!mList.get(i).getCarPic().getPath().isEmpty()){
            imageLoader.displayImage(mList.get(i).getCarPic().getDomain()+mList.get(i).getCarPic().getPath()+mList.get(i).getCarPic().getSuName(),holder.iv_main_car,options1);
        } else {
            imageLoader.cancelDisplayTask(holder.iv_main_car);
            holder.iv_main_car.setImageResource(R.mipmap.icon_car111);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }
    class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_main_car)
        XCRoundRectImageView iv_main_car;
        @BindView(R.id.tv_main_state)
        TextView tv_main_state;
        @BindView(R.id.tv_main_plate)
        TextView tv_main_plate;
        public PicViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching ViewBinder; nothing here
            // unbinds them, so they stay set for the holder's life.
            ButterKnife.bind(this,itemView);
        }
    }
}
