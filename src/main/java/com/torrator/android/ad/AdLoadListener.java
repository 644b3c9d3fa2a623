/*
 * Callback for a banner load; each method receives the manager that reports.
 */
package com.torrator.android.ad;

public interface AdLoadListener {
    void onAdLoaded(BannerAdManager<?> bannerAdManager);

    void onAdFailedToLoad(BannerAdManager<?> bannerAdManager);
}
