/*
 * Each manager created here walks its own copy of the supplier list. It listens to each attempt,
 * destroys a failed one before asking the next supplier, and reports only the overall outcome to
 * its caller.
 */
package com.torrator.android.ad;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows banners from the registered suppliers in a waterfall: each supplier is tried in the order
 * it was added, and the first banner that loads stays. One that fails is destroyed before the next
 * is tried; when all fail, the parent is left empty.
 */
public class WaterfallAdManagerService<A> {

    private final List<BannerAdManagerSupplier<A>> bannerAdManagerSuppliers = new ArrayList<>();

    public void addBannerAdManagerSupplier(BannerAdManagerSupplier<A> bannerAdManagerSupplier) {
        bannerAdManagerSuppliers.add(bannerAdManagerSupplier);
    }

    public BannerAdManager<A> createBannerAdManager() {
        // Because the list is copied, suppliers added after this call do not affect this manager.
        // Because the iterator is consumed, a second showAd continues from where the first
        // stopped.
        return new WaterfallBannerAdManager(new ArrayList<>(bannerAdManagerSuppliers).iterator());
    }

    private class WaterfallBannerAdManager implements BannerAdManager<A>, AdLoadListener {

        private final Iterator<BannerAdManagerSupplier<A>> suppliers;
        private Activity activity;
        private ViewGroup parent;
        private A adUnit;
        private AdLoadListener adLoadListener;
        /**
         * The attempt on screen or still loading; null once every supplier has failed.
         */
        private BannerAdManager<A> current;

        WaterfallBannerAdManager(Iterator<BannerAdManagerSupplier<A>> suppliers) {
            this.suppliers = suppliers;
        }

        @Override
        public void showAd(Activity activity, ViewGroup parent, A adUnit, AdLoadListener adLoadListener) {
            this.activity = activity;
            this.parent = parent;
            this.adUnit = adUnit;
            this.adLoadListener = adLoadListener;
            showNext();
        }

        private void showNext() {
            if (suppliers.hasNext()) {
                current = suppliers.next().createNew(activity);
                // The manager passes itself as the listener, so each attempt's result comes back
                // here instead of going to the caller.
                current.showAd(activity, parent, adUnit, this);
            } else {
                current = null;
                // For example, with two suppliers that both fail, showNext runs three times and
                // the caller gets a single onAdFailedToLoad.
                adLoadListener.onAdFailedToLoad(this);
            }
        }

        @Override
        public void onAdLoaded(BannerAdManager<?> bannerAdManager) {
            // This waterfall manager is reported rather than the inner one, so the caller only
            // ever sees the manager it was given.
            adLoadListener.onAdLoaded(this);
        }

        @Override
        public void onAdFailedToLoad(BannerAdManager<?> bannerAdManager) {
            // The failed attempt is destroyed before the next one is created, so its view leaves
            // the parent first.
            bannerAdManager.destroy();
            showNext();
        }

        @Override
        public void destroy() {
            // current is null when every supplier has failed, and those views were already
            // removed.
            if (current != null) {
                current.destroy();
            }
        }
    }
}
