/*
 * Robolectric tests for MainActivity's tab bar, view pager and swipe hint. open() builds the
 * activity and drains the main looper, so tasks posted during setup have run before any assertion.
 * icon() reads the drawable resource shown by a tab's custom icon, and the first test compares
 * those ids before and after selecting a tab to show that only the selected tab uses its selected
 * drawable. The ServerStandIn rule serves the online tab's category request, and Glide is torn
 * down after each test.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.ServerStandIn;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * ShadowToast.showedToast matches the full toast text, so this must equal the app's hint
     * string exactly.
     */
    private static final String HINT = "You can swipe down to refresh wallpapers";

    /** MainActivity's online tab asks the server stand-in for its categories. */
    @Rule
    public final ServerStandIn standIn = new ServerStandIn();

    @After
    public void tearDown() {
        // Glide keeps one process-wide instance, so tearing it down keeps one test's requests and
        // caches out of the next.
        Glide.tearDown();
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle() runs every task already posted to the main looper, so work the activity posted
        // while starting is done before open() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Counts the tab view's children that contain a customTabIcon and requires exactly one, so
     * adding the custom view to a tab twice fails. It then returns the resource id the icon's
     * drawable was created from.
     */
    private static int icon(MainActivity activity, int position) {
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        int shown = 0;
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            shown += tab.view.getChildAt(i).findViewById(R.id.customTabIcon) != null ? 1 : 0;
        }
        assertEquals("one icon in the tab", 1, shown);
        ImageView icon = tab.getCustomView().findViewById(R.id.customTabIcon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fourIconTabsAndSelectingOneSwapsIconsAndMovesThePager() {
        // Both statics are reset so that the launch itself must request and hold a new rewarded
        // ad; a value left by an earlier test would otherwise satisfy the next assertion.
        MainActivity.rewardedAd = null;
        MainActivity.adRequested = false;
        MainActivity activity = open();
        assertNotNull("the rewarded ad is requested and held", MainActivity.rewardedAd);
        // mRecyclerView and mTouchSlop are private library fields read by reflection, so this
        // check breaks if ViewPager2 or RecyclerView renames them.
        RecyclerView pages = ReflectionHelpers.getField(activity.viewPager, "mRecyclerView");
        // ViewPager2 starts its RecyclerView at the paging slop; MainActivity triples it.
        assertEquals("page swipes need three times the touch slop",
                3 * ViewConfiguration.get(activity).getScaledPagingTouchSlop(),
                (int) ReflectionHelpers.getField(pages, "mTouchSlop"));
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals(R.drawable.tab_trending_selected, icon(activity, 0));
        assertEquals(R.drawable.tab_categories, icon(activity, 1));
        assertEquals(R.drawable.tab_online, icon(activity, 2));
        assertEquals(R.drawable.tab_options, icon(activity, 3));

        // Selecting tab 1 must move the pager to page 1 and swap the icons: tab 1 shows its
        // selected drawable and tab 0 goes back to its plain one.
        activity.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.tab_categories_selected, icon(activity, 1));
        assertEquals(R.drawable.tab_trending, icon(activity, 0));
    }

    @Test
    public void swipeHintShowsOnlyTheFirstTimePageTwoIsReached() {
        MainActivity activity = open();
        // With smoothScroll false the pager jumps straight to the page, so no idle is needed
        // before the toast check; page 1 must not show the hint, and page 2 must.
        activity.viewPager.setCurrentItem(1, false);
        assertFalse(ShadowToast.showedToast(HINT));
        activity.viewPager.setCurrentItem(2, false);
        assertTrue(ShadowToast.showedToast(HINT));

        // reset() clears the recorded toasts, so the second visit to page 2 is judged only on new
        // ones, and none may appear because the hint shows only the first time.
        ShadowToast.reset();
        activity.viewPager.setCurrentItem(1, false);
        activity.viewPager.setCurrentItem(2, false);
        assertFalse(ShadowToast.showedToast(HINT));
    }
}
