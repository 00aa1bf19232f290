/*
 * Lets the user search drivers, tick them in a list, and either return the chosen ids and names to
 * the caller or request a carrier change on a waybill. The intent extras set the mode: type 1 is a
 * carrier change, which shows a single confirm button and sends the newest pick to the presenter's
 * changeDriver. Otherwise the bottom bar gathers picks and posts them over RxBus before finishing.
 * Adapter selection callbacks keep driverInfo, the name label and the counter in step, and the
 * bundle's pagetype and carCount decide when enough drivers are picked. Layout changes of the root
 * hide the bottom controls while the soft keyboard is open.
 */
package com.ralrezo.driverapp.client.goods.invitecarrier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.InviteCarrierAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.InviteBean;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the MVP view for InviteCarrierPresenter, the adapter's selection listener, the click
 * handler for both confirm buttons and the layout listener on the root.
 */
public class InviteCarrierFragment extends BaseFragment<InviteCarrierPresenter> implements InviteCarrierContract.View
, InviteCarrierAdapter.OnInviteNumListener, View.OnClickListener, View.OnLayoutChangeListener {

    @BindView(R.id.rl_invite_root)RelativeLayout rl_invite_root;
    @BindView(R.id.xrv_invite)
    XRefreshView xrv_invite;
    @BindView(R.id.rv_invite_carrier)
    RecyclerView rv_invite_carrier;
    @BindView(R.id.ll_invite_bottom)
    LinearLayout ll_invite_bottom;
    @BindView(R.id.tv_invite_selected)
    TextView tv_invite_selected;
    @BindView(R.id.et_invited)
    EditText et_invited;
    @BindView(R.id.tv_invite_carName)
    TextView tv_invite_carName;
    @BindView(R.id.tv_invite_ensure)
    TextView tv_invite_ensure;
    @BindView(R.id.tv_vehicle_ensure)
    TextView tv_vehicle_ensure;

    private InviteCarrierAdapter adapter;
    /**
     * Last instance made by getInstance; it is shared across instances and cleared in onDestroy
     * only by the instance it points to.
     */
    private static InviteCarrierFragment fragment;
    private List<InviteBean> mList;
    /**
     * True once the selection count meets the pagetype rule in getInviteNum; it gates the bottom
     * confirm button.
     */
    private boolean isEnough;
    /**
     * The host activity's intent extras, captured in onCreate and read for pagetype and carCount
     * on each selection and confirm.
     */
    private Bundle bundle;
    private InputMethodManager inputManager;
    /**
     * keyHeight is a third of screenHeight and is the minimum shift of the root's bottom edge that
     * counts as the keyboard opening or closing.
     */
    private int screenHeight = 0, keyHeight = 0;
    /**
     * type 1 means carrier change and 0 means a normal invite; waybillId and oldDriverId are read
     * only in change mode and otherwise stay 0.
     */
    private int type, waybillId, oldDriverId;

    /**
     * Selected driver ids in the order they were ticked; change mode uses only the last entry.
     */
    private List<Integer> driverInfo;

    public InviteCarrierFragment() {
        mList = new ArrayList<>();
        driverInfo = new ArrayList<>();
        type = 0;
        waybillId = 0;
        oldDriverId = 0;
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public InviteCarrierPresenter createPresenter() {
        return new InviteCarrierPresenter();
    }

    /**
     * Each call builds a fresh fragment and records it in the static field.
     */
    public static InviteCarrierFragment getInstance(){
        fragment = new InviteCarrierFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoading("初始化...", true);
        bundle = getAcivityyy().getIntent().getExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance from being cleared when an older one is
        // destroyed later.
        if (fragment == this)
            fragment = null;
        RxBus.getInstance().unSubcribe();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invite_carrier, container, false);

        // Binding must come before initData and setListener, because both touch the bound views.
        ButterKnife.bind(this, view);

        initData();

        setListener();

        return view;
    }

    private void initData() {
        //是否承运人变更
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras().getInt("type") == 1) {
            type = 1;
            oldDriverId = getActivity().getIntent().getExtras().getInt("oldDriverId");
            waybillId = getActivity().getIntent().getExtras().getInt("waybillId");
        } else {
            type = 0;
        }

        if(type == 1) {
            //承运人变更
            tv_vehicle_ensure.setVisibility(View.VISIBLE);
            ll_invite_bottom.setVisibility(View.GONE);
        } else if(type == 0) {
            //正常添加车辆
            tv_vehicle_ensure.setVisibility(View.GONE);
            ll_invite_bottom.setVisibility(View.VISIBLE);
        }

        screenHeight = getAcivityyy().getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // For example, a display 1920 pixels high gives a threshold of 640 pixels.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        xrv_invite.setPullLoadEnable(true);
        rv_invite_carrier.setHasFixedSize(true);

        // The adapter gets mList itself, and its tick and untick events arrive in getInviteNum.
        adapter = new InviteCarrierAdapter(getAcivityyy(), mList);
        adapter.setOnInviteNumListener(this);

        rv_invite_carrier.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        xrv_invite.setPullLoadEnable(true);
        xrv_invite.setMoveForHorizontal(true);
        xrv_invite.setAutoLoadMore(true);
        setNull("暂无承运人信息！", R.mipmap.empty_icon);
        // setNull prepares nullview before it becomes the empty view, and tapping that placeholder
        // later starts a refresh.
        xrv_invite.setEmptyView(nullview);
        xrv_invite.setCustomHeaderView(new CustomHeadView(getActivity()));

        rv_invite_carrier.setLayoutManager(linearLayoutManager);
        rv_invite_carrier.setItemAnimator(new DefaultItemAnimator());
        rv_invite_carrier.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_background)));

        et_invited.requestFocus();
        // The soft keyboard is requested one second later from a Timer thread, after the field has
        // taken focus above.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager = (InputMethodManager) et_invited.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_invited, 0);
            }
        }, 1000);
    }

    private void setListener() {
        rl_invite_root.addOnLayoutChangeListener(this);
        tv_invite_ensure.setOnClickListener(this);
        tv_vehicle_ensure.setOnClickListener(this);
        et_invited.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search is sent only for the search action with non-empty text; returning false
                // lets the editor's default handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!et_invited.getText().toString().equals("")) {
                        showLoading("", false);
                        presenter.searchInvite(et_invited.getText().toString());
                    }
                }
                return false;
            }
        });

        // Neither gesture requests data here; each one only ends its indicator, so pull-to-refresh
        // and load-more leave the list unchanged.
        xrv_invite.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                closeFresh(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                closLoad(true);
            }
        });

        xrv_invite.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xrv_invite.startRefresh();
            }
        });
    }

    /**
     * Called by the adapter when a driver is ticked (b true) or unticked, with num as the new
     * count; it updates driverInfo, the slash-joined name label, the counter and the state of the
     * confirm button.
     */
    @Override
    public void getInviteNum(int num, int id, String nane, boolean b) {
        StringBuilder sb = new StringBuilder();

        if (b) {
            driverInfo.add(id);
            Log.i("TAG","list:"+"========"+driverInfo.size()+"id:"+id);
            if ("".equals(tv_invite_carName.getText())) {
                sb.append(nane);
            } else {
                // Example: label "A" plus a tick of "B" gives "A/B".
                sb.append(tv_invite_carName.getText() + "/" + nane);
            }
        } else {
            if(driverInfo!=null){
                // Finds the last position holding id and falls back to position 0 when no entry
                // matches.
                int removeIndex = 0;
                for(int i = 0; i<driverInfo.size(); i++){
                    if(id == driverInfo.get(i)){
                        removeIndex = i;
                    }
                }
                driverInfo.remove(removeIndex);
            }

            if (!"".equals(tv_invite_carName.getText())) {
                String car = tv_invite_carName.getText().toString();
                sb.append(car);
                // Example: removing "B" from "A/B/C" finds indexOf("/B") at 1 and cuts characters
                // 1 to 3, leaving "A/C"; removing "A" cuts the first two characters, leaving
                // "B/C"; a lone name empties the label.
                if (car.split("/").length > 1) {
                    // 第一个名字连同后面的"/"一起去掉，其余名字连同前面的"/"一起去掉
                    if (!nane.equals(car.split("/")[0])) {
                        int i = car.indexOf("/" + nane);
                        sb.replace(i, i+1+nane.length(), "");
                    } else {
                        sb.replace(0, nane.length()+1, "");
                    }
                } else {
                    sb.replace(0, sb.length(), "");
                }
            }
        }

        tv_invite_carName.setText(sb);
        tv_invite_selected.setText("已选择(" + num + ")");

        // In pagetype 1 the button turns on when num equals carCount minus one, so carCount 3
        // needs exactly 2; a higher count matches neither branch and keeps the previous state.
        if(bundle.getInt("pagetype", -1) != -1 && bundle.getInt("pagetype", -1) == 1) {
            if(num == bundle.getInt("carCount", -1) - 1) {
                tv_invite_ensure.setBackgroundResource(R.color.oringe_light);
                tv_invite_ensure.setTextColor(getAcivityyy().getResources().getColor(R.color.white));
                isEnough = true;
            } else if(num < bundle.getInt("carCount", -1) - 1) {
                tv_invite_ensure.setBackgroundResource(R.color.dbdbdbColor);
                tv_invite_ensure.setTextColor(getAcivityyy().getResources().getColor(R.color.black));
                isEnough = false;
            }
        } else if(bundle.getInt("pagetype", -1) == 0) {
            if(num > 0) {
                tv_invite_ensure.setBackgroundResource(R.color.oringe_light);
                tv_invite_ensure.setTextColor(getAcivityyy().getResources().getColor(R.color.white));
                isEnough = true;
            } else {
                tv_invite_ensure.setBackgroundResource(R.color.dbdbdbColor);
                tv_invite_ensure.setTextColor(getAcivityyy().getResources().getColor(R.color.black));
                isEnough = false;
            }
        }

    }

    @Override
    public void showData(List<InviteBean> list, int type) {
        setNull("暂无承运人信息！", R.mipmap.empty_icon);

        // Type 1 replaces the list and reopens load-more; type 2 appends a page, and a page
        // shorter than 10 items, say 7, marks loading as complete.
        if(type == 1) {
            if(mList != null && !mList.isEmpty()) {
                mList.clear();
            } else {
                mList = new ArrayList<>();
            }
            xrv_invite.setLoadComplete(false);
        }

        // A null page is treated as empty, so addAll and the size check still work.
        if(list == null) {
            list = new ArrayList<>();
        }

        mList.addAll(list);

        adapter.setData(mList);

        if(type == 2) {
            if(list != null && list.size() < 10) {
                xrv_invite.setLoadComplete(true);
            }
        }
    }

    @Override
    public void closeFresh(boolean enable) {
        xrv_invite.stopRefresh(enable);
    }

    @Override
    public void closLoad(boolean enable) {
        // stopLoadMore is skipped once showData has marked loading as complete.
        if(!xrv_invite.hasLoadCompleted()) {
            xrv_invite.stopLoadMore(enable);
        }
    }

    @Override
    public void showNodata() {
        rv_invite_carrier.setAdapter(adapter);
    }

    @Override
    public void changeSuccefull() {
        ToastUtil.showDesignToast("变更承运人成功，请等待审核", 2000);
        getAcivityyy().finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invite_ensure:
                //确认
                if(isEnough){
                    Map<String, Object> map = new HashMap<>();// 获取的id好与名字
                    Log.i("TAG----------", "driverInfo size:" + driverInfo.size());
                    map.put("driverId", driverInfo);
                    map.put("driverName", tv_invite_carName.getText().toString());
                    RxBus.getInstance().send(map);
                    getAcivityyy().finish();
                } else {
                    // The prompt names carCount minus one, the count that pagetype 1 requires.
                    ToastUtil.showDesignToast("需要邀请"+(bundle.getInt("carCount", -1)-1)+"名承运人", 0);
                }
                break;
            case R.id.tv_vehicle_ensure:
                // The newest tick is the proposed new driver; it is refused when nothing is picked
                // or when it equals oldDriverId, and otherwise sent to changeDriver with the
                // waybill.
                if(driverInfo.isEmpty()) {
                    ToastUtil.showDesignToast("请选择需要变更的承运人", 0);
                } else if(oldDriverId == driverInfo.get(driverInfo.size()-1)){
                    ToastUtil.showDesignToast("您不能选择自己！", 0);
                } else {
                    showLoading("", true);
                    presenter.changeDriver(oldDriverId, driverInfo.get(driverInfo.size()-1), waybillId);

                }
                break;
        }
    }

    /**
     * A bottom edge that rises by more than keyHeight counts as the keyboard opening and hides
     * both confirm areas; a drop back by more than keyHeight restores only the area for the
     * current mode.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero bottoms are skipped, as on a first layout where the old bounds are 0.
        if (oldBottom != 0 && bottom != 0) {

            // Example with keyHeight 640: a bottom moving from 1800 to 1000 shrinks by 800 and
            // counts as the keyboard being shown.
            if (oldBottom - bottom > keyHeight) {
                //监听到软键盘弹起...
                tv_vehicle_ensure.setVisibility(View.GONE);
                ll_invite_bottom.setVisibility(View.GONE);
            } else if (bottom - oldBottom > keyHeight) {
                //监听到软件盘关闭...
                if(type == 1) {
                    tv_vehicle_ensure.setVisibility(View.VISIBLE);
                } else {
                    ll_invite_bottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
