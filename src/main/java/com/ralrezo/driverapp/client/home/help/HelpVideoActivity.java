/*
 * Lists two help videos and plays the chosen one full screen. ButterKnife.bind in onCreate
 * connects onViewClick to both links, and onViewClick passes a title and the matching video URL to
 * FullscreenVideoActivity.
 */
package com.ralrezo.driverapp.client.home.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

public class HelpVideoActivity extends BaseActivity {
    //找货操作视频
    private static String URL_FIND = "http://media.example/resource/vedio/find.mp4";
    //运单管理操作视频
    private static String URL_WAYBILL = "http://media.example/resource/vedio/waybill.mp4";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video);
        // bind must come after setContentView, because the views it looks up come from that
        // layout.
        ButterKnife.bind(this);
        initToolbar("操作视频", true);
    }

    @OnClick({R.id.tv_video_find, R.id.tv_video_waybill})
    public void onViewClick(View view) {
        // The view id decides which URL is sent. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_video_find:
                FullscreenVideoActivity.startActivity(HelpVideoActivity.this, "找货操作帮助视频", URL_FIND);
                break;
            case R.id.tv_video_waybill:
                FullscreenVideoActivity.startActivity(HelpVideoActivity.this, "运单管理操作帮助视频", URL_WAYBILL);
                break;
        }
    }
}
