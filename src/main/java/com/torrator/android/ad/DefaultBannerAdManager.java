/*
 * Template for a single banner. Subclasses build, size, load and destroy the ad view, while this
 * class keeps the parent and the view between showAd and destroy.
 */
package com.torrator.android.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the ad view, adds it to the parent with the height it is expected to take, then loads
 * it. Destroying the manager destroys the ad and removes its view.
 */
public abstract class DefaultBannerAdManager<V extends View, A> implements BannerAdManager<A> {

    private ViewGroup parent;
    private V view;

    protected abstract V createAdView(Activity activity, A adUnit);

    protected abstract int getExpectedHeightInPixels(V view, Context context);

    protected abstract void loadAd(ViewGroup parent, V view, AdLoadListener adLoadListener);

    protected abstract void destroyAd(V view);

    @Override
    public void showAd(Activity activity, ViewGroup parent, A adUnit, AdLoadListener adLoadListener) {
        this.parent = parent;
        this.view = createAdView(activity, adUnit);
        // The view fills the parent's width, and its height is fixed to the subclass's expected
        // value before the ad loads.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getExpectedHeightInPixels(view, activity)));
        loadAd(parent, view, adLoadListener);
    }

    @Override
    public void destroy() {
        // view is null before showAd and after a destroy, so a second destroy, or one without
        // showAd, does nothing.
        if (view != null) {
            destroyAd(view);
            parent.removeView(view);
            view = null;
        }
    }
}
