/*
 * Lets the user pick a goods name, by typing a filter or by choosing from a server-supplied list,
 * and returns the choice to the calling activity. Typed text goes to the presenter's getProlist,
 * and results come back through showData, which refills a string list shared with the adapter.
 * Tapping a row fills the input with that entry's name and stores its code and out-of-skin flag,
 * while the canSearch flag keeps that programmatic setText from starting another search. Saving
 * puts the text, code and flag into a result intent and leaves the screen.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName;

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

public class ChooseGoodsNameFragment extends BaseFragment<ChooseGoodsNamePresenter> implements ChooseGoodsNameContract.View,View.OnClickListener {
	 @BindView(R.id.toolbar_return)
	 ImageView toolbar_return;
	 @BindView(R.id.toolbar_title)
	 TextView toolbar_title;
	 @BindView(R.id.btn_save)
	 Button btn_save;
	 @BindView(R.id.edit_input)
	 EditText edit_input;
	 @BindView(R.id.recyclerView)
	 RecyclerView recyclerView;
    private StringListAdapter adapter;
    /**
     * The adapter holds this same list object, so showData clears and refills it in place for the
     * adapter to see the new rows.
     */
    private List<String> stringList=new ArrayList<>();
    private boolean isOutOfSkin=false;
    /**
     * Kept index-aligned with stringList, so an adapter position maps straight to its bean.
     */
    private List<PanGoodsNameBean> data=new ArrayList<>();
    /**
     * Set only when a row is tapped; any later text change clears it, so a code is sent only for
     * text that came unedited from the list.
     */
    private String orG_CODE=null;
    /**
     * Cleared by the row-tap handler just before it calls setText, so that one text change does
     * not trigger a search.
     */
    private boolean canSearch=true;
    public static ChooseGoodsNameFragment getInstance(){
	    return new ChooseGoodsNameFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    view = inflater.inflate(R.layout.fragment_choose_goods_name, container, false);
	    ButterKnife.bind(this,view);
	    return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    // The adapter is created here, after the views are bound, and setListener must run after
	    // it because it attaches the row listener only when the adapter exists.
	    adapter=new StringListAdapter(stringList);
	    recyclerView.setAdapter(adapter);
	    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	    setListener();
    }

    @Override
    public Activity getAcivityyy() {
	    return getActivity();
    }

    @Override
    public ChooseGoodsNamePresenter createPresenter() {
	    return new ChooseGoodsNamePresenter();
    }

    private void setListener(){
        toolbar_return.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
		            if (canSearch) {
			            // An empty field, for example after the text is cleared, sends no request.
			            if (presenter!=null &&!"".equals(s.toString())) {
				            presenter.getProlist(s.toString());
			            }
		            }
		            // Reset after every change, so a tap suppresses exactly one search. orG_CODE
		            // is nulled here, and the tap handler sets it again after its setText returns.
		            canSearch=true;
		            orG_CODE=null;
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        edit_input.setOnEditorActionListener((v, actionId, event) -> {
            // On the keyboard's search action a loading indicator is shown and a request is sent
            // for non-empty text. The keyboard is hidden either way, and returning true consumes
            // the action.
            if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                if (!edit_input.getText().toString().isEmpty()&&presenter!=null &&!"".equals(edit_input.getText().toString())) {
                    showLoading("",true);
                        presenter.getProlist(edit_input.getText().toString());
                    }
                // peekDecorView returns null when the window has no decor view yet, so the
                // keyboard is hidden only when one exists.
                View view=getActivity().getWindow().peekDecorView();
                if (view!=null){
                    InputMethodManager imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
                return true;
            }
	
	
            return false;
        });
        if (adapter!=null){
            // Tapping position 2 reads data.get(2): its flag, then its name into the input, then
            // its code. The order matters, because setText clears orG_CODE in the watcher before
            // the code is stored.
            adapter.setOnItemOnclickListener((position, button) -> {
                canSearch=false;
                isOutOfSkin=data.get(position).isOutOfSkin();
                edit_input.setText(data.get(position).getOrgName());
                orG_CODE=data.get(position).getOrG_CODE();
            });
        }
	
    }
    @Override
    public void onClick(View v) {

		    switch (v.getId()) {
			    case R.id.toolbar_return:
				    returnActivity();
                    break;
			    case R.id.btn_save:
                // Nothing is returned for empty input. Text typed by hand is returned with a null
                // code.
                if (edit_input.getText()!=null && !edit_input.getText().toString().isEmpty()){
                    Intent data=new Intent();
                    data.putExtra("string",edit_input.getText().toString());
                    data.putExtra("orG_CODE",orG_CODE);
	                Log.i("TAG","11111111111111"+orG_CODE);
                    data.putExtra("isOutOfSkin",isOutOfSkin);
                    // The caller reads the extras "string", "orG_CODE" and "isOutOfSkin" from this
                    // RESULT_OK intent.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    returnActivity();
}
        }
    }

    @Override
    public void showData(List<PanGoodsNameBean> data) {
        if (stringList!=null) {
            stringList.clear();
        }
        else {
            stringList=new ArrayList<>();
        }
        // The beans are kept so a later row tap can read the code and flag at the same position.
        this.data=data;
        for ( int i = 0; i < data.size(); i++) {
            // Each row reads "name/code", e.g. name "A" with code "01" gives "A/01", but a tap
            // puts only the name into the input.
            stringList.add(data.get(i).getOrgName()+"/"+data.get(i).getOrG_CODE());
        }
        adapter.resetCheckPosition();
        adapter.notifyDataSetChanged();
    }
}
