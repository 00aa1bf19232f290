/*
 * Shows store items in a vertically scrolling RecyclerView, filling the list from items built in
 * code rather than from the presenter. onCreateView inflates the layout, binds it, finds the
 * RecyclerView and then calls initData, which fills the list, hands it to a StoreListAdapter and
 * attaches a LinearLayoutManager and item animator. The list is completely filled before the
 * adapter is created, so the first layout already shows every item. The StoreListContract.View
 * callbacks, including showDispatchData, have empty bodies, so calls from StoreListPresenter do
 * not change what is shown.
 */
package com.ralrezo.driverapp.client.store.storeList;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.StoreListAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.StoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of StoreListContract on top of BaseFragment, which is typed to
 * StoreListPresenter so that the base class works with the presenter returned by createPresenter.
 */
public class StoreListFragment extends BaseFragment<StoreListPresenter> implements StoreListContract.View {


    /**
     * Items for the adapter, appended once by initList before the adapter is built; ArrayList
     * keeps insertion order and duplicates, so rows appear exactly as added.
     */
    private List<StoreBean> list = new ArrayList<>();
    private  StoreListAdapter adapter;
    private  String  decrib="暂无商品，请稍后再试";
    /**
     * Found by id in onCreateView, so it stays null until then; initData dereferences it and must
     * run after the lookup.
     */
    private RecyclerView listview;

    /**
     * Passes through getActivity, which returns null while the fragment is not attached to an
     * activity.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Supplies the presenter the base fragment is parameterized on; each call builds a new
     * instance.
     */
    @Override
    public StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }


    /**
     * Takes no arguments and sets no Bundle, so the fragment has no arguments to read or restore.
     */
    public static StoreListFragment getInstance() {
        StoreListFragment fragment = new StoreListFragment();

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the view itself; the result is
        // stored in the view field declared outside this class and returned at the end.
        view = inflater.inflate(R.layout.fragment_store_list, container, false);
        ButterKnife.bind(this, view);
        // The RecyclerView is looked up by hand rather than through the ButterKnife binding, and
        // it must be found before initData uses it.
        listview=(RecyclerView)view.findViewById(R.id.listview);
        // Runs before setListener, so the adapter and layout manager are in place before any
        // listener setup.
        initData();

        setListener();
        return view;
    }

    /**
     * Only delegates to the superclass; no extra setup happens once the activity is created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Receives list data from the presenter; the body is empty, so the null list with load type 1
     * that StoreListPresenter sends leaves the shown rows unchanged.
     */
    @Override
    public void showDispatchData(List<StoreBean> data, int loadType) {

    }


    private void initData() {
        // Filling the list first means the adapter starts with all items and needs no change
        // notifications.
        initList();
        adapter=new StoreListAdapter(getContext(),list);
        listview.setAdapter(adapter);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager built from
        // just a context stacks rows vertically.
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        listview.setLayoutManager(manager );
        // DefaultItemAnimator animates inserts, removals and moves when the adapter later reports
        // such changes.
        listview.setItemAnimator( new DefaultItemAnimator());
    }

    /**
     * 测试数据
     */
    private void initList(){
        // Each block builds one StoreBean with description, merchant, price text and a drawable
        // resource id and appends it; 28 beans result, from bean to bean27, shown in that order.
        StoreBean bean=new StoreBean();
        bean.setDescribe("嘉实多 大力士 聚能CI-4 20W-50  6*4L/120元 （6桶4L包装");
        bean.setMerchant("示例商家");
        bean.setPrice("6*4L/120元  208L/4300元");
        bean.setImageResId(R.mipmap.goodspic1);

        list .add(bean);

        StoreBean bean1=new StoreBean();
        bean1.setDescribe("嘉实多大力士长效全合成机油  10W-40");
        bean1.setMerchant("示例商家");
        bean1.setPrice("4L/378元 18L/1300元  208L/16620元");
        bean1.setImageResId(R.mipmap.goodspic2);

        list .add(bean1);

        StoreBean bean2=new StoreBean();
        bean2.setDescribe("嘉实多重负荷齿轮油GL-5   80W-90/85-140");
        bean2.setMerchant("示例商家");
        bean2.setPrice("18L/385元   6*4L/105元");
        bean2.setImageResId(R.mipmap.goodspic3);

        list .add(bean2);

        StoreBean bean3=new StoreBean();
        bean3.setDescribe("嘉实多大力士高效 CJ-4/E9 15W-40");
        bean3.setMerchant("示例商家");
        bean3.setPrice("3*5L/220元   20L/680元");
        bean3.setImageResId(R.mipmap.goodspic4);

        list .add(bean3);

        StoreBean bean4=new StoreBean();
        bean4.setDescribe("嘉实多通用重负荷齿轮油  GL-4 / GL-5 85W-90");
        bean4.setMerchant("示例商家");
        bean4.setPrice("18L/405元  6*4L/120元");
        bean4.setImageResId(R.mipmap.goodspic5);

        list .add(bean4);

        StoreBean bean5=new StoreBean();
        // Same description and price as bean2; nothing removes duplicates, so two rows with
        // identical text but different images appear.
        bean5.setDescribe("嘉实多重负荷齿轮油GL-5   80W-90/85-140");
        bean5.setMerchant("示例商家");
        bean5.setPrice("18L/385元   6*4L/105元");
        bean5.setImageResId(R.mipmap.goodspic6);

        list .add(bean5);

        StoreBean bean6=new StoreBean();
        bean6.setDescribe("嘉实多 手动变速箱油 GL-4  80W-90");
        bean6.setMerchant("示例商家");
        bean6.setPrice("6*4L/ 105元");
        bean6.setImageResId(R.mipmap.goodspic7);

        list .add(bean6);

        StoreBean bean7=new StoreBean();
        bean7.setDescribe("嘉实多耐磨宝CF-4   15W-40");
        bean7.setMerchant("示例商家");
        bean7.setPrice("4L/100元  18L/360元  208L/3800元");
        bean7.setImageResId(R.mipmap.goodspic8);

        list .add(bean7);

        StoreBean bean8=new StoreBean();
        bean8.setDescribe("嘉实多 大力士 聚能CI-4 20W-50");
        bean8.setMerchant("示例商家");
        bean8.setPrice("6*4L/120元 （6桶4L包装）  208L/4300元");
        bean8.setImageResId(R.mipmap.goodspic9);

        list .add(bean8);

        StoreBean bean9=new StoreBean();
        bean9.setDescribe("295/80R22.5-18 AS668");
        bean9.setMerchant("示例商家");
        bean9.setPrice("295/80R22.5-18 AS668 1420元  315/80R22.5-18 AS668 1555元   12R22.5-18AS668 1560元  11R22.5-16 AS668 1285元");
        bean9.setImageResId(R.mipmap.goodspic10);

        list .add(bean9);

        StoreBean bean10=new StoreBean();
        bean10.setDescribe("295/80R22.518  AZ670");
        bean10.setMerchant("示例商家");
        bean10.setPrice("1420元");
        bean10.setImageResId(R.mipmap.goodspic11);

        list .add(bean10);

        StoreBean bean11=new StoreBean();
        bean11.setDescribe("315/80R22.5-18 AD713");
        bean11.setMerchant("示例商家");
        bean11.setPrice("315/80R22.5-18 AD713 1740元   12R22.5-18 AD713 1765元");
        bean11.setImageResId(R.mipmap.goodspic12);

        list .add(bean11);

        StoreBean bean12=new StoreBean();
        bean12.setDescribe("295/80R22.5-16 CR976A");
        bean12.setMerchant("示例商家");
        bean12.setPrice("315/80R22.5-18 CR976A 1505元   295/80R22.5-16 CR976A 1295 元     12R22.5-18 CR976A 1170元     11R22.5-16 CR976A 1100元");
        bean12.setImageResId(R.mipmap.goodspc13);

        list .add(bean12);

        StoreBean bean13=new StoreBean();
        bean13.setDescribe("10R22.5-16 CR950");
        bean13.setMerchant("示例商家");
        bean13.setPrice("1255元");
        bean13.setImageResId(R.mipmap.goodspic14);

        list .add(bean13);

        StoreBean bean14=new StoreBean();
        bean14.setDescribe("12R22.5-16 CM958");
        bean14.setMerchant("示例商家");
        // Joined from three lines with newline characters, so this item's price text holds line
        // breaks wherever the row displays it.
        bean14.setPrice("12R22.5-16 CM958 1550元  12R22.5-18 CM958 1605元\n" +
                "11R22.5-16 CM 958 1290元  10R22.5-16 CM958 1215元  10R22.5-14 CM958 1265元\n" +
                "9R22.5-14 CM958 1070元  8R22.5-14 CM958  900元\n");
        bean14.setImageResId(R.mipmap.goodspic15);

        list .add(bean14);

        StoreBean bean15=new StoreBean();
        bean15.setDescribe("8.25-16-16 CL891");
        bean15.setMerchant("示例商家");
        bean15.setPrice("800元");
        bean15.setImageResId(R.mipmap.goodspc16);

        list .add(bean15);


       StoreBean bean16=new StoreBean();
        bean16.setDescribe("445/65R22.5-20 AT559");
        bean16.setMerchant("示例商家");
        bean16.setPrice("445/65R22.5-20  AT559 2220元    385/65R22.5-18  AT559  1715元    12R22.5-18 AT559  1625元");
        bean16.setImageResId(R.mipmap.goodspic17);

        list .add(bean16);

        StoreBean bean17=new StoreBean();
        bean17.setDescribe("8.25R16-16  EZ356");
        bean17.setMerchant("示例商家");
        bean17.setPrice("810元");
        bean17.setImageResId(R.mipmap.goodspic18);

        list .add(bean17);


        StoreBean bean18=new StoreBean();
        bean18.setDescribe("12.00R20-18  CB332A");
        bean18.setMerchant("示例商家");
        bean18.setPrice("2400元");
        bean18.setImageResId(R.mipmap.goodspic19);

        list .add(bean18);

        StoreBean bean19=new StoreBean();
        bean19.setDescribe("长城 卓力抗磨液压油L-HM46");
        bean19.setMerchant("示例商家");
        bean19.setPrice("170kg/2970元");
        bean19.setImageResId(R.mipmap.goodspic20);

        list .add(bean19);

        StoreBean bean20=new StoreBean();
        bean20.setDescribe("长城 卓力抗磨液压油L-HM68");
        bean20.setMerchant("示例商家");
        bean20.setPrice("170kg/2862元");
        bean20.setImageResId(R.mipmap.goodspic21);

        list .add(bean20);


        StoreBean bean21=new StoreBean();
        bean21.setDescribe("长城 车辆齿轮油 85W 90GL-5");
        bean21.setMerchant("示例商家");
        bean21.setPrice("3.5kg/92元  16kg/408元");
        bean21.setImageResId(R.mipmap.goodspic22);

        list .add(bean21);

        StoreBean bean22=new StoreBean();
        bean22.setDescribe("长城 尊龙T300  CF-4 15W-40柴机油");
        bean22.setMerchant("示例商家");
        bean22.setPrice("3.5kg/96元  16kg/373元");
        bean22.setImageResId(R.mipmap.goodspic23);

        list .add(bean22);

        StoreBean bean23=new StoreBean();
        bean23.setDescribe("长城 尊龙T400  CH-4 20W-50柴机油");
        bean23.setMerchant("示例商家");
        bean23.setPrice("3.5kg/110元  16kg/ 415元");
        bean23.setImageResId(R.mipmap.goodspic24);

        list .add(bean23);

        StoreBean bean24=new StoreBean();
        bean24.setDescribe("长城 尊龙T500  CI-4 20W-50 柴机油");
        bean24.setMerchant("示例商家");
        bean24.setPrice("3.5kg/126元  16kg/457元");
        bean24.setImageResId(R.mipmap.goodspic25);

        list .add(bean24);


        StoreBean bean25=new StoreBean();
        bean25.setDescribe("长城 多效防冻液  FD-1");
        bean25.setMerchant("示例商家");
        bean25.setPrice("4kg/54元  9kg/106元   18kg/204元");
        bean25.setImageResId(R.mipmap.goodspic26);

        list .add(bean25);

        StoreBean bean26=new StoreBean();
        bean26.setDescribe("长城 液力传动油 8号");
        bean26.setMerchant("示例商家");
        bean26.setPrice("1.8kg/54元  16kg/407元");
        bean26.setImageResId(R.mipmap.goodspic27);

        list .add(bean26);

        StoreBean bean27=new StoreBean();
        bean27.setDescribe("长城 尚博 多效锂润滑脂");
        bean27.setMerchant("示例商家");
        bean27.setPrice("297元");
        bean27.setImageResId(R.mipmap.goodspic30);

        list .add(bean27);

    }

    private void setListener() {

    }

    @Override
    public void showNodata() {

    }

    @Override
    public void showEmptyAndError(boolean isEmpty, boolean isError) {

    }

    @Override
    public void closLoad(boolean close) {

    }

    @Override
    public void closeFresh(boolean close) {

    }



}
