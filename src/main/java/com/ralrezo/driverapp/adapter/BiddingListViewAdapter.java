/*
 * Binds a list of BidGrabBean entries to ListView rows, inflating each row once and reusing it
 * through a ViewHolder kept in the view's tag. getView fills a row from its bean: a source tag
 * from the release type, the product picture through Universal Image Loader, unit labels from unit
 * codes, the bid or grab label and price from the bid type, load and unload count words,
 * addresses, a goods summary, an insurance badge and a countdown. When a row's countdown ends, the
 * presenter's fresh() is asked to reload the data. Tapping the grab area either asks a logged-out
 * user to log in or opens BiddingDetailActivity with a Bundle built from that row. The list is
 * held by the reference passed in, so changes the caller makes to it show up on the next redraw.
 */
package com.ralrezo.driverapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.biddingpage.BiddingPresenter;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;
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
 * description：竞价列表的adapter
 */
public class BiddingListViewAdapter extends BaseAdapter{
    private Context mContext;
    private List<BidGrabBean> mList;
    /**
     * Set only inside the row click handler (0 for bid type 1, 1 for bid type 0) and then sent as
     * "pagetype"; when a row has no business model or another bid type, the value from the
     * previous click is sent.
     */
    private int pagetype;//0:代表竞价页面
    private LayoutInflater mInflater;
    /**
     * The same placeholder is shown while loading and on failure; images are cached both in memory
     * and on disk.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_picture_material)
            .showImageOnLoading(R.mipmap.img_picture_material).cacheInMemory(true).cacheOnDisk(true).build();


    /**
     * 列表上的倒计时结束后通过它刷新数据
     */
    private BiddingPresenter mPresenter;
    /**
     * Fetched lazily on the first row that has a picture, then reused for every later row.
     */
    private ImageLoader imageLoader;


    /**
     * The list is kept by reference, not copied; the inflater comes from the context's system
     * service.
     */
    public BiddingListViewAdapter(Context context, List<BidGrabBean> list, BiddingPresenter presenter) {

        this.mList = list;
        this.mContext = context;
        this.mPresenter = presenter;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a new row pays for inflate and findViewById; a recycled row gets its cached views
        // back from the tag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.before_bidding_item,parent,false);
            viewHolder.tv_before_start = (TextView) convertView.findViewById(R.id.tv_before_start);//起点地址
            viewHolder.tv_before_end = (TextView) convertView.findViewById(R.id.tv_before_end);//终点地址
            viewHolder.tv_material_before = (TextView) convertView.findViewById(R.id.tv_material_before);//物品
            viewHolder.iv_before_insurance = (TextView) convertView.findViewById(R.id.iv_before_insurance);//保险
            viewHolder.countdownView = (CountdownView) convertView.findViewById(R.id.countdownView);
            viewHolder.rl_grab = (RelativeLayout) convertView.findViewById(R.id.rl_grab);
            viewHolder.v_before = convertView.findViewById(R.id.v_before);
            viewHolder.tv_before_bidorgrab = (TextView) convertView.findViewById(R.id.tv_before_bidorgrab);
            viewHolder.tv_before_money = (TextView) convertView.findViewById(R.id.tv_before_money);
            viewHolder.iv_before_bid = (ImageView) convertView.findViewById(R.id.iv_before_bid);
            viewHolder.xcr_before = (XCRoundRectImageView) convertView.findViewById(R.id.xcr_before);
            viewHolder.tv_before_tag = (TextView) convertView.findViewById(R.id.tv_before_tag);
            viewHolder.tv_before_dock = (TextView) convertView.findViewById(R.id.tv_before_dock);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // A recycled row still carries the previous row's tag, so it is cleared first; a release
        // type other than 0 or 1, or no business model, leaves it blank.
        viewHolder.tv_before_tag.setText("");
        viewHolder.tv_before_tag.setBackgroundResource(0);
        if(mList.get(position).getBusinessModel()!=null) {
            if (mList.get(position).getBusinessModel().getReleaseType() == 1) {//1平台货源 0 货主货源
                viewHolder.tv_before_tag.setText("平台货源");
                viewHolder.tv_before_tag.setBackgroundResource(R.drawable.shape_bid_blue);
            } else if (mList.get(position).getBusinessModel().getReleaseType() == 0) {
                viewHolder.tv_before_tag.setText("货主货源");
                viewHolder.tv_before_tag.setBackgroundResource(R.drawable.shape_bid_orange);
            }
        }
        if(mList.get(position).getPropic()!=null) {
            if (imageLoader == null) {
                imageLoader = ImageLoader.getInstance();
            }
            // The URL is domain, path and name joined with no separator added, so the bean's parts
            // must already contain any slashes.
            imageLoader.displayImage(mList.get(position).getPropic().getDomain() + mList.get(position).getPropic().getPath() + mList.get(position).getPropic().getSuName(), viewHolder.xcr_before, options1);

        }else{
            // Cancelling the pending load keeps an earlier row's image from arriving late in this
            // recycled view before the placeholder is set.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.xcr_before);
            viewHolder.xcr_before.setImageResource(R.mipmap.img_picture_material);
        }
        // Unit code 1 gives 吨, 2 gives 车, 4 gives 方, and any other code, such as 3, falls back to
        // 吨; this label follows the quantities.
        String orderunit="车";
        int unit=mList.get(position).getUnit();
        switch (unit){
            case 1://吨
                orderunit="吨";
                break;
            case 2://车
                orderunit="车";
                break;
            case 4://方
                orderunit="方";
                break;
            default:
                orderunit="吨";
                break;
        }
        //价格单位,计价方式不为1时按货物单位
        String orderunit1="车";
        // The price unit stays 车 when there is no business model or the valuation type is 1;
        // otherwise it follows the goods unit, so valuation type 2 with unit code 4 prints the
        // price as "…元/方".
        if(mList.get(position).getBusinessModel()!=null&&mList.get(position).getBusinessModel().getValuationType()!=1){
            int unit1=mList.get(position).getUnit();
            switch (unit1){
                case 1://吨
                    orderunit1="吨";
                    break;
                case 2://车
                    orderunit1="车";
                    break;
                case 4://方
                    orderunit1="方";
                    break;
                default:
                    orderunit1="吨";
                    break;
            }
        }
        // Null when the business model is missing, in which case neither the bid label nor the
        // price is updated for this row.
        Integer bidType = mList.get(position).getBusinessModel()!=null ? mList.get(position).getBusinessModel().getBidType() : null;
        if (bidType != null) {
            // Bid type 1 is bidding: the row shows that no quote has been made yet and clears the
            // price text.
            if (mList.get(position).getBusinessModel().getBidType() == 1) {
                viewHolder.iv_before_bid.setImageResource(R.mipmap.icon_bidding);
                viewHolder.tv_before_bidorgrab.setText("我的报价:"+"暂未报价");
                viewHolder.tv_before_money.setText("");
            } else if (mList.get(position).getBusinessModel().getBidType() == 0) {
                viewHolder.iv_before_bid.setImageResource(R.mipmap.icon_single);
                viewHolder.tv_before_bidorgrab.setText("抢单价:");
                Double aDouble =Double.valueOf(mList.get(position).getDriverPrice());
                if (aDouble != null) {
                    viewHolder.tv_before_money.setText(mList.get(position).getDriverPrice() + "元/" + orderunit1);
                }
            }
        }
        // The last row hides its dashed divider; every other row shows it again, because a
        // recycled view may have hidden it before.
        if(position==mList.size()-1){//最后一条list，要隐藏一下虚线
            viewHolder.v_before.setVisibility(View.GONE);
        }else{
            viewHolder.v_before.setVisibility(View.VISIBLE);

        }

        String carType = "";
        String  carLen = "";
        //装卸几次的逻辑
        String loadTimes="一";
        String upTimes="四";
        // getRequirement() is read without a null check, so each bean must carry one.
        int loadedCount =  mList.get(position).getRequirement().getLoadedCount();//装货次数
        int unloadedCount = mList.get(position).getRequirement().getUnloadedCount();//卸货次数

        // Counts 1 to 9 become Chinese numerals, with 2 written as 两; 0 is treated as a single
        // load; anything above 9 or below 0 gives an empty word.
        switch (loadedCount){
            case 1:
                loadTimes="一";
                break;
            case 2:
                loadTimes="两";
                break;
            case 3:
                loadTimes="三";
                break;
            case 4:
                loadTimes="四";
                break;
            case 5:
                loadTimes="五";
                break;
            case 6:
                loadTimes="六";
                break;
            case 7:
                loadTimes="七";
                break;
            case 8:
                loadTimes="八";
                break;
            case 9:
                loadTimes="九";
                break;
            case 0:
                loadTimes="一";//如果为空,那么默认装货一次
                break;
            default:
                loadTimes="";
                break;
        }
        // Same mapping for unloads; for example 2 loads and 0 unloads give "两装一卸".
        switch (unloadedCount){
            case 1:
                upTimes="一";
                break;
            case 2:
                upTimes="两";
                break;
            case 3:
                upTimes="三";
                break;
            case 4:
                upTimes="四";
                break;
            case 5:
                upTimes="五";
                break;
            case 6:
                upTimes="六";
                break;
            case 7:
                upTimes="七";
                break;
            case 8:
                upTimes="八";
                break;
            case 9:
                upTimes="九";
                break;
            case 0:
                upTimes="一";//如果为空,那么默认卸货一次
                break;
            default:
                upTimes="";
                break;

        }
        // This text is read back from the view in the click handler and sent as "loadCount".
        viewHolder.tv_before_dock.setText(loadTimes+ "装" + upTimes + "卸");//装货次数和卸货次数

        // Every "-" is removed from the address before it is shown.
        if(mList.get(position).getSendOut().getAddress()!=null){
            viewHolder.tv_before_start.setText(mList.get(position).getSendOut().getAddress().replace("-", ""));//起点
        }else{
            viewHolder.tv_before_start.setText("");
        }
        if(mList.get(position).getReceipt().getAddress()!=null){
            viewHolder.tv_before_end.setText(mList.get(position).getReceipt().getAddress().replace("-", ""));//卸货点
        }else{
            viewHolder.tv_before_end.setText("");
        }
        // The car type is wrapped in slashes so it separates cleanly from the goods text before it
        // and the length after it.
        if(mList.get(position).getRequirement().getCarType()!=null){
            carType = "/" + mList.get(position).getRequirement().getCarType() + "/";
        }
        if(mList.get(position).getRequirement().getCarType()!=null){
            // The length is filled in only when a car type is present; a length of 0 reads as no
            // length limit, otherwise the number is followed by 米.
            if(mList.get(position).getRequirement().getCarLen()==0) {
                carLen = "不限车长";
            }else{
                carLen = mList.get(position).getRequirement().getCarLen() + "米";
            }
        }

        // The pattern always prints three decimals, so 12.5 becomes "12.500" and 30 becomes
        // "30.000".
        DecimalFormat decimalFormat=new DecimalFormat("######0.000");
        String goodsText="";
        // With several goods, only the first one's name and weight are shown, followed by "...";
        // with exactly one, only its name; with none, nothing.
        if(mList.get(position).getExtWaybillGoodses().size()>1){
            goodsText = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + "/" + decimalFormat.format(mList.get(position).getExtWaybillGoodses().get(0).getWeight()) + orderunit + "...)";
        }else if(mList.get(position).getExtWaybillGoodses().size()==1){
            goodsText = "(" + mList.get(position).getExtWaybillGoodses().get(0).getProName() + ")";
        }
        Log.i("TAG", "mList.get(position).getProNum()" + mList.get(position).getActualNum());
        if(mList.get(position).getExtWaybillGoodses().size()>0){
            Log.i("TAG", "mList.get(position).getExtWaybillGoodses().get(0).getWeight()" + mList.get(position).getExtWaybillGoodses().get(0).getWeight());
        }
        // For example, actual number 30, unit code 1, two goods with the first at weight 12.5, and
        // a length of 0 give "30.000吨(name/12.500吨...)/type/不限车长".
        viewHolder.tv_material_before.setText(decimalFormat.format(mList.get(position).getActualNum()) + orderunit +
                goodsText
                + carType
                + carLen );


        // The insurance badge appears only when a business model exists and reports paid
        // insurance; otherwise it is hidden, so recycled rows don't keep it.
        if(mList.get(position).getBusinessModel()!=null&&mList.get(position).getBusinessModel().isIsPayIns()==true){//保险
            viewHolder.iv_before_insurance.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_before_insurance.setVisibility(View.GONE);

        }
        final Integer endSeconds = mList.get(position).getEndSeconds();//获取的秒数
        if(Integer.valueOf(endSeconds)!=null){
            // A value of 86400 seconds or more shows the days field, so 90000 / 86400 = 1 shows
            // days, while 3600 hides them.
            if(endSeconds!=0){//结束时间不为0才开始倒计时
                //小于一天不显示天数,大于一天显示天数
                if(endSeconds/24/60/60>=1){
                    viewHolder.countdownView.customTimeShow(true,true,true,true, false);
                }else if((endSeconds/24/60/60<1)&&mList.get(position).getEndSeconds()>0){
                    viewHolder.countdownView.customTimeShow(false,true,true,true, false);
                }
                // The seconds become milliseconds in long arithmetic: 3,000,000 s × 1000 =
                // 3,000,000,000, which is past the int limit of 2,147,483,647.
                viewHolder.countdownView.start(endSeconds*1000L);

            }else{
                // A zero end time stops any timer the recycled view was still running for another
                // row and shows all zeros.
                viewHolder.countdownView.stop();
                viewHolder.countdownView.allShowZero();
            }
            // The listener is replaced on every bind, so only the row bound last triggers a
            // refresh, and only while the list is non-empty.
            viewHolder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if(mList.size()>0) {
                        mPresenter.fresh();//倒计时结束的时候刷新数据
                    }
                }
            });
        }

        // A new listener is set on each bind and captures this bind's position and holder, which
        // it reads when tapped.
        viewHolder.rl_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a dialog instead; only its "去登录" button opens
                // LoginActivity, and then closes the dialog.
                if(DataModel.getInstance().getUserState()== UserState.LOGOUT) {//还没登录去登录
                    new NormalDialog.Builder(mContext)
                            .setIcon(R.mipmap.icon_orders)
                            .setTitle("您还未登录账号")
                            .setMessage("登录并认证后才可参与竞价和抢单！")
                            .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IntentUtils.startActivity(mContext, LoginActivity.class);
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                } else {
                    if(mList.get(position).getBusinessModel()!=null){
                        if(mList.get(position).getBusinessModel().getBidType()==1){
                            pagetype=0;
                        }else if(mList.get(position).getBusinessModel().getBidType()==0){
                            pagetype=1;
                        }

                    }
                    // The detail page gets the page type, a fixed page label, bidding state 0, the
                    // load text, the row's id and its sponsor id.
                    Bundle bundle=new Bundle();
                    bundle.putInt("pagetype",pagetype);
                    bundle.putString("pageinfo","提交报价");
                    bundle.putInt("biddingState",0);

                    bundle.putString("loadCount",viewHolder.tv_before_dock.getText().toString());//装卸次数

                    if(Integer.valueOf(mList.get(position).getId())!=null) {
                        bundle.putInt("id",mList.get(position).getId());
                    }

                    if(Integer.valueOf(mList.get(position).getSponsorId())!=null){
                        bundle.putInt("sponsorId",mList.get(position).getSponsorId());
                    }else{
                        bundle.putInt("sponsorId",0);//默认0
                    }
                    IntentUtils.startActivity(mContext, BiddingDetailActivity.class,bundle);
                }

            }
        });




        return convertView;
    }
    /**
     * Holds the row's views found once at inflate time, so rebinding a recycled row needs no
     * further lookups.
     */
    class ViewHolder{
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

    }

}
