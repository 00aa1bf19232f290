/*
 * Opens the help screen directly and follows its entries: one FAQ row shows a built-in question,
 * another loads a help page into a WebView, and the video list starts a player on a media URL.
 * Every check reads the next started activity, then uses Robolectric shadows for the loaded URL
 * and the video URI.
 */
package com.ralrezo.driverapp.client.home.help;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.MainAreaTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Q1 the FAQ with built-in answers and help pages; Q2 the operation videos. */
public class HelpTest extends MainAreaTest {

    /**
     * Returns the text of a TextView as a String; the cast fails if the id names another kind of
     * view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void faqShowsBuiltInAnswersAndHelpPages() {
        Activity help = Robolectric.buildActivity(HelepActivity.class).setup().get();
        help.findViewById(R.id.relle1).performClick();
        Activity info = nextActivity(help);
        assertEquals("竞价和抢单有什么区别？", text(info, R.id.text_question));
        // The second row is answered by a web page rather than built-in text, so the check is the
        // WebView's last loaded URL.
        help.findViewById(R.id.relle2).performClick();
        WebView page = nextActivity(help).findViewById(R.id.webView);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("http://help.example/content/help/Bidding.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoListPlaysTheChosenVideo() {
        Activity help = Robolectric.buildActivity(HelepActivity.class).setup().get();
        help.findViewById(R.id.toolbar_right_text_view).performClick();
        Activity videos = nextActivity(help);
        // The toolbar's right text opens the video list, and the find-goods entry sets both the
        // player's title and its video URI.
        videos.findViewById(R.id.tv_video_find).performClick();
        Activity player = nextActivity(videos);
        assertEquals("找货操作帮助视频", text(player, R.id.toolbar_title));
        assertEquals("http://media.example/resource/vedio/find.mp4",
                shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }
}
