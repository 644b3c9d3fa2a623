// Stand-in for the Google Mobile Ads SDK, which no registry here serves: plain Android views and no
// network. A load succeeds when MobileAds was initialised and the view has a unit id, else fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
