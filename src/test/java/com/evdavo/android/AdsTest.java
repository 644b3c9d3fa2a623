/*
 * Robolectric tests of banner choice and of the waterfall. One test saves an ad provider into the
 * app config, restarts the app and opens the now-playing screen. It then checks which banner class
 * fills the container and that destroying the screen empties it. The other test runs waterfalls
 * made from a never-loading AdMob supplier, the DFP supplier, or failures only, and checks which
 * views remain and what the listener heard.
 */
package com.evdavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.evdavo.android.app.DFPBannerSupplier;
import com.evdavo.android.core.AdUnitType;
import com.evdavo.android.core.app.activity.NowPlayingActivity;
import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.service.repository.ApplicationRepository;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.torrator.android.ad.AdLoadListener;
import com.torrator.android.ad.BannerAdManager;
import com.torrator.android.ad.BannerAdManagerSupplier;
import com.torrator.android.ad.WaterfallAdManagerService;
import com.torrator.android.ad.admob.AdMobBannerAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // A banner with no unit id, which never loads
    private static final BannerAdManagerSupplier<AdUnitType> FAILING = context -> new AdMobBannerAdManager<AdUnitType>() {
        @Override
        protected AdSize getAdSize(AdUnitType adUnit) {
            return AdSize.SMART_BANNER;
        }

        @Override
        protected String convertAdUnit(AdUnitType adUnit) {
            return "";
        }
    };

    /**
     * Records the listener's calls in order across both waterfalls of one test.
     */
    private final List<String> results = new ArrayList<>();

    private final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onAdLoaded(BannerAdManager<?> bannerAdManager) {
            results.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(BannerAdManager<?> bannerAdManager) {
            results.add("failed");
        }
    };

    /**
     * Returns the class of the banner view shown after a restart. A null provider saves nothing,
     * so whatever config is already stored stays in use.
     */
    private static Class<?> bannerShownAfterStart(String savedAdProvider) throws Exception {
        if (savedAdProvider != null) {
            final AppConfigData config = new AppConfigData();
            config.setAdProvider(savedAdProvider);
            new ApplicationRepository(RuntimeEnvironment.getApplication()).saveAppConfig(config);
        }
        // The config is saved before the restart, so the restarted app can read it.
        TestSupport.restartApp();

        final ActivityController<NowPlayingActivity> controller = Robolectric.buildActivity(NowPlayingActivity.class).setup();
        final FrameLayout container = controller.get().findViewById(R.id.ad_container);
        // Exactly one child means a single banner is in the container.
        assertEquals(1, container.getChildCount());
        final Class<?> banner = container.getChildAt(0).getClass();
        controller.destroy();
        // Destroying the activity must remove the banner view through the manager's destroy.
        assertEquals(0, container.getChildCount());
        return banner;
    }

    @Test
    public void savedAdProviderChoosesTheFirstBannerNetwork() throws Exception {
        // With no saved provider an AdMob AdView is shown, "dfp" makes it a PublisherAdView, and
        // "admob" turns it back, all within one test.
        assertEquals(AdView.class, bannerShownAfterStart(null));
        assertEquals(PublisherAdView.class, bannerShownAfterStart("dfp"));
        assertEquals(AdView.class, bannerShownAfterStart("admob"));
    }

    @Test
    public void waterfallRemovesFailedBannersAndKeepsTheFirstThatLoads() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final WaterfallAdManagerService<AdUnitType> service = new WaterfallAdManagerService<>();
        service.addBannerAdManagerSupplier(FAILING);
        service.addBannerAdManagerSupplier(new DFPBannerSupplier());
        final FrameLayout container = new FrameLayout(activity);
        // FAILING is tried first and fails, so its view is removed and the DFP banner that follows
        // is what remains.
        service.createBannerAdManager().showAd(activity, container, AdUnitType.DEFAULT, listener);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof PublisherAdView);

        final WaterfallAdManagerService<AdUnitType> allFailing = new WaterfallAdManagerService<>();
        allFailing.addBannerAdManagerSupplier(FAILING);
        allFailing.addBannerAdManagerSupplier(FAILING);
        final FrameLayout empty = new FrameLayout(activity);
        // Both attempts fail, so the waterfall runs out of suppliers and leaves the container
        // empty.
        allFailing.createBannerAdManager().showAd(activity, empty, AdUnitType.DEFAULT, listener);
        assertEquals(0, empty.getChildCount());
        // One "loaded" comes from the first waterfall and one "failed" from the second, which
        // reports failure once, not once per supplier.
        assertEquals(List.of("loaded", "failed"), results);
    }
}
