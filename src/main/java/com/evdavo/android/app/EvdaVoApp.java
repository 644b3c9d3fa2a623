/*
 * Chooses the order in which banner ad suppliers are registered with the ad manager service, based
 * on the configured ad provider. The Mobile Ads SDK is initialized with the admob_app_id resource
 * in both branches. With "dfp" the DFP supplier is added first; any other value, null included,
 * puts AdMob first.
 */
package com.evdavo.android.app;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.evdavo.android.R;
import com.evdavo.android.core.TSLAdManagerService;
import com.evdavo.android.core.app.EvdaVo;

public class EvdaVoApp extends EvdaVo {
    private static final String AD_PROVIDER_DFP = "dfp";

    @Override
    protected void initializeAdNetworks(TSLAdManagerService adManagerService, @Nullable String adProvider) {
        // Calling equals on the constant means a null adProvider takes the else branch instead of
        // throwing.
        if (AD_PROVIDER_DFP.equals(adProvider)) {
            adManagerService.addBannerAdManagerSupplier(new DFPBannerSupplier());
            //initialize the mobile ads SDK
            MobileAds.initialize(getApplicationContext(), getApplicationContext().getString(R.string.admob_app_id));
            adManagerService.addBannerAdManagerSupplier(new AdMobBannerSupplier());
        } else {
            // Both branches register the same two suppliers and differ only in the order they are
            // added.
            MobileAds.initialize(getApplicationContext(), getApplicationContext().getString(R.string.admob_app_id));
            adManagerService.addBannerAdManagerSupplier(new AdMobBannerSupplier());
            adManagerService.addBannerAdManagerSupplier(new DFPBannerSupplier());
        }
    }
}
