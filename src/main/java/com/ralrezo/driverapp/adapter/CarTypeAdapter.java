/*
 * Shows car type names as tappable text rows and highlights at most one of them. A tap only
 * reports the name and position to the registered listener; the highlight moves only when the
 * caller then calls check, which stores the position and redraws every row. Binding compares each
 * row with that stored position, so the list and the selected index must stay in step when the
 * list changes.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarTypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseRecyclerAdapter<CarTypeAdapter.CarTypeHolder> {

    private List<CarTypeBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Position of the highlighted row; -1 matches no row, so nothing is highlighted until check is
     * called.
     */
    private int mSelectedPos = -1;
    private OnCarTypeSelectListener mListener;

    public CarTypeAdapter(Context context, List<CarTypeBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.inflater = LayoutInflater.from(mContext);
    }


    @Override
    public CarTypeHolder getViewHolder(View view) {
        return new CarTypeHolder(view);
    }

    @Override
    public CarTypeHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = inflater.inflate(R.layout.item_car_info, parent, false);
        return new CarTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(CarTypeHolder holder, final int position, boolean isItem) {
        holder.tv_car_info.setText(mList.get(position).getName());
        // The listener is set again on every bind so it carries this row's position; a tap does
        // not change the highlight by itself.
        holder.tv_car_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getCarType(mList.get(position).getName(), position);
                }
            }
        });
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the row it showed before. Example: after check(2), row 2 gets the orange
        // background with white text, and rows 0, 1 and 3 get the black background with black
        // text.
        if (mSelectedPos == position) {
            holder.tv_car_info.setBackgroundResource(R.drawable.background_orange_cor_pressed);
            holder.tv_car_info.setTextColor(0xffffffff);
        } else {
            holder.tv_car_info.setBackgroundResource(R.drawable.background_black);
            holder.tv_car_info.setTextColor(0xff000000);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The count reads the same list object that was passed to the constructor, so changes to
        // that list appear after the next refresh.
        return mList.size();
    }

    class CarTypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_car_info;

        public CarTypeHolder(View itemView) {
            super(itemView);
            tv_car_info = (TextView) itemView.findViewById(R.id.tv_car_info);
        }
    }

    public void check(int position) {
        // A full redraw clears the old highlight and paints the new one in one pass, because the
        // previous position is not kept anywhere else.
        mSelectedPos = position;
        notifyDataSetChanged();
    }

    public void setCarTypeListener(OnCarTypeSelectListener listener) {
        mListener = listener;
    }

    public interface OnCarTypeSelectListener {

        void getCarType(String carTypeName, int pos);

    }
}
