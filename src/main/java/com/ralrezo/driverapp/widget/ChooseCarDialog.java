/*
 * Builds a bottom-anchored list dialog for picking one CarBean. The Builder gathers a title and
 * listeners. creat() inflates the shared list layout, puts a ChooseCarAdapter over the given list,
 * and wires the row click, scroll-to-end and cancel handlers before it sets up the window. A tap
 * stores that single car, passes it to the item listener and dismisses. Stopping a scroll with the
 * last row visible hands the adapter to the load listener, which can append more cars. The
 * handlers read the Builder's listener fields when events fire, so listeners set after creat()
 * still apply, but the title does not.
 */
package com.ralrezo.driverapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.ChooseCarAdapter;
import com.ralrezo.driverapp.bean.CarBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarDialog {

    public interface CallbackListener{
        void onClick(View view);
    }

    public interface ItemCheckListener{
        void itemCheckListener(CarBean carBean);
    }

    public interface LoadListener{
        void load(ChooseCarAdapter adapter);
    }

    /**
     * Holds the settings that creat() turns into a dialog. Each creat() call builds a new Dialog
     * but reuses the same checkedList and overwrites adapter.
     */
    public static class Builder{
        private Context context = null;
        private String title = "请选择";
        private CallbackListener listener;
        private ItemCheckListener itemCheckListener;
        /**
         * Holds at most one car, the last one tapped.
         */
        private List<CarBean> checkedList = new ArrayList<>();
        private LoadListener loadListener;
        private List<CarBean> list;
        /**
         * Stays null when the list is empty; a load callback would then receive null.
         */
        private ChooseCarAdapter adapter;

        /**
         * If either argument is null, context stays null and creat() returns null, so callers must
         * check the result.
         */
        public Builder(Context context, List<CarBean> list){
            if (context == null || list == null) {
                return;
            }
            this.context = context;
            this.list = list;
        }

        /**
         * 设置标题
         * @param title
         * @return
         */
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * 设置监听
         * @param listener
         * @return
         */
        public Builder setListener(CallbackListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        /**
         * list item 内的点击监听
         * @param itemCheckListener
         * @return
         */
        public Builder setItemCheckedListener(ItemCheckListener itemCheckListener){
            this.itemCheckListener = itemCheckListener;
            return this;
        }

        /**
         * 创建对话框
         * @return
         */
        public Dialog creat(){
            // A null context means the constructor rejected its arguments; no dialog is built and
            // null is returned.
            if (context == null) {
                Throwable nullContext = new Throwable("Dialog context is null");
                return null;
            }
            // Theme 0 lets the platform use its default dialog theme.
            final Dialog dialog = new Dialog(context, 0);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_list_layout, null);
            ListView listView = (ListView) layout.findViewById(R.id.listview);
            TextView text_title = (TextView) layout.findViewById(R.id.text_title);
            TextView image_cancell = (TextView) layout.findViewById(R.id.image_cancell);
            // An empty list gets no adapter, so the dialog opens with no rows.
            if (list != null && !list.isEmpty()) {
                adapter = new ChooseCarAdapter(context, list);
                listView.setAdapter(adapter);
            }

            if (title != null){
                text_title.setText(title);
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(checkedList != null){
                        checkedList.clear();
                    }else{
                        checkedList = new ArrayList<>();
                    }
                    // The position indexes the builder's list directly, so the adapter's rows must
                    // stay in the same order as that list.
                    checkedList.add(list.get(position));
                    // Without an item listener the tap is recorded but the dialog stays open.
                    if (itemCheckListener != null){
                        itemCheckListener.itemCheckListener(checkedList.get(0));
                        dialog.dismiss();
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only once scrolling stops with the last row on screen. For example,
                    // with 20 rows getCount() is 20, and a last visible position of 19 triggers a
                    // load.
                    if (scrollState == SCROLL_STATE_IDLE){
                        if(view.getLastVisiblePosition() == (view.getCount()-1)){
                            if (loadListener != null) {
                                loadListener.load(adapter);
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            image_cancell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Must come before setContentView on the window, or the platform rejects the feature
            // request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            // The bottom gravity together with the MATCH_PARENT width below makes the dialog a
            // full-width sheet along the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);//设置显示在底部
            window.setWindowAnimations(R.style.mystyle);//添加动画
            window.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View view = dialog.getWindow().getDecorView();
            // 获取当前窗口对于的区域
            view.getWindowVisibleDisplayFrame(rect);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Clearing the window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }


    }


}
