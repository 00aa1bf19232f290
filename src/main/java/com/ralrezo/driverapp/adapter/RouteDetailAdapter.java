/*
 * Renders a list of bid and grab cargo offers in a RecyclerView, with one before_bidding_item row
 * per BidGrabBean. Each row gets a source tag, cargo picture, price line, load and unload count,
 * start and end addresses, quantity and goods summary, insurance mark and an end-time countdown.
 * mList is the one source for binding, counting and click handling. setData swaps it and redraws
 * every row, and click listeners read it again at click time through the position captured during
 * binding. When a row's countdown ends while the list is not empty, the presenter's fresh is
 * called; tapping a row either asks a logged-out user to log in or opens BiddingDetailActivity
 * with a bundle describing that offer.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
import com.ralrezo.driverapp.client.goods.route.RouteDetailPresenter;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Holders are recycled between rows, so every bind rewrites or clears each view it touches.
 */
public class RouteDetailAdapter extends BaseRecyclerAdapter<RouteDetailAdapter.RouteDetailHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<BidGrabBean> mList;
    private ImageLoader imageLoader;
    /**
     * Page kind passed to BiddingDetailActivity; the click handler sets it to 0 for bidType 1 and
     * to 1 for bidType 0.
     */
    private int pagetype;
    private RouteDetailPresenter mPresenter;
    /**
     * The same placeholder is shown while a cargo picture loads and when it fails, and results are
     * cached in memory and on disk.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material).showImageOnLoading(R.mipmap.img_picture_material)
            .cacheInMemory(true).cacheOnDisk(true)
            .build();

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * once the adapter is notified.
     */
    public RouteDetailAdapter(Context mContext, List<BidGrabBean> list, RouteDetailPresenter presenter) {
        this.mList = list;
        this.mContext = mContext;
        this.mPresenter = presenter;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list reference and redraws all rows; the new list must not be null, because the
     * count and every bind call methods on it.
     */
    public void setData(List<BidGrabBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RouteDetailHolder getViewHolder(View view) {
        return new RouteDetailHolder(view);
    }

    @Override
    public RouteDetailHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it here; the RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.before_bidding_item, parent, false);
        RouteDetailHolder holder = new RouteDetailHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RouteDetailHolder holder, int position, boolean isItem) {
        // Clear the tag first so a reused row shows nothing when there is no businessModel or
        // releaseType is neither 1 nor 0.
        holder.tv_before_tag.setText("");
        holder.tv_before_tag.setBackgroundResource(0);
        // releaseType 1 shows a blue platform-source tag, and 0 an orange shipper-source tag.
        if (mList.get(position).getBusinessModel() != null) {
            if (mList.get(position).getBusinessModel().getReleaseType() == 1) {
                holder.tv_before_tag.setText("平台货源");
                holder.tv_before_tag.setBackgroundResource(R.drawable.shape_bid_blue);
            }else if (mList.get(position).getBusinessModel().getReleaseType() ==0) {
                holder.tv_before_tag.setText("货主货源");
                holder.tv_before_tag.setBackgroundResource(R.drawable.shape_bid_orange);
            }
        }
        // The picture URL is domain, path and suName joined with no separator.
        if (mList.get(position).getPropic() != null) {
            //显示货物图片
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();

            }
            imageLoader.displayImage(
                    mList.get(position).getPropic().getDomain() + mList.get(position).getPropic().getPath() + mList.get(position).getPropic().getSuName(), holder.xcr_before, options1);
        } else {
            // Cancel any load still pending on this reused view, so an earlier row's picture
            // cannot arrive after the placeholder is set.
            ImageLoader.getInstance().cancelDisplayTask(holder.xcr_before);
            holder.xcr_before.setImageResource(R.mipmap.img_picture_material);
        }

        // Unit codes 1, 3 and any unknown code read as 吨, 2 as 车 and 4 as 方; this unit is used for
        // the quantity and the first goods weight.
        String unit = "";
        switch (mList.get(position).getUnit()) {
            case 1:
                unit = "吨";
                break;
            case 2:
                unit = "车";
                break;
            case 3:
                unit = "吨";
                break;
            case 4:
                unit = "方";
                break;
            default:
                unit = "吨";
                break;
        }
        // Without a businessModel, bidType is null and the label and price text stay cleared.
        Integer bidType = mList.get(position).getBusinessModel() != null ? mList.get(position).getBusinessModel().getBidType() : null;
        holder.tv_before_bidorgrab.setText("");
        holder.tv_before_money.setText("");
        if (bidType != null) {

            String unit1 = "";
            // valuationType 1 prices per vehicle whatever the unit. Otherwise the price unit
            // follows the same code mapping as unit, so unit code 4 gives 元/方.
            if (mList.get(position).getBusinessModel().getValuationType() == 1) {
                unit1 = "车";
            } else {
                switch (mList.get(position).getUnit()) {
                    case 1:
                        unit1 = "吨";
                        break;
                    case 2:
                        unit1 = "车";
                        break;
                    case 3:
                        unit1 = "吨";
                        break;
                    case 4:
                        unit1 = "方";
                        break;
                    default:
                        unit1 = "吨";
                        break;
                }
            }

            // bidType 1 is bidding: the label says no quote has been made and no price is shown.
            // bidType 0 is grabbing: driverPrice is shown followed by 元/ and unit1.
            if (mList.get(position).getBusinessModel().getBidType() == 1) {
                holder.iv_before_bid.setImageResource(R.mipmap.icon_bidding);
                holder.tv_before_bidorgrab.setText("我的报价:暂未报价");
                holder.tv_before_money.setText("");
            } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                holder.iv_before_bid.setImageResource(R.mipmap.icon_single);
                holder.tv_before_bidorgrab.setText("抢单价:");
                Double aDouble = Double.valueOf(mList.get(position).getDriverPrice());
                if (aDouble != null) {
                    holder.tv_before_money.setText(mList.get(position).getDriverPrice() + "元/" + unit1);
                }
            }
        }
        // The divider under the row is hidden only on the last row.
        if (position == mList.size() - 1) {
            holder.v_before.setVisibility(View.GONE);
        } else {
            holder.v_before.setVisibility(View.VISIBLE);
        }
        String loadCount = "";
        String unloadCount = "";
        // Counts 0 and 1 both read 一 and 2 reads 两; a count outside 0 to 9 leaves the word empty.
        // For example, loadedCount 2 and unloadedCount 0 give 两装一卸.
        switch (mList.get(position).getRequirement().getLoadedCount()) {
            case 0:
                loadCount = "一";
                break;
            case 1:
                loadCount = "一";
                break;
            case 2:
                loadCount = "两";
                break;
            case 3:
                loadCount = "三";
                break;
            case 4:
                loadCount = "四";
                break;
            case 5:
                loadCount = "五";
                break;
            case 6:
                loadCount = "六";
                break;
            case 7:
                loadCount = "七";
                break;
            case 8:
                loadCount = "八";
                break;
            case 9:
                loadCount = "九";
                break;
        }
        switch (mList.get(position).getRequirement().getUnloadedCount()) {
            case 0:
                unloadCount = "一";
                break;
            case 1:
                unloadCount = "一";
                break;
            case 2:
                unloadCount = "两";
                break;
            case 3:
                unloadCount = "三";
                break;
            case 4:
                unloadCount = "四";
                break;
            case 5:
                unloadCount = "五";
                break;
            case 6:
                unloadCount = "六";
                break;
            case 7:
                unloadCount = "七";
                break;
            case 8:
                unloadCount = "八";
                break;
            case 9:
                unloadCount = "九";
                break;
        }
        holder.tv_before_dock.setText(loadCount + "装" + unloadCount + "卸");
        // Dashes are removed from the address, so A-B-C shows as ABC; a null address shows empty.
        if (mList.get(position).getSendOut().getAddress() != null) {
            holder.tv_before_start.setText(mList.get(position).getSendOut().getAddress().replace("-", ""));
        } else {
            holder.tv_before_start.setText("");
        }
        if (mList.get(position).getReceipt().getAddress() != null) {
            holder.tv_before_end.setText(mList.get(position).getReceipt().getAddress().replace("-", ""));
        } else {
            holder.tv_before_end.setText("");
        }
        // carType is wrapped in slashes. carLen 0.0 reads 不限车长, while any other length is followed
        // by 米; both stay empty when carType is null.
        String carType = "";
        if (mList.get(position).getRequirement().getCarType() != null) {
            carType = "/" + mList.get(position).getRequirement().getCarType() + "/";
        }
        String carLen = "";
        if (mList.get(position).getRequirement().getCarType() != null) {
            if (mList.get(position).getRequirement().getCarLen() == 0.0) {
                carLen = "不限车长";
            } else {
                carLen = mList.get(position).getRequirement().getCarLen() + "米";
            }

        }
        String goods = "";
        // The pattern always prints three decimals and at least one integer digit, so 12.5 becomes
        // 12.500.
        DecimalFormat fnum = new DecimalFormat("######0.000");

        // More than one goods item shows the first item's name and weight with the unit and a
        // trailing ellipsis. Exactly one shows only its name, and none adds nothing.
        if (mList.get(position).getExtWaybillGoodses().size()>1){
             goods = "("+mList.get(position).getExtWaybillGoodses().get(0).getProName()+"/"+fnum.format(mList.get(position).getExtWaybillGoodses().get(0).getWeight()) + unit+"...)";
        }else if (mList.get(position).getExtWaybillGoodses().size()==1){
            goods = "("+mList.get(position).getExtWaybillGoodses().get(0).getProName()+")";
        }

        Log.i("TAG","mList.get(position).getProNum()"+mList.get(position).getActualNum());
        if (mList.get(position).getExtWaybillGoodses().size() > 0) {
            Log.i("TAG","mList.get(position).getExtWaybillGoodses().get(0).getWeight()"+mList.get(position).getExtWaybillGoodses().get(0).getWeight());
        }
        // For example, actualNum 30, unit code 1, one goods item named Coal and no carType give
        // 30.000吨(Coal).
        holder.tv_material_before.setText(fnum.format(mList.get(position).getActualNum())+ unit+goods +carType + carLen);
        // The insurance mark shows only when a businessModel exists and reports paid insurance.
        if (mList.get(position).getBusinessModel() != null && mList.get(position).getBusinessModel().isIsPayIns()) {
            holder.iv_before_insurance.setVisibility(View.VISIBLE);
        } else {
            holder.iv_before_insurance.setVisibility(View.GONE);
        }

        if (Integer.valueOf(mList.get(position).getEndSeconds()) != null) {
            if (mList.get(position).getEndSeconds() > 0) {
                // An endSeconds of 86400 or more turns the day field on: 90000 gives 1 after
                // integer division and shows days, while 3600 gives 0 and hides them.
                if (mList.get(position).getEndSeconds() / 24 / 60 / 60 >= 1) {
                    holder.countdownView.customTimeShow(true, true, true, true, false);
                } else if (mList.get(position).getEndSeconds() / 24 / 60 / 60 < 1 && mList.get(position).getEndSeconds() > 0) {
                    holder.countdownView.customTimeShow(false, true, true, true, false);
                }
                // The view counts in milliseconds; multiplying by the long 1000L makes the product
                // a long, so large second counts do not overflow int.
                holder.countdownView.start(mList.get(position).getEndSeconds() * 1000L);
            } else {
                // A non-positive end time stops any countdown left from an earlier row and shows
                // all zeros.
                holder.countdownView.stop();
                holder.countdownView.allShowZero();
            }
            // When this row's countdown finishes and the list still has items, the presenter is
            // asked to fresh the data.
            holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (mList.size() > 0) {
                        mPresenter.fresh();
                    }
                }
            });
        }

        // The click handler uses the position captured at bind time to read the current mList.
        holder.rl_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user only gets a dialog whose single button, 去登录, opens
                // LoginActivity and closes the dialog; no detail page opens.
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                    /**
                     * 弹框
                     */
                    NormalDialog.Builder builder = new NormalDialog.Builder(mContext).setIcon(R.mipmap.icon_orders)
                            .setTitle("您还未登录账号")
                            .setMessage("登录并认证后才可参与竞价和抢单！")
                            .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IntentUtils.startActivity(mContext, LoginActivity.class);
                                    dialog.dismiss();
                                }
                            });
                    NormalDialog dialog = builder.create();
                    dialog.show();
                } else {
                    if (mList.get(position).getBusinessModel() != null) {
                        if (mList.get(position).getBusinessModel().getBidType() == 1) {
                            pagetype = 0;
                        } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                            pagetype = 1;
                        }
                    }
                    // The bundle carries the page kind, a fixed page title 提交报价, biddingState 0,
                    // the load and unload label already shown in this row (such as 两装一卸), the
                    // offer id and the sponsorId.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pagetype", pagetype);
                    bundle.putString("pageinfo", "提交报价");
                    bundle.putInt("biddingState", 0);
                    bundle.putString("loadCount", holder.tv_before_dock.getText().toString());
                    if (Integer.valueOf(mList.get(position).getId()) != null) {
                        bundle.putInt("id", mList.get(position).getId());
                    }
                    if (Integer.valueOf(mList.get(position).getSponsorId()) != null) {
                        bundle.putInt("sponsorId", mList.get(position).getSponsorId());
                    } else {
                        bundle.putInt("sponsorId", 0);
                    }
                    IntentUtils.startActivity(mContext, BiddingDetailActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // Row count follows mList directly, so mList must never be null.
        return mList.size();
    }

    /**
     * Finds each child view once when the holder is built, so binding only sets values.
     */
    class RouteDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_before_start;
        TextView tv_before_end;
        TextView tv_material_before;
        TextView iv_before_insurance;
        CountdownView countdownView;
        RelativeLayout rl_grab;
        View v_before;
        TextView tv_before_bidorgrab;
        TextView tv_before_money;
        ImageView iv_before_bid;
        XCRoundRectImageView xcr_before;
        TextView tv_before_tag;
        TextView tv_before_dock;


        public RouteDetailHolder(View itemView) {
            super(itemView);
            tv_before_start = itemView.findViewById(R.id.tv_before_start);
            tv_before_end = itemView.findViewById(R.id.tv_before_end);
            tv_material_before = itemView.findViewById(R.id.tv_material_before);
            iv_before_insurance = itemView.findViewById(R.id.iv_before_insurance);
            countdownView = itemView.findViewById(R.id.countdownView);
            rl_grab = itemView.findViewById(R.id.rl_grab);
            v_before = itemView.findViewById(R.id.v_before);
            tv_before_bidorgrab = itemView.findViewById(R.id.tv_before_bidorgrab);
            tv_before_money = itemView.findViewById(R.id.tv_before_money);
            iv_before_bid = itemView.findViewById(R.id.iv_before_bid);
            xcr_before = itemView.findViewById(R.id.xcr_before);
            tv_before_tag = itemView.findViewById(R.id.tv_before_tag);
            tv_before_dock = itemView.findViewById(R.id.tv_before_dock);
        }
    }
}
