/*
 * Passes the base dispatch activity a compiled pattern for recognising short-code links.
 */
package com.evdavo.android.app.activity;

import com.evdavo.android.core.app.activity.AbstractDispatchActivity;

import java.util.regex.Pattern;

public class DispatchActivity extends AbstractDispatchActivity {
    /**
     * Example: "short.example/x/Ab12/y" gives group 1 "x", group 2 "Ab12" and group 3 "y"; with
     * "short.example/Ab12" groups 1 and 3 are null.
     */
    public static final String TSL_SHORT_CODE_REGEX = "short\\.example\\/(?:([a-z])/)?([a-zA-Z0-9]+)\\/?([a-z])?";
    public static final Pattern TSL_SHORT_CODE_PATTERN = Pattern.compile(TSL_SHORT_CODE_REGEX);

    public DispatchActivity() {
        super(TSL_SHORT_CODE_PATTERN);
    }
}
