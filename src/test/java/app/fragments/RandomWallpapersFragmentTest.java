/*
 * Checks that the random wallpapers fragment lists the asset folders in a staggered grid, opens a
 * folder's listing on tap, and shows or hides its native ad. The folders and the ad arrive after
 * setup, so each test polls the main looper through Looping.until instead of asserting right after
 * show(). tearDown clears the static ad failure switch and Glide, so ad failures and image loads
 * from one test do not reach the next.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RandomWallpapersFragmentTest {

    @After
    public void tearDown() {
        AdLoader.failLoads = false;
        // Glide keeps a process-wide instance; tearing it down gives the next test a fresh one.
        Glide.tearDown();
    }

    private RandomWallpapersFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RandomWallpapersFragment fragment = new RandomWallpapersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void gridListsTheFoldersAndATapOpensTheFolderWithItsAd() throws Exception {
        RandomWallpapersFragment fragment = show();
        ViewGroup ads = fragment.rootView.findViewById(R.id.adViewContainer);
        // Waits for both the grid and the ad, which arrive on separate paths in no fixed order.
        Looping.until(() -> fragment.wallpaperGrid != null && ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof NativeAdView);

        RecyclerView grid = fragment.wallpaperGrid;
        // Compared as sets, so only which folders are listed is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Abstract", "Dark", "Editors Choice", "Nature")), new HashSet<>(fragment.categories));
        // A RecyclerView creates its view holders only during layout, so it is measured and laid
        // out at a fixed 1080 by 1920 before position 1 is looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View item = grid.findViewHolderForAdapterPosition(1).itemView;
        // Each cell takes its height from the fragment's randomHeights array at the same adapter
        // position.
        assertEquals(fragment.randomHeights[1], item.getLayoutParams().height);
        assertEquals(fragment.categories.get(1), ((TextView) item.findViewById(R.id.category_name)).getText().toString());
        ImageView image = item.findViewById(R.id.category_image);
        // The thumbnail is loaded in the background, so the looper is pumped until its drawable is
        // set.
        Looping.until(() -> image.getDrawable() != null);

        item.performClick();
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Category_Listing_Activity.class.getName(), started.getComponent().getClassName());
        // The tapped folder's name travels to the listing activity as the folder extra.
        assertEquals(fragment.categories.get(1), started.getStringExtra("folder"));
    }

    @Test
    public void aFailedAdHidesItsContainer() throws Exception {
        AdLoader.failLoads = true;
        RandomWallpapersFragment fragment = show();
        View ads = fragment.rootView.findViewById(R.id.adViewContainer);
        // No child count is checked here; the container turning GONE shows the failure was
        // handled.
        Looping.until(() -> ads.getVisibility() == View.GONE);
    }
}
