/*
 * Shows one shipper's profile (avatar, name, star rating, up to four labels, shipment count,
 * completion rate, default count) above a paged, pull-to-refresh list of that shipper's goods. The
 * shipper id comes from the host activity's intent extras. Each resume sends profile, label and
 * list requests to the presenter, and the presenter answers through the contract's view callbacks.
 * mList is the one list the adapter displays: the list callbacks clear it, refill it or append to
 * it, and then tell the adapter.
 */
package com.ralrezo.driverapp.client.goods.shipperdetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.ShipperDetailAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.bean.ShipperBean;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;
import com.ralrezo.driverapp.widget.mCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ 项目： driverapp
 */
public class ShipperDetailFragment extends BaseFragment<ShipperDetailPresenter> implements ShipperDetailContract.View {
    /**
     * Keeps its default 0 when the intent has no extras, and becomes -1 when there are extras
     * without an "id" key.
     */
    private int id;
    private ShipperDetailAdapter adapter;
    /**
     * This list instance is handed to the adapter, so the callbacks change the adapter's data by
     * changing this list in place.
     */
    private List<BidGrabBean> mList=new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * Shows the default head image while the avatar loads and if it fails, and caches avatars in
     * memory and on disk.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_default_head)
            .showImageOnLoading(R.mipmap.img_default_head)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    @BindView(R.id.xrv_shipper_detail)
    XRefreshView xrv_shipper_detail;
    @BindView(R.id.rv_shipper_detail)
    RecyclerView rv_shipper_detail;//货主详情订单列表
    @BindView(R.id.civ_shipper_head)
    mCircleImageView civ_shipper_head;//头像
    @BindView(R.id.tv_shipper_name)
    TextView tv_shipper_name;//公司名称
    @BindView(R.id.rb_shipper)
    RatingBar rb_shipper;//星级评分
    @BindView(R.id.tv_ship_tag1)
    TextView tv_ship_tag1;//标签1
    @BindView(R.id.tv_ship_tag2)
    TextView tv_ship_tag2;//标签2
    @BindView(R.id.tv_ship_tag3)
    TextView tv_ship_tag3;//标签3
    @BindView(R.id.tv_ship_tag4)
    TextView tv_ship_tag4;//标签4
    @BindView(R.id.tv_diliver_num)
    TextView tv_diliver_num;//发货次数
    @BindView(R.id.tv_transaction_num)
    TextView tv_transaction_num;//交易率
    @BindView(R.id.tv_break_times)
    TextView tv_break_times;//违约次数
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
    @Override
    public ShipperDetailPresenter createPresenter() {
        return new ShipperDetailPresenter();
    }

    public static ShipperDetailFragment getInstance() {
        return new ShipperDetailFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-requests the profile, the labels and the list with 1 as the second
        // argument, so coming back to the screen reloads all three. The loading dialog appears
        // after the requests are sent.
        presenter.getShipperInfo(id);
        presenter.getShipperLabel(id);
        presenter.getShipperInfo(id,1);
        showDialog("加载中...");
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shipper_detail, container, false);
        // Views must be bound before initData and setListener, because setListener uses the bound
        // fields right away.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void initData() {
        Bundle bundle = getAcivityyy().getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id", -1);
        }
    }

    private void setListener() {
        xrv_shipper_detail.setPullLoadEnable(true);
        rv_shipper_detail.setHasFixedSize(true);
        // The adapter gets the presenter as well as the shared mList.
        adapter = new ShipperDetailAdapter(getContext(), mList, presenter);
        rv_shipper_detail.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrv_shipper_detail.setPullLoadEnable(true);
        xrv_shipper_detail.setMoveForHorizontal(true);
        xrv_shipper_detail.setAutoLoadMore(true);
        //空数据展示
        setNull("暂无发布中货源",R.mipmap.img_goods);
        // nullview is the view that setNull has just built, so setNull must run before this call.
        xrv_shipper_detail.setEmptyView(nullview);
        //添加刷新动画
        xrv_shipper_detail.setCustomHeaderView(new CustomHeadView(getActivity()));
        rv_shipper_detail.setLayoutManager(layoutManager);
        xrv_shipper_detail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//刷新
                // A refresh resets the load-complete flag, so that load-more works again after the
                // last page was reached earlier.
                presenter.fresh();
                xrv_shipper_detail.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {//加载
                presenter.loadData();
            }
        });

        //空页面点击刷新
        xrv_shipper_detail.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_shipper_detail.startRefresh();
            }
        });
    }

    @Override
    public void showData(ShipperBean shipperBean) {
        // The avatar is loaded only for a non-null, non-empty URL, otherwise the view keeps its
        // current image. The loader singleton is fetched on first use.
        if(shipperBean.getCompanyPictures()!=null&&!shipperBean.getCompanyPictures().equals("")){
            if (imageLoader == null) {
                imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
            }
            imageLoader.displayImage(shipperBean.getCompanyPictures(),civ_shipper_head,options1);
        }
        tv_shipper_name.setText(shipperBean.getName());
        rb_shipper.setRating(shipperBean.getExtEvaluationScore());
        tv_diliver_num.setText(shipperBean.getExtCumulativeNumber()+"");
        // A zero shipment count shows 0.0% and is never divided by. Otherwise the rate is
        // (cumulative − abandoned) / cumulative × 100, formatted to at most two decimals. For
        // example, 3 shipments with 1 abandoned gives 2/3 × 100 = 66.666…, which shows as
        // "66.67%". If abandoned exceeds cumulative, the rate shows 0.0%.
        if(shipperBean.getExtCumulativeNumber()==0){
            tv_transaction_num.setText("0.0%");
        }else if((shipperBean.getExtCumulativeNumber()-shipperBean.getAbandonTransNumber())<0){
            tv_transaction_num.setText("0.0%");
        }else if((shipperBean.getExtCumulativeNumber()-shipperBean.getAbandonTransNumber())>=0){
            double completedCount = (shipperBean.getExtCumulativeNumber()-shipperBean.getAbandonTransNumber())+0.0;
            double cumulativeCount = shipperBean.getExtCumulativeNumber()+0.0;
            DecimalFormat df = new DecimalFormat(".##");
            String s = df.format(((completedCount/cumulativeCount)*100.0));
            tv_transaction_num.setText(s+"%");
        }

        tv_break_times.setText(shipperBean.getAbandonTransNumber()+"");
    }

    @Override
    public void showLabel(List<String> list) {
        // Sizes 0 to 4 each show that many tag views in order and hide the rest. Any other size
        // matches no case, so the tags keep their earlier visibility and text.
        int labelCount = list.size();
        switch (labelCount){
            case 0:
                tv_ship_tag1.setVisibility(View.GONE);
                tv_ship_tag2.setVisibility(View.GONE);
                tv_ship_tag3.setVisibility(View.GONE);
                tv_ship_tag4.setVisibility(View.GONE);
                break;
            case 1:
                tv_ship_tag1.setVisibility(View.VISIBLE);
                tv_ship_tag2.setVisibility(View.GONE);
                tv_ship_tag3.setVisibility(View.GONE);
                tv_ship_tag4.setVisibility(View.GONE);
                tv_ship_tag1.setText(list.get(0));
                break;
            case 2:
                tv_ship_tag1.setVisibility(View.VISIBLE);
                tv_ship_tag2.setVisibility(View.VISIBLE);
                tv_ship_tag3.setVisibility(View.GONE);
                tv_ship_tag4.setVisibility(View.GONE);
                tv_ship_tag1.setText(list.get(0));
                tv_ship_tag2.setText(list.get(1));
                break;
            case 3:
                tv_ship_tag1.setVisibility(View.VISIBLE);
                tv_ship_tag2.setVisibility(View.VISIBLE);
                tv_ship_tag3.setVisibility(View.VISIBLE);
                tv_ship_tag4.setVisibility(View.GONE);
                tv_ship_tag1.setText(list.get(0));
                tv_ship_tag2.setText(list.get(1));
                tv_ship_tag3.setText(list.get(2));
                break;
            case 4:
                tv_ship_tag1.setVisibility(View.VISIBLE);
                tv_ship_tag2.setVisibility(View.VISIBLE);
                tv_ship_tag3.setVisibility(View.VISIBLE);
                tv_ship_tag4.setVisibility(View.VISIBLE);
                tv_ship_tag1.setText(list.get(0));
                tv_ship_tag2.setText(list.get(1));
                tv_ship_tag3.setText(list.get(2));
                tv_ship_tag4.setText(list.get(3));
                break;
        }

    }

    @Override
    public void showBeforeBidding(List<BidGrabBean> data,int num) {
        setNull("暂无发布中货源",R.mipmap.img_goods);
        // The custom footer is attached only once, on the first list callback.
        if (adapter.getCustomLoadMoreView() == null) {
            //上拉加载动画
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }
        // Mode 1 clears the list and resets paging. An empty page adds nothing, so the list shows
        // cleared.
        if (num == 1) {
            if(mList==null){
                mList=new ArrayList<>();
            }else{
                mList.clear();
            }
            xrv_shipper_detail.setLoadComplete(false);
            if (data.size() > 0) {

                mList.addAll(data);
            }
            adapter.setData(mList);
        }else if(num == 2){
            if(mList==null){
                mList=new ArrayList<>();
            }
            mList.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ShipperDetailAdapter(getContext(), mList, presenter);
            }
        }

        // Only appended pages can mark the list as complete; for example, a second page of 7 items
        // stops further load-more. The footer stays visible after completion.
        if (num == 2) {
            //本页不足10条即为最后一页
            if(data!=null){
                if (data.size() < 10) {
                    xrv_shipper_detail.setLoadComplete(true);
                    xrv_shipper_detail.setHideFooterWhenComplete(false);
                }
            }
        }
    }

    /**
     * Replaces the list contents with data and resets the load-complete flag, in the same way as
     * mode 1.
     */
    @Override
    public void showEmptyBid(List<BidGrabBean> data) {
        //空数据展示
        setNull("暂无发布中货源",R.mipmap.img_goods);
        if(mList==null){
            mList=new ArrayList<>();
        }else{
            mList.clear();
        }
        xrv_shipper_detail.setLoadComplete(false);
        mList.addAll(data);
        adapter.setData(mList);
    }

    /**
     * Uses the same replace-and-reset path as showEmptyBid, with the same empty-view text.
     */
    @Override
    public void showException(List<BidGrabBean> data) {
        //异常数据展示
        setNull("暂无发布中货源",R.mipmap.img_goods);
        if(mList==null){
            mList=new ArrayList<>();
        }else{
            mList.clear();
        }
        xrv_shipper_detail.setLoadComplete(false);
        mList.addAll(data);
        adapter.setData(mList);
    }



    @Override
    public void closeFresh(boolean isOk) {
        xrv_shipper_detail.stopRefresh(isOk);
    }

    @Override
    public void closeLoad(boolean isOk) {
        // Once the last page has been marked complete, load-more is left in that state and not
        // stopped again.
        if (!xrv_shipper_detail.hasLoadCompleted()) {
            xrv_shipper_detail.stopLoadMore(isOk);
        }
    }


    @Override
    public void showNodata() {
        // Reattaching the same adapter makes the RecyclerView rebind from the current mList.
        rv_shipper_detail.setAdapter(adapter);
    }

}
