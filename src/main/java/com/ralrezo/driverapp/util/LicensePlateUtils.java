/*
 * Shows a full-screen popup keyboard for entering a Chinese license plate. A 5-column grid first
 * offers province characters, and after one is tapped it offers letters and digits, each appended
 * to a shared buffer shown in the selection label. The popup is built lazily on the first
 * showInParentDown call. Once the plate length fits the type read from its second character, the
 * plate goes to the listener set through setLicenseSelectedListener and the popup closes. The
 * cancel view closes the popup, and the ensure view deletes the last character, returning to the
 * province grid when only the province is left.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.LicenseChooseAdapter;

/**
 * Acts as its own click listener for the cancel and ensure views wired in initLicense.
 */
public class LicensePlateUtils implements View.OnClickListener{
    private Context mContext;
    private LicenseChooseAdapter mAdapter;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;

    private RecyclerView mRecycleView;
    private TextView mCancel;
    private TextView mSelect;
    private TextView mEnsure;

    private String[] mCities;
    private String[] mLicenseNum;
    private String[] mLicenseNum1;

    /**
     * Plate typed so far, with the province character first; null before a province is picked and
     * after the ensure view resets the entry.
     */
    private StringBuffer mStringBuffer;

    /**
     * The popup passed in is stored as is; initLicense only builds the chooser if this field is
     * still null at the first show.
     */
    public LicensePlateUtils(Context context, PopupWindow popupWindow) {
        mContext = context;
        mPopupWindow = popupWindow;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Builds the chooser on first use, then anchors the popup below the given view.
     */
    public void showInParentDown(View view) {
        getPopupWindowInstance();
        mPopupWindow.showAsDropDown(view);
    }

    private void getPopupWindowInstance() {
        if (null == mPopupWindow) {
            initLicense();
        }
    }

    /**
     * 初始化车牌选择界面
     */
    private void initLicense() {
        View view = mInflater.inflate(R.layout.license_chooser, null);
        mRecycleView = (RecyclerView) view.findViewById(R.id.rv_license_chooser);
        mCancel = (TextView) view.findViewById(R.id.tv_license_cancel);
        mSelect = (TextView) view.findViewById(R.id.tv_license_select);
        mEnsure = (TextView) view.findViewById(R.id.tv_license_ensure);

        // 31 single-character province abbreviations; a tap at index i appends mCities[i] as the
        // first plate character.
        mCities = new String[]{
                "川", "云", "贵", "渝", "京", "津", "沪", "冀", "豫", "辽", "黑", "湘", "皖", "闽", "鲁", "新",
                "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "粤", "青", "藏", "宁", "琼"};


        mLicenseNum = new String[]{
                "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        mCancel.setOnClickListener(this);
        mEnsure.setOnClickListener(this);

        // Five columns: 31 provinces fill six rows plus one cell of a seventh, and 34 plate
        // characters fill six rows plus four cells of a seventh.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        mRecycleView.setLayoutManager(layoutManager);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background drawable lets setOutsideTouchable dismiss the popup on outside
        // taps on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        setListener();
    }

    /**
     * 设置车牌选择的点击回调
     */
    private void setListener() {
        // The province adapter is kept in mAdapter so the ensure view can switch the grid back to
        // it later.
        mAdapter = new LicenseChooseAdapter(mContext, mCities, null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLicenseCliskListener(new LicenseChooseAdapter.OnLicenseClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Shows the ensure view once a province is chosen, so characters can be deleted
                // from here on.
                mEnsure.setVisibility(View.VISIBLE);
                if (null == mStringBuffer) {
                    mStringBuffer = new StringBuffer();
                } else {
                    mStringBuffer = null;
                }
                // position indexes mCities, so the adapter's item order must match this array.
                mStringBuffer.append(mCities[position]);
                mSelect.setText(mStringBuffer);

                // Each province tap installs a new character adapter in place of the province
                // grid, while mAdapter keeps the province adapter.
                final LicenseChooseAdapter adapter = new LicenseChooseAdapter(mContext, null, mLicenseNum);
                mRecycleView.setAdapter(adapter);
                adapter.setOnLicenseCliskListener(new LicenseChooseAdapter.OnLicenseClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        mStringBuffer.append(mLicenseNum[position]);
                        mSelect.setText(mStringBuffer);
                        // charAt(1) is the first character after the province, so at least two
                        // characters must exist before the plate type can be read.
                        if (mStringBuffer.length() >= 2) {
                            // A letter in second place marks an ordinary plate that completes at 7
                            // characters, e.g. 川A12345; a digit there marks a new-energy plate
                            // that completes at 8.
                            if (mStringBuffer.charAt(1) >= 'A' && mStringBuffer.charAt(1) <= 'Z') {
                                if (mStringBuffer.length() == 7) {
                                    //普通牌
                                    if (null != mListener) {
                                        // Reports and closes only when a listener is set; without
                                        // one the popup stays open and further taps keep
                                        // appending.
                                        mListener.onLicenseSelected(String.valueOf(mStringBuffer));
                                        closePopupWindow();
                                    }
                                }
                            } else {
                                //新能源
                                if (mStringBuffer.length() == 8) {
                                    if (null != mListener) {
                                        mListener.onLicenseSelected(String.valueOf(mStringBuffer));
                                        closePopupWindow();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing when the popup was never built or is not showing, so repeated calls are
     * harmless.
     */
    public void closePopupWindow() {//关闭popupWindow
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_license_cancel:
                closePopupWindow();
                break;
            case R.id.tv_license_ensure:
                // Works as a backspace: e.g. 川A1 becomes 川A; with only the province or nothing
                // left, the entry resets instead.
                if (mStringBuffer != null && mStringBuffer.length() > 1){
                    mStringBuffer.deleteCharAt(mStringBuffer.length() - 1);
                    mSelect.setText(mStringBuffer);
                } else {
                    // Hides itself, clears the buffer and label, and restores the province grid so
                    // entry starts over.
                    mEnsure.setVisibility(View.GONE);
                    mStringBuffer = null;
                    mSelect.setText("未选择");
                    mRecycleView.setAdapter(mAdapter);
                }
                break;
        }
    }

    /**
     * Receives the finished plate; read only when a plate reaches its full length.
     */
    private LicenseSelectedListener mListener;

    public void setLicenseSelectedListener(LicenseSelectedListener licenseSelectedListener) {
        mListener = licenseSelectedListener;
    }

    public interface LicenseSelectedListener{
        void onLicenseSelected(String license);
    }
}
