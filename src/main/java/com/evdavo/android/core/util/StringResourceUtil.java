/*
 * Static helper that returns a string resource through the given context.
 */
package com.evdavo.android.core.util;

import android.content.Context;

public class StringResourceUtil {

    private StringResourceUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
