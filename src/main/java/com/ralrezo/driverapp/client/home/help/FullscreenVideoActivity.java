/*
 * Plays a video from a URL: startActivity puts the title and URL into the intent, and onCreate
 * reads them back to set the toolbar and start a VideoView with a MediaController attached.
 */
package com.ralrezo.driverapp.client.home.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

/**
 * Plays one remote video with the system's controls under a toolbar with the given title.
 */
public class FullscreenVideoActivity extends BaseActivity {

    public static void startActivity(Context c, String title, String url) {
        Intent intent = new Intent(c, FullscreenVideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK, otherwise Android refuses the start.
        if (!(c instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video);
        initToolbar(getIntent().getStringExtra("title"), true);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // The MediaController supplies play, pause and seek; start is called at once, so playback
        // begins as soon as the URI is prepared without waiting for the user.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
