/*
 * Banner built on an AdView. It creates the view from the subclass's size and unit id, reserves
 * that size's pixel height, and turns AdView's listener callbacks into AdLoadListener calls.
 */
package com.torrator.android.ad.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torrator.android.ad.AdLoadListener;
import com.torrator.android.ad.DefaultBannerAdManager;

/**
 * Banner manager built on AdView. Subclasses supply the unit id and the size for each ad unit.
 */
public abstract class AdMobBannerAdManager<A> extends DefaultBannerAdManager<AdView, A> {

    protected abstract AdSize getAdSize(A adUnit);

    protected abstract String convertAdUnit(A adUnit);

    @Override
    protected AdView createAdView(Activity activity, A adUnit) {
        final AdView adView = new AdView(activity);
        // Both size and unit id are set here, before the view is added or loadAd runs.
        adView.setAdSize(getAdSize(adUnit));
        adView.setAdUnitId(convertAdUnit(adUnit));
        return adView;
    }

    @Override
    protected int getExpectedHeightInPixels(AdView view, Context context) {
        // Converts the ad size's height to pixels for this context's display density.
        return view.getAdSize().getHeightInPixels(context);
    }

    @Override
    protected void loadAd(final ViewGroup parent, AdView view, final AdLoadListener adLoadListener) {
        // The listener is attached before loadAd, so no result can arrive before it is in place.
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(getClass().getSimpleName(), "AdMob Banner Loaded.");
                // AdMobBannerAdManager.this is needed because a plain this here would be the
                // anonymous AdListener.
                adLoadListener.onAdLoaded(AdMobBannerAdManager.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // getClass() here is the anonymous listener's class, so the log tag is that
                // class's name, not the manager's.
                Log.d(getClass().getSimpleName(), "AdMob Banner Failed.");
                // The manager, not the AdListener, is passed, so a waterfall can destroy it and
                // try the next supplier.
                adLoadListener.onAdFailedToLoad(AdMobBannerAdManager.this);
            }
        });

        view.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void destroyAd(AdView view) {
        view.destroy();
    }
}
