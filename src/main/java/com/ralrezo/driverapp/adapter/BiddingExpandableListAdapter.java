/*
 * Adapts bid records for an expandable list in which every group header shows the same children,
 * all drawn from one shared list of BidGrabBean. The group header shows how many children there
 * are and an arrow that reflects whether the group is expanded. Each child row turns one bean into
 * labels, units, a price, route text, goods text, an insurance icon and a countdown. When a
 * countdown ends, the row sends 1 through the shared RxBus. A tap opens a login prompt or the bid
 * detail screen. The rxBus, pagetype and imageLoader fields are shared by all rows and their
 * listeners.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.TimeOutUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * getGroup and getChild return null, so rows read mChild directly by childPosition. Ids are plain
 * positions.
 */
public class BiddingExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflate;
    /**
     * Only its size is read, for the group count. A countdown listener may remove entries from it.
     */
    private List<Map<String, Integer>> mGroup;
    /**
     * The adapter keeps the caller's list objects, not copies, and reads them each time a view is
     * bound.
     */
    private List<BidGrabBean> mChild;
    private ImageLoader imageLoader;
    /**
     * Written only by the click handler. It keeps its last value between clicks and starts at 0.
     */
    private int pagetype;
    /**
     * Stays null until a countdown ends, then holds the RxBus instance. Each child bind calls
     * unSubcribe on it once it exists.
     */
    private RxBus rxBus;
    /**
     * The same placeholder is shown while an image loads and when it fails. Images are cached in
     * memory and on disk.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material)
            .showImageOnLoading(R.mipmap.img_picture_material)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public BiddingExpandableListAdapter(Context context, List<Map<String, Integer>> group, List<BidGrabBean> child) {
        mContext = context;
        mInflate = LayoutInflater.from(mContext);
        mGroup = group;
        mChild = child;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the whole mChild list, whatever groupPosition is, so each group
        // repeats the same children.
        return mChild.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they shift whenever the lists change, which is why they are not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The view-holder pattern inflates the layout once and keeps the looked-up views in the
        // tag, so recycled views skip the findViewById calls.
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = mInflate.inflate(R.layout.bidding_group_item, parent, false);
            // setPadding takes pixels, not dp. It runs only when the view is inflated, and
            // recycled views keep it.
            convertView.setPadding(24, 26, 0, 24);
            groupHolder.tv_ing_num = convertView.findViewById(R.id.tv_ing_num);
            groupHolder.iv_group = convertView.findViewById(R.id.iv_group);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The count is the size of mChild, so every group header shows the same number.
        groupHolder.tv_ing_num.setText(mChild.size() + "");
        if (isExpanded) {
            groupHolder.iv_group.setImageResource(R.mipmap.icon_next_bottom);
        } else {
            groupHolder.iv_group.setImageResource(R.mipmap.next_icon11);
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Declared final because the click handler reads tv_bid_dock through it.
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflate.inflate(R.layout.bidding_child_item, parent, false);
            viewHolder.tv_ing_start = convertView.findViewById(R.id.tv_ing_start);
            viewHolder.tv_ing_end = convertView.findViewById(R.id.tv_ing_end);
            viewHolder.tv_material = convertView.findViewById(R.id.tv_material);
            viewHolder.tv_weight = convertView.findViewById(R.id.tv_weight);
            viewHolder.tv_my_price = convertView.findViewById(R.id.tv_my_price);
            viewHolder.tv_my_bao = convertView.findViewById(R.id.tv_my_bao);
            viewHolder.iv_protect = convertView.findViewById(R.id.iv_protect);
            viewHolder.tv_bidding_transport = convertView.findViewById(R.id.tv_bidding_transport);
            viewHolder.cv_bidding = convertView.findViewById(R.id.cv_bidding);
            viewHolder.rl_bidding = convertView.findViewById(R.id.rl_bidding);
            viewHolder.v_bidding = convertView.findViewById(R.id.v_bidding);
            viewHolder.xcr_bid = convertView.findViewById(R.id.xcr_bid);
            viewHolder.tv_bidding_tag = convertView.findViewById(R.id.tv_bidding_tag);
            viewHolder.v_head = convertView.findViewById(R.id.v_head);
            viewHolder.tv_bid_dock = convertView.findViewById(R.id.tv_bid_dock);
            viewHolder.iv_bid_ing = convertView.findViewById(R.id.iv_bid_ing);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(rxBus != null){
            rxBus.unSubcribe();
        }
        // releaseType 1 is platform source and 0 is owner source. Any other value clears the tag.
        viewHolder.tv_bidding_tag.setText("");
        // A recycled row may still carry an earlier row's label. Resource 0 removes the
        // background.
        viewHolder.tv_bidding_tag.setBackgroundResource(0);
        if (mChild.get(childPosition).getBusinessModel() != null) {
            if (mChild.get(childPosition).getBusinessModel().getReleaseType() == 1) {
                viewHolder.tv_bidding_tag.setText("平台货源");
                viewHolder.tv_bidding_tag.setBackgroundResource(R.drawable.shape_bid_blue);
            } else if (mChild.get(childPosition).getBusinessModel().getReleaseType() == 0) {
                viewHolder.tv_bidding_tag.setText("货主货源");
                viewHolder.tv_bidding_tag.setBackgroundResource(R.drawable.shape_bid_orange);
            }
        }
        // The URL is domain, path and suName joined with no separator. With no propic, the
        // placeholder is shown.
        if (mChild.get(childPosition).getPropic() != null) {
            // The ImageLoader singleton is fetched lazily, on the first row that has a picture.
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();
            }
            imageLoader.displayImage(mChild.get(childPosition).getPropic().getDomain() + mChild.get(childPosition).getPropic().getPath() + mChild.get(childPosition).getPropic().getSuName(),
                    viewHolder.xcr_bid, options1);
        } else {
            if (imageLoader != null) {
                // Cancelling the pending load keeps an earlier row's image from landing on this
                // recycled view after the placeholder is set.
                imageLoader.cancelDisplayTask(viewHolder.xcr_bid);
            }
            viewHolder.xcr_bid.setImageResource(R.mipmap.img_picture_material);
        }
        if (childPosition == 0) {
            // The head view appears only above the first child, and the separator below is hidden
            // only after the last child.
            viewHolder.v_head.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v_head.setVisibility(View.GONE);
        }
        if (childPosition == (mChild.size() - 1)) {
            viewHolder.v_bidding.setVisibility(View.GONE);
        } else {
            viewHolder.v_bidding.setVisibility(View.VISIBLE);
        }
        // goodsUnit labels the goods and priceUnit the price. Unit 1 is 吨, 2 is 车 and 4 is 方.
        // Other codes fall back to 吨.
        String goodsUnit = "吨";
        String priceUnit = "吨";
        // This switch sets only the goods unit. The price unit is chosen below.
        switch (mChild.get(childPosition).getUnit()) {
            case 1:
                goodsUnit = "吨";
                break;
            case 2:
                goodsUnit = "车";
                break;
            case 4:
                goodsUnit = "方";
                break;
        }
        // When valuationType is 1, the price is per 车 whatever the unit. Otherwise it follows the
        // unit. For example, unit 1 with valuationType 1 gives 吨 goods priced per 车. With no
        // businessModel, priceUnit stays 吨, so unit 4 shows 方 goods priced per 吨.
        if (mChild.get(childPosition).getBusinessModel() != null) {
            if (mChild.get(childPosition).getBusinessModel().getValuationType() == 1) {
                priceUnit = "车";
            } else {
                switch (mChild.get(childPosition).getUnit()) {
                    case 1:
                        priceUnit = "吨";
                        break;
                    case 2:
                        priceUnit = "车";
                        break;
                    case 4:
                        goodsUnit = "方";
                        priceUnit = "方";
                        break;
                }
            }
            // bidType 1 gets the bidding icon and the 我的报价 label. bidType 0 gets the single-order
            // icon and the 运单报价 label.
            if (mChild.get(childPosition).getBusinessModel().getBidType() == 1) {
                viewHolder.iv_bid_ing.setImageResource(R.mipmap.icon_bidding);
                viewHolder.tv_my_bao.setText("我的报价:");
            } else if (mChild.get(childPosition).getBusinessModel().getBidType() == 0) {
                viewHolder.iv_bid_ing.setImageResource(R.mipmap.icon_single);
                viewHolder.tv_my_bao.setText("运单报价:");
            }
        }
        // The price is driverPrice followed by 元/ and the price unit. A price of 300 per 车 reads
        // 300元/车.
        viewHolder.tv_my_price.setText(mChild.get(childPosition).getDriverPrice() + "元/" + priceUnit);
        String loadCount = null;
        // Counts 0 and 1 both map to 一. A count outside 0 to 9 leaves loadCount null, and string
        // concatenation then prints null.
        switch (mChild.get(childPosition).getRequirement().getLoadedCount()) {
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
        String unLoadCount = null;
        // The same mapping applies to unloading points, so 2 loading and 1 unloading gives 两装一卸.
        switch (mChild.get(childPosition).getRequirement().getUnloadedCount()) {
            case 0:
                unLoadCount = "一";
                break;
            case 1:
                unLoadCount = "一";
                break;
            case 2:
                unLoadCount = "两";
                break;
            case 3:
                unLoadCount = "三";
                break;
            case 4:
                unLoadCount = "四";
                break;
            case 5:
                unLoadCount = "五";
                break;
            case 6:
                unLoadCount = "六";
                break;
            case 7:
                unLoadCount = "七";
                break;
            case 8:
                unLoadCount = "八";
                break;
            case 9:
                unLoadCount = "九";
                break;
        }
        // The click handler reads this text back and passes it on as loadCount.
        viewHolder.tv_bid_dock.setText(loadCount + "装" + unLoadCount + "卸");
        if (mChild.get(childPosition).getSendOut().getAddress() != null) {
            // Dashes are stripped, so "A-B-C" becomes "ABC". A null address clears the text.
            viewHolder.tv_ing_start.setText(mChild.get(childPosition).getSendOut().getAddress().replace("-", ""));
        } else {
            viewHolder.tv_ing_start.setText("");
        }
        // Same handling for the receipt address as for the send-out address above.
        if (mChild.get(childPosition).getReceipt().getAddress() != null) {
            viewHolder.tv_ing_end.setText(mChild.get(childPosition).getReceipt().getAddress().replace("-", ""));
        } else {
            viewHolder.tv_ing_end.setText("");
        }
        String htStr = "";
        String cdStr = "";
        // Both the car-type segment and the length segment appear only when carType is non-null.
        if (mChild.get(childPosition).getRequirement().getCarType() != null) {
            htStr = "/" + mChild.get(childPosition).getRequirement().getCarType() + "/";
        }
        if (mChild.get(childPosition).getRequirement().getCarType() != null) {
            // A zero carLen reads 不限车长. Any other value n is shown as n followed by 米.
            if (mChild.get(childPosition).getRequirement().getCarLen() == 0) {
                cdStr = "不限车长";
            } else {
                cdStr = mChild.get(childPosition).getRequirement().getCarLen() + "米";
            }
        }
        // The pattern always gives three decimals and at least one integer digit: 2.5 becomes
        // 2.500 and 0.25 becomes 0.250.
        DecimalFormat decimalFormat = new DecimalFormat("######0.000");//格式化小数
        String eveWeight = "";
        // With several goods, only the first name and weight appear, followed by an ellipsis, for
        // example (A/10.000吨...). A single good shows only its name, and no goods leaves the text
        // empty.
        if (mChild.get(childPosition).getExtWaybillGoodses().size() > 1) {
            eveWeight = "(" +
                    mChild.get(childPosition).getExtWaybillGoodses().get(0).getProName() + "/" +
                    decimalFormat.format(mChild.get(childPosition).getExtWaybillGoodses().get(0).getWeight())
                    + goodsUnit + "...)";
        } else if (mChild.get(childPosition).getExtWaybillGoodses().size() == 1) {
            eveWeight = "(" + mChild.get(childPosition).getExtWaybillGoodses().get(0).getProName() + ")";
        }
        Log.i("TAG", "mChild.get(childPosition).getProNum()" + mChild.get(childPosition).getActualNum());
        if (mChild.get(childPosition).getExtWaybillGoodses().size() > 0) {
            Log.i("TAG", "mChild.get(childPosition).getExtWaybillGoodses().get(0).getWeight()" + mChild.get(childPosition).getExtWaybillGoodses().get(0).getWeight());
        }
        // The weight shown is actualNum in goodsUnit, not the sum of the goods weights.
        viewHolder.tv_weight.setText(decimalFormat.format(mChild.get(childPosition).getActualNum()) + goodsUnit);
        // The parts are joined as is, for example (A)/B/不限车长, or (A) alone when carType is null.
        viewHolder.tv_material.setText(eveWeight + htStr + cdStr);

        // Bid states 4 to 7 get a label. Any other state blanks it so a recycled row shows nothing
        // stale.
        switch (mChild.get(childPosition).getBidState()) {
            case 4:
                viewHolder.tv_bidding_transport.setText("报价确认");
                break;
            case 5:
                viewHolder.tv_bidding_transport.setText("邀请确认");
                break;
            case 6:
                viewHolder.tv_bidding_transport.setText("司机变更确认");
                break;
            case 7:
                viewHolder.tv_bidding_transport.setText("已同意");
                break;

            default:
                viewHolder.tv_bidding_transport.setText("");
                break;
        }
        // The insurance icon needs both a businessModel and isPayIns true, and is hidden
        // otherwise.
        if (mChild.get(childPosition).getBusinessModel() != null && mChild.get(childPosition).getBusinessModel().isIsPayIns()) {
            viewHolder.iv_protect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_protect.setVisibility(View.GONE);
        }
        // Stopping the timer and zeroing the display first keeps a recycled row from showing the
        // previous row's countdown.
        viewHolder.cv_bidding.stop();
        viewHolder.cv_bidding.allShowZero();
        // Every state other than 6 counts down endSeconds. Dividing by 86400 picks the layout:
        // 90000 seconds gives 1, so the day field is shown; 3600 gives 0, so only hours, minutes
        // and seconds show. A negative value sets no layout and keeps the previous one.
        if (Long.valueOf(mChild.get(childPosition).getEndSeconds()) != null && mChild.get(childPosition).getBidState() != 6) {
            if ((mChild.get(childPosition).getEndSeconds() / 24 / 60 / 60) >= 1) {
                viewHolder.cv_bidding.customTimeShow(true, true, true, true, false);
            } else if ((mChild.get(childPosition).getEndSeconds() / 24 / 60 / 60) < 1) {
                if (mChild.get(childPosition).getEndSeconds() >= 0) {
                    viewHolder.cv_bidding.customTimeShow(false, true, true, true, false);
                }
            }
            // start takes milliseconds. The long literal keeps the multiplication in long
            // arithmetic.
            viewHolder.cv_bidding.start(mChild.get(childPosition).getEndSeconds() * 1000L);
            if(mChild.get(childPosition).getEndSeconds()>0){
                // Runs on every bind of a row that has time left. It passes TimeOutUtils the
                // remaining seconds, the bid id and both addresses.
                TimeOutUtils.sendBroadCast(mContext,"竞价结束","您参与的",mChild.get(childPosition).getEndSeconds(),mChild.get(childPosition).getId(),true,mChild.get(childPosition).getSendOut().getAddress(),mChild.get(childPosition).getReceipt().getAddress());
            }
        }
        // State 6 counts down changeDriverEndTimeSeconds instead, with the same day rule and no
        // broadcast.
        if(mChild.get(childPosition).getBidState() ==6){
            if ((mChild.get(childPosition).getChangeDriverEndTimeSeconds() / 24 / 60 / 60) >= 1) {
                viewHolder.cv_bidding.customTimeShow(true, true, true, true, false);
            } else if ((mChild.get(childPosition).getChangeDriverEndTimeSeconds() / 24 / 60 / 60) < 1) {
                if ( mChild.get(childPosition).getChangeDriverEndTimeSeconds() >= 0) {
                    viewHolder.cv_bidding.customTimeShow(false, true, true, true, false);
                }
            }
            viewHolder.cv_bidding.start(mChild.get(childPosition).getChangeDriverEndTimeSeconds() * 1000L);
        }
        // The listener is replaced on each bind, so it always belongs to the row's current data
        // and group position.
        viewHolder.cv_bidding.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // While children remain, it sends 1 through RxBus, creating the instance on first
                // use and storing it in the shared field.
                if (mChild.size()>0) {
                    if(mChild.size()==0){
                        mGroup.remove(groupPosition);
                    }
                    if(rxBus==null){
                        rxBus = RxBus.getInstance();
                    }
                    rxBus.send(1);
                }
            }
        });
        // Logged-out users get a dialog whose button opens LoginActivity. Everyone else goes to
        // BiddingDetailActivity.
        viewHolder.rl_bidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                    new NormalDialog.Builder(mContext)
                            .setIcon(R.mipmap.icon_orders)
                            .setTitle("您还未登录账号")
                            .setMessage("登录并认证后才可参与竞价和抢单！")
                            .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    IntentUtils.startActivity(mContext, LoginActivity.class);
                                    arg0.dismiss();//关闭按钮框
                                }
                            })
                            .create()
                            .show();
                } else {
                    // bidType 1 maps to page type 0 and bidType 0 to page type 1. Otherwise the
                    // value from an earlier click, or the initial 0, is sent.
                    if (mChild.get(childPosition).getBusinessModel() != null) {
                        if (mChild.get(childPosition).getBusinessModel().getBidType() == 1) {

                            pagetype = 0;//竞价
                        } else if (mChild.get(childPosition).getBusinessModel().getBidType() == 0) {
                            pagetype = 1;
                        }
                    }

                    // The detail screen receives pagetype, the fixed strings pageinfo and
                    // biddingState, the load text, the bid id and sponsorId.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pagetype", pagetype);

                    bundle.putString("pageinfo", "重新报价");
                    bundle.putInt("biddingState", 1);
                    bundle.putString("loadCount", viewHolder.tv_bid_dock.getText().toString());
                    Log.i("TAG", "BiddingId:" + mChild.get(childPosition).getId() + "================================");
                    if (Integer.valueOf(mChild.get(childPosition).getId()) != null) {
                        bundle.putInt("id", mChild.get(childPosition).getId());

                    }
                    if (Integer.valueOf(mChild.get(childPosition).getSponsorId()) != null) {
                        bundle.putInt("sponsorId", mChild.get(childPosition).getSponsorId());
                    } else {
                        bundle.putInt("sponsorId", 0);
                    }
                    IntentUtils.startActivity(mContext, BiddingDetailActivity.class, bundle);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable, so taps are handled only by the rl_bidding listener set
        // in getChildView.
        return false;
    }


    /**
     * Holds one child row's looked-up views. It is stored as the row's tag and reused when the row
     * is recycled.
     */
    class ViewHolder {
        TextView iv_protect;    //包赔
        XCRoundRectImageView xcr_bid;
        TextView tv_bidding_tag;//平台货源与货主货源
        View v_bidding;//条目间隔布局
        View v_head; //头部布局
        TextView tv_bid_dock;    //几装几卸
        TextView tv_ing_start;   //起始位置
        TextView tv_ing_end;     //结束位置
        TextView tv_material;    //货源名称
        TextView tv_weight;      //重量
        TextView tv_my_price;    //我的报价
        TextView tv_my_bao;      //报价标签
        TextView tv_bidding_transport;   //抢单类别
        RelativeLayout rl_bidding;  //抢单详情布局
        CountdownView cv_bidding;   //抢单时间
        ImageView iv_bid_ing;
    }

    /**
     * Holds the group header's count text and arrow image, stored in the tag the same way.
     */
    class GroupHolder {
        ImageView iv_group;
        TextView tv_ing_num; //进行中单子数量
    }
}
