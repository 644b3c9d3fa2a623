/*
 * Lifecycle of one banner: showAd places it and loads it, and destroy releases it. A is the type
 * that names the ad unit.
 */
package com.torrator.android.ad;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerAdManager<A> {
    /**
     * Shows a banner for the ad unit in the parent and reports to the listener whether it loaded.
     */
    void showAd(Activity activity, ViewGroup parent, A adUnit, AdLoadListener adLoadListener);

    /**
     * Destroys the banner and removes it from its parent.
     */
    void destroy();
}
