/*
 * Exercises the actions on waybill list rows: rating a delivered waybill from the history list,
 * and, from the in-transport list, opening navigation, placing a call through a confirmation
 * dialog and viewing the product photo. outside reads outgoing intents from the main screen's
 * started-activity queue and skips starts with other actions. byText finds dialog buttons and
 * numbers by their exact text. The evaluation is checked on the stored server record after the
 * screen finishes.
 */
package com.ralrezo.driverapp.client.waybill;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.client.waybill.invaluate.EvaluateActivity;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W25, W26: evaluating after delivery, and navigation, calls and the product photo from list rows. */
public class WaybillRowTest extends WaybillCase {

    /** The next intent with this action that the app starts (others, like the overlay setting, are passed over). */
    private static Intent outside(Activity from, String action) {
        // The search runs inside waitFor, so intents started later by queued work are still
        // caught. Each intent with another action is taken off the queue for good.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && !action.equals(i.getAction())) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        // The peek above only looked. This call removes the matching intent, so the next call to
        // outside sees only later starts.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first view whose whole text equals text, or null when
     * none does; partial matches don't count.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void evaluateDeliveredWaybill() {
        // The splash caches the praise and complaint labels.
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Both label sets must be cached before the test leaves the splash for the next activity.
        waitFor(() -> SharedPreferencesUtils.get("badLabels") != null && SharedPreferencesUtils.get("goodLabels") != null);
        nextActivity(splash);
        RecyclerView list = historyList(login());
        row(list, "YD202312200003").findViewById(R.id.rell_lipj).performClick();
        Activity evaluate = nextActivity((Activity) list.getContext());
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        ListView labels = evaluate.findViewById(R.id.list_labels);
        // Six labels are expected from the cached sets.
        assertEquals(6, labels.getAdapter().getCount());
        ((RatingBar) evaluate.findViewById(R.id.rating_score)).setRating(4);
        // Positions 0 and 3 are checked. The assertions below expect them to be stored as the
        // labels "1" and "4".
        labels.setItemChecked(0, true);
        labels.setItemChecked(3, true);
        ((TextView) evaluate.findViewById(R.id.edit_content)).setText("很顺利");
        evaluate.findViewById(R.id.btn_sure).performClick();
        waitForText("评价成功！");
        assertTrue(evaluate.isFinishing());
        // The first evaluation stored on record 103 must hold what was sent: the score, the label
        // ids and the content.
        JsonObject given = record("tmsWaybills", 103).getAsJsonArray("evaluation").get(0).getAsJsonObject();
        assertEquals(4, given.get("score").getAsInt());
        // The labels are compared as JSON text, so they must be an array of strings in this order.
        assertEquals("[\"1\",\"4\"]", given.get("labels").toString());
        assertEquals("很顺利", given.get("content").getAsString());
    }

    @Test
    public void navigateCallAndSeePhotoFromRows() {
        // Blanking the jtsm record's loading city and detail leaves that waybill with no loading
        // address, which leads to the toast checked below.
        record("jtsmWaybills", 301).addProperty("loadAreaCity", "");
        record("jtsmWaybills", 301).addProperty("loadAreaDetail", "");
        // Call permission is granted up front, so the dialog's call button is expected to start
        // ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView list = nowList(login());
        Activity main = (Activity) list.getContext();
        // The fix is given after the list loads and before any navigation tap.
        locate();
        View tms = row(list, "YD202401080001");
        tms.findViewById(R.id.rell_navigation).performClick();
        // The navigation intent is a geo URI that searches by address; decoding removes the URL
        // escaping of the Chinese text before the compare.
        assertEquals("geo:0,0?q=济南市工业北路88号", Uri.decode(outside(main, Intent.ACTION_VIEW).getDataString()));

        // Still to load, the jtsm waybill navigates to its loading place.
        row(list, "JT202401080001").findViewById(R.id.rell_navigation).performClick();
        waitForText("没有装货地址，无法导航");

        // The call button asks first: the dialog must show the number before its call button is
        // pressed.
        tms.findViewById(R.id.rell_call_send).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(byText(ask.getWindow().getDecorView(), "13900000001") != null);
        byText(ask.getWindow().getDecorView(), "呼叫").performClick();
        Intent call = outside(main, Intent.ACTION_CALL);
        assertEquals("tel:13900000001", call.getDataString());

        tms.findViewById(R.id.image).performClick();
        Activity photo = nextActivity(main);
        assertEquals(SeePhotoActivity.class, photo.getClass());
        // The photo screen gets a path that ends in the backend's files path for the row's image,
        // so only that end is compared.
        assertTrue(photo.getIntent().getExtras().getString("filePath").endsWith("/files/4"));
    }
}
