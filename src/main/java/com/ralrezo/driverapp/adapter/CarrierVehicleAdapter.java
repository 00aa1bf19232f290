/*
 * Lists vehicles with photo, plate, ownership and size, and lets one be chosen through each row's
 * checkbox. The choice is stored on the CarBean objects themselves. A checkbox click sets the
 * clicked bean's choose flag, clears every other bean's flag, sends the car id and plate to the
 * listener, and then redraws so each checkbox is reset from its bean. setData swaps in a new list,
 * and the flags already on those beans decide which box shows as checked.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CarrierVehicleAdapter extends BaseRecyclerAdapter<CarrierVehicleAdapter.VehicleViewHolder> {

    private Context mContext;
    private List<CarBean> mList;
    private LayoutInflater inflater;
    private OnCarSelectListener mListener;
    /**
     * The default car picture shows while loading and on failure; results are cached in memory and
     * on disk, and RGB_565 uses two bytes per pixel.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()//
            .showImageOnFail(R.mipmap.img_default_car)//
            .showImageOnLoading(R.mipmap.img_default_car)//
            .cacheInMemory(true)//
            .cacheOnDisk(true)//
            .bitmapConfig(Bitmap.Config.RGB_565)//
            .build();

    public CarrierVehicleAdapter(Context context, List<CarBean> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public VehicleViewHolder getViewHolder(View view) {
        return new VehicleViewHolder(view);
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = inflater.inflate(R.layout.item_carrier_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, final int position, boolean isItem) {
        // Only real item rows are bound; when isItem is false nothing on the holder is touched.
        if (isItem) {
            // The URL is built only when the picture and all three parts exist, and it is the
            // domain, path and suffix name joined with no separator.
            if (mList.get(position).getCarPic() != null && mList.get(position).getCarPic().getPath() != null && mList.get(position).getCarPic().getDomain() != null && mList.get(position).getCarPic().getSuName() != null) {
                ImageLoader.getInstance().displayImage(StringUtils.getString(mList.get(position).getCarPic().getDomain())+ StringUtils.getString(mList.get(position).getCarPic().getPath())+StringUtils.getString(mList.get(position).getCarPic().getSuName()), holder.xcr_vehicle, options);
            } else {
                // Cancelling the pending load stops an earlier request for this recycled view from
                // replacing the default picture.
                ImageLoader.getInstance().cancelDisplayTask(holder.xcr_vehicle);
                holder.xcr_vehicle.setImageResource(R.mipmap.img_default_car);
            }
            // Audit state 3 shows the tag and every other state hides it, so a recycled row never
            // keeps a stale tag.
            if (mList.get(position).getAuditState() == 3) {
                holder.tv_vehicle_tag.setVisibility(View.VISIBLE);
            } else {
                holder.tv_vehicle_tag.setVisibility(View.GONE);
            }
            holder.tv_vehicle_plate.setText(mList.get(position).getCarNum());
            // Owned vehicles get one prefix and the rest get the co-driver prefix, each followed
            // by a slash and the state name.
            if (mList.get(position).isHave()) {
                holder.tv_vehicle_state.setText("自有车辆/" + mList.get(position).getStaetName());
            } else {
                holder.tv_vehicle_state.setText("副驾车辆/" + mList.get(position).getStaetName());
            }
            // The three values are joined with the ton and metre units. For example, a type of
            // "厢式", a ton value of 10 and a length of 9.6 give "厢式/10吨/9.6米".
            holder.tv_vehicle_type.setText(mList.get(position).getType() + "/" + mList.get(position).getTon() + "吨/" + mList.get(position).getLength() + "米");
            holder.cb_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked bean is marked and every other bean is cleared, so after any
                    // click exactly one bean holds the flag. Clicking an already chosen box keeps
                    // it chosen.
                    mList.get(position).setChoose(true);
                    if (mListener != null) {
                        // The listener receives only the id and plate; the other beans' flags are
                        // cleared after this call returns.
                        mListener.sendCarId(mList.get(position).getId(), mList.get(position).getCarNum());
                    }
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != position) {
                            mList.get(i).setChoose(false);
                        }
                    }
                    // A full redraw is needed because the previously checked box may be on any
                    // visible row.
                    notifyDataSetChanged();
                }
            });
            // This runs on every bind, so the box always follows the bean's flag rather than the
            // CheckBox's own toggled state.
            holder.cb_vehicle.setChecked(mList.get(position).isChoose());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    class VehicleViewHolder extends RecyclerView.ViewHolder {
        XCRoundRectImageView xcr_vehicle;
        TextView tv_vehicle_tag;
        TextView tv_vehicle_plate;
        TextView tv_vehicle_state;
        TextView tv_vehicle_type;
        CheckBox cb_vehicle;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            xcr_vehicle = (XCRoundRectImageView) itemView.findViewById(R.id.xcr_vehicle);
            tv_vehicle_tag = (TextView) itemView.findViewById(R.id.tv_vehicle_tag);
            tv_vehicle_plate = (TextView) itemView.findViewById(R.id.tv_vehicle_plate);
            tv_vehicle_state = (TextView) itemView.findViewById(R.id.tv_vehicle_state);
            tv_vehicle_type = (TextView) itemView.findViewById(R.id.tv_vehicle_type);
            cb_vehicle = (CheckBox) itemView.findViewById(R.id.cb_vehicle);
        }
    }

    public void setData(List<CarBean> list) {
        // Only the reference is replaced; which box is checked comes from the choose flags on the
        // new beans.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setCarSelectListener(OnCarSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnCarSelectListener {

        void sendCarId(int id, String carNumber);

    }
}
