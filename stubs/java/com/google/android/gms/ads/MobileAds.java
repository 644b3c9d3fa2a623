// Stand-in for the Google Mobile Ads SDK, which no registry here serves: plain Android views and no
// network. A load succeeds when MobileAds was initialised and the view has a unit id, else fails.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static String applicationId;

    private MobileAds() {
    }

    /**
     * Only records the id, while the SDK's initialize also starts its services.
     */
    public static synchronized void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }

    static synchronized boolean isInitialized() {
        return applicationId != null && !applicationId.isEmpty();
    }
}
