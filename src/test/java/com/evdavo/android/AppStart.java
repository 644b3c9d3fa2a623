/*
 * Walks the app's screens as a user would, starting from the launcher or from a link given as the
 * link system property. It prints each screen with its extras and any dialog still showing. It
 * presses the welcome button when that screen comes up, and stops at now playing after printing
 * which banner sits in the container.
 */
package com.evdavo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.evdavo.android.app.activity.DispatchActivity;
import com.evdavo.android.core.app.activity.NowPlayingActivity;
import com.evdavo.android.core.app.activity.SplashActivity;
import com.evdavo.android.core.app.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, as a fresh install: `bash stubs/start-app.sh [link]` runs it (it is kept out
 * of the test suite). Prints each screen reached and any dialog; presses the welcome button.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getSimpleName());

        // Without the link property the walk starts from the launcher at the splash screen. With
        // it, the link goes through DispatchActivity as a VIEW intent.
        final String link = System.getProperty("link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .setClass(RuntimeEnvironment.getApplication(), DispatchActivity.class);

        while (intent != null) {
            // The screen class comes from the intent's component, so every intent in the walk must
            // name its activity explicitly.
            final Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + screen.getSimpleName() + extrasOf(intent));
            final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

            if (activity instanceof WelcomeActivity) {
                System.out.println("  pressing the welcome button");
                // The click starts the now-playing screen and finishes the welcome screen.
                activity.findViewById(R.id.btn_continue).performClick();
            } else if (activity instanceof NowPlayingActivity) {
                final ViewGroup container = activity.findViewById(R.id.ad_container);
                System.out.println("  banner in its container: "
                        + (container.getChildCount() == 0 ? "none" : container.getChildAt(0).getClass().getName()));
                // Now playing is the last screen walked, so the run ends here.
                return;
            }
            // A null result ends the loop and leads to the final message.
            intent = TestSupport.waitForNextScreen(activity);

            final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only the latest dialog is printed, and only while it is still showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            }
        }
        System.out.println("No next screen.");
    }

    private static String extrasOf(Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (String key : extras.keySet()) {
            // Values are read with getString, so an extra that is not a String prints as null.
            sb.append(' ').append(key).append('=').append(extras.getString(key));
        }
        return sb.toString();
    }
}
