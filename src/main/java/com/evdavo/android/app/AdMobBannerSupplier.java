/*
 * Supplies AdMob banner managers for AdUnitType: each createNew call returns a new anonymous
 * AdMobBannerAdManager that keeps the given Context. That manager resolves each ad unit to the
 * admob_ad_banner string resource and always requests a smart-banner size.
 */
package com.evdavo.android.app;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.torrator.android.ad.BannerAdManager;
import com.torrator.android.ad.BannerAdManagerSupplier;
import com.torrator.android.ad.admob.AdMobBannerAdManager;
import com.evdavo.android.R;
import com.evdavo.android.core.AdUnitType;

public class AdMobBannerSupplier implements BannerAdManagerSupplier<AdUnitType> {

    @Override
    public BannerAdManager<AdUnitType> createNew(final Context context) {
        return new AdMobBannerAdManager<AdUnitType>() {
            @Override
            protected String convertAdUnit(AdUnitType adUnitType) {
                // DEFAULT falls through to default, so every enum value, including any added
                // later, resolves to the same banner unit id.
                switch (adUnitType) {
                    case DEFAULT:
                    default:
                        return context.getString(R.string.admob_ad_banner);
                }
            }

            @Override
            protected AdSize getAdSize(AdUnitType adUnitType) {
                // The size does not depend on the ad unit.
                return AdSize.SMART_BANNER;
            }
        };
    }
}
