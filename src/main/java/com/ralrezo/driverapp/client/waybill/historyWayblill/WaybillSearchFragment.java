/*
 * Lets the user search waybills by typed text and lists the matches, using a HistoryPresenter
 * built with true, an empty string and 7. The keyboard search action and the search button both
 * start a search. Each shows a loading indicator and calls search(true, text), but only when the
 * field is not blank. Results arrive in showDispatchData, which always replaces the list; most
 * other View callbacks are empty here.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.util.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class WaybillSearchFragment extends BaseFragment<HistoryPresenter> implements HistoryWaybillContract.View, View.OnClickListener {

    private List<NewWaybillListBean> list = new ArrayList<>();
    @BindView(R.id.listview)
    RecyclerView listview;
    private WaybillAdapter adapter;
    @BindView(R.id.text_search_waybill)
    TextView text_search_waybill;
    @BindView(R.id.et_search_waybill)
    EditText et_search_waybill;
    @BindView(R.id.ib_clean_waybill)
    ImageButton ib_clean_waybill;
    /**
     * Set from DataModel's driver bean in initData, and left at 0 when there is no driver bean.
     */
    int driverId = 0;

    public static WaybillSearchFragment getInstance() {
        return new WaybillSearchFragment();
    }


    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter(true, "", 7);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_waybill_search, container, false);
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void setListener() {
        // The hint is wrapped in an AbsoluteSizeSpan so it shows at 13 dp whatever the field's
        // text size; the SpannedString carries that span into setHint.
        SpannableString spannableString = new SpannableString("请输入运单编码/承运商");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_search_waybill.setHint(new SpannedString(spannableString));
        et_search_waybill.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                if (i == EditorInfo.IME_ACTION_SEARCH && !et_search_waybill.getText().toString().equals("")) {
                    showLoading("", false);
                    presenter.search(true, et_search_waybill.getText().toString());
                }
                return false;
            }
        });
        et_search_waybill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text. Pressing it empties the
                // field, which fires this watcher again and hides the button. A new click listener
                // is set on each edit that leaves text.
                if (et_search_waybill.getText().toString().equals("")) {
                    ib_clean_waybill.setVisibility(View.GONE);
                } else {
                    ib_clean_waybill.setVisibility(android.view.View.VISIBLE);
                    ib_clean_waybill.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            et_search_waybill.setText("");
                        }
                    });
                }
            }
        });
        text_search_waybill.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Uses the same guard and call as the keyboard search action, so both entry points
                // behave alike.
                if (!et_search_waybill.getText().toString().equals("")) {
                    showLoading("", false);
                    presenter.search(true, et_search_waybill.getText().toString());
                }
            }
        });
    }


    private void initData() {
        if (DataModel.getInstance().getDriverBean() != null) {
            driverId = DataModel.getInstance().getDriverBean().getId();
        }
        // A fixed size tells the RecyclerView that item changes do not alter its own size, so it
        // can skip a layout pass for them.
        listview.setHasFixedSize(true);
        adapter = new WaybillAdapter(getAcivityyy(), list);
        listview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());

        // Vertical divider 16 units thick in the app background colour, drawn between result rows.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_background));
        listview.addItemDecoration(recyclerViewDivider);
    }


    @Override
    public void onClick(android.view.View v) {
    }

    @Override
    public void showDispatchData(List<NewWaybillListBean> resultBean, int type) {
        // Each result set replaces the previous one, whatever type says. With 5 rows shown and 2
        // results arriving, 2 rows remain. A null result is treated as empty and clears the list.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }
        list.addAll(resultBean);
        adapter.setData(list);
        // An empty result only shows a toast; a non-empty one takes focus off the search field.
        if (list.isEmpty()) {
            showToast("无搜索结果");
        }
        if (!list.isEmpty()) {
            et_search_waybill.clearFocus();
        }
    }

    /**
     * This fragment has no refresh layout, so finishing a refresh or a load has nothing to stop.
     */
    @Override
    public void closeFresh(boolean clear) {

    }

    @Override
    public void closLoad(boolean clear) {

    }

    @Override
    public void showTotalCount(int total) {

    }

    @Override
    public void showNodata() {
        // Reports no results by toast only; the rows already shown are kept.
        showToast("无搜素结果");
    }

    @Override
    public void showDialogWithMsg(String msg) {

    }

    @Override
    public void getFinishWaybillByPhoneNumSuccess(List<BxcWaybillLiseBean> resultInfo) {

    }

    @Override
    public void showEmptyAndError(boolean empty, boolean error) {

    }

    @Override
    public void showLineUpData(List<LineUpData> data) {

    }

    @Override
    public void showMk(String totalTime) {

    }

    @Override
    public void rankSucceed(boolean success, String message) {

    }

    @Override
    public void applyQueuingSuccess() {

    }

    @Override
    public void applyQueuingFaild(String message) {

    }
}
