/*
 * Follows the bid-end reminder from scheduling to firing. schedule() calls
 * TimeOutUtils.sendBroadCast for bid 7 with a 60 second delay, reads the alarm from the alarm
 * manager's shadow, and each test then fires its PendingIntent by hand. In the first test the
 * alarm posts notification 7, and tapping it opens MainActivity with type 1, which the running
 * screen takes on its goods tab. In the second, with SetActivity set up, the alarm shows a dialog
 * only while DataModel's allow flag is true.
 */
package com.ralrezo.driverapp.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.MainAreaTest;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.util.TimeOutUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S7: the bid-end alarm as the bidding list schedules it, shown as a notification or an in-app dialog. */
public class BidEndAlarmTest extends MainAreaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Schedules the alarm for bid 7 ending in 60 s as BiddingExpandableListAdapter does, and returns it. */
    private ShadowAlarmManager.ScheduledAlarm schedule() {
        // The clock is read before scheduling so the trigger time can be checked as at least 60
        // 000 ms later.
        long now = System.currentTimeMillis();
        // The title, the 60 s delay, id 7 and the two places come back below as the notification's
        // title, its id and part of its text.
        TimeOutUtils.sendBroadCast(app, "竞价结束", "您参与的", 60, 7, true, "济南", "青岛");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The check uses >= rather than equality because the scheduler reads the clock after now
        // was taken.
        assertTrue(alarm.triggerAtTime >= now + 60_000);
        return alarm;
    }

    @Test
    public void alarmInBackgroundNotifiesAndOpensGoods() throws Exception {
        // send() fires the alarm at once, and idleFor(0) lets the app handle it before the
        // notification is read.
        schedule().operation.send();
        idleFor(0);
        // The notification id is the bid id 7 given to sendBroadCast.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("竞价结束", shadowOf(n).getContentTitle());
        assertEquals("您参与的济南至青岛的竞价已结束，点击查看", shadowOf(n).getContentText());

        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", 0));
        // The running main screen, on its goods tab, takes the intent and stays on that tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tapping view3 first puts the goods tab on screen before newIntent arrives, so the
        // assertion checks that the intent keeps it there.
        main.get().findViewById(R.id.view3).performClick();
        waitFor(() -> shown(main.get(), GoodsFragment.class) != null);
        // newIntent hands the tap's intent to the running screen instead of building a new one.
        main.newIntent(opened);
        assertNotNull(shown(main.get(), GoodsFragment.class));
    }

    @Test
    public void alarmInForegroundShowsDialogOnlyWhenAllowed() throws Exception {
        // SetActivity is set up so an app screen is in front when the alarm fires.
        Robolectric.buildActivity(SetActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = schedule();
        // Counting the dialogs before firing lets the refused case be checked as "no new dialog".
        int shownBefore = ShadowDialog.getShownDialogs().size();
        DataModel.getInstance().saveAllowOrNot(false);
        // The same alarm is fired twice, once with the flag off and once with it on.
        alarm.operation.send();
        idleFor(0);
        assertEquals(shownBefore, ShadowDialog.getShownDialogs().size());

        DataModel.getInstance().saveAllowOrNot(true);
        alarm.operation.send();
        idleFor(0);
        // The latest dialog has to be the reminder, recognised by its 竞价结束提醒 heading.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(texts(shown.getWindow().getDecorView()).contains("竞价结束提醒"));
    }
}
