/*
 * Supplies DFP banner managers for AdUnitType: each createNew call returns a new anonymous
 * DFPBannerAdManager that keeps the given Context. That manager resolves each ad unit to the
 * dfp_ad_banner string resource and always offers a single smart-banner size.
 */
package com.evdavo.android.app;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.torrator.android.ad.BannerAdManager;
import com.torrator.android.ad.BannerAdManagerSupplier;
import com.torrator.android.ad.dfp.DFPBannerAdManager;
import com.evdavo.android.R;
import com.evdavo.android.core.AdUnitType;

public class DFPBannerSupplier implements BannerAdManagerSupplier<AdUnitType> {

    @Override
    public BannerAdManager<AdUnitType> createNew(final Context context) {
        return new DFPBannerAdManager<AdUnitType>() {
            @Override
            protected String convertAdUnit(AdUnitType adUnitType) {
                // DEFAULT falls through to default, so every enum value, including any added
                // later, resolves to the same DFP unit id.
                switch (adUnitType) {
                    case DEFAULT:
                    default:
                        return context.getString(R.string.dfp_ad_banner);
                }
            }

            @Override
            protected AdSize[] getAdSizes(AdUnitType adUnitType) {
                // The DFP manager takes an array of allowed sizes, so the single size is wrapped
                // in a one-element array.
                return new AdSize[]{AdSize.SMART_BANNER};
            }
        };
    }

}
