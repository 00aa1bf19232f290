/*
 * Presents a three-level region picker (province, city, borough) in a popup under an anchor view
 * and reports the chosen name and id to a CityChooserListener. initPopupWindow builds the grid
 * from the province list stored under "Address". setListener then swaps a new CityChooseAdapter
 * into the same RecyclerView at each level, nesting the click handlers so each level can read
 * earlier picks. Types 0 and 1 report the adapter's name and keep up to three recent picks as
 * history buttons. Types 2 and 3 report the joined names. addresstp tracks the level for the
 * return button.
 */
package com.ralrezo.driverapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.CityChooseAdapter;
import com.ralrezo.driverapp.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtils implements View.OnClickListener {
    private Context mContext;

    private Activity mActivity;

    private PopupWindow mPopupWindow;

    /**
     * Picker mode as listed in the constructor doc; it selects the history keys, whether names are
     * joined, and whether the nationwide entry may be picked.
     */
    private int type;
    private LayoutInflater mInflater;
    private RecyclerView recyclerView;
    private TextView tv_cancel;
    private TextView tv_select;
    private TextView tv_return;
    private Button bt_his1, bt_his2, bt_his3;
    private CityChooseAdapter mProvinceAdapter, mCityAdapter, mBoroughsAdapter;
    /**
     * Name and id of the last pick, written by the nationwide and borough handlers before the
     * listener is called, and read by getHistoryCities.
     */
    private String mCurCity;
    private int mCurId;
    /**
     * Indexes of the picked city and province, kept as fields because each nested click handler's
     * position parameter hides the outer one.
     */
    private int mCityPosition;
    private int mProvincePosition;
    /**
     * Province list loaded once from preferences with a nationwide entry (id 0) inserted at index
     * 0, so adapter position 0 means nationwide at the province level.
     */
    private List<ProvinceBean> mList;
    LinearLayout ll_history;
    /**
     * History copies reloaded from preferences in onClick just before a history button indexes
     * them; entry i of the city list matches entry i of the id list.
     */
    private List<String> mStartCities, mEndCities;
    private List<Integer> mStartId, mEndId;
    private StringBuffer stringBuffer;
    /**
     * Address type of the adapter now in the RecyclerView, 0 before any province is picked; the
     * return button reads it to step back one level.
     */
    private int addresstp;

    /**
     *
     * @param activity
     * @param context
     * @param popupWindow
     * @param type  type=0--出发地，1--目的地，2--探亲出发地，3--探亲目的地
     */
    public PopupWindowUtils(Activity activity, Context context, PopupWindow popupWindow,int type) {
        this.type=type;
        this.mActivity=activity;
        this.mContext = context;
        this.mPopupWindow= popupWindow;
        this.mInflater = LayoutInflater.from(this.mContext);
        // Holds the joined names for types 2 and 3. It is created once per instance and reset
        // at each level, so it holds only the current pick.
        stringBuffer=new StringBuffer();
    }

    /**
     * Builds the popup on first use when none was passed in, then drops it below parent; nothing
     * shows if parent is null or the build stopped early because no address list is stored.
     */
    public void showInParentDown(View parent) {
        getPopupWindowInstance();

        if (null != parent) {
            if (null != mPopupWindow) {
                mPopupWindow.showAsDropDown(parent);
            }
        }
    }

    /**
     * A window passed to the constructor is used as it is, so initPopupWindow and its click wiring
     * run only when that argument was null.
     */
    private void getPopupWindowInstance() {
        if (null == mPopupWindow) {
            initPopupWindow();
        }
    }


    /**
     * Inflates the chooser layout and wires it up. The order matters because setListener needs
     * tv_return and tv_select found first, and mPopupWindow is assigned only at the end, so the
     * early return for a missing address list leaves it null.
     */
    @SuppressWarnings("deprecation")
    private void initPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View view = mInflater.inflate(R.layout.activity_city_chooser, null);
        recyclerView = view.findViewById(R.id.rv_chooser);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_select = view.findViewById(R.id.tv_show_select);
        tv_return = view.findViewById(R.id.tv_return);
        bt_his1 = view.findViewById(R.id.bt_his1);
        bt_his2 = view.findViewById(R.id.bt_his2);
        bt_his3 = view.findViewById(R.id.bt_his3);
        ll_history = view.findViewById(R.id.ll_history);
        // Hides the soft keyboard of the host window so it does not cover the popup; peekDecorView
        // returns null when the window has no decor view yet, which skips this.
        View view2 = mActivity.getWindow().peekDecorView();
        if (view2 != null) {//隐藏软键盘
            InputMethodManager manager = (InputMethodManager) mContext .getSystemService(mContext .INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }

        // Only the start and destination pickers show history; the family-visit types hide the
        // row. mStartCities and mEndCities stay null until a history button is clicked, so on the
        // first build setHistoryCities alone sets the row from preferences.
        switch (type){
            case 0:
                //出发地
                if (mStartCities != null) {
                    if (mStartCities.size() > 0) ll_history.setVisibility(View.VISIBLE);
                    else ll_history.setVisibility(View.GONE);
                }
                setHistoryCities("startCities","startId");
                break;
            case 1:
                //目的地
                if (mEndCities != null) {
                    if (mEndCities.size() > 0) ll_history.setVisibility(View.VISIBLE);
                    else ll_history.setVisibility(View.GONE);
                }
                setHistoryCities("endCities","endId");
                break;
            case 2:
                //探亲出发地
                ll_history.setVisibility(View.GONE);
                break;
            case 3:
                //探亲目的地
                ll_history.setVisibility(View.GONE);
                break;
        }

        tv_return.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        //初始化一个RecyclerView对象
        final int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(manager);

        // The nationwide entry is added only when the list is first loaded, because later builds
        // reuse mList.
        if (mList == null) {
            mList = (List<ProvinceBean>) SharedPreferencesUtils.get("Address");
            if(mList!=null){
                ProvinceBean provinceBean=new ProvinceBean();
                provinceBean.setProvinceName("全国");
                provinceBean.setId(0);
                provinceBean.setCities(null);
                mList.add(0,provinceBean);
            }else {
                // Without a stored address list no window is created.
                return;
            }

        }

        setListener(mList, recyclerView);
        // 创建一个PopuWindow对象
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 需要设置一下此参数，点击外边可消失
        mPopupWindow.setTouchable(true);
        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // Touchable plus outside-touchable lets a tap outside close the popup; the empty bitmap
        // background is set because older platform versions dismiss on outside touch only when a
        // background exists.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

    }

    /**
     * Shows the province level and wires its clicks. A non-nationwide province replaces the grid
     * with its cities, a city with its boroughs, and a borough ends the pick. Each new adapter is
     * built on the same list and gets the indexes it needs through setCityList or setBoroughList.
     */
    private void setListener(final List<ProvinceBean> list, final RecyclerView recyclerView) {
        final CityChooseAdapter cityChooseAdapter = new CityChooseAdapter(mContext, list);
        mProvinceAdapter = cityChooseAdapter;
        tv_return.setVisibility(View.GONE);
        recyclerView.setAdapter(cityChooseAdapter);
        cityChooseAdapter.setOnCityChooseItemListener(new CityChooseAdapter.OnCityItemClickListener() {
            @Override
            public void onItemClick(View pview, final int position) {
                // tv_select shows the picked province and the return button appears; for type 3
                // the nationwide entry changes neither, since that pick is refused below.
                if (type != 3) {
                    tv_select.setText(list.get(position).getProvinceName());
                    tv_return.setVisibility(View.VISIBLE);
                } else {
                    //探亲目的地
                    if (position!=0){
                        tv_select.setText(list.get(position).getProvinceName());
                        tv_return.setVisibility(View.VISIBLE);
                    }
                }

                // For types 2 and 3 the buffer restarts at each province pick and is left empty
                // for the nationwide entry, so going back and picking again does not pile up
                // names.
                if (type == 2 || type == 3) {
                    //实现省市区拼接
                    stringBuffer.setLength(0);
                    if (!"全国".equals(list.get(position).getProvinceName())){
                        stringBuffer.append(list.get(position).getProvinceName());
                    }
                }

                final CityChooseAdapter cityChooseAdapter1 = new CityChooseAdapter(mContext, list);
                cityChooseAdapter1.setAddressType(CityChooseAdapter.TYPE_CITY);
                // Position 0 is the nationwide entry inserted in initPopupWindow; any other
                // position opens that province's cities.
                if (position != 0) {
                    cityChooseAdapter1.setCityList(position);
                    mCityAdapter=cityChooseAdapter1;
                    if (addresstp != 0){
                        addresstp = 0;
                    }
                    // Records the city adapter's address type; the tv_return switch in onClick
                    // maps value 1 back to the provinces and value 2 back to the cities.
                    addresstp = cityChooseAdapter1.getAddressType();
                    recyclerView.setAdapter(cityChooseAdapter1);
                    // Saved for the nested handlers, whose own position parameters hide this one.
                    mProvincePosition = position;

                    //市点击事件
                    cityChooseAdapter1.setOnCityChooseItemListener(new CityChooseAdapter.OnCityItemClickListener() {
                        @Override
                        public void onItemClick(View v, final int position) {
                            //type=0--出发地，1--目的地，2--探亲出发地，3--探亲目的地
                            if (type == 2 || type == 3) {
                                // Rebuilt from the province name each time, and the city name is
                                // added only when it differs, so a city named like its province
                                // appears once; for example province P and city C give PC, while a
                                // city also named P gives P.
                                stringBuffer.setLength(0);
                                stringBuffer.append(list.get(mProvincePosition).getProvinceName());
                                if (!stringBuffer.toString().equals(list.get(mProvincePosition).getCities().get(position).getCityName())) {
                                    stringBuffer.append(list.get(mProvincePosition).getCities().get(position).getCityName());
                                }
                            }
                            // Length of the province-plus-city prefix, captured so each borough
                            // click can cut the buffer back to it before appending; for types 0
                            // and 1 the buffer is not written and this is 0.
                            final int joinedLength = stringBuffer.length();
                            tv_select.setText(list.get(mProvincePosition).getCities().get(position).getCityName());
                            final CityChooseAdapter cityChooseAdapter2 = new CityChooseAdapter(mContext, list);
                            cityChooseAdapter2.setAddressType(CityChooseAdapter.TYPE_BOROUGH);
                            mBoroughsAdapter = cityChooseAdapter2;
                            if (addresstp != 0){
                                addresstp = 0;
                            }
                            addresstp = cityChooseAdapter2.getAddressType();
                            // Borough list for the saved province and the clicked city;
                            // mCityPosition keeps the city index for the borough handler.
                            cityChooseAdapter2.setBoroughList(mProvincePosition, position);
                            Log.i("TAG", "addresstype:" + cityChooseAdapter2.getAddressType());
                            mCityPosition = position;
                            //区选择
                            recyclerView.setAdapter(cityChooseAdapter2);

                            cityChooseAdapter2.setOnCityChooseItemListener(new CityChooseAdapter.OnCityItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    //type=0--出发地，1--目的地，2--探亲出发地，3--探亲目的地
                                    if (type == 2 || type == 3) {
                                        // Cut back to the captured prefix so a second borough
                                        // click replaces the first; the 全部 (all) entry adds
                                        // nothing, leaving province plus city.
                                        stringBuffer.setLength(joinedLength);
                                        if (!"全部".equals(list.get(mProvincePosition).getCities().get(mCityPosition).getBoroughs().get(position).getBoroughName())) {
                                            stringBuffer.append(list.get(mProvincePosition).getCities().get(mCityPosition).getBoroughs().get(position).getBoroughName());
                                        }
                                    }
                                    tv_select.setText(list.get(mProvincePosition).getCities().get(mCityPosition).getBoroughs().get(position).getBoroughName());
                                    // Lets the borough adapter resolve the picked place; its
                                    // mCurrentCity and mCurrentId become the reported name for
                                    // types 0 and 1 and the reported id for every type.
                                    cityChooseAdapter2.setBoroughsposition(mCityPosition, position);
                                    mCurCity = cityChooseAdapter2.mCurrentCity;
                                    mCurId=cityChooseAdapter2.mCurrentId;
                                    Log.i("TAG", "当前城市："+mCurCity+"----------当前城市ID："+mCurId);
                                    //点击回调
                                    if (mListener != null) {

                                        // Types 2 and 3 report the joined province, city and
                                        // borough text with the adapter's id; the other types
                                        // report the adapter's own name.
                                        if (type == 2 || type == 3) {
                                            mListener.setCityName(stringBuffer.toString(),mCurId);
                                        } else {
                                            mListener.setCityName(mCurCity,mCurId);
                                        }
                                        //存储出发地or目的地，最多3条
                                        switch (type) {
                                            // History is kept only for start and destination, and
                                            // only when a listener is set, since this sits inside
                                            // the listener check.
                                            case 0:
                                                getHistoryCities("startCities", "startId");
                                                break;
                                            case 1:
                                                getHistoryCities("endCities", "endId");
                                                break;
                                        }
                                    }
                                    // Closes the popup whether or not a listener is set.
                                    closePopupWindow();

                                }
                            });

                        }
                    });

                } else {
                    //点击的是全国,type=3探亲目的地
                    if (type != 3) {
                        // Nationwide pick for any type but 3: the province adapter resolves
                        // position 0 to its current name and id, which are reported and, for types
                        // 0 and 1, saved to history before the popup closes. Type 3 instead shows
                        // a toast and leaves the popup open.
                        mProvinceAdapter.setProvincePosition(position);
                        mCurCity = mProvinceAdapter.mCurrentCity;
                        mCurId=mProvinceAdapter.mCurrentId;
                        if (mListener != null) {
                            mListener.setCityName(mCurCity,mCurId);
                            switch (type) {
                                case 0:
                                    getHistoryCities("startCities", "startId");
                                    break;
                                case 1:
                                    getHistoryCities("endCities", "endId");
                                    break;
                            }

                        }
                        closePopupWindow();
                    }else {
                        //探亲目的地
                        ToastUtil.showDesignToast("出发地不能选择全国",3000);
                    }

                }
            }
        });
    }

    /**
     * Puts mCurCity and mCurId at the front of the stored history under the two keys, keeping the
     * two lists parallel and at most three long. A city already present leaves the history
     * unchanged rather than moving it to the front. For example [B, A] plus C gives [C, B, A], [C,
     * B, A] plus D gives [D, C, B], and [C, B, A] plus B stays as it is.
     */
    private void getHistoryCities(String citiesKey, String cityIdKey) {
        List<String> lists=new ArrayList<>();
        List<Integer> integers =new ArrayList<>();
        // The id list is read under the same condition as the city list, so it must have been
        // saved together with it.
        if(null!=SharedPreferencesUtils.get(citiesKey)){
            //不为空,存储
            lists.addAll((List<String>) SharedPreferencesUtils.get(citiesKey));
            integers.addAll((List<Integer>) SharedPreferencesUtils.get(cityIdKey));
        }
        //获得设计好的list
        int size=lists.size();
        if (size==0){
            //为空
            lists.add(0,mCurCity);
            integers.add(0,mCurId);
        }else if (lists.size()<3){
            //<3条
            int differentCount=0;
            // differentCount reaches the list size only when every entry differs from mCurCity;
            // the first match breaks out with nothing added.
            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).equals(mCurCity)){
                    ++differentCount;
                    if (differentCount==lists.size()){
                        lists.add(0,mCurCity);
                        integers.add(0,mCurId);
                        break;
                    }
                }else {
                    break;
                }

            }
        }else if (lists.size()==3){
            int differentCount=0;
            //=3条
            for (int i = 0; i < lists.size(); i++) {
                Log.i("TAG",lists.get(i)+"==================================="  );
                if (!lists.get(i).equals(mCurCity)){
                    ++differentCount;
                    if (differentCount==lists.size()){
                        //表明不同
                        lists.remove(2);
                        integers.remove(2);
                        lists.add(0,mCurCity);
                        integers.add(0,mCurId);
                        break;
                    }
                }else {
                    //存在相同
                    break;
                }

            }
        }else if (lists.size()>3){
            //筛选
            for (int i = 0; i < lists.size()-3; i++) {
                lists.remove(lists.size()-1);
                integers.remove(integers.size()-1);
            }

        }
        // Both lists are saved back even when unchanged.
        SharedPreferencesUtils.save(citiesKey, lists);
        SharedPreferencesUtils.save(cityIdKey,integers);
    }

    /**
     * Shows one history button per stored city, up to three, labelled in stored order, and routes
     * their clicks to onClick; when no list is stored, the row keeps the visibility
     * initPopupWindow gave it.
     */
    private void setHistoryCities(String citiesKey, String cityIdKey) {
        List<String> lists = (List<String>) SharedPreferencesUtils.get(citiesKey);
        List<Integer> integers = (List<Integer>) SharedPreferencesUtils.get(cityIdKey);
        if (lists == null) return;
        switch (lists.size()) {
            case 0:
                ll_history.setVisibility(View.GONE);
                break;
            case 1:
                ll_history.setVisibility(View.VISIBLE);
                bt_his1.setVisibility(View.VISIBLE);
                bt_his2.setVisibility(View.GONE);
                bt_his3.setVisibility(View.GONE);
                bt_his1.setText(lists.get(0));
                bt_his1.setOnClickListener(this);
                break;
            case 2:
                ll_history.setVisibility(View.VISIBLE);
                bt_his1.setVisibility(View.VISIBLE);
                bt_his2.setVisibility(View.VISIBLE);
                bt_his3.setVisibility(View.GONE);
                bt_his1.setText(lists.get(0));
                bt_his2.setText(lists.get(1));
                bt_his1.setOnClickListener(this);
                bt_his2.setOnClickListener(this);
                break;
            case 3:
                ll_history.setVisibility(View.VISIBLE);
                bt_his1.setVisibility(View.VISIBLE);
                bt_his2.setVisibility(View.VISIBLE);
                bt_his3.setVisibility(View.VISIBLE);
                bt_his1.setText(lists.get(0));
                bt_his2.setText(lists.get(1));
                bt_his3.setText(lists.get(2));
                bt_his1.setOnClickListener(this);
                bt_his2.setOnClickListener(this);
                bt_his3.setOnClickListener(this);
                break;
        }

    }


    /**
     * 关闭弹窗
     */
    public void closePopupWindow() {
        // Dismisses only a window that exists and is showing, so it can be called before the
        // window is built or after it closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Reloads the stored history for types 0 and 1 before any button is handled, so the
        // history buttons below index the same lists that setHistoryCities used for their labels.
        switch (type) {
            case 0:
                if (null != SharedPreferencesUtils.get("startCities")) {
                    mStartCities = (List<String>) SharedPreferencesUtils.get("startCities");
                    mStartId = (List<Integer>) SharedPreferencesUtils.get("startId");
                }
                break;
            case 1:
                if (null != SharedPreferencesUtils.get("endCities")) {
                    mEndCities = (List<String>) SharedPreferencesUtils.get("endCities");
                    mEndId = (List<Integer>) SharedPreferencesUtils.get("endId");
                }
                break;
        }
        // Each history button reports the entry at its own index, 0 to 2, from the reloaded name
        // and id lists, then closes; for types 2 and 3 the buttons only close, since their history
        // row is hidden.
        switch (v.getId()) {
            case R.id.bt_his1:
                if (mListener != null) {
                    switch (type) {
                        case 0:
                            mListener.setCityName(mStartCities.get(0),mStartId.get(0));
                            break;
                        case 1:
                            mListener.setCityName(mEndCities.get(0),mEndId.get(0));
                            break;
                    }

                }
                closePopupWindow();
                break;
            case R.id.bt_his2: {
                if (mListener != null) {
                    switch (type) {
                        case 0:
                            mListener.setCityName(mStartCities.get(1),mStartId.get(1));
                            break;
                        case 1:
                            mListener.setCityName(mEndCities.get(1),mEndId.get(1));
                            break;
                    }

                }
                closePopupWindow();
            }
            break;
            case R.id.bt_his3: {
                if (mListener != null) {
                    switch (type) {
                        case 0:
                            mListener.setCityName(mStartCities.get(2),mStartId.get(2));
                            break;
                        case 1:
                            mListener.setCityName(mEndCities.get(2),mEndId.get(2));
                            break;
                    }

                }
                closePopupWindow();
            }
            break;
            case R.id.tv_return: {
                if (recyclerView != null) {
                    // Steps back one level. At the city level the province adapter returns and the
                    // return button hides. At the borough level the city adapter returns and
                    // addresstp becomes 1, so a second press reaches the provinces. Any other
                    // value, such as 0, does nothing.
                    switch (addresstp) {
                        case 1:
                            recyclerView.setAdapter(mProvinceAdapter);
                            tv_return.setVisibility(View.GONE);
                            break;
                        case 2:
                            recyclerView.setAdapter(mCityAdapter);
                            addresstp = 1;
                            break;
                    }

                }

            }
            break;
            case R.id.tv_cancel:
                closePopupWindow();
                break;
        }
    }

    /**
     * Receives the pick: the adapter's name, or the joined province, city and borough text for
     * types 2 and 3, together with the id.
     */
    public interface CityChooserListener {
        void setCityName(String name,int id);
    }

    private CityChooserListener mListener;

    /**
     * Must be set before the user picks; with none set, picks close the popup without saving
     * history.
     */
    public void setCityChooserListener(CityChooserListener listener) {
        this.mListener = listener;

    }
}
