/*
 * Builds a bottom-anchored list dialog for picking one string. creat() inflates the shared list
 * layout with a DialogStringAdapter and caps its height for long lists. A tapped row is marked
 * through the adapter, stored in checkedList and, when an item listener is set, passed on before
 * dismissing. A confirm button is wired to send the current pick again, but it is hidden right
 * after, so tapping a row is the only way to pick. Stopping a scroll at the last row hands the
 * adapter to the load listener. The Builder's listener fields are read when events fire.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.DialogStringAdapter;
import com.ralrezo.driverapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseStringDialog {

    public interface CallbackListener{
        void onClick(View view);
    }

    public interface ItemCheckListener{
        void itemCheckListener(String string);
    }

    public interface LoadListener{
        void load(DialogStringAdapter adapter);
    }

    public static class Builder{
        private Context context = null;
        private String title = "请选择";
        private CallbackListener listener;
        private ItemCheckListener itemCheckListener;
        /**
         * Holds at most one string, the last row tapped; the confirm handler reads it.
         */
        private List<String> checkedList = new ArrayList<>();
        private LoadListener loadListener;
        private List<String> list;
        private DialogStringAdapter adapter;

        /**
         * A null context or list leaves context null, and creat() then returns null.
         */
        public Builder(Context context, List<String> list){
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
            // A null context means the constructor rejected its arguments, so the caller gets null
            // instead of a dialog.
            if (context == null) {
                Throwable nullContext = new Throwable("Dialog context is null");
                return null;
            }
            final Dialog dialog = new Dialog(context, 0);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_list_layout, null);
            ListView listView = (ListView) layout.findViewById(R.id.listview);
            TextView text_title = (TextView) layout.findViewById(R.id.text_title);
            TextView text_sure = (TextView) layout.findViewById(R.id.text_sure);
            TextView image_cancell = (TextView) layout.findViewById(R.id.image_cancell);
            LinearLayout ll_content = (LinearLayout) layout.findViewById(R.id.ll_content);
            if (list != null && !list.isEmpty()) {
                adapter = new DialogStringAdapter(context, list);
                listView.setAdapter(adapter);
                // With more than seven entries the content box gets a fixed height of 640 pixels.
                // For example, 8 entries are capped, while 7 keep the layout's own height.
                if(list.size()>7){
                    ll_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 640));
                }
            }

            if (title != null){
                text_title.setText(title);
            }
            // Rows exist only when an adapter was set, so adapter is never null inside this
            // handler.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if(checkedList != null){
                    checkedList.clear();
                }else{
                    checkedList = new ArrayList<>();
                }
                checkedList.add(list.get(position));
                // The adapter marks the tapped row before any callback, so the mark is shown even
                // when no item listener closes the dialog.
                adapter.setImageVisibilty(position);
                // Without an item listener, the pick is only stored and the dialog stays open.
                if (itemCheckListener != null){
                    itemCheckListener.itemCheckListener(checkedList.get(0));
                    dialog.dismiss();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE){
                        // For example, with 10 rows a stop at last visible position 9 asks the
                        // load listener for more.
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

            text_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A confirm with nothing picked shows a toast and keeps the dialog open.
                    if (checkedList == null || checkedList.isEmpty()) {
                        ToastUtil.showDesignToast("您还没有任何选择！", 1000);
                        return;
                    }
                    if (itemCheckListener != null){
                        itemCheckListener.itemCheckListener(checkedList.get(0));
                        dialog.dismiss();
                    }
                }
            });
            // Hidden right after being wired, so its handler only runs if later code makes the
            // button visible again.
            text_sure.setVisibility(View.GONE);

            image_cancell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Must run before the window's content view is set below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            window.setGravity(Gravity.BOTTOM);//设置显示在底部
            window.setWindowAnimations(R.style.mystyle);//添加动画
            window.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect rect = new Rect();
            View view = dialog.getWindow().getDecorView();
            // 获取当前窗口对于的区域
            view.getWindowVisibleDisplayFrame(rect);
            // A full width combined with bottom gravity makes the dialog a full-width bottom
            // sheet.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }


    }


}
