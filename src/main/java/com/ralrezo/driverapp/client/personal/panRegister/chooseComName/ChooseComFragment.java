/*
 * Lets the user search for a shipping or receiving unit and return one name to the calling
 * activity. Text typed into edit_input, or submitted with the keyboard's search key, goes to
 * ChooseComPresenter, which calls back showData. Results appear as name/code rows, and tapping a
 * row copies its name into the input. The flags canInput, canBack and canSearch are set from the
 * launch intent and from these listeners. They decide whether a text change starts a search and
 * whether the save button may return the text with RESULT_OK.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseComName;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.StringListAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.PanGoodsNameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择公司名称
 * A simple {@link Fragment} subclass.
 */
public class ChooseComFragment extends BaseFragment<ChooseComPresenter> implements ChooseComContract.View,
        View.OnClickListener {
    @BindView(R.id.toolbar_return)
    ImageView toolbar_return;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StringListAdapter adapter;
    /**
     * Display strings for the adapter; index i matches data.get(i), and the item click relies on
     * that to look up the name.
     */
    private List<String> stringList = new ArrayList<>();
    private List<PanGoodsNameBean> data;
    /**
     * Read from the intent extra type: 2 selects the shipping-unit title and hints and 3 the
     * receiving-unit ones. Any other value, including the 0 that getInt returns when the key is
     * absent, keeps the layout defaults.
     */
    int type;
    /**
     * True only when the launch intent allows free text; when false, save succeeds only right
     * after a list row was chosen.
     */
    private boolean canInput = false;//能否输入
    /**
     * Set after a row is picked and cleared by any later text change, so it means the input still
     * holds an unedited picked name.
     */
    private boolean canBack = false;//能否跳回
    /**
     * Cleared just before a row's name is written into the input so that this programmatic change
     * starts no new search; onTextChanged sets it back to true.
     */
    private boolean canSearch = true;//能否模糊搜索
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public ChooseComPresenter createPresenter() {
        return new ChooseComPresenter();
    }

    public static ChooseComFragment getInstance() {
        return new ChooseComFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_choose_com, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle!=null){
            type = bundle.getInt("type");
            canInput = bundle.getBoolean("canInput");
            Log.i("TAG","canInput"+canInput);

            if(type==2){
                toolbar_title.setText("发货单位");

                if(canInput){
                    edit_input.setHint("搜索发货单位/单位编码或直接输入");
                }else {
                    edit_input.setHint("搜索发货单位/单位编码");

                }
            }else if(type==3){
                toolbar_title.setText("收货单位");
                if(canInput){
                    edit_input.setHint("搜索收货单位/单位编码或直接输入");
                }else {
                    edit_input.setHint("搜索收货单位/单位编码");

                }

            }
        }
        // The adapter is given stringList itself, so showData clears and refills this same list
        // rather than replacing it.
        adapter = new StringListAdapter(stringList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();

    }

    private void setListener() {
        toolbar_return.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        if(adapter!=null){
            adapter.setOnItemOnclickListener((postion, s) -> {
                // Order matters here: canSearch is cleared before setText because setText runs
                // onTextChanged at once, and canBack is set afterwards because onTextChanged
                // resets it to false.
                canSearch =false;
                edit_input.setText(data.get(postion).getOrgName());
                canBack = true;

            });
        }
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                canBack = false;
                // Empty text, as after clearing the field, sends no request and leaves the
                // previous rows on screen.
                if(canSearch&&presenter!=null&&!"".equals(s.toString())){
                    presenter.getUnitInformationList(s.toString());
                }
                canSearch = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_input.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(!edit_input.getText().toString().isEmpty()){
                    if(presenter!=null&&!"".equals(edit_input.getText().toString())){
                        // Unlike typing, the search key shows a loading indicator before the
                        // request; in both cases the keyboard is hidden afterwards.
                        showLoading("",true);
                        presenter.getUnitInformationList(edit_input.getText().toString());
                    }
                }
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Returning true consumes the search action; any other editor action returns false
                // and gets default handling.
                return true;
            }
            return false;
        }));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_return:
                returnActivity();
                break;
            case R.id.btn_save:
                if(edit_input.getText().toString()==null||edit_input.getText().toString().isEmpty()){
                    return;
                }
                // Without free input, saving requires canBack, meaning a row was chosen with no
                // edits since; otherwise a type-specific toast is shown and nothing is returned.
                if(!canInput&&!canBack){
                    if(type==2){
                        showToast("只能搜索发货单位，不能输入");
                    }else if(type==3){
                        showToast("只能搜索收货单位，不能输入");
                    }
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the chosen or typed text from the string extra.
                intent.putExtra("string",edit_input.getText().toString());
                getActivity().setResult(Activity.RESULT_OK,intent);
                returnActivity();
                break;
            default:
                break;

        }
    }

    @Override
    public void showData(List<PanGoodsNameBean> data) {
        if(stringList!=null){
            stringList.clear();
        }else {
            stringList = new ArrayList<>();
        }
        this.data = data;

        // Each row reads orgName/code, for example a unit with name A and code 01 shows as A/01.
        // An empty list simply empties the adapter.
        for (int i = 0; i<data.size();i++){
            stringList.add(data.get(i).getOrgName()+"/"+data.get(i).getOrG_CODE());
        }
        adapter.resetCheckPosition();
        adapter.notifyDataSetChanged();

    }

}
