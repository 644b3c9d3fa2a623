/*
 * Runs SplashActivity under Robolectric against a TestSupport.ApiServer that serves the app
 * config, and follows where the launch leads. The config is fetched and saved, and the flow then
 * goes to Welcome on first launch or to NowPlaying later, with pending purchases consumed. A
 * failed fetch, or a minVersion above the build's version code (1, as the last test shows), shows
 * a dialog. Its button or Back leaves the splash finishing with no next screen. launch() builds a
 * fresh activity each time and waits on the main looper through TestSupport.waitForNextScreen,
 * which gives background requests time to finish.
 */
package com.evdavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingStore;
import com.evdavo.android.core.app.Preferences;
import com.evdavo.android.core.app.activity.NowPlayingActivity;
import com.evdavo.android.core.app.activity.SplashActivity;
import com.evdavo.android.core.app.activity.WelcomeActivity;
import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.service.repository.ApplicationRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private TestSupport.ApiServer server;
    private SplashActivity splash;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, stopped in @After, so the api_root port is free for the next
        // one. The default body is a full, valid config.
        server = new TestSupport.ApiServer();
        server.body = "{\"url\":\"https://example.com/up\",\"minVersion\":1,\"adProvider\":\"dfp\"}";
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Returns the started Intent, or null when a dialog showed or the splash finished. The
     * activity is kept in the field for the checks that follow.
     */
    private Intent launch() throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return TestSupport.waitForNextScreen(splash);
    }

    private AlertDialog shownDialog() {
        // Fails the test unless the last dialog built is still on screen.
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertClosedWithNoNextScreen() {
        // Idling first lets posted finish and start calls run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchSavesConfigAndOpensWelcomeThenNowPlaying() throws Exception {
        final Intent next = launch();

        // The config fetch carries the channel header and sends no body.
        assertEquals("GET /v1/app/config/android channel=evdavo ", server.requests.get(0));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "app/config.dat").isFile());
        final AppConfigData saved = new ApplicationRepository(RuntimeEnvironment.getApplication()).getAppConfigData();
        assertEquals("https://example.com/up", saved.getUrl());
        assertEquals(Integer.valueOf(1), saved.getMinVersion());
        assertEquals("dfp", saved.getAdProvider());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The first-launch flag is already cleared by the time Welcome is started.
        assertFalse(new Preferences(RuntimeEnvironment.getApplication()).isFirstLaunch());

        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.btn_continue).performClick();
        assertEquals(NowPlayingActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchConsumesPendingPurchasesAndOpensNowPlaying() throws Exception {
        new Preferences(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
        // Two tokens go into the stub's static list, and launch must consume both.
        BillingStore.addPendingPurchase("first");
        BillingStore.addPendingPurchase("second");

        final Intent next = launch();

        assertTrue(BillingStore.getPendingPurchases(RuntimeEnvironment.getApplication()).isEmpty());
        assertEquals(NowPlayingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void connectionErrorDialogClosesTheAppOnOkOrBack() throws Exception {
        // An error status, then no server at all
        server.status = 500;
        // A 500 answer makes the fetch fail, so launch stops at a dialog and returns null.
        assertNull(launch());
        // The connection error dialog's only button is the neutral one.
        shownDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertClosedWithNoNextScreen();

        // With the port closed, the second launch cannot connect and must show the same error
        // dialog, checked here by title and message.
        server.close();
        assertNull(launch());
        final AlertDialog dialog = shownDialog();
        assertEquals(splash.getString(R.string.msg_ttl_connection_error), shadowOf(dialog).getTitle());
        assertEquals(splash.getString(R.string.error_could_not_connect_to_server), shadowOf(dialog).getMessage());
        // cancel() stands in for Back and must close the splash just as the button does.
        dialog.cancel();
        assertClosedWithNoNextScreen();
    }

    @Test
    public void minVersionAboveVersionCodePromptsForUpgrade() throws Exception {
        // minVersion 2 exceeds the version code. The url is where the upgrade button sends the
        // user.
        server.body = "{\"url\":\"https://example.com/up\",\"minVersion\":2}";
        assertNull(launch());
        AlertDialog dialog = shownDialog();
        assertEquals(splash.getString(R.string.msg_ttl_upgrade_required), shadowOf(dialog).getTitle());
        // The positive button starts ACTION_VIEW on the config url and finishes the splash. The
        // last assert checks that nothing else was started after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/up", view.getDataString());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back cancels the chain and closes
        assertNull(launch());
        shownDialog().cancel();
        assertClosedWithNoNextScreen();
    }

    @Test
    public void minVersionEqualToVersionCodeOrNullGoesOn() throws Exception {
        // No url or adProvider is given. minVersion 1 equals the version code, so the launch goes
        // on, and the first-launch flag is still set here, so Welcome opens. The second body has
        // no minVersion at all, and with the flag now cleared the launch goes to NowPlaying.
        server.body = "{\"minVersion\":1}";
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
        server.body = "{}";
        assertEquals(NowPlayingActivity.class.getName(), launch().getComponent().getClassName());
    }
}
