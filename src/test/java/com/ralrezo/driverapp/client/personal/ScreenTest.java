package com.ralrezo.driverapp.client.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the personal-centre and co-driver tests: finding, tapping and reading screens. */
public abstract class ScreenTest extends AppTest {

    /** Logs in and opens the personal tab, waiting until its profile has loaded. */
    protected static Activity personal() {
        Activity main = login();
        showPersonal(main);
        return main;
    }

    /** Opens the personal tab of the main screen and waits until its profile has loaded. */
    protected static void showPersonal(Activity main) {
        click(main, R.id.view5);
        waitFor(() -> centre(main) != null
                && text(centre(main), R.id.text_name).length() > 0);
    }

    /** The personal tab's view (other tabs reuse some of its ids). */
    protected static View centre(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** The text of the view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view with this id and returns the screen that opens. */
    protected static Activity open(Activity from, int id) {
        drain(from);
        click(from, id);
        return nextActivity(from);
    }

    /** Taps "呼叫" in the app's call dialog, with the phone permission granted, and returns the number called. */
    protected static String call(Activity from) {
        shadowOf(from.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        drain(from);
        tapDialog("呼叫");
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(from).getNextStartedActivity()) != null
                && Intent.ACTION_CALL.equals(call[0].getAction()));
        return call[0].getData().getSchemeSpecificPart();
    }

    /** Forgets the screens started so far, so that nextActivity sees only the next one. */
    protected static void drain(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The first shown view under root whose text is exactly this, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id, once the looper has run what earlier taps posted (ButterKnife's debounce). */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Waits for the text under root, then taps it (or the row or button that holds it). */
    protected static void tap(View root, String text) {
        waitFor(() -> withText(root, text) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View v = withText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a button of the dialog shown last. */
    protected static void tapDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Hands the finished picker's result back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity picker) {
        waitFor(picker::isFinishing);
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Writes a small JPEG picture to the file. */
    protected static File photo(File file) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Takes, from what the screen started for a result, the first intent that matches. */
    protected static Intent startedForResult(Activity activity, Predicate<Intent> which) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!which.test(intent));
        return intent;
    }

    /** Answers the camera the screen started for a result with a photo at its "outputFilePath". */
    protected static void takePhoto(Activity activity) {
        Intent camera = startedForResult(activity, i -> i.hasExtra("outputFilePath"));
        photo(new File(camera.getStringExtra("outputFilePath")));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }
}
