/*
 * Shows the bidding entries that match one saved route and lets the driver filter by car type and
 * length, delete the route or go back. onCreateView binds the views, reads the RouteBean from the
 * activity intent into labels, and wires up the list and the refresh control. Every onResume and
 * every filter pick asks the presenter for page 1, using the route's places and the current car
 * filter. The presenter reports back through showBeforeBidding, showEmptyBid or showException,
 * which all write into mList, the list the adapter was built with. It then calls closeFresh and
 * closeLoad to end the refresh control's animations.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.RouteDetailAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.bean.RouteBean;
import com.ralrezo.driverapp.util.CarInfoWindow;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;
import com.ralrezo.driverapp.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailFragment extends BaseFragment<RouteDetailPresenter> implements RouteDetailContract.View, View.OnClickListener, CarInfoWindow.OnCarInfoSelectListener {
    @BindView(R.id.ib_route_return)
    ImageButton ib_route_return;
    @BindView(R.id.tv_route_start)
    TextView tv_route_start;
    @BindView(R.id.tv_route_end)
    TextView tv_route_end;
    @BindView(R.id.tv_route_delete)
    TextView tv_route_delete;
    @BindView(R.id.ll_route_screen)
    LinearLayout ll_route_screen;
    @BindView(R.id.tv_route_carType)
    TextView tv_route_carType;
    @BindView(R.id.tv_route_carLen)
    TextView tv_route_carLen;
    @BindView(R.id.mlv_route_detail)
    RecyclerView mlv_route_detail;
    //刷新控件
    @BindView(R.id.xrv_route_detail)
    XRefreshView xrv_route_detail;

    /**
     * Set once from getContext in initData and left unchanged on later view creations.
     */
    private Context mContext;
    /**
     * The route passed in under the "routeInfo" extra. It stays null when the intent has no
     * extras.
     */
    private RouteBean routeBean;

    RouteDetailAdapter adapter;

    /**
     * Handed to the adapter at construction, so the show methods change it in place rather than
     * replacing it while it is non-null.
     */
    private List<BidGrabBean> mList = new ArrayList<>();

    // The last car filter picked on this screen, used by onResume once set.
    private boolean filterPicked;
    private String pickedType;
    /**
     * Only read when filterPicked is true. As in the request, a length of 0 means no length limit.
     */
    private double pickedLength;

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public RouteDetailPresenter createPresenter() {
        return new RouteDetailPresenter();
    }

    /**
     * An empty place id means no place limit and is sent as null.
     */
    private static Integer placeId(String id) {
        // Example: "12" gives 12 and "" gives null. A non-numeric string, or null, makes
        // Integer.valueOf throw NumberFormatException.
        return "".equals(id) ? null : Integer.valueOf(id);
    }

    /**
     * Creates a fragment with no arguments. The route is read from the activity intent, not from
     * fragment arguments.
     */
    public static RouteDetailFragment getInstance() {
        return new RouteDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and always restarts at page 1. It needs routeBean from initData,
        // which is only set when the intent has extras. An empty start or end address is sent as
        // null, which means no place limit, and an empty car length as 0, which means no length
        // limit.
        presenter.getBiddingInfo(placeId(routeBean.getStartAddress()),
                placeId(routeBean.getEndAddress()),
                filterPicked ? pickedType : routeBean.getCarType(),
                filterPicked ? pickedLength : (routeBean.getCarLength().equals("") ? 0 : Double.valueOf(routeBean.getCarLength())),
                1);
        // The loading dialog opens right after the request starts. The presenter hides it through
        // hideLoading on a failed response, an error or completion. A car length of "9.6" is sent
        // as 9.6.
        showDialog("加载中...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initData and setListener, because both dereference the bound
        // views.
        view = inflater.inflate(R.layout.fragment_route_detail, container, false);
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Keeps the first context it gets and ignores later ones.
        if (mContext == null) {
            mContext = getContext();
        }

        // Without extras, routeBean stays null and the labels keep their layout text.
        Bundle bundle = getAcivityyy().getIntent().getExtras();
        if (bundle != null) {
            // Each empty field shows the matching "not limited" label instead. Car length gets a
            // metre suffix, so "9.6" shows as 9.6米.
            routeBean = (RouteBean) bundle.getSerializable("routeInfo");

            if ("".equals(routeBean.getStartAddressName())) {
                tv_route_start.setText("出发地不限");
            } else {
                tv_route_start.setText(routeBean.getStartAddressName());
            }

            if ("".equals(routeBean.getEndAddressName())) {
                tv_route_end.setText("目的地不限");
            } else {
                tv_route_end.setText(routeBean.getEndAddressName());
            }

            if ("".equals(routeBean.getCarType())) {
                tv_route_carType.setText("车型不限");
            } else {
                tv_route_carType.setText(routeBean.getCarType());
            }

            if ("".equals(routeBean.getCarLength())) {
                tv_route_carLen.setText("车长不限");
            } else {
                tv_route_carLen.setText(routeBean.getCarLength() + "米");
            }
        }
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        // All three clicks go to onClick below, which switches on the view id.
        ll_route_screen.setOnClickListener(this);
        tv_route_delete.setOnClickListener(this);
        ib_route_return.setOnClickListener(this);

        //采用XRefreshView加载recyclerview
        xrv_route_detail.setPullLoadEnable(true);
        //固定recyclerview尺寸
        mlv_route_detail.setHasFixedSize(true);
        //设置适配器
        adapter = new RouteDetailAdapter(getContext(), mList, presenter);
        // The adapter gets mList and the presenter. Later data changes go through adapter.setData
        // or notifyDataSetChanged on this same list.
        mlv_route_detail.setAdapter(adapter);
        //设置显示方式
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //设置刷新控件
        xrv_route_detail.setPullLoadEnable(true);
        //是否可以在非RecyclerView滑动的情况下左右滑动
        xrv_route_detail.setMoveForHorizontal(true);
        //设置本页面是否自动加载更多
        xrv_route_detail.setAutoLoadMore(true);
        //用于加载错误以及加载无数据时显示的空白页面

        setNull("暂无线路数据", R.mipmap.img_goods);


        // Installs nullview as the control's empty view. The click listener at the end of this
        // method reaches it again through getEmptyView.
        xrv_route_detail.setEmptyView(nullview);
        //设置自定义加载头
        xrv_route_detail.setCustomHeaderView(new CustomHeadView(getActivity()));
        //设置显示方式
        mlv_route_detail.setLayoutManager(manager);
        //设置刷新控件
        xrv_route_detail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down hands off to the presenter's fresh and clears the load-complete flag,
                // so load more works again after a final page.
                presenter.fresh();
                xrv_route_detail.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Load more hands paging off to the presenter's loadData.
                presenter.loadData();

            }
        });

        xrv_route_detail.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view starts a refresh, which arrives at onRefresh above.
                xrv_route_detail.startRefresh();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // ll_route_screen opens the filter popup below the bar, and its choice comes back in
        // getCarInfoListener. tv_route_delete asks for confirmation first. ib_route_return closes
        // the hosting activity.
        switch (v.getId()) {
            case R.id.ll_route_screen:
                //筛选窗口
                CarInfoWindow window = new CarInfoWindow(getAcivityyy());
                window.showInParentDown(ll_route_screen);
                window.setOnCarInfoSelectListener(this);
                break;
            case R.id.tv_route_delete:
                //删除该条路线弹窗
                DialogUtils.Builder builder = new DialogUtils.Builder(getContext())
                        .setMessage("确定删除该线路？")
                        .setOutTouch(false)
                        .setPositveButton("确定", new DialogUtils.CallbackListener() {
                            @Override
                            public void onClick(View view) {
                                // The delete is only sent when a route was loaded. Its outcome
                                // returns through showResult.
                                if (routeBean != null) {
                                    //路线id
                                    presenter.deleteRoute(routeBean.getId());
                                }
                            }
                        });
                builder.creat().show();
                break;
            case R.id.ib_route_return:
                //返回上一个界面，关闭本页面
                getAcivityyy().finish();
                break;
        }
    }

    /**
     * 显示符合条件的线路
     *
     * @param list
     */
    @Override
    public void showBeforeBidding(List<BidGrabBean> list, int mFlag) {
        // mFlag 1 replaces the list with a first page and mFlag 2 appends a later page. Any other
        // value only sets the placeholder and the footer.
        setNull("暂无线路数据", R.mipmap.img_goods);


        // The custom footer is installed once, on the first result.
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }

        if (mFlag == 1) {
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            // A first page turns load more back on.
            xrv_route_detail.setLoadComplete(false);
            if (list.size() > 0) {
                mList.addAll(list);
            }
            adapter.setData(mList);
        } else if (mFlag == 2) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {

                adapter = new RouteDetailAdapter(getContext(), mList, presenter);
            }
        }

        // A later page with fewer than ten entries is treated as the last one: load more stops and
        // the footer stays visible. Example: a page of 7 items ends paging, while a page of 10
        // does not.
        if (mFlag == 2 && (list != null) && list.size() < 10) {
            xrv_route_detail.setLoadComplete(true);
            xrv_route_detail.setHideFooterWhenComplete(false);
        }

    }

    /**
     * 得到是否删除成功
     *
     * @param isTrue
     */
    @Override
    public void showResult(boolean isTrue) {
        // On a successful delete a toast shows and the activity closes. A false result changes
        // nothing on screen.
        if (isTrue) {
            ToastUtil.showDesignToast("已删除", Toast.LENGTH_SHORT);
            getAcivityyy().finish();
        }
    }

    /**
     * 显示空视图
     *
     * @param list
     */
    @Override
    public void showEmptyBid(List<BidGrabBean> list) {
        // Replaces the list contents with list, which the presenter passes empty, so the empty
        // view shows.
        setNull("暂无线路数据", R.mipmap.img_goods);
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        xrv_route_detail.setLoadComplete(false);
        mList.addAll(list);
        adapter.setData(mList);
    }

    /**
     * 显示异常
     *
     * @param list
     */
    @Override
    public void showException(List<BidGrabBean> list) {
        // Works like showEmptyBid with a different placeholder text. The presenter calls it when a
        // first-page request errors.
        setNull("暂无竞抢数据", R.mipmap.img_goods);

        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        xrv_route_detail.setLoadComplete(false);
        mList.addAll(list);
        adapter.setData(mList);
    }

    /**
     * 关闭刷新界面
     *
     * @param b 是否刷新成功
     */
    @Override
    public void closeFresh(boolean b) {
        xrv_route_detail.stopRefresh(b);
    }


    /**
     * 关闭加载更多界面
     *
     * @param b 是否加载更多成功
     */
    @Override
    public void closeLoad(boolean b) {
        // stopLoadMore is skipped once the last page has been reached, so a closeLoad after an
        // end-of-data page leaves the completed footer untouched.
        if (!xrv_route_detail.hasLoadCompleted()) {
            xrv_route_detail.stopLoadMore(b);
        }
    }


    /**
     * 没有数据
     */
    @Override
    public void showNodata() {
        // Sets the same adapter on the list again.
        mlv_route_detail.setAdapter(adapter);
    }

    /**
     * 筛选窗口数据回调接口
     *
     * @param leng 车长
     * @param type 车型
     */
    @Override
    public void getCarInfoListener(double leng, String type) {
        // As in the request, 0 and "" mean no limit, and the labels show the matching "not
        // limited" text.
        if (leng != 0) {
            tv_route_carLen.setText(leng + "米");
        } else {
            tv_route_carLen.setText("车长不限");
        }

        if (!type.equals("")) {
            tv_route_carType.setText(type);
        } else {
            tv_route_carType.setText("车型不限");
        }

        // A filter pick re-queries from the first page with the route's own start and end; the
        // pick is kept in this fragment, so the next onResume queries with the picked type and
        // length.
        filterPicked = true;
        pickedType = type;
        pickedLength = leng;
        presenter.getBiddingInfo(placeId(routeBean.getStartAddress()),
                placeId(routeBean.getEndAddress()),
                type, leng, 1);
    }
}
