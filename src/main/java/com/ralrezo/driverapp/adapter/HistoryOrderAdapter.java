/*
 * Fills a RecyclerView with a driver's past bids, one row per HistoryBidBean in the list passed to
 * the constructor or to setData. onBindViewHolder reads each bean's business model, requirement,
 * addresses, goods and price to build the row's text, tag, state colour and image. Images come
 * through the shared ImageLoader, with a placeholder. Tapping a row packs the bid's id, sponsor,
 * bid type and the dock text shown into a Bundle and opens BiddingDetailActivity. The list is held
 * by reference, so a caller that changes it must call setData or a notify method to redraw.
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

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.HistoryBidBean;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.HistoryViewHolder> {
    private Context mContext;
    private List<HistoryBidBean> mList;
    private LayoutInflater mInflater;
    /**
     * The same placeholder shows while loading and on failure, and loaded images are cached both
     * in memory and on disk.
     */
    DisplayImageOptions options1;

    private ImageLoader imageLoader;

    public HistoryOrderAdapter(Context context, List<HistoryBidBean> list) {
        this.mContext = context;
        this.mList = list;
        options1 = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.img_picture_material)
                .showImageOnLoading(R.mipmap.img_picture_material)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        imageLoader = ImageLoader.getInstance();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached (false), so the parent's layout
        // params apply and the RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.historybiditem, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        String carunit = "";
        String priceunit = "";
        String loadchinese = "";
        String unloadChinese = "";
        String goodstype = "";
        // bidType is null when the bean has no business model, so the later bidType checks also
        // guard the repeated getBusinessModel calls.
        Integer bidType = mList.get(position).getBusinessModel() != null ? mList.get(position).getBusinessModel().getBidType() : null;
        if (bidType != null) {
            // Valuation type 1 gives 车 (per vehicle). Otherwise unit 1 gives 吨 (tons), unit 4
            // gives 方 (cubic meters), and 2, 3 or any other unit leave the unit empty.
            if (mList.get(position).getBusinessModel().getValuationType() == 1) {
                carunit = "车";
            } else {
                switch (mList.get(position).getUnit()) {
                    case 1:
                        carunit = "吨";
                        break;
                    case 2:
                    case 3:
                        break;
                    case 4:
                        carunit = "方";
                        break;
                }
            }
            // the price keeps the per-vehicle unit, the weight is still shown in tons
            priceunit = carunit;
            // For example, valuation type 1 ends with priceunit 车 and carunit 吨, so the price
            // reads per vehicle while the weight reads 12.500吨; with unit 4 both stay 方.
            if (carunit.equals("车")) {
                carunit = "吨";
            }

        }

        // The load count becomes a Chinese numeral, with 0 shown the same as 1, and 2 written as
        // 两.
        switch (mList.get(position).getRequirement().getLoadedCount()) {
            case 0:
            case 1:
                loadchinese = "一";
                break;
            case 2:
                loadchinese = "两";
                break;
            case 3:
                loadchinese = "三";
                break;
            case 4:
                loadchinese = "四";
                break;
            case 5:
                loadchinese = "五";
                break;
            case 6:
                loadchinese = "六";
                break;
            case 7:
                loadchinese = "七";
                break;
            case 8:
                loadchinese = "八";
                break;
            case 9:
                loadchinese = "九";
                break;
            default:
                loadchinese = null;
                break;
        }
        switch (mList.get(position).getRequirement().getUnloadedCount()) {
            case 0:
            case 1:
                unloadChinese = "一";
                break;
            case 2:
                unloadChinese = "两";
                break;
            case 3:
                unloadChinese = "三";
                break;
            case 4:
                unloadChinese = "四";
                break;
            case 5:
                unloadChinese = "五";
                break;
            case 6:
                unloadChinese = "六";
                break;
            case 7:
                unloadChinese = "七";
                break;
            case 8:
                unloadChinese = "八";
                break;
            case 9:
                unloadChinese = "九";
                break;
            default:
                unloadChinese = null;
                break;

        }
        // Release type 0 is an owner's source and 1 is a platform source. Any other value clears
        // the tag text and background.
        holder.tv_history_tag.setText("");
        // The tag is reset before the checks because the holder may be recycled from a row that
        // showed a tag.
        holder.tv_history_tag.setBackgroundResource(0);
        if (mList.get(position).getBusinessModel() != null) {
            if (mList.get(position).getBusinessModel().getReleaseType() == 0) {
                holder.tv_history_tag.setText("货主货源");
                holder.tv_history_tag.setBackgroundResource(R.drawable.shape_bid_orange);
            } else if (mList.get(position).getBusinessModel().getReleaseType() == 1) {
                holder.tv_history_tag.setText("平台货源");
                holder.tv_history_tag.setBackgroundResource(R.drawable.shape_bid_blue);
            }
        }
        // The image URL is the domain, path and file name joined as they are, with no separator
        // inserted between them.
        if (mList.get(position).getPropic() != null) {
            imageLoader.displayImage(mList.get(position).getPropic().getDomain()
                    + mList.get(position).getPropic().getPath()
                    + mList.get(position).getPropic().getSuName(), holder.civ_history, options1);
        } else {
            // Cancelling first stops a load still running for this recycled view's earlier row
            // from replacing the placeholder afterwards.
            imageLoader.cancelDisplayTask(holder.civ_history);
            holder.civ_history.setImageResource(R.mipmap.img_picture_material);
        }

        // Two loads and one unload show as 两装一卸. The same text is sent to the detail page as
        // loadCount on click.
        holder.tv_history_dock.setText(loadchinese + "装" + unloadChinese + "卸");
        holder.tv_history_time.setText(mList.get(position).getEndTimeStr());
        // Hyphens are stripped from the address, so "A-B-C" shows as "ABC". A null address sets
        // empty text so a recycled row does not keep the old one.
        if (mList.get(position).getSendOut().getAddress() != null) {
            holder.tv_history_start.setText(mList.get(position).getSendOut().getAddress().replace("-", ""));
        } else {
            holder.tv_history_start.setText("");
        }
        if (mList.get(position).getReceipt().getAddress() != null) {
            holder.tv_history_end.setText(mList.get(position).getReceipt().getAddress().replace("-", ""));
        } else {
            holder.tv_history_end.setText("");
        }
        String cartype;
        String carlength;
        // Car type and length appear only when a car type is set. A length of 0 then reads 不限车长
        // (no length limit) and 13 reads 13米, giving "/type/13米".
        if (mList.get(position).getRequirement().getCarType() != null) {
            cartype = "/" + mList.get(position).getRequirement().getCarType() + "/";
        } else {
            cartype = "";
        }
        if (mList.get(position).getRequirement().getCarType() != null) {
            if (mList.get(position).getRequirement().getCarLen() == 0) {
                carlength = "不限车长";
            } else {

                carlength = mList.get(position).getRequirement().getCarLen() + "米";
            }
        } else {

            carlength = "";
        }
        // Numbers always get three decimals and at least one integer digit: 12.5 gives 12.500 and
        // 0.25 gives 0.250.
        DecimalFormat df = new DecimalFormat("######0.000");
        // Several goods show the first item's name and weight with an ellipsis, as in
        // (name/12.500吨...). A single item shows only its name, and an empty goods list leaves the
        // text empty.
        if (mList.get(position).getExtWaybillGoodses().size() > 1) {
            goodstype = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + "/" + df.format(mList.get(position).getExtWaybillGoodses().get(0).getWeight()) + carunit + "...)";
        } else if (mList.get(position).getExtWaybillGoodses().size() == 1) {
            goodstype = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + ")";
        }
        // The weight uses carunit, which is empty when the bean has no bid type or the unit is 2
        // or 3.
        holder.tv_history_weight.setText(df.format(mList.get(position).getActualNum()) + carunit);
        holder.tv_history_material.setText(goodstype + cartype + carlength);
        // State 1 shows 流标 (no award) in orange, 2 shows 已中标 (won) in green, and 3 shows 未中标 (not
        // won) in black.
        if (mList.get(position).getBidState() == 1) {
            holder.bt_history_state.setText("流标");
            holder.bt_history_state.setTextColor(mContext.getResources().getColor(R.color.oringe_pressed));
        } else if (mList.get(position).getBidState() == 2) {
            holder.bt_history_state.setText("已中标");
            holder.bt_history_state.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (mList.get(position).getBidState() == 3) {
            holder.bt_history_state.setText("未中标");
            holder.bt_history_state.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The protection badge shows only when a business model exists and its isIsPayIns returns
        // true.
        if (mList.get(position).getBusinessModel() != null && mList.get(position).getBusinessModel().isIsPayIns()) {
            holder.iv_history_protect.setVisibility(View.VISIBLE);
        } else {
            holder.iv_history_protect.setVisibility(View.GONE);
        }
        // Bid type 1 is labelled 我的报价 (my quote) with the bidding icon, and 0 is labelled 抢单价
        // (grab price) with the single icon. Both print the driver price followed by 元/ and
        // priceunit.
        if (bidType != null) {
            if (mList.get(position).getBusinessModel().getBidType() == 1) {
                holder.iv_history_bidorgrab.setImageResource(R.mipmap.icon_bidding);
                holder.tv_history_bidorgrab.setText("我的报价:");
                if (Double.valueOf(mList.get(position).getDriverPrice()) != null) {
                    holder.tv_history_price.setText(mList.get(position).getDriverPrice() + "元/" + priceunit);
                }
            } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                holder.iv_history_bidorgrab.setImageResource(R.mipmap.icon_single);
                holder.tv_history_bidorgrab.setText("抢单价:");
                if (Double.valueOf(mList.get(position).getDriverPrice()) != null) {
                    holder.tv_history_price.setText(mList.get(position).getDriverPrice() + "元/" + priceunit);
                }
            }
        }
        // The divider under a row is hidden only on the last row.
        if (mList.size() > 0) {
            if (position == mList.size() - 1) {
                holder.v_history.setVisibility(View.GONE);
            } else {
                holder.v_history.setVisibility(View.VISIBLE);
            }
        }
        // The listener captures position as it was at bind time.
        holder.rl_history_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // pagetype is 2 from this list. bidorgrab is 1 for bid type 1 and 2 for bid type
                // 0, and it is left out for other types.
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
                // The dock text is read from the holder at click time, so it is exactly what the
                // row displays.
                bundle.putString("loadCount", holder.tv_history_dock.getText().toString());
                IntentUtils.startActivity(mContext, BiddingDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void setData(List<HistoryBidBean> mList) {
        // Replaces the list reference and redraws every row.
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once per inflated layout so that binding does not repeat
     * the findViewById calls.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_history_item;
        TextView tv_history_start;
        TextView tv_history_end;
        TextView tv_history_material;
        TextView tv_history_weight;
        TextView tv_history_price;
        TextView tv_history_time;
        TextView bt_history_state;
        View v_history;
        XCRoundRectImageView civ_history;
        ImageView iv_history_bidorgrab;
        TextView iv_history_protect;
        TextView tv_history_bidorgrab;
        TextView tv_history_tag;
        TextView tv_history_dock;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            rl_history_item = itemView.findViewById(R.id.rl_history_item);
            tv_history_start = itemView.findViewById(R.id.tv_history_start);
            tv_history_end = itemView.findViewById(R.id.tv_history_end);
            tv_history_material = itemView.findViewById(R.id.tv_history_material);
            tv_history_weight = itemView.findViewById(R.id.tv_history_weight);
            tv_history_price = itemView.findViewById(R.id.tv_history_price);
            tv_history_time = itemView.findViewById(R.id.tv_history_time);
            bt_history_state = itemView.findViewById(R.id.bt_history_state);
            v_history = itemView.findViewById(R.id.v_history);
            civ_history = itemView.findViewById(R.id.civ_history);
            iv_history_bidorgrab = itemView.findViewById(R.id.iv_history_bidorgrab);
            iv_history_protect = itemView.findViewById(R.id.iv_history_protect);
            tv_history_bidorgrab = itemView.findViewById(R.id.tv_history_bidorgrab);
            tv_history_tag = itemView.findViewById(R.id.tv_history_tag);
            tv_history_dock = itemView.findViewById(R.id.tv_history_dock);
        }

    }
}
