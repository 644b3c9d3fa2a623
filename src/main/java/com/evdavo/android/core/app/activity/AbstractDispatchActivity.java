/*
 * Activity with no UI of its own. It turns an incoming VIEW link into extras for the splash
 * screen, starts that screen and finishes itself. Subclasses pass the pattern, and its groups 1 to
 * 3 map to the prefix, code and suffix extras.
 */
package com.evdavo.android.core.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a link that opens the app and starts the splash screen. When the link matches the
 * pattern, its three groups are handed on as extras; a group that is absent is left out.
 */
public abstract class AbstractDispatchActivity extends Activity {

    public static final String EXTRA_SHORT_CODE_PREFIX = "shortCodePrefix";
    public static final String EXTRA_SHORT_CODE = "shortCode";
    public static final String EXTRA_SHORT_CODE_SUFFIX = "shortCodeSuffix";

    // The extra for each group of the pattern, in group order
    private static final String[] EXTRAS = {EXTRA_SHORT_CODE_PREFIX, EXTRA_SHORT_CODE, EXTRA_SHORT_CODE_SUFFIX};

    /**
     * The pattern must have at least three capture groups, or matcher.group throws
     * IndexOutOfBoundsException in the loop below.
     */
    private final Pattern pattern;

    protected AbstractDispatchActivity(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(this, SplashActivity.class);
        final Uri link = getIntent().getData();
        // Any other action, or a VIEW intent without data, still starts the splash screen, just
        // with no extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && link != null) {
            final Matcher matcher = pattern.matcher(link.toString());
            // find rather than matches, so an unanchored pattern may match anywhere in the link
            // text.
            if (matcher.find()) {
                for (int group = 1; group <= EXTRAS.length; group++) {
                    if (matcher.group(group) != null) {
                        // For example, with groups "a", "Ab12" and "x", all three extras are set.
                        // If group 1 took no part, only the code and suffix extras are put.
                        intent.putExtra(EXTRAS[group - 1], matcher.group(group));
                    }
                }
            }
        }

        startActivity(intent);
        // Finishing removes this activity from the back stack, so back from the splash screen does
        // not return to it.
        finish();
    }
}
