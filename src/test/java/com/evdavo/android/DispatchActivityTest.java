/*
 * Robolectric test of how DispatchActivity handles links. Each link is sent as a VIEW intent, the
 * activity must finish and start the splash screen, and the extras on that intent are checked.
 */
package com.evdavo.android;

import static com.evdavo.android.core.app.activity.AbstractDispatchActivity.EXTRA_SHORT_CODE;
import static com.evdavo.android.core.app.activity.AbstractDispatchActivity.EXTRA_SHORT_CODE_PREFIX;
import static com.evdavo.android.core.app.activity.AbstractDispatchActivity.EXTRA_SHORT_CODE_SUFFIX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.evdavo.android.app.activity.DispatchActivity;
import com.evdavo.android.core.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {

    /**
     * setup runs onCreate, so by the time the splash intent is read it has already been started.
     */
    private static Intent dispatch(String link) {
        final DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(dispatch.isFinishing());
        // getNextStartedActivity returns the intent that the activity passed to startActivity.
        final Intent splash = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return splash;
    }

    @Test
    public void linkPartsAreHandedToTheSplashScreen() {
        // A link with all three parts yields one extra per group.
        final Intent full = dispatch("https://short.example/a/Ab12/x");
        assertEquals("a", full.getStringExtra(EXTRA_SHORT_CODE_PREFIX));
        assertEquals("Ab12", full.getStringExtra(EXTRA_SHORT_CODE));
        assertEquals("x", full.getStringExtra(EXTRA_SHORT_CODE_SUFFIX));

        // A link with only a code leaves the prefix and suffix extras out entirely instead of
        // setting them empty.
        final Intent codeOnly = dispatch("https://short.example/Zz9");
        assertEquals("Zz9", codeOnly.getStringExtra(EXTRA_SHORT_CODE));
        assertFalse(codeOnly.hasExtra(EXTRA_SHORT_CODE_PREFIX));
        assertFalse(codeOnly.hasExtra(EXTRA_SHORT_CODE_SUFFIX));

        // A link that does not match still reaches the splash screen, but with no extras at all.
        assertNull(dispatch("https://other.example/Ab12").getExtras());
    }
}
