/*
 * Lists plate choices, either city entries or plate characters, as centred text rows and reports
 * the tapped position to an OnLicenseClickListener. The row count comes from the city array when
 * one is set, and otherwise from the license array.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;

public class LicenseChooseAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CITIES=0;
    private static final int TYPE_LICENSENUM=1;

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    /**
     * Starts as TYPE_CITIES, and callers read and change it through the getter and setter.
     */
    private int plateType =TYPE_CITIES;
    private Context mContext;
    private String[] mCities;
    private String[] mLicenseNum;
    private OnLicenseClickListener mListener;
    public LicenseChooseAdapter(Context context, String[] cities,String[] licensenums){
        this.mContext=context;
        this.mCities=cities;
        this.mLicenseNum=licensenums;
    }
    /**Item的回调*/

    public void setOnLicenseCliskListener(OnLicenseClickListener listener) {
        this.mListener=listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LicenseChooseViewHolder viewHolder = new LicenseChooseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.license_item, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;

        final LicenseChooseViewHolder holder = (LicenseChooseViewHolder) viewHolder;
        // When both arrays are set, the license entry is written second and is the one shown.
        holder.mItemView.setGravity(Gravity.CENTER);
        if (mCities != null) {
            holder.mItemView.setText(mCities[position]);
        }
          if(mLicenseNum != null) {
              holder.mItemView.setText(mLicenseNum[position]);
          }
    }

    @Override
    public int getItemCount() {
        // With 31 cities the list has 31 rows even if the license array is also set, and with
        // neither array it is empty.
        if (mCities != null) {
            return mCities.length;
        }

        if (mLicenseNum != null) {
            return mLicenseNum.length;
        }
        return 0;
    }

    public class LicenseChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public  TextView mItemView;
public RelativeLayout mRelativeLayout;
        public LicenseChooseViewHolder(View itemView) {
            super(itemView);
            mItemView = (TextView) itemView.findViewById(R.id.tv_license_item);
            // The inflated root is cast to RelativeLayout, so license_item must have one at its
            // root, and the whole row takes taps.
            mRelativeLayout = (RelativeLayout) itemView;
            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the tapped view and the holder's position, and does nothing while no
                // listener is set.
                mListener.onItemClick(v, getPosition());
            }

        }
    }
    public interface OnLicenseClickListener {
        void onItemClick(View v, int i);
    }
}
