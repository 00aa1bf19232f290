/*
 * Binds a list of HistoryBidBean records to RecyclerView rows that show each bid's source tag,
 * product image, load and unload counts, route addresses, goods summary, quantity, price and
 * insurance marker. The base adapter first calls onCreateViewHolder, which inflates
 * bid_record_item and lets BidRecordViewHolder look up its child views once. After that,
 * onBindViewHolder fills those views from mList at the given position. Tapping a row opens
 * BiddingDetailActivity with a Bundle built from the same record. The list comes from the
 * constructor or from setData and is shared by reference with the caller, so changes the caller
 * makes to it appear at the next bind.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.HistoryBidBean;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class BidRecordAdapter extends BaseRecyclerAdapter<BidRecordAdapter.BidRecordViewHolder> {

    /**
     * The same placeholder image is shown while a product picture loads and when it fails, and
     * results are cached in memory and on disk.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material)
            .showImageOnLoading(R.mipmap.img_picture_material)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private Context mContext;
    private List<HistoryBidBean> mList;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Stores the caller's list reference as is. getAdapterItemCount tolerates a null list, but
     * binding a row does not.
     */
    public BidRecordAdapter(Context mContext, List<HistoryBidBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BidRecordViewHolder getViewHolder(View view) {
        return new BidRecordViewHolder(view);
    }

    @Override
    public BidRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = mInflater.inflate(R.layout.bid_record_item, parent, false);
        return new BidRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BidRecordViewHolder holder, final int position, boolean isItem) {

        // Rows the base adapter passes with isItem false are left untouched.
        if (isItem) {

            String unitStr = "";
            String unitString = "";
            // bidType is null when the record has no business model. In that case unitStr and
            // unitString stay empty and no price is written.
            Integer bidType = mList.get(position).getBusinessModel() != null ? mList.get(position).getBusinessModel().getBidType() : null;
            if (bidType != null) {
                // Valuation type 1 prices per vehicle. Any other type takes the unit from getUnit,
                // where 1 maps to 吨, 4 maps to 方, and any other code leaves the unit empty.
                if (mList.get(position).getBusinessModel().getValuationType() == 1) {
                    unitStr = "车";
                } else {
                    switch (mList.get(position).getUnit()) {
                        case 1:
                            unitStr = "吨";
                            break;
                        case 4:
                            unitStr = "方";
                            break;
                    }
                }
                // unitStr labels quantities and unitString labels the price. With vehicle
                // valuation, quantities are shown in 吨 while the price reads per 车, for example
                // weight 12.500吨 and price …元/车.
                if (unitStr.equals("车")) {
                    unitString = unitStr;
                    unitStr = "吨";
                } else {
                    unitString = unitStr;
                }
            }

            String unloadTimes = null;
            String loadTimes = null;
            // Both 0 and 1 map to 一. Counts outside 0–9 leave loadTimes null, and string
            // concatenation on the dock line would then print it as "null".
            switch (mList.get(position).getRequirement().getLoadedCount()) {
                case 0:
                    loadTimes = "一";
                    break;
                case 1:
                    loadTimes = "一";
                    break;
                case 2:
                    loadTimes = "两";
                    break;
                case 3:
                    loadTimes = "三";
                    break;
                case 4:
                    loadTimes = "四";
                    break;
                case 5:
                    loadTimes = "五";
                    break;
                case 6:
                    loadTimes = "六";
                    break;
                case 7:
                    loadTimes = "七";
                    break;
                case 8:
                    loadTimes = "八";
                    break;
                case 9:
                    loadTimes = "九";
                    break;
            }
            switch (mList.get(position).getRequirement().getUnloadedCount()) {
                case 0:
                    unloadTimes = "一";
                    break;
                case 1:
                    unloadTimes = "一";
                    break;
                case 2:
                    unloadTimes = "两";
                    break;
                case 3:
                    unloadTimes = "三";
                    break;
                case 4:
                    unloadTimes = "四";
                    break;
                case 5:
                    unloadTimes = "五";
                    break;
                case 6:
                    unloadTimes = "六";
                    break;
                case 7:
                    unloadTimes = "七";
                    break;
                case 8:
                    unloadTimes = "八";
                    break;
                case 9:
                    unloadTimes = "九";
                    break;
            }

            // Rows are recycled, so the tag is cleared first. Otherwise a release type other than
            // 0 or 1 would keep the previous row's text and background.
            holder.tv_bidrecord_tag.setText("");
            holder.tv_bidrecord_tag.setBackgroundResource(0);
            if (mList.get(position).getBusinessModel() != null) {
                if (mList.get(position).getBusinessModel().getReleaseType() == 0) {
                    holder.tv_bidrecord_tag.setText("货主货源");
                    holder.tv_bidrecord_tag.setBackgroundResource(R.drawable.shape_bid_orange);
                } else if (mList.get(position).getBusinessModel().getReleaseType() == 1) {
                    holder.tv_bidrecord_tag.setText("平台货源");
                    holder.tv_bidrecord_tag.setBackgroundResource(R.drawable.shape_bid_blue);
                }
            }

            if (mList.get(position).getPropic() != null) {
                // The image URL is domain, path and suName concatenated with no separators added.
                imageLoader.displayImage(mList.get(position).getPropic().getDomain()
                        + mList.get(position).getPropic().getPath() + mList.get(position).getPropic().getSuName(), holder.civ_bidrecord, options1);
            } else {
                // Cancelling the pending load for this recycled view stops an earlier row's image
                // from arriving later and replacing the placeholder.
                imageLoader.cancelDisplayTask(holder.civ_bidrecord);
                holder.civ_bidrecord.setImageResource(R.mipmap.img_picture_material);
            }
            // For example, loaded count 2 and unloaded count 1 give 两装一卸. The same text is later
            // passed on click as loadCount.
            holder.tv_bidrecord_dock.setText(loadTimes + "装" + unloadTimes + "卸");
            holder.tv_bidrecord_time.setText(mList.get(position).getEndTimeStr());
            // getSendOut and getReceipt must be non-null. Only a null address string is handled,
            // and it is shown as empty. Hyphens are stripped from addresses.
            if (mList.get(position).getSendOut().getAddress() != null) {
                holder.tv_bidrecord_start.setText(mList.get(position).getSendOut().getAddress().replace("-",""));
            } else {
                holder.tv_bidrecord_start.setText("");
            }
            if (mList.get(position).getReceipt().getAddress() != null) {
                holder.tv_bidrecord_end.setText(mList.get(position).getReceipt().getAddress().replace("-",""));
            } else {
                holder.tv_bidrecord_end.setText("");
            }

            // The car type is wrapped in slashes so that it reads as a separator between the goods
            // summary and the car length.
            String truck = "";
            if (mList.get(position).getRequirement().getCarType() != null) {
                truck = "/" + mList.get(position).getRequirement().getCarType() + "/";
            }
            String longdt = "";
            // The length is shown only when a car type exists. Length 0 means no length limit, and
            // any other value is followed by 米, for example 13米.
            if (mList.get(position).getRequirement().getCarType() != null) {
                if (mList.get(position).getRequirement().getCarLen() == 0) {
                    longdt = "不限车长";
                } else {
                    longdt = mList.get(position).getRequirement().getCarLen() + "米";
                }
            }

            String material = "";
            // "######0.000" always prints exactly three decimals and at least one integer digit,
            // so 12.5 gives 12.500 and 0.25 gives 0.250.
            DecimalFormat decimalFormat = new DecimalFormat("######0.000");//保留三位小数

            // With several goods only the first is summarised, with its weight and a trailing
            // ellipsis, for example "(N/12.500吨...)". One good shows only its name in parentheses,
            // and an empty goods list leaves the summary blank.
            if (mList.get(position).getExtWaybillGoodses().size() > 1) {
                material = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + "/" + decimalFormat.format(mList.get(position).getExtWaybillGoodses().get(0).getWeight()) + unitStr + "...)";
            } else if (mList.get(position).getExtWaybillGoodses().size() == 1) {
                material = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + ")";
            }
            holder.tv_bidrecord_weight.setText(decimalFormat.format(mList.get(position).getActualNum()) + unitStr);
            // Joins the goods summary, the car type and the car length, so one good named N with
            // type T and length 13 reads "(N)/T/13米".
            holder.tv_bidrecord_material.setText(material + truck + longdt);

            if (bidType != null) {
                // Bid type 1 shows the bidding icon with the quote label, and bid type 0 shows the
                // single-order icon with the grab-price label. Both write the driver price
                // followed by 元/ and unitString.
                if (mList.get(position).getBusinessModel().getBidType() == 1) {
                    holder.iv_bidrecord_bidorgrab.setImageResource(R.mipmap.icon_bidding);
                    holder.tv_bidrecord_bidorgrab.setText("我的报价:");
                    if (Double.valueOf(mList.get(position).getDriverPrice()) != null) {
                        holder.tv_bidrecord_price.setText(mList.get(position).getDriverPrice() + "元/" + unitString);
                    }
                } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                    holder.iv_bidrecord_bidorgrab.setImageResource(R.mipmap.icon_single);
                    holder.tv_bidrecord_bidorgrab.setText("抢单价:");
                    if (Double.valueOf(mList.get(position).getDriverPrice()) != null) {
                        holder.tv_bidrecord_price.setText(mList.get(position).getDriverPrice() + "元/" + unitString);
                    }
                }
            }
            // The insurance marker is shown when the pay-insurance flag is set and hidden
            // otherwise.
            if (mList.get(position).getBusinessModel() != null && mList.get(position).getBusinessModel().isIsPayIns()) {
                holder.iv_bidrecord_protect.setVisibility(View.VISIBLE);
            } else {
                holder.iv_bidrecord_protect.setVisibility(View.GONE);
            }

            //判断空白线
            if (mList.size() > 0) {
                if (position == mList.size() - 1) {
                    holder.v_bidrecord.setVisibility(View.GONE);
                } else {
                    holder.v_bidrecord.setVisibility(View.VISIBLE);
                }
            }

            //item的监听
            holder.rl_bidrecord_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // pagetype is always 2 here. bidorgrab is 1 for bid type 1 and 2 for bid type
                    // 0, and it is left out when there is no business model or the bid type is any
                    // other value.
                    bundle.putInt("pagetype", 2);
                    if (mList.get(position).getBusinessModel() != null) {
                        if (mList.get(position).getBusinessModel().getBidType() == 1) {
                            bundle.putInt("bidorgrab", 1);
                        } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                            bundle.putInt("bidorgrab", 2);
                        }
                    }
                    if (Integer.valueOf(mList.get(position).getId()) != null) {
                        bundle.putInt("id", mList.get(position).getId());
                    }
                    if (Integer.valueOf(mList.get(position).getSponsorId()) != null) {
                        bundle.putInt("sponsorId", mList.get(position).getSponsorId());
                    } else {
                        bundle.putInt("sponsorId", 0);
                    }

                    // Passes the dock text already shown in the row, so the detail screen gets the
                    // same 装/卸 wording without recomputing it.
                    bundle.putString("loadCount", holder.tv_bidrecord_dock.getText().toString());
                    IntentUtils.startActivity(mContext, BiddingDetailActivity.class, bundle);
                }
            });
        }

    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row, because notifyDataSetChanged reports no
     * item-level changes.
     */
    public void setData(List<HistoryBidBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding a row avoids repeated
     * findViewById calls.
     */
    class BidRecordViewHolder extends RecyclerView.ViewHolder {

        TextView tv_bidrecord_tag;
        TextView tv_bidrecord_dock;
        TextView tv_bidrecord_start;
        TextView tv_bidrecord_end;
        TextView tv_bidrecord_material;
        TextView tv_bidrecord_weight;
        TextView tv_bidrecord_price;
        TextView tv_bidrecord_time;
        TextView tv_bidrecord_bidorgrab;
        ImageView iv_bidrecord_bidorgrab;
        XCRoundRectImageView civ_bidrecord;
        RelativeLayout rl_bidrecord_item;
        TextView bt_bidrecord_state;
        View v_bidrecord;
        /**
         * Declared as a TextView although the name says image view, and the cast in the
         * constructor must match the layout's actual widget type.
         */
        TextView iv_bidrecord_protect;

        public BidRecordViewHolder(View view) {
            super(view);

            tv_bidrecord_tag = (TextView) view.findViewById(R.id.tv_bidrecord_tag);
            tv_bidrecord_dock = (TextView) view.findViewById(R.id.tv_bidrecord_dock);
            rl_bidrecord_item = (RelativeLayout) view.findViewById(R.id.rl_bidrecord_item);
            tv_bidrecord_start = (TextView) view.findViewById(R.id.tv_bidrecord_start);
            tv_bidrecord_end = (TextView) view.findViewById(R.id.tv_bidrecord_end);
            tv_bidrecord_material = (TextView) view.findViewById(R.id.tv_bidrecord_material);
            tv_bidrecord_weight = (TextView) view.findViewById(R.id.tv_bidrecord_weight);
            tv_bidrecord_price = (TextView) view.findViewById(R.id.tv_bidrecord_price);
            tv_bidrecord_time = (TextView) view.findViewById(R.id.tv_bidrecord_time);
            bt_bidrecord_state = (TextView) view.findViewById(R.id.bt_bidrecord_state);
            v_bidrecord = view.findViewById(R.id.v_bidrecord);
            civ_bidrecord = (XCRoundRectImageView) view.findViewById(R.id.civ_bidrecord);
            iv_bidrecord_bidorgrab = (ImageView) view.findViewById(R.id.iv_bidrecord_bidorgrab);
            iv_bidrecord_protect = (TextView) view.findViewById(R.id.iv_bidrecord_protect);
            tv_bidrecord_bidorgrab = (TextView) view.findViewById(R.id.tv_bidrecord_bidorgrab);
        }

    }
}
