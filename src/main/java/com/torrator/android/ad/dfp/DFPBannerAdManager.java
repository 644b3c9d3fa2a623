/*
 * Adapts the base banner manager to Ad Manager publisher views, with subclasses mapping an ad unit
 * to allowed sizes and a unit id. createAdView applies both to a new PublisherAdView. loadAd
 * attaches a listener that reports success or failure to the given AdLoadListener, then starts the
 * request. destroyAd releases the view.
 */
package com.torrator.android.ad.dfp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.torrator.android.ad.AdLoadListener;
import com.torrator.android.ad.DefaultBannerAdManager;

public abstract class DFPBannerAdManager<A> extends DefaultBannerAdManager<PublisherAdView, A> {

    /**
     * Several sizes may be returned, and the view is given them all as acceptable sizes.
     */
    protected abstract AdSize[] getAdSizes(A adUnit);

    protected abstract String convertAdUnit(A adUnit);

    @Override
    protected PublisherAdView createAdView(Activity activity, A adUnit) {
        final PublisherAdView adView = new PublisherAdView(activity);
        // Sizes and unit id are set when the view is created, so they are in place before loadAd
        // sends a request.
        adView.setAdSizes(getAdSizes(adUnit));
        adView.setAdUnitId(convertAdUnit(adUnit));
        return adView;
    }

    @Override
    protected int getExpectedHeightInPixels(PublisherAdView view, Context context) {
        // Converts the view's reported ad size to pixels using the given context's display
        // metrics.
        return view.getAdSize().getHeightInPixels(context);
    }

    @Override
    protected void loadAd(final ViewGroup parent, PublisherAdView view, final AdLoadListener adLoadListener) {
        //build the AdRequest
        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        //set the adlistener so we can do callbacks on errors
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(getClass().getSimpleName(), "DFP Banner Loaded.");
                // The callback receives this manager, not the view.
                adLoadListener.onAdLoaded(DFPBannerAdManager.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is neither logged nor passed on; the listener learns only that
                // this manager failed.
                Log.d(getClass().getSimpleName(), "DFP Banner Failed.");
                //notify the callback that an error occurred
                adLoadListener.onAdFailedToLoad(DFPBannerAdManager.this);

            }
        });

        // The listener is attached before this call, so the outcome of this request reaches
        // adLoadListener.
        view.loadAd(builder.build());
    }

    @Override
    protected void destroyAd(PublisherAdView view) {
        // Releases the view's ad resources once the base class no longer needs it.
        view.destroy();
    }
}
