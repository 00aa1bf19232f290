/*
 * Lets the user search drivers by phone number or name and lists the results. onCreateView binds
 * widgets, sets a smaller-text hint and attaches listeners. A search starts from the keyboard's
 * search action or the search label, only when the field is not empty; it opens a loading dialog
 * and then calls the presenter. Results arrive in showSearch, which replaces the list adapter each
 * time and hands it the presenter and the search field.
 */
package com.ralrezo.driverapp.client.mycopilot.drivering;

import android.app.Activity;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.SearchCarAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.SearchCarbean;

import java.util.ArrayList;
import java.util.List;

public class DriveringFragment extends BaseFragment<DriveringPresenter> implements DriveringContract.View{



    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.et_search_driver)
    EditText et_search_driver;
    @BindView(R.id.text_search1)
    TextView text_search1;//搜索
    @BindView(R.id.ib_clean_edit)//清除文本
            ImageButton ib_clean_edit;

    public static DriveringFragment getInstance() {
        DriveringFragment fragment = new DriveringFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_drivering, container, false);
        ButterKnife.bind(this, view);
        // The hint and listeners use the bound views, so these calls must come after
        // ButterKnife.bind.
        initSerchView();
        setListener();
        return view;
    }

    //------初始化控件 显示信息--------------------------------------------
    private void initSerchView() {
        SpannableString spannableString = new SpannableString("请输入手机号或司机姓名");//创建一个 SpannableString对象
        // With dip set to true the size is 13dp. The span covers the whole hint, so only the hint
        // text shrinks and typed text keeps the field's own size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString makes an immutable copy of the styled hint before it is set.
        SpannedString hint = new SpannedString(spannableString);
        et_search_driver.setHint(hint);
    }

    /**
     * 设置监听器
     */
    private void setListener() {

        //监听键盘搜索
        et_search_driver.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索联系人
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !et_search_driver.getText().toString().equals("")) {
                    showLoading("", false);
                    presenter.searchCar(et_search_driver.getText().toString());
                }
                return false;
            }
        });
        et_search_driver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. The clear button shows while any text exists and hides
                // once the field is empty, and each edit installs a fresh click listener. Tapping
                // the button sets the text to "", which re-runs this watcher and hides the button.
                if (!et_search_driver.getText().toString().equals("")) {
                    ib_clean_edit.setVisibility(View.VISIBLE);
                    ib_clean_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            et_search_driver.setText("");
                        }
                    });
                } else {
                    ib_clean_edit.setVisibility(View.GONE);
                }

            }

        });

        //点击搜索提交
        text_search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索联系人
                if (!et_search_driver.getText().toString().equals("")) {
                    showLoading("", false);
                    presenter.searchCar(et_search_driver.getText().toString());
                }
            }
        });
    }

    @Override
    public DriveringPresenter createPresenter() {
        return new DriveringPresenter();
    }
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    //---查询结果------------------------------------------------------
    @Override
    public void showSearch(List<SearchCarbean> mSearchCarbeanList) {
            // A null list becomes an empty one, so the toast, the adapter and the isEmpty check
            // below all work on a real list.
            if(mSearchCarbeanList==null){
                mSearchCarbeanList=new ArrayList<>();
            }
        if (mSearchCarbeanList!=null&&mSearchCarbeanList.isEmpty()){
            showToast("无搜索结果");
        }
        // The adapter is always replaced, so an empty result clears any earlier rows.
        listview.setAdapter(new SearchCarAdapter(mSearchCarbeanList, getContext(),presenter,et_search_driver));
        // Focus is cleared only when there are rows to show; with no results the field keeps
        // focus.
        if (!mSearchCarbeanList.isEmpty()){
            et_search_driver.clearFocus();//清除焦点
        }

    }


}
