// Stand-in for the Google Mobile Ads SDK, which no registry here serves: plain Android views and no
// network. A load succeeds when MobileAds was initialised and the view has a unit id, else fails.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * The request is ignored and nothing is fetched over the network, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        load();
    }
}
