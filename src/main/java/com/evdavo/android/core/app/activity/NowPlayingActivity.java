/*
 * Screen that shows one banner in its ad container, taken from the shared ad manager service. The
 * banner is released when the screen is destroyed, and the load callbacks only log.
 */
package com.evdavo.android.core.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evdavo.android.core.AdUnitType;
import com.evdavo.android.core.R;
import com.evdavo.android.core.TSLAdManagerService;
import com.torrator.android.ad.AdLoadListener;
import com.torrator.android.ad.BannerAdManager;

public class NowPlayingActivity extends Activity implements AdLoadListener {

    /**
     * Created in onCreate and released in onDestroy; each activity instance has its own.
     */
    private BannerAdManager<AdUnitType> bannerAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_playing);

        bannerAdManager = TSLAdManagerService.getInstance().createBannerAdManager();
        // The activity serves as both the host and the listener, so the outcome of the whole
        // supplier chain arrives at the two callbacks below.
        bannerAdManager.showAd(this, findViewById(R.id.ad_container), AdUnitType.DEFAULT, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and removes its view from the container before the activity goes.
        bannerAdManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(BannerAdManager<?> bannerAdManager) {
        Log.d(getClass().getSimpleName(), "Banner shown.");
    }

    @Override
    public void onAdFailedToLoad(BannerAdManager<?> bannerAdManager) {
        Log.d(getClass().getSimpleName(), "No banner could be loaded.");
    }
}
