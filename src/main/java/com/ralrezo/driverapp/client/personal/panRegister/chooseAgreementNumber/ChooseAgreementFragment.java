/*
 * Lets the user search agreement records and return the one they pick to the calling activity.
 * Editing any of the three filter fields (contract, goods, unit), or pressing the keyboard's
 * search key, asks the presenter for page 1 using all three current values. Pull-to-refresh also
 * asks for page 1, while scrolling to the end asks for the next page. The page and mLoadMore
 * fields record which kind of request is pending, and showData reads mLoadMore to append to the
 * list or replace it. Tapping a row returns the bean as the extra "agreementbean" with RESULT_OK
 * and then leaves the screen.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.StringAgreementNumberAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.AgreementBean;
import com.ralrezo.driverapp.util.water.util.DisplayUtil;
import com.ralrezo.driverapp.widget.xrecyclerview.HorizontalDividerDecoration;
import com.ralrezo.driverapp.widget.xrecyclerview.WrapContentManager;
import com.ralrezo.driverapp.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.INPUT_METHOD_SERVICE;

public class ChooseAgreementFragment extends BaseFragment<ChooseAgreementPresenter>
                implements ChooseAgreementContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    @BindView(R.id.toolbar_return)
    ImageView toolbar_return;
    @BindView(R.id.edit_input_hetong)
    EditText edit_input_hetong;
    @BindView(R.id.edit_input_wuzi)
    EditText edit_input_wuzi;
    @BindView(R.id.edit_input_com)
    EditText edit_input_com;
    /**
     * Created once in initRecycleView; showData refreshes it through setData.
     */
    private StringAgreementNumberAdapter adapter;
    /**
     * Holds the rows currently shown; showData may swap in the presenter's list for it.
     */
    private List<AgreementBean> mList = new ArrayList<>();

    /**
     * The last page number requested. Any new search or refresh sets it to 1, and onLoadMore
     * increments it.
     */
    private int page = 1;
    /**
     * True only when the latest request came from onLoadMore. Each data delivery therefore appends
     * rather than replaces.
     */
    private boolean mLoadMore = false;
    @Override
    public ChooseAgreementPresenter createPresenter() {
        return new ChooseAgreementPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited view field.
        view= inflater.inflate(R.layout.fragment_choose_agreement_num,container,false);
        // Binding must come before the three setup calls, because they all use the bound fields.
        ButterKnife.bind(this,view);
        initView();
        setEditTextListener();
        initRecycleView();
        return view;
    }

    /**
     * Puts the same request rules on all three filter fields: each gets a TextWatcher that
     * re-queries as text changes and an editor action for the search key.
     */
    private void setEditTextListener() {
        edit_input_hetong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change that leaves this field empty sends nothing, so the list keeps its
                // previous rows. For example, deleting the last character of the contract field
                // sends no request.
                if (presenter!=null&&!"".equals(s.toString())){
                    // Resetting paging first makes the coming response replace the list rather
                    // than append to it.
                    page = 1;
                    mLoadMore = false;
                    // Every request carries all three current field values, so the filters
                    // combine. It always asks for 10 rows of page 1.
                    presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                            edit_input_com.getText().toString(),10,1);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_input_hetong.setOnEditorActionListener((v, actionId, event) -> {
            // The search key sends a request only when the contract field has text, and it shows a
            // loading indicator first. The keyboard is hidden either way. Returning true consumes
            // the key; any other action returns false so default handling runs.
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                if (!edit_input_hetong.getText().toString().isEmpty()&&presenter!=null&&!"".equals(edit_input_hetong.getText().toString())) {
                    showLoading("", true);
                    page = 1;
                    mLoadMore = false;
                    presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                            edit_input_com.getText().toString(),10,1);
                }
                // peekDecorView returns null if the window's decor does not exist yet, hence the
                // check before reading its token.
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        edit_input_wuzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the contract field: emptying this field sends no request.
                if (presenter!=null&&!"".equals(s.toString())){
                    page = 1;
                    mLoadMore = false;
                    presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                            edit_input_com.getText().toString(),10,1);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_input_wuzi.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                // Even here, the search key depends on the contract field having text. Text in the
                // goods field alone sends nothing.
                if (!edit_input_hetong.getText().toString().isEmpty()&&presenter!=null&&!"".equals(edit_input_hetong.getText().toString())) {
                            showLoading("", true);
                            page = 1;
                            mLoadMore = false;
                            presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                                    edit_input_com.getText().toString(),10,1);
                        }
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        edit_input_com.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (presenter!=null&&!"".equals(s.toString())){
                    page = 1;
                    mLoadMore = false;
                    presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                            edit_input_com.getText().toString(),10,1);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_input_com.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                // As with the goods field, the unit field's search key needs text in the contract
                // field.
                if (!edit_input_hetong.getText().toString().isEmpty()&&presenter!=null&&!"".equals(edit_input_hetong.getText().toString())) {
                    showLoading("", true);
                    page = 1;
                    mLoadMore = false;
                    presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                            edit_input_com.getText().toString(),10,1);
                }
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
    }

    private void initView() {
        // The toolbar's back arrow leaves through returnActivity without setting a result.
        toolbar_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnActivity();
            }
        });
    }

    private void initRecycleView(){
        // Vertical and not reversed, so page 1 sits at the top.
        WrapContentManager layoutManager = new WrapContentManager(getActivity(), OrientationHelper.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new HorizontalDividerDecoration(getActivity(),R.drawable.divider_horizontal_10_ffffff, DisplayUtil.dip2px(getActivity(),10f)));
        recycler_view.setHasFixedSize(true);
        // Both refresh and load-more are enabled so that this fragment, registered below as the
        // listener, gets onRefresh and onLoadMore.
        recycler_view.setLoadingMoreEnabled(true);
        recycler_view.setPullRefreshEnabled(true);
        // Clears both progress indicators before any data arrives.
        recycler_view.refreshComplete();
        recycler_view.loadMoreComplete();
        recycler_view.setLoadingListener(this);
        // An empty hint means the footer shows no text once setNoMore(true) is set.
        recycler_view.getDefaultFootView().setNoMoreHint("");
        // The adapter starts with the same list object as mList.
        adapter = new StringAgreementNumberAdapter(mList);
        adapter.setOnItemOnclickListener(new StringAgreementNumberAdapter.OnItemOnclickListener() {
            @Override
            public void onClick(int position, AgreementBean bean) {
                Intent intent=new Intent();
                // putExtra accepts the bean only because AgreementBean is Serializable or
                // Parcelable. The caller reads it back under this key.
                intent.putExtra("agreementbean",bean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                returnActivity();
            }
        });
        // Stable ids make the RecyclerView match rows by the adapter's getItemId across setData
        // calls.
        adapter.setHasStableIds(true);
        for (int i = 0; i < 100; i++) {
        }
        recycler_view.setAdapter(adapter);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
    /**
     * Takes no arguments and sets no bundle, so the fragment needs no input to start.
     */
    public static ChooseAgreementFragment getInstance() {
        ChooseAgreementFragment fragment = new ChooseAgreementFragment();
        return fragment;
    }


    @Override
    public void onRefresh() {
        mLoadMore = false;
        page = 1;
        presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                edit_input_com.getText().toString(),10,1);
    }

    @Override
    public void onLoadMore() {
        page++;
        mLoadMore = true;
        presenter.getUnitInformationList(edit_input_hetong.getText().toString(),edit_input_wuzi.getText().toString(),
                edit_input_com.getText().toString(),10,page);
    }

    @Override
    public void showData(List<AgreementBean>  mData) {
        if (mLoadMore) {
            recycler_view.loadMoreComplete();
            mList.addAll(mData);
            adapter.setData(mList);
        } else {
            recycler_view.refreshComplete();
            // Replacing assigns the delivered list itself, so later pages are appended into that
            // same list object.
            mList=mData;
            adapter.setData(mList);
        }

        //如果加载的list小于10，认为没有更多数据了，显示没有更多提示
        if (mData.size() < 10) {
            recycler_view.setNoMore(true);
        } else {
            recycler_view.setNoMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        edit_input_hetong.requestFocus();
        showInput(edit_input_hetong);
    }

    /**
     * Opens the soft keyboard for the given field after a short delay.
     */
    public void showInput(final EditText et) {
        // The 200 ms delay gives the field time to take focus before the keyboard is requested.
        // The task runs on the main thread, through the field's own queue.
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
                // Moves the cursor to the end so typing continues after any existing text.
                et.setSelection(et.getText().length());
            }

        }, 200);
    }
}
