/*
 * Robolectric tests for the Go_To_Content home activity. Each test builds a fresh activity through
 * launch() and checks one behavior: the rate prompt, the two static interstitial slots, the native
 * ad container, the three buttons' intents and the back-press exit dialog. State that outlives a
 * test lives in statics, so setUp clears the AppRate singleton and both interstitial slots, and
 * tearDown resets AdLoader.failLoads. AdLoader and InterstitialAd deliver their results through
 * tasks posted to the main looper, so the ad tests wait with Looping.until instead of asserting
 * right after launch.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import hotchemi.android.rate.AppRate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GoToContentTest {

    @Before
    public void setUp() {
        // android-rate keeps one instance (with its application context) per process
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        // Both slots are static, so an ad loaded in an earlier test would otherwise let
        // consentLeadsToBothInterstitials pass without this launch loading anything.
        Go_To_Content.interstitialAdPrimary = null;
        Go_To_Content.interstitialAdSecondary = null;
    }

    @After
    public void tearDown() {
        // loadAd reads failLoads at each call, so leaving it true after
        // failedNativeAdHidesContainer would make every later native load in the run fail.
        AdLoader.failLoads = false;
    }

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and visible, so the returned
     * activity is fully laid out and its views can be clicked at once.
     */
    private static Go_To_Content launch() {
        return Robolectric.buildActivity(Go_To_Content.class).setup().get();
    }

    @Test
    public void rateDialogShowsOnFourthLaunchNotThird() {
        // Three launches must leave no alert dialog and the fourth must show one, so the prompt
        // appears exactly on the fourth launch; showing it one launch early or late fails one of
        // the two assertions.
        for (int i = 0; i < 3; i++) {
            launch();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void consentLeadsToBothInterstitials() throws InterruptedException {
        launch();
        // Both slots start null from setUp and are filled by posted main-looper tasks, so a check
        // made right after launch would still see null.
        Looping.until(() -> Go_To_Content.interstitialAdPrimary != null && Go_To_Content.interstitialAdSecondary != null);
    }

    @Test
    public void nativeAdLandsInContainer() throws InterruptedException {
        FrameLayout container = launch().findViewById(R.id.native_ad_container);
        // The native ad arrives through a posted task, so the container is still empty right after
        // launch; exactly one child is expected.
        Looping.until(() -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void failedNativeAdHidesContainer() throws InterruptedException {
        // This must be set before launch because loadAd captures the flag when it is called; the
        // posted task then hands a LoadAdError to the AdListener instead of a NativeAd to the
        // native listener.
        AdLoader.failLoads = true;
        FrameLayout container = launch().findViewById(R.id.native_ad_container);
        Looping.until(() -> container.getVisibility() == View.GONE);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void buttonsSendTheirIntents() {
        Go_To_Content home = launch();
        // getNextStartedActivity removes the intent it returns, so each later call sees only what
        // the next click started.
        home.leftButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // no browser: the toast asks for one
        home.centerButton.performClick();
        // Nothing is registered to handle the ACTION_VIEW intent yet, so the click must start no
        // activity and show the toast instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle"));
        Uri devPage = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
        // A ResolveInfo carrying an activity name and package names is registered below for
        // exactly the developer-page intent, so Robolectric's package manager reports that intent
        // as handled.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, devPage), browser);
        // The same click now finds a handler and must start the view intent, carrying the
        // developer page as its data.
        home.centerButton.performClick();
        assertEquals(devPage, shadowOf(home).getNextStartedActivity().getData());

        // no store app: the store page opens on the web
        home.rightButton.performClick();
        // No handler is registered for the market URI yet, so the right button must fall back to
        // the web store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=com.ZalvaLin.Magic5Pro",
                shadowOf(home).getNextStartedActivity().getDataString());
        // with one: the market page
        Uri market = Uri.parse("market://details?id=com.ZalvaLin.Magic5Pro");
        // The browser entry is reused for the market URI; once that resolves, the same button must
        // open the market page instead of the web one.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), browser);
        home.rightButton.performClick();
        assertEquals(market, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishes() {
        Go_To_Content home = launch();
        // Back goes through the OnBackPressedDispatcher, so the activity's registered callback
        // handles it; the activity must stay unfinished until the dialog's exit button both
        // dismisses the dialog and finishes it.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.exit_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
