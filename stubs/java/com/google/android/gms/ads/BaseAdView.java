// Stand-in for the Google Mobile Ads SDK, which no registry here serves: plain Android views and no
// network. A load succeeds when MobileAds was initialised and the view has a unit id, else fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public abstract class BaseAdView extends View {

    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls the listener at once on the calling thread and needs one to be set, unlike the SDK,
     * which loads asynchronously and works without a listener.
     */
    protected void load() {
        if (!MobileAds.isInitialized()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        } else if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        } else {
            // A plain shape stands for the creative
            setBackgroundColor(Color.LTGRAY);
            adListener.onAdLoaded();
        }
    }

    public void destroy() {
        adListener = null;
    }
}
