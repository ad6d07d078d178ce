/*
 * Checks that the detail fragment's four icons start the expected share, web and market intents.
 * It also checks that each icon falls back to its own toast when no activity can take the intent,
 * and that the native ad either fills its container or hides it. Every test builds the fragment
 * through show(), which drains the fragment's executor and then the main looper, so background
 * work and the ad callback have landed before any assertion. click() taps a view and returns the
 * intent the activity tried to start. The static AdLoader.failLoads switch selects the failing ad
 * path and is cleared after each test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    @After
    public void tearDown() {
        // failLoads is static, so it outlives the test that set it; clearing it here keeps later
        // tests on the loading path.
        AdLoader.failLoads = false;
    }

    /** Hosts the fragment and lets its DelayedAction 9 (on the fragment's pool) and the ad load finish. */
    private DetailFragment show() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailFragment fragment = new DetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Shutting the pool down first lets awaitTermination return as soon as queued tasks end
        // instead of always waiting the full five seconds; the assert fails the test if work is
        // still running after that.
        fragment.executor.shutdown();
        assertTrue(fragment.executor.awaitTermination(5, TimeUnit.SECONDS));
        // Work on the pool posts back to the main looper, so the looper is idled only after the
        // pool has finished; earlier, those posts would not yet be queued.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private Intent click(DetailFragment fragment, int id) {
        fragment.rootView.findViewById(id).performClick();
        // getNextStartedActivity gives null when the click started nothing, as when only a toast
        // was shown.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void eachIconSendsItsIntent() throws Exception {
        DetailFragment fragment = show();
        // A browser / store that takes https and market links.
        ComponentName browser = new ComponentName("browser.app", "browser.app.Open");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("market");
        // Registering this activity and filter lets https and market intents resolve, so the
        // fragment starts them rather than taking its toast branches.
        shadowOf(fragment.requireContext().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(fragment.requireContext().getPackageManager()).addIntentFilterForActivity(browser, filter);
        String pkg = fragment.requireContext().getPackageName();

        Intent share = click(fragment, R.id.instagram_open);
        // The share icon wraps its ACTION_SEND in a chooser; the inner intent sits in EXTRA_INTENT
        // and its text ends with the store link built from this package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + pkg));

        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", click(fragment, R.id.telegram).getDataString());
        assertEquals("https://wallpapers.example/privacypolicy", click(fragment, R.id.website).getDataString());
        // The rate link uses the market scheme, which resolves here only because the filter above
        // accepts it.
        assertEquals("market://details?id=" + pkg, click(fragment, R.id.rate).getDataString());
    }

    @Test
    public void eachIconShowsItsToastWhenNothingCanHandleIt() throws Exception {
        DetailFragment fragment = show();
        // With checkActivities on, starting an intent that no activity resolves throws, which
        // drives each icon into its toast branch.
        shadowOf(fragment.requireActivity().getApplication()).checkActivities(true);

        click(fragment, R.id.instagram_open);
        assertEquals("No app available to share", ShadowToast.getTextOfLatestToast());
        click(fragment, R.id.telegram);
        assertEquals("Play Store not found", ShadowToast.getTextOfLatestToast());
        click(fragment, R.id.website);
        assertEquals("No app found to open the link", ShadowToast.getTextOfLatestToast());
        // No market app: rate falls back to openPlayStore's web link, which nothing takes either.
        click(fragment, R.id.rate);
        assertEquals("No app found to open the Play Store link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdLandsInItsContainer() throws Exception {
        DetailFragment fragment = show();
        ViewGroup container = fragment.rootView.findViewById(R.id.native_ad_container_fragment);
        // Exactly one child: the ad view is added once, and no other view is placed in the
        // container.
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertTrue(ad instanceof NativeAdView);
        // AdRunnable 10 filled the big layout: its headline is the ad view's registered headline.
        assertEquals(ad.findViewById(R.id.ad_headline_big), ((NativeAdView) ad).getHeadlineView());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void aFailedAdHidesItsContainer() throws Exception {
        AdLoader.failLoads = true;
        DetailFragment fragment = show();
        ViewGroup container = fragment.rootView.findViewById(R.id.native_ad_container_fragment);
        // A failed load adds no view and sets the container to GONE so it takes no space.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }
}
