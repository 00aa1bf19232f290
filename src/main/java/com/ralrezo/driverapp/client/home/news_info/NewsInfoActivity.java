/*
 * Fetches one page of notices for machine type 2 and shows each as a two-line row. The request
 * runs on an io thread and the reply is handled on the main thread, where rows, the adapter's
 * backing list, is filled and the adapter notified; a reply with success false shows the server's
 * error message, and any transport error shows a timeout toast.
 */
package com.ralrezo.driverapp.client.home.news_info;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.bean.Notice;
import com.ralrezo.driverapp.retrofit.ApiStrores;
import com.ralrezo.driverapp.retrofit.AppClient;
import com.ralrezo.driverapp.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the platform's messages for this app, newest first, as title and content.
 */
public class NewsInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info);
        initToolbar("消息", true);
        ListView listView = (ListView) findViewById(R.id.list_news);
        List<String> rows = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        // While rows is empty the null_describe view is shown in place of the list.
        listView.setEmptyView(findViewById(R.id.null_describe));

        Notice notice = new Notice();
        notice.setMachineType(2);
        notice.setSorting("creationTime desc");
        // MaxResultCount 20 with SkipCount 0 asks for the first page only; there is no paging, so
        // notices past the twentieth are never requested.
        notice.setMaxResultCount(20);
        notice.setSkipCount(0);
        AppClient.getInstance().getRetrofit().create(ApiStrores.class).getNotice(notice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (json.get("success").getAsBoolean()) {
                        for (JsonElement item : json.getAsJsonObject("result").getAsJsonArray("items")) {
                            JsonObject news = item.getAsJsonObject();
                            // Each row is the title, a newline and the content, so
                            // simple_list_item_1 shows the two on separate lines.
                            rows.add(news.get("title").getAsString() + "\n" + news.get("content").getAsString());
                        }
                        // rows is the list the adapter was built on, so the additions above stay
                        // off screen until this notify call.
                        adapter.notifyDataSetChanged();
                    } else {
                        // On success false the message comes from the reply's error object rather
                        // than a fixed text.
                        ToastUtil.showDesignToast(json.getAsJsonObject("error").get("message").getAsString(), 1000);
                    }
                }, error -> ToastUtil.showDesignToast("连接超时,请检查网络!", 1000));
    }
}
