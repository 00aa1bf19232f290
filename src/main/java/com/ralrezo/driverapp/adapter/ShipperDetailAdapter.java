/*
 * Binds a list of BidGrabBean loads into rows of a refreshable RecyclerView built on
 * BaseRecyclerAdapter. onCreateViewHolder inflates item_shipper_detail, and ShipperDtlViewHolder
 * looks up the row's child views once. onBindViewHolder then reads the bean at the position and
 * fills in the source tag, product image, price line, loading and unloading counts, addresses, the
 * quantity, goods and vehicle summary, the insurance badge and a countdown. Holders are recycled,
 * so most fields are cleared or set on both branches during each bind. When a row's countdown
 * ends, the shared ShipperDetailPresenter is asked to refresh, and setData swaps in a new list and
 * redraws every row.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.client.goods.shipperdetail.ShipperDetailPresenter;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ShipperDetailAdapter extends BaseRecyclerAdapter<ShipperDetailAdapter.ShipperDtlViewHolder> {

    private Context mContext;
    private ShipperDetailPresenter mPresenter;
    /**
     * Holds the caller's list reference without copying it; setData replaces it, and every bind
     * and count reads it.
     */
    private List<BidGrabBean> mList;
    private LayoutInflater inflater;
    /**
     * Fetched lazily on the first bind that has a picture, then reused.
     */
    private ImageLoader imageLoader;
    private int pagetype;

    /**
     * The inflater is built once here from the context, and onCreateViewHolder reuses it for every
     * row.
     */
    public ShipperDetailAdapter(Context context, List<BidGrabBean> mList, ShipperDetailPresenter mPresenter) {
        this.mContext = context;
        this.mList = mList;
        this.mPresenter = mPresenter;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Uses the same placeholder while loading and on failure, and caches in memory and on disk so
     * a rebound row does not fetch its image again.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material) // 加载失败时显示的图片
            .showImageOnLoading(R.mipmap.img_picture_material) // 加载中显示的图片
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Each view is looked up once per inflated row; the types come from the casts, so
     * iv_insurance_shipper and v_shipper_dtl are TextViews here.
     */
    class ShipperDtlViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_shipper_tag;
        public TextView tv_ship_bidorgrab;
        public TextView tv_ship_price;
        public TextView tv_ship_start;
        public TextView tv_ship_end;
        public TextView tv_material_ship;
        public TextView iv_insurance_shipper;
        public TextView tv_shipper_dock;
        public TextView v_shipper_dtl;
        private CountdownView cv_bid_shipper;
        private XCRoundRectImageView xcr_shipper;
        private ImageView iv_bid_shipper;

        public ShipperDtlViewHolder(View itemView) {
            super(itemView);
            xcr_shipper = (XCRoundRectImageView) itemView.findViewById(R.id.xcr_shipper);
            tv_shipper_tag = (TextView) itemView.findViewById(R.id.tv_shipper_tag);
            iv_bid_shipper = (ImageView) itemView.findViewById(R.id.iv_bid_shipper);
            iv_insurance_shipper = (TextView) itemView.findViewById(R.id.iv_insurance_shipper);
            tv_shipper_dock = (TextView) itemView.findViewById(R.id.tv_shipper_dock);
            cv_bid_shipper = (CountdownView) itemView.findViewById(R.id.cv_bid_shipper);
            tv_ship_start = (TextView) itemView.findViewById(R.id.tv_ship_start);
            tv_ship_end = (TextView) itemView.findViewById(R.id.tv_ship_end);
            tv_material_ship = (TextView) itemView.findViewById(R.id.tv_material_ship);
            tv_ship_price = (TextView) itemView.findViewById(R.id.tv_ship_price);
            v_shipper_dtl = (TextView) itemView.findViewById(R.id.v_shipper_dtl);
            tv_ship_bidorgrab = (TextView) itemView.findViewById(R.id.tv_ship_bidorgrab);
        }
    }

    @Override
    public ShipperDtlViewHolder getViewHolder(View itemView) {
        return new ShipperDtlViewHolder(itemView);
    }


    @Override
    public ShipperDtlViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself; viewType and isItem
        // do not change the layout.
        View view = inflater.inflate(R.layout.item_shipper_detail, parent, false);
        return new ShipperDtlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipperDtlViewHolder holder, final int position, boolean isItem) {

        // Hides the divider on the last row only; with 5 items, position 4 hides it and positions
        // 0 to 3 show it.
        if (position == getItemCount() - 1) {
            holder.v_shipper_dtl.setVisibility(View.GONE);
        } else {
            holder.v_shipper_dtl.setVisibility(View.VISIBLE);
        }

        //货物类型
        holder.tv_shipper_tag.setText("");
        // Resource 0 removes the background, so a recycled holder never keeps the previous row's
        // tag colour.
        holder.tv_shipper_tag.setBackgroundResource(0);
        if (mList.get(position).getBusinessModel() != null) {

            // releaseType 1 marks platform loads (blue tag) and 0 marks shipper loads (orange
            // tag); any other value leaves the tag cleared.
            if (mList.get(position).getBusinessModel().getReleaseType() == 1) {
                //平台货源
                holder.tv_shipper_tag.setText("平台货源");
                holder.tv_shipper_tag.setBackgroundResource(R.drawable.shape_bid_blue);
            } else if (mList.get(position).getBusinessModel().getReleaseType() == 0) {
                holder.tv_shipper_tag.setText("货主货源");
                holder.tv_shipper_tag.setBackgroundResource(R.drawable.shape_bid_orange);
            }
        }

        if (mList.get(position).getPropic() != null) {
            if (null == imageLoader) {
                imageLoader = ImageLoader.getInstance();
            }
            // The URL is domain, path and suName joined directly with no separator added between
            // them.
            imageLoader.displayImage(mList.get(position).getPropic().getDomain() +
                    mList.get(position).getPropic().getPath() + mList.get(position).getPropic().getSuName(), holder.xcr_shipper, options1);
        } else {
            // Cancels any pending load into this recycled view so an earlier row's image cannot
            // replace the placeholder later.
            ImageLoader.getInstance().cancelDisplayTask(holder.xcr_shipper);
            holder.xcr_shipper.setImageResource(R.mipmap.img_picture_material);
        }

        // Every branch overwrites the initial value; any code other than 1, 2 or 4 is shown as
        // tons.
        String unit = "车";
        switch (mList.get(position).getUnit()) {
            case 1://1吨2车4方
                unit = "吨";
                break;
            case 2:
                unit = "车";
                break;
            case 4:
                unit = "方";
                break;
            default:
                unit = "吨";
                break;
        }
        //价格单位：按车计价时为"车"
        String priceUnit = "车";
        // Cleared first so a row without a business model shows no price line.
        holder.tv_ship_bidorgrab.setText("");
        holder.tv_ship_price.setText("");
        if (mList.get(position).getBusinessModel() != null) {
            // valuationType 1 keeps the per-vehicle "车"; otherwise the unit code decides, e.g.
            // valuationType 2 with unit 4 gives the suffix 元/方.
            if (mList.get(position).getBusinessModel().getValuationType() != 1) {
                switch (mList.get(position).getUnit()) {
                    case 1:
                        priceUnit = "吨";
                        break;
                    case 2:
                        break;
                    case 4:
                        priceUnit = "方";
                        break;
                    default:
                        priceUnit = "吨";
                        break;
                }
            }
            // Bidding rows show no price, and grab-order rows show driverPrice followed by 元/ and
            // priceUnit.
            if (mList.get(position).getBusinessModel().getBidType() == 1) {
                //竞价
                holder.iv_bid_shipper.setImageResource(R.mipmap.icon_bidding);
                holder.tv_ship_bidorgrab.setText("我的报价:暂未报价");
                holder.tv_ship_price.setText("");
            } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                //抢单
                holder.iv_bid_shipper.setImageResource(R.mipmap.icon_single);
                holder.tv_ship_bidorgrab.setText("抢单价:");
                if (Double.valueOf(mList.get(position).getDriverPrice()) != null) {
                    holder.tv_ship_price.setText(mList.get(position).getDriverPrice() + "元/" + priceUnit);
                }
            }
        }

        String load = "";
        String unload = "";
        // Counts 0 and 1 both render as 一, and any count outside 0 to 9 renders as an empty
        // string.
        switch (mList.get(position).getRequirement().getLoadedCount()) {
            case 0:
            case 1:
                load = "一";
                break;
            case 2:
                load = "两";
                break;
            case 3:
                load = "三";
                break;
            case 4:
                load = "四";
                break;
            case 5:
                load = "五";
                break;
            case 6:
                load = "六";
                break;
            case 7:
                load = "七";
                break;
            case 8:
                load = "八";
                break;
            case 9:
                load = "九";
                break;
            default:
                load = "";
                break;
        }
        switch (mList.get(position).getRequirement().getUnloadedCount()) {
            case 0:
            case 1:
                unload = "一";
                break;
            case 2:
                unload = "两";
                break;
            case 3:
                unload = "三";
                break;
            case 4:
                unload = "四";
                break;
            case 5:
                unload = "五";
                break;
            case 6:
                unload = "六";
                break;
            case 7:
                unload = "七";
                break;
            case 8:
                unload = "八";
                break;
            case 9:
                unload = "九";
                break;
            default:
                unload = "";
                break;
        }

        // For example, loadedCount 2 and unloadedCount 3 give 两装三卸.
        holder.tv_shipper_dock.setText(load + "装" + unload + "卸");
        if (mList.get(position).getSendOut().getAddress() != null) {
            // All dashes are removed, so A-B-C is shown as ABC.
            holder.tv_ship_start.setText(mList.get(position).getSendOut().getAddress().replace("-", ""));
        } else {
            holder.tv_ship_start.setText("");
        }
        if (mList.get(position).getReceipt().getAddress() != null) {
            holder.tv_ship_end.setText(mList.get(position).getReceipt().getAddress().replace("-", ""));
        } else {
            holder.tv_ship_end.setText("");
        }
        String cartype, carLen;
        if (mList.get(position).getRequirement().getCarType() != null) {
            // The car type is wrapped in slashes so it separates the goods text from the length.
            cartype = "/" + (mList.get(position).getRequirement().getCarType()) + "/";
        } else {
            cartype = "";
        }
        // The length is shown only when a car type is present; length 0 shows 不限车长, and any other
        // value is followed by 米.
        if (mList.get(position).getRequirement().getCarType() != null) {
            if (mList.get(position).getRequirement().getCarLen() == 0) {
                carLen = "不限车长";
            } else {
                carLen = "" + (mList.get(position).getRequirement().getCarLen()) + "米";
            }
        } else {
            carLen = "";
        }

        //保留三位小数
        DecimalFormat df = new DecimalFormat("######0.000");
        // More than one goods item shows the first name and its weight with an ellipsis, one item
        // shows only its name, and an empty list adds nothing.
        String goodsMsg = "";
        if (mList.get(position).getExtWaybillGoodses().size() > 1) {// (混装...)
            goodsMsg = "(" + (mList.get(position).getExtWaybillGoodses().get(0).getProName()) + "/" +
                    df.format(mList.get(position).getExtWaybillGoodses().get(0).getWeight()) + unit + "...)";
        } else if (mList.get(position).getExtWaybillGoodses().size() == 1) {
            goodsMsg = "(" + (mList.get(position).getExtWaybillGoodses().get(0).getProName()) + ")";
        }
        Log.i("TAG", "mList.get(position).getProNum()" + mList.get(position).getActualNum());
        if (mList.get(position).getExtWaybillGoodses().size() > 0) {
            Log.i("TAG", "mList.get(position).getExtWaybillGoodses().get(0).getWeight()" + mList.get(position).getExtWaybillGoodses().get(0).getWeight());
        }
        // Trace: actualNum 30, unit 1, one good named X, carType T and carLen 0 give
        // 30.000吨(X)/T/不限车长.
        holder.tv_material_ship.setText(df.format(mList.get(position).getActualNum()) + unit + goodsMsg + cartype + carLen);

        // The badge shows only when a business model exists and isPayIns is true.
        if (mList.get(position).getBusinessModel() != null && mList.get(position).getBusinessModel().isIsPayIns()) {
            holder.iv_insurance_shipper.setVisibility(View.VISIBLE);
        } else {
            holder.iv_insurance_shipper.setVisibility(View.GONE);
        }
        if (Integer.valueOf(mList.get(position).getEndSeconds()) != null) {
            if (mList.get(position).getEndSeconds() > 0) {
                // Whole days come from integer division; 90000 seconds gives 1, so the day field
                // is shown, while 3600 gives 0 and it is hidden.
                if (mList.get(position).getEndSeconds() / 24 / 60 / 60 >= 1) {
                    holder.cv_bid_shipper.customTimeShow(true, true, true, true, false);
                } else if (mList.get(position).getEndSeconds() / 24 / 60 / 60 < 1 && mList.get(position).getEndSeconds() > 0) {
                    holder.cv_bid_shipper.customTimeShow(false, true, true, true, false);
                }
                // start takes milliseconds; the 1000L literal makes the multiplication long so
                // large second counts do not overflow int.
                holder.cv_bid_shipper.start(mList.get(position).getEndSeconds() * 1000L);
            } else {
                // Zero or negative remaining time stops any countdown left from a previous row and
                // shows all zeros.
                holder.cv_bid_shipper.stop();
                holder.cv_bid_shipper.allShowZero();
            }
            // Set on every bind so the callback belongs to the current adapter; it ignores the
            // position and refreshes through the presenter only while the list is non-empty.
            holder.cv_bid_shipper.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (mList.size() > 0) {
                        mPresenter.fresh();
                    }
                }
            });
        }
    }


    @Override
    public int getAdapterItemCount() {
        // Counts only the data rows in mList.
        return mList.size();
    }

    /**
     * Replaces the reference and redraws every row, with no per-item change notifications.
     */
    public void setData(List<BidGrabBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


}
