/*
 * Shows the driver's bidding screen: an expandable list with one group holding bids in progress,
 * and a list of upcoming bids that grows through paged load-more. Pull to refresh, load more, taps
 * on the empty or failure panel, a city choice in GoodsFragment and an integer 1 posted on the
 * RxBus all call into BiddingPresenter. The presenter answers through the BiddingContact.View
 * callbacks implemented here. The two counts biddingCount and beforeCount are kept in fields, and
 * their sum is pushed to GoodsFragment whenever either one is updated.
 */
package com.ralrezo.driverapp.client.goods.biddingpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.BiddingExpandableListAdapter;
import com.ralrezo.driverapp.adapter.BiddingListViewAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.route.RouteActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.MyExpandableListView;
import com.ralrezo.driverapp.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingFragment extends BaseFragment<BiddingPresenter> implements BiddingContact.View {
    @BindView(R.id.el_bidding)
    MyExpandableListView el_bidding;
    @BindView(R.id.lv_before_bidding)
    MyListView lv_before_bidding;
    @BindView(R.id.rp_bidding_refresh)
    SmartRefreshLayout rp_bidding_refresh;
    @BindView(R.id.ll_before_bidding)
    LinearLayout ll_before_bidding;
    @BindView(R.id.tv_before_bidding)
    TextView tv_before_bidding;
    @BindView(R.id.rv_graborder)
    RelativeLayout rv_graborder;
    @BindView(R.id.rv_load_fail)
    RelativeLayout rv_load_fail;
    @BindView(R.id.iv_bid_float)
    ImageView iv_bid_float;

    private final static String TAG = "BiddingFragment";

    private boolean iscreate = false;
    private Context mContext;
    /**
     * Model for the expandable list's groups: it holds a single map whose "group" entry is the
     * number of child bids, and initDatas rebuilds it.
     */
    private List<Map<String, Integer>> mGroupList = new ArrayList<>();
    /**
     * Bids in progress, used as the children of the single group; showEmptyBid also reads it to
     * decide whether the empty panel may appear.
     */
    private List<BidGrabBean> mChildList = new ArrayList<>();
    private BiddingExpandableListAdapter biddingAdapter;
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Upcoming bids shown in lv_before_bidding: a refresh (type 1) clears and refills it in place,
     * and a load more (type 2) appends to it.
     */
    private List<BidGrabBean> mBeforeList = new ArrayList<>();
    /**
     * In-progress count and the server's totalCount of upcoming bids; for example, 2 in progress
     * and 5 upcoming give a badge of 7 in GoodsFragment.
     */
    private int biddingCount = 0;
    private int beforeCount = 0;
    private long currentTime;
    BiddingListViewAdapter listViewAdapter;
    /**
     * Obtained lazily in onResume and released in onDestroy.
     */
    private RxBus timeoutBus;

    @Override
    public BiddingPresenter createPresenter() {
        return new BiddingPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Each call builds a new fragment.
     */
    public static BiddingFragment getInstance() {
        return new BiddingFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs on every resume: asks for a refresh, registers a city listener with GoodsFragment and
     * subscribes to Integer events on the bus.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < 10; i++) {
        }
        presenter.fresh();
        // A city choice reloads only the upcoming bids, with the chosen start and end ids; the
        // in-progress list is not fetched on this path.
        GoodsFragment.SetOnCityChoosedListener(new GoodsFragment.OnCityChoosedListener() {
            @Override
            public void setCityId(int startId, int endId, String startName, String endCity) {
                // The filtered load starts from the first page, and the presenter's page index
                // still advances after it.
                presenter.getBiddingInfo(startId, endId, 1);
            }
        });
        if (timeoutBus == null) {
            timeoutBus = RxBus.getInstance();
        }
        // Only the value 1 triggers a refresh; any other integer posted on the bus is ignored
        // here.
        timeoutBus.subscribe(Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 1) {
                    presenter.fresh();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onResume ever created the bus
        // reference.
        if (timeoutBus != null) {
            timeoutBus.unSubcribe();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's request callbacks dismiss this indicator through hideLoading once a
        // response, completion or error arrives.
        showLoading("初始化...",true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bidding,
                container, false);
        if (mContext == null) {
            mContext = getContext();
        }
        // Binding must come before setListener, because setListener uses the bound views.
        ButterKnife.bind(this, view);
        setListener();

        return view;
    }


    /**
     * Rebuilds the single-group model from the current mChildList, so it must run after mChildList
     * has been refilled; for example, 3 in-progress bids give [{group=3}]. The map and the list
     * are cleared and refilled, not replaced.
     */
    private void initDatas() {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        map.put("group", mChildList.size());

        if (mGroupList == null) {
            mGroupList = new ArrayList<>();
        } else {
            mGroupList.clear();
        }
        mGroupList.add(map);
    }

    private void setListener() {
        // The divider header is added here, before any adapter is set on this list; passing null
        // data and false makes the header row non-selectable.
        lv_before_bidding.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.app_line,null,false),null,false);
        rp_bidding_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.fresh();
            }
        });
        rp_bidding_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more goes through the presenter's loadData, which runs separately from the
                // first-page refresh.
                presenter.loadData();
            }
        });
        iv_bid_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(getActivity(), RouteActivity.class);
            }
        });
    }

    /**
     * Replaces the in-progress bids and rebuilds the expandable list with a new adapter, then
     * reports the updated count to the listener and to GoodsFragment.
     */
    @Override
    public void showBiddingInfo(List<BidGrabBean> bidGrabBeans) {
        if (biddingAdapter != null) {
            biddingAdapter.notifyDataSetChanged();
        }
        // The empty panel is hidden only when this list has items; an empty result leaves it as it
        // was.
        if (bidGrabBeans.size() > 0) {
            rv_graborder.setVisibility(View.GONE);
        }
        if (mChildList == null) {
            mChildList = new ArrayList<>();
        } else {
            mChildList.clear();
        }
        mChildList.addAll(bidGrabBeans);
        initDatas();
        if (bidGrabBeans.size() != 0) {
            biddingCount = bidGrabBeans.size();
            el_bidding.setVisibility(View.VISIBLE);
            biddingAdapter = new BiddingExpandableListAdapter(mContext,
                    mGroupList, mChildList);
            el_bidding.setGroupIndicator(null);
            el_bidding.setAdapter(biddingAdapter);
            // Right after setAdapter the single group is still collapsed, so the row count is 1
            // and this expands group 0, showing every child.
            int count = el_bidding.getCount();
            if (Integer.valueOf(count) != null) {
                el_bidding.expandGroup(count - 1);
            }
        } else {
            // An empty result sets the in-progress part of the badge to zero and hides the list.
            biddingCount = 0;
            el_bidding.setVisibility(View.GONE);
        }

        // The listener is notified before GoodsFragment receives the new total.
        if (mListener != null) {
            mListener.setBiddingNum();
        }
        GoodsFragment.getInstance().setBiddingNum(biddingCount + beforeCount);

    }


    /**
     * Any type other than 1 or 2 only hides the failure panel and logs the sizes; the list and its
     * animations stay untouched.
     */
    @Override
    public void showBeforeBidding(List<BidGrabBean> bidGrabBeans, int type) {
        rv_load_fail.setVisibility(View.GONE);
        if (listViewAdapter != null) {
            listViewAdapter.notifyDataSetChanged();
        }
        Log.i("TAG","1111list.size()" + bidGrabBeans.size());
        if (type == 1) {//刷新
            Log.i("TAG","1");
            if (mBeforeList == null) {
                mBeforeList = new ArrayList<>();
            } else {
                mBeforeList.clear();
            }
            mBeforeList.addAll(bidGrabBeans);
            // An empty refresh hides the whole upcoming section.
            if (mBeforeList.size() > 0) {
                rv_graborder.setVisibility(View.GONE);
                ll_before_bidding.setVisibility(View.VISIBLE);
                // Shows how many items are loaded, not the server total; after two pages of 10
                // items it reads 20.
                tv_before_bidding.setText(mBeforeList.size()+"");
                listViewAdapter = new BiddingListViewAdapter(mContext, mBeforeList, presenter);
                lv_before_bidding.setAdapter(listViewAdapter);
            } else {
                ll_before_bidding.setVisibility(View.GONE);
            }
            // Ending the refresh animation here lets the first page stop it as soon as its data is
            // shown.
            rp_bidding_refresh.finishRefresh(true);
        } else if (type == 2) {//加载
            Log.i("TAG","2");
            if (mBeforeList == null) {
                mBeforeList = new ArrayList<>();
            }
            mBeforeList.addAll(bidGrabBeans);
            if (mBeforeList.size() > 0) {
                rv_graborder.setVisibility(View.GONE);
                ll_before_bidding.setVisibility(View.VISIBLE);
                tv_before_bidding.setText(mBeforeList.size()+"");
                // A load more can arrive before any refresh has created the adapter; in that case
                // the adapter is created here.
                if (listViewAdapter == null) {
                    listViewAdapter = new BiddingListViewAdapter(mContext, mBeforeList, presenter);
                    lv_before_bidding.setAdapter(listViewAdapter);
                } else {
                    listViewAdapter.notifyDataSetChanged();

                }

            } else {
                ll_before_bidding.setVisibility(View.GONE);
            }
            rp_bidding_refresh.finishLoadmore(true);
        }

        Log.i("TAG","mBeforeList.size()" + mBeforeList.size());
        if (type == 2 && bidGrabBeans != null) {
            bidGrabBeans.size();
        }
    }

    @Override
    public void showTotalCount(int beforeCount) {
        this.beforeCount = beforeCount;
        GoodsFragment.getInstance().setBiddingNum(biddingCount + beforeCount);
    }

    /**
     * Host callback fired at the end of each showBiddingInfo; while none is set, nothing is
     * called.
     */
    public interface OnBiddingTimeoutListener {
        void setBiddingNum();
    }

    private OnBiddingTimeoutListener mListener;

    public void setOnBiddingTimeoutListener(OnBiddingTimeoutListener listener) {
        mListener = listener;
    }

    /**
     * Hides the upcoming section, but shows the tappable empty panel only when no in-progress bids
     * are listed either.
     */
    @Override
    public void showEmptyBid() {
        ll_before_bidding.setVisibility(View.GONE);
        if (mChildList.isEmpty()) {
            rv_graborder.setVisibility(View.VISIBLE);
            rv_graborder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.fresh();
                }
            });
        }
    }

    /**
     * Hides every content area and shows the failure panel, which retries with a refresh when
     * tapped.
     */
    @Override
    public void showException() {
        el_bidding.setVisibility(View.GONE);
        ll_before_bidding.setVisibility(View.GONE);
        rv_graborder.setVisibility(View.GONE);
        rv_load_fail.setVisibility(View.VISIBLE);
        rv_load_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.fresh();
            }
        });
    }

    @Override
    public void closeFresh(boolean fresh) {
        rp_bidding_refresh.finishRefresh(fresh);
    }

    @Override
    public void closeLoad(boolean load) {
        rp_bidding_refresh.finishLoadmore(load);
    }

    @Override
    public void showNodata() {
        lv_before_bidding.setAdapter(listViewAdapter);
    }
}
