// Stand-in for the Google Mobile Ads SDK, which no registry here serves: plain Android views and no
// network. A load succeeds when MobileAds was initialised and the view has a unit id, else fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Only SMART_BANNER is defined here, while the SDK also has fixed sizes such as BANNER.
 */
public final class AdSize {

    /**
     * Full width; 32, 50 or 90 dp high for screens up to 400 dp, up to 720 dp and above.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }

    public int getHeightInPixels(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float screenHeightDp = metrics.heightPixels / metrics.density;
        final int heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }
}
