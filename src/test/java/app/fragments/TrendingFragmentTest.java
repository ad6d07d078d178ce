/*
 * Drives the trending tab inside MainActivity against the wallpaper server rule. It checks that
 * the pager, dot indicator and grid fill from the bundled assets, that a rebuilt view reloads, and
 * that auto scroll advances, wraps and pauses with the activity. It also checks that taps open the
 * full screen viewer with the right list, position and path prefix. open() builds the activity,
 * takes the first fragment from the pager's adapter and waits until autoScrollTask is set, which
 * the tests treat as the sign that loading has finished. Time is advanced with idleFor, so scroll
 * timing follows the looper clock rather than real time.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.PageAdapter;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.ServerStandIn;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    /**
     * Kept so the auto scroll test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;

    /** MainActivity's online tab asks the server stand-in for its categories. */
    @Rule
    public final ServerStandIn standIn = new ServerStandIn();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Opens the main screen and waits until its trending tab has filled the pager and grid. */
    private TrendingFragment open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The trending tab is the first fragment held by MainActivity's PageAdapter.
        TrendingFragment fragment = (TrendingFragment) ((PageAdapter) controller.get().viewPager.getAdapter()).fragments.get(0);
        // Up to 200 rounds of 50 ms looper time, about 10 s in all; the 5 ms real sleep in each
        // round lets background loads post back between rounds.
        for (int i = 0; i < 200 && fragment.autoScrollTask == null; i++) {
            idle(50);
            Thread.sleep(5);
        }
        // One more idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int background(LinearLayout dots, int i) {
        // Reads which drawable resource the dot's background was created from, which tells a
        // selected dot from an unselected one.
        return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pagerGridAndDotsFillFromTheAssetsAndDotsFollowThePage() throws InterruptedException {
        TrendingFragment fragment = open();
        assertEquals(View.GONE, fragment.loadingLayout.getVisibility());
        // Three pager pages and twelve grid cells are what the bundled wallpaper assets yield.
        assertEquals(3, fragment.viewPager.getAdapter().getItemCount());
        assertEquals(12, fragment.recyclerView.getAdapter().getItemCount());
        ImageView cell = (ImageView) fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Up to 300 rounds with a 10 ms real sleep each, about 3 s, for the image load to post its
        // drawable.
        for (int i = 0; i < 300 && cell.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(cell.getDrawable());

        LinearLayout dots = fragment.requireView().findViewById(R.id.indicatorLayout);
        assertEquals(3, dots.getChildCount());
        // Jumping to page 2 without smooth scrolling moves the selected dot at once, so the checks
        // need no idling.
        fragment.viewPager.setCurrentItem(2, false);
        assertEquals(R.drawable.indicator_selected, background(dots, 2));
        assertEquals(R.drawable.indicator_unselected, background(dots, 0));
    }

    @Test
    public void aViewMadeAgainAfterItsTeardownLoadsAgain() throws InterruptedException {
        TrendingFragment fragment = open();
        FragmentManager manager = fragment.getParentFragmentManager();
        // Detaching and then attaching destroys and recreates the fragment's view, so the loading
        // layout shows again until the reload finishes.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.loadingLayout.getVisibility());
        Looping.until(() -> fragment.loadingLayout.getVisibility() == View.GONE);
        assertEquals(3, fragment.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void autoScrollAdvancesWrapsAndStopsWhilePaused() throws InterruptedException {
        TrendingFragment fragment = open();
        assertEquals(0, fragment.viewPager.getCurrentItem());
        // 2500 ms of looper time covers one auto scroll step, moving page 0 to 1.
        idle(2500);
        assertEquals(1, fragment.viewPager.getCurrentItem());
        fragment.viewPager.setCurrentItem(2, false);
        idle(2500);
        // From the last page, 2, the next step wraps to 0 rather than going past the end.
        assertEquals(0, fragment.viewPager.getCurrentItem());

        controller.pause();
        // 6000 ms is longer than two of the 2500 ms steps above, yet the page stays at 0, so
        // scrolling stops on pause; after resume, one step runs again.
        idle(6000);
        assertEquals(0, fragment.viewPager.getCurrentItem());
        controller.resume();
        idle(2500);
        assertEquals(1, fragment.viewPager.getCurrentItem());
    }

    @Test
    public void tapsOpenTheViewerOnTheirListWithTheirPrefix() throws InterruptedException {
        TrendingFragment fragment = open();
        MainActivity activity = controller.get();
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerFullActivity.class.getName(), grid.getComponent().getClassName());
        // Grid taps pass the whole trending list, the tapped index and the base asset path as
        // prefix.
        assertEquals(fragment.trendingWallpapers, grid.getStringArrayListExtra("wallpapers"));
        assertEquals(1, grid.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/", grid.getStringExtra("prefix"));

        ((RecyclerView) fragment.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(fragment.editorsChoice, page.getStringArrayListExtra("wallpapers"));
        assertEquals(0, page.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/Editors Choice/", page.getStringExtra("prefix"));
    }
}
