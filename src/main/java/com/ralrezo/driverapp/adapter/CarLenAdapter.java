/*
 * Shows the car lengths from a double array as a RecyclerView list through BaseRecyclerAdapter,
 * and highlights the row at mSelectedPos. A tap only reports the length and its index to the
 * registered listener; the highlight changes only when the caller then calls check, which redraws
 * every row.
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

/**
 * 选择车长
 */
public class CarLenAdapter extends BaseRecyclerAdapter<CarLenAdapter.CarLenHolder> {
    private Context mContext;
    /**
     * Kept by reference; its length is the item count, and each index is also the position
     * reported to the listener.
     */
    private double [] mArray;
    private LayoutInflater inflater;
    private OnCarLenSelectListener mListener;

    /**
     * 小于零代表当前没有一个被选中的
     */
    private int mSelectedPos = -1;

    public CarLenAdapter(Context context, double []array){
        mContext = context;
        mArray = array;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CarLenHolder getViewHolder(View view) {
        return new CarLenHolder(view);
    }

    @Override
    public CarLenHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = inflater.inflate(R.layout.item_car_len, parent, false);
        return new CarLenHolder(view);
    }

    @Override
    public void onBindViewHolder(CarLenHolder holder, final int position, boolean isItem) {
        // Uses Java's default double text, so 9.6 shows "9.6" and 13 shows "13.0".
        holder.tv_car_len.setText(mArray[position] + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing; the position passed is the one captured
                // at bind time.
                if (mListener != null){
                    mListener.getCarLenInfo(mArray[position],position);//position 代表车长的下标
                }
            }
        });

        // Both branches set the background and the text colour, because a reused holder may still
        // carry the selected look.
        if (mSelectedPos == position){
            holder.tv_car_len.setBackgroundResource(R.drawable.background_orange_cor_pressed);
            holder.tv_car_len.setTextColor(0xffffffff);
        } else {
            holder.tv_car_len.setBackgroundResource(R.drawable.background_black);
            holder.tv_car_len.setTextColor(0xff000000);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mArray.length;
    }

    class CarLenHolder extends RecyclerView.ViewHolder{
        private TextView tv_car_len;

        public CarLenHolder (View view){
            super(view);
            tv_car_len = (TextView) view.findViewById(R.id.tv_car_len);
        }
    }

    /**
     * Any index can be passed, and a negative one clears the selection; every row is redrawn so
     * the old highlight is removed as well.
     */
    public void check(int position){
        mSelectedPos = position;
        notifyDataSetChanged();
    }

    public void setOnCarLenSelectListener(OnCarLenSelectListener listener) {
        mListener = listener;
    }

    public interface OnCarLenSelectListener {
        void getCarLenInfo(double data, int position);
    }
}
