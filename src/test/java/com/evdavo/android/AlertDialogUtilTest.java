/*
 * Robolectric tests of AlertDialogUtil's dialogs. Each test builds dialogs whose runnables record
 * their names, then presses a button or back and drains the main looper. It compares the recorded
 * names, and checks titles and finishing where shown.
 */
package com.evdavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.evdavo.android.core.util.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogUtilTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity and list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> ran = new ArrayList<>();

    /**
     * button 0 stands for the back key, since no DialogInterface button constant is zero.
     */
    private List<String> press(AlertDialog dialog, int button) {
        if (button == 0) {
            dialog.onBackPressed();
        } else {
            dialog.getButton(button).performClick();
        }
        // Idling the main looper runs the click and dismiss callbacks posted by the press, so the
        // list is complete when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ran;
    }

    @Test
    public void okCancelDialogRunsOnlyThePressedButtonsAction() {
        final AlertDialog ok = AlertDialogUtil.showOKCancelDialog(activity, "message", "title", () -> ran.add("ok"), () -> ran.add("cancel"));
        assertEquals("title", shadowOf(ok).getTitle());
        // Only "ok" is recorded; the cancel action must not run on the positive button.
        assertEquals(List.of("ok"), press(ok, DialogInterface.BUTTON_POSITIVE));

        // Cleared, so the second dialog's check sees only its own actions.
        ran.clear();
        final AlertDialog cancel = AlertDialogUtil.showOKCancelDialog(activity, "message", "title", () -> ran.add("ok"), () -> ran.add("cancel"));
        assertEquals(List.of("cancel"), press(cancel, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void promptDialogPositiveDismissesAndBackCancels() {
        final AlertDialog positive = AlertDialogUtil.showPromptDialog(activity, "message", "title", "Yes", null,
                () -> ran.add("positive"), () -> ran.add("cancel"), () -> ran.add("dismiss"));
        // The positive action runs and then the dismiss action, in that order.
        assertEquals(List.of("positive", "dismiss"), press(positive, DialogInterface.BUTTON_POSITIVE));

        ran.clear();
        final AlertDialog back = AlertDialogUtil.showPromptDialog(activity, "message", "title", "Yes", null,
                () -> ran.add("positive"), () -> ran.add("cancel"), () -> ran.add("dismiss"));
        // Back runs the cancel action and then dismiss, and never the positive action.
        assertEquals(List.of("cancel", "dismiss"), press(back, 0));
    }

    @Test
    public void dialogCompletionRunsOnOkAndFinishesOnlyWhenAsked() {
        final AlertDialog error = AlertDialogUtil.showErrorDialog(activity, "message", () -> ran.add("done"));
        // The error dialog's title comes from the msg_ttl_error resource.
        assertEquals(activity.getString(R.string.msg_ttl_error), shadowOf(error).getTitle());
        assertEquals(List.of("done"), press(error, DialogInterface.BUTTON_NEUTRAL));

        // With false, pressing OK must leave the activity running.
        press(AlertDialogUtil.showDefaultConnectionErrorAndFinish(activity, false), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());
    }
}
