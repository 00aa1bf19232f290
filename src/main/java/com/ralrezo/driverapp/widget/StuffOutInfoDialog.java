/*
 * Shows a full-screen dialog holding a scrollable table of material rows taken from a
 * StuffOutInfoBean. creatExcelData turns the bean's items into string rows: a header row, one row
 * per item with a running sequence number, and a final row that sums the weights. showData
 * rebuilds those rows, hands them and the inflated root layout to LockTableView, configures and
 * shows the table, then shows the dialog. Only the Context-only constructor runs init, which
 * inflates the layout and sets mLlRoot, so showData depends on a dialog built with that
 * constructor.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.StuffOutInfoBean;
import com.rmondjone.locktableview.LockTableView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StuffOutInfoDialog extends Dialog {
    /**
     * Cell rows handed to LockTableView. Row 0 is the header and the last row is the total; the
     * list is rebuilt on every creatExcelData call.
     */
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<ArrayList<String>>();
    /**
     * Container that LockTableView draws the table into. It is set only in init.
     */
    private LinearLayout mLlRoot;

    public StuffOutInfoDialog(Context context) {
        super(context);
        init();
    }

    public StuffOutInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StuffOutInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Clearing first keeps repeated showData calls from stacking old rows under new ones.
     */
    public void creatExcelData(StuffOutInfoBean bean) {
        mTableDatas.clear();
        ArrayList<String> title = new ArrayList<String>();
        title.add("序号");
        title.add("牌号");
        title.add("材料号");
        title.add("厚");
        title.add("长");
        title.add("净重");
        mTableDatas.add(title);
        double total =0.0;
        for (StuffOutInfoBean.StuffOutInfo info:bean.items){
            ArrayList<String> content = new ArrayList<String>();
            // The sequence number is the row count before this row is added. The header is row 0,
            // so the first item gets "1" and the second gets "2".
            content.add(""+mTableDatas.size());
            content.add(info.shopSign);
            content.add(info.stuffCode);
            content.add(""+info.pachy);
            content.add(""+info.length);
            content.add(""+info.weight);
            // Running sum of the net weights, shown in the last cell of the total row.
            total+=info.weight;
            mTableDatas.add(content);
        }
        ArrayList<String> totalContent = new ArrayList<String>();
        totalContent.add("合计");
        // The four blank cells push the total under the sixth column, which holds net weight.
        totalContent.add(" ");
        totalContent.add(" ");
        totalContent.add(" ");
        totalContent.add(" ");
        try{
            // With the "#.00" pattern, 12.5 prints as "12.50", and 0.0 prints as ".00" because "#"
            // drops a leading zero.
            DecimalFormat format = new DecimalFormat("#.00");
            totalContent.add(""+format.format(total));
        }catch (Exception e){
            e.printStackTrace();
        }
        mTableDatas.add(totalContent);
    }

    public void showData(StuffOutInfoBean bean) {
        creatExcelData(bean);
        // Built after creatExcelData, so the table receives the fresh rows.
        LockTableView mLockTableView = new LockTableView(getContext(), mLlRoot, mTableDatas);
        Log.e("表格加载开始", "当前线程：" + Thread.currentThread());
        // Only the header row is locked in place while scrolling; the first column scrolls with
        // the rest.
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(true) //是否锁定首行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(60) //列最小宽度
                .setColumnWidth(1, 60)
                .setMinRowHeight(20)
                .setMaxRowHeight(60)
                .setTextViewSize(16)
                .setCellPadding(15)
                .setFristRowBackGroudColor(R.color.orange)
                .setTableHeadTextColor(R.color.Text)
                .setTableContentTextColor(R.color.Text)
                .setNullableString("暂无数据") //空值替换值
                .setTableViewListener((row, column) ->
                        Log.e("滚动值", "[" + row + "]" + "[" + column + "]"))  //设置横向、纵向滚动监听
                .show(); //显示表格
        // Pull-to-refresh and load-more are switched off on the table's scroll view once the table
        // has been shown.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        show();
    }


    /**
     * Builds the dialog window once. It is called only from the Context-only constructor.
     */
    private void init() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.diaog_stuff_out_info,null);

        mLlRoot = view.findViewById(R.id.ll_root);
        // Tapping anywhere on the root or on the close button dismisses the dialog.
        mLlRoot.setOnClickListener(v->dismiss());
        view.findViewById(R.id.ib_close).setOnClickListener(v->dismiss());

        // Android requires window features to be requested before content is added, so this call
        // comes before addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();

        setCanceledOnTouchOutside(true);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mystyle); // 添加动画

        dialogWindow.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WindowManager.LayoutParams  lp= dialogWindow.getAttributes(); // 获取对话框当前的参数值

        Rect rect = new Rect();
        View view1 = getWindow().getDecorView();
        view1.getWindowVisibleDisplayFrame(rect);
        // Both dimensions are MATCH_PARENT and the background is transparent, so the inflated
        // layout covers the screen with its own background.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

}
