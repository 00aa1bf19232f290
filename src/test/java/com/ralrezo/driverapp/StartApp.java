package com.ralrezo.driverapp;

import android.app.Activity;
import android.widget.TextView;

import com.ralrezo.driverapp.client.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not part of the test run): starts the backend stand-in and the app
 * from its launcher under Robolectric, lets the splash run, and prints where the app lands; from
 * the first-use guide it enters the app and prints that screen too.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(splash);
        Activity landed = nextActivity(splash);
        print(landed);
        if (landed.findViewById(R.id.btn_guid_enter) != null) {
            landed.findViewById(R.id.btn_guid_enter).performClick();
            print(nextActivity(landed));
        }
    }

    private static void print(Activity activity) {
        TextView title = (TextView) activity.findViewById(R.id.toolbar_title);
        System.out.println("== " + activity.getClass().getName()
                + (title != null && title.getText().length() > 0 ? " — " + title.getText() : ""));
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text.replace("\n", " / "));
        }
    }
}
