/*
 * Shows a pageable list of the driver's vehicles and hands the chosen one back. The presenter
 * delivers pages through showData: type 1 replaces the list and type 2 appends to it.
 * Pull-to-refresh and load-more call presenter.fresh and loadData. The adapter reports each tap
 * through sendCarId, which stores the selection. On confirm, a "type" of 1 in the activity intent
 * submits a waybill vehicle change, and the activity finishes in changeSuccefull. Otherwise the
 * car id and number are posted on RxBus and the activity finishes.
 */
package com.ralrezo.driverapp.client.goods.carriervehicle;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.CarrierVehicleAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.client.carmannge.CarMannageActivity;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;
import com.ralrezo.driverapp.widget.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarrierVehicleFragment extends BaseFragment<CarrierVehiclePresenter>implements CarrierVehicleContract.View,
		View.OnClickListener,CarrierVehicleAdapter.OnCarSelectListener
{

	/**
	 * Holds the last instance created by getInstance.
	 */
	private static CarrierVehicleFragment fragment = null;

	@BindView(R.id.rl_vehicle_root)
	RelativeLayout rl_vehicle_root;

	@BindView(R.id.rv_vehicle_carrier)
	RecyclerView rv_vehicle_carrier;

	@BindView(R.id.xrv_vehicle)
	XRefreshView xrv_vehicle;

	@BindView(R.id.tv_vehicle_ensure)
	TextView tv_vehicle_ensure;

	private int screenHeight = 0;
	private int keyHeight = 0;
	private CarrierVehicleAdapter adapter;
	/**
	 * Backing list shared with the adapter; showData clears or replaces it, then refills it.
	 */
	private List<CarBean> carBeanList = new ArrayList<>();
	/**
	 * Selected car id; 0 means nothing has been chosen yet, and confirm is blocked until a
	 * selection arrives.
	 */
	private int id = 0;
	private String carNum;
	private int oldCarId = 0;
	@Override
	public Activity getAcivityyy ()
	{
		return getActivity();
	}

	@Override
	public CarrierVehiclePresenter createPresenter ()
	{
		return new CarrierVehiclePresenter();
	}

	/**
	 * Creates a new fragment on every call and records it in the static field.
	 */
	public static CarrierVehicleFragment getInstance(){
		fragment = new CarrierVehicleFragment();
		return fragment;
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showLoading("初始化...",true);

	}

	@Override
	public void onDestroy ()
	{
		super.onDestroy();
		RxBus.getInstance().unSubcribe();
	}

	@android.support.annotation.Nullable
	@Override
	public View onCreateView (LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.fragment_carrier_vehicle,container,false);
		ButterKnife.bind(this,view);
		// initData must run before setListener, because setListener uses the adapter and the empty
		// view that initData creates.
		initData();
		setListener();
		return view;
	}

	private void initData ()
	{
		screenHeight = getAcivityyy().getWindowManager().getDefaultDisplay().getHeight();

		keyHeight = screenHeight / 3;
		xrv_vehicle.setPullLoadEnable(true);

		rv_vehicle_carrier.setHasFixedSize(true);
		adapter = new CarrierVehicleAdapter(getAcivityyy(), carBeanList);
		rv_vehicle_carrier.setAdapter(adapter);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		xrv_vehicle.setPullLoadEnable(true);
		xrv_vehicle.setMoveForHorizontal(true);
		xrv_vehicle.setAutoLoadMore(true);
		// setNull builds nullview, which then becomes the refresh view's empty view; setListener
		// later gets it back through getEmptyView.
		setNull("您还没有车辆",R.mipmap.empty_icon);
		xrv_vehicle.setEmptyView(nullview);
		xrv_vehicle.setCustomHeaderView(new CustomHeadView(getActivity()));
		rv_vehicle_carrier.setLayoutManager(manager);
		rv_vehicle_carrier.setItemAnimator(new DefaultItemAnimator());


	}

	private void setListener ()
	{
		tv_vehicle_ensure.setOnClickListener(this);
		adapter.setCarSelectListener(this);

		xrv_vehicle.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener()
		{
			@Override
			public void onRefresh (boolean isPullDown)
			{
				presenter.fresh();
			}

			@Override
			public void onLoadMore (boolean isSilence)
			{
				presenter.loadData();
			}
		});
		// Tapping the empty view starts a refresh, which reaches presenter.fresh through
		// onRefresh.
		xrv_vehicle.getEmptyView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				xrv_vehicle.startRefresh();
			}
		});

	}

	@Override
	public void showData (List<CarBean> list, int count, int type)
	{
		setNull("您还没有车辆",R.mipmap.empty_icon);
		// The custom footer is created only once, when the first page arrives.
		if (adapter.getCustomLoadMoreView() == null){
			adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
		}
		// A total count of 0 shows a prompt to add a vehicle and leaves the current list
		// unchanged.
		if (count == 0)
		{

			new DialogUtils.Builder(getContext())
					.setMessage("您还没有添加可用车辆，添加并认证\n后即可承运")
					.setPositveButton("去添加", new DialogUtils.CallbackListener()
					{
						@Override
						public void onClick (View v)
						{
							IntentUtils.startActivity(getActivity(), CarMannageActivity.class);

						}
					})
					.creat().show();
		}else {
			// A type 1 page is a first page: the list is emptied and load-more is turned back on.
			if (type == 1)
			{
				if (this.carBeanList != null &&!this.carBeanList.isEmpty()){
					this.carBeanList.clear();
				}else{
					// An empty or null list is swapped for a new one; setData below hands
					// whichever list is current to the adapter.
					this.carBeanList = new ArrayList<>();
				}
				xrv_vehicle.setLoadComplete(false);

			}
			if (list == null)
			{
				list = new ArrayList<>();
			}
			this.carBeanList.addAll(list);
			adapter.setData(this.carBeanList);
			// A type 2 page with fewer than 10 items marks loading as complete. For example, 7
			// items on a later page means there is nothing more to load. Type 1 pages never mark
			// completion here.
			if (type == 2 && list != null && list.size() < 10)
			{
				xrv_vehicle.setLoadComplete(true);
				xrv_vehicle.setHideFooterWhenComplete(false);
			}
		}


	}

	@Override
	public void closeFresh (boolean boo)
	{
		xrv_vehicle.stopRefresh(boo);
	}

	@Override
	public void closLoad (boolean boo)
	{
		// Load-more is stopped only while loading is not already marked complete.
		if (!xrv_vehicle.hasLoadCompleted()){
			xrv_vehicle.stopLoadMore(boo);
		}
	}

	@Override
	public void showNodata ()
	{
		rv_vehicle_carrier.setAdapter(adapter);
	}

	@Override
	public void onClick (View v)
	{
		switch (v.getId()){
			case R.id.tv_vehicle_ensure:
				// id stays 0 until the adapter reports a tap through sendCarId.
				if (id == 0){
					ToastUtil.showDesignToast("您还没有选择车辆",1000);
					return;
				}else {
					// Type 1 means the activity was opened to change a waybill's vehicle; the
					// waybill id and the old car id come from the same extras.
					if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getInt("type") == 1)
					{
						int waySillId = getAcivityyy().getIntent().getExtras().getInt("waybillId");
						oldCarId = getAcivityyy().getIntent().getExtras().getInt("oldCarId");
						// Choosing the car the waybill already has is rejected before any request
						// is sent.
						if (oldCarId == id){
							ToastUtil.showDesignToast("要变更的车辆与原来的车辆相同！",1000);
							return;
						}
						// Loading stays visible until changeSuccefull finishes the activity or the
						// presenter hides it after a failure.
						showLoading("",true);
						presenter.changeWaybillCar(id,waySillId);
					}else {
						// In choose mode, the result goes to RxBus subscribers as a map with the
						// keys carId and carNum.
						Map<String,Object> map = new HashMap<>();
						map.put("carId",id);
						map.put("carNum",carNum);
						RxBus.getInstance().send(map);
						getAcivityyy().finish();
					}
				}
				break;
		}

	}

	@Override
	public void sendCarId (int id, String carNum)
	{
		Log.i("TAG","id:"+id + " carNum:"+carNum);
		// Keeps only the latest tap; the confirm button reads these two fields.
		this.id = id;
		this.carNum = carNum;
	}

	@Override
	public void changeSuccefull ()
	{
		ToastUtil.showDesignToast("变更承运车辆成功",2000);
		getAcivityyy().finish();
	}

}
