/*
 * Drives a three-level province, city and district picker that reuses one RecyclerView.
 * addressType chooses which list the count and binding read: mData for provinces, and mCitiesList
 * or mBoroughsList, which are filled from the chosen province and city. Callers should fill the
 * next list with setCityList or setBoroughList before switching the level and refreshing, because
 * getItemCount reads the list for the current level. Clicks only report a position; the
 * set...position methods store the picked name and id in mCurrentCity and mCurrentId.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BoroughsBean;
import com.ralrezo.driverapp.bean.CitiesBean;
import com.ralrezo.driverapp.bean.ProvinceBean;

import java.util.List;

public class CityChooseAdapter extends RecyclerView.Adapter {
    /**
     * Starts at the province level.
     */
    private int addressType = TYPE_PROVINCE;
    /**
     * Name and id of the last stored choice; callers read these fields directly.
     */
    public String mCurrentCity;
    public int mCurrentId;
    private List<ProvinceBean> mData;
    private List<CitiesBean> mCitiesList;
    private List<BoroughsBean> mBoroughsList;
    private Context mContext;
    public OnCityItemClickListener mOnCityItemClickListener;
    public static final int TYPE_PROVINCE = 0,
            TYPE_CITY = 1,
            TYPE_BOROUGH = 2;
    /**
     * Written each time a city row binds, so it holds the last bound city position, not a clicked
     * one.
     */
    private int mCityPosition;

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public CityChooseAdapter(Context context, List<ProvinceBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    public void setOnCityChooseItemListener(OnCityItemClickListener monCityItemClickListener) {
        this.mOnCityItemClickListener = monCityItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CityChooseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CityChooseViewHolder mViewHolder = (CityChooseViewHolder) holder;
        switch (getAddressType()) {
            case TYPE_PROVINCE:
                mViewHolder.mItemView.setText(mData.get(position).getProvinceName());

                break;
            case TYPE_CITY:

                mViewHolder.mItemView.setText(mCitiesList.get(position).getCityName());
                mCityPosition = position;


                break;
            case TYPE_BOROUGH:
                mViewHolder.mItemView.setText(mBoroughsList.get(position).getBoroughName());
                break;
            default:
                break;
        }
    }

    /**
     * 拿到城市的list
     *
     * @param provincePosition
     */
    public void setCityList(int provincePosition) {
        // Should run before the level switches to TYPE_CITY, otherwise counting and binding find
        // mCitiesList unset.
        mCitiesList = mData.get(provincePosition).getCities();
    }


    /**
     * 拿到县区的list
     *
     * @param provincePosition
     * @param cityPosition
     */
    public void setBoroughList(int provincePosition, int cityPosition) {
        // The city list is loaded from the province only if none is set yet; a list set earlier by
        // setCityList stays in place whatever provincePosition is.
        if (mCitiesList == null) {
            mCitiesList = mData.get(provincePosition).getCities();
        }

        mBoroughsList = mCitiesList.get(cityPosition).getBoroughs();
    }

    /**
     * @param position 点击的item position
     */
    public void setProvincePosition(int position) {
        // Only position 0 stores a province name and id; any other province position leaves
        // mCurrentCity and mCurrentId unchanged.
        if (position==0) {
            mCurrentCity = mData.get(position).getProvinceName();
            mCurrentId = mData.get(position).getId();
        }

    }

    public void setCityposition(int position) {
        // Reads mCitiesList, so setCityList or setBoroughList must have run first.
        mCurrentCity = mCitiesList.get(position).getCityName();
        mCurrentId = mCitiesList.get(position).getId();

    }

    public void setBoroughsposition(int cityPosition,int boroughPosition) {
        // District position 0 falls back to the city instead. Example: setBoroughsposition(3, 0)
        // stores city 3 of mCitiesList, while (3, 2) stores district 2 of mBoroughsList.
        if (boroughPosition!=0) {
            mCurrentCity = mBoroughsList.get(boroughPosition).getBoroughName();
            mCurrentId = mBoroughsList.get(boroughPosition).getId();
        }else {
            setCityposition(cityPosition);
        }


    }

    @Override
    public int getItemCount() {
        // Any other addressType value gives zero rows.
        switch (addressType) {
            case TYPE_PROVINCE:
                return mData.size();
            case TYPE_CITY:
                return mCitiesList.size();
            case TYPE_BOROUGH:
                return mBoroughsList.size();
        }
        return 0;
    }

    public class CityChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mItemView;
        public LinearLayout mLinearLayout;


        public CityChooseViewHolder(View itemView) {
            super(itemView);

            mItemView = (TextView) itemView.findViewById(R.id.tv_city_item);
            mLinearLayout = (LinearLayout) itemView;
            // The whole row is the click target, and the cast requires the root of city_item to be
            // a LinearLayout.
            mLinearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position refers to whichever list the current level shows, so the receiver needs
            // getAddressType to know what it points at.
            if (mOnCityItemClickListener != null)
                mOnCityItemClickListener.onItemClick(view, getPosition());
        }
    }

    public interface OnCityItemClickListener {
        public void onItemClick(View view, int position);
    }
}
