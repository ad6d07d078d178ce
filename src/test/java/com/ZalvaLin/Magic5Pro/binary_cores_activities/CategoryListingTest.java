/*
 * Opens the category listing for the Nature folder and checks that it lists that folder's images
 * and shows or hides its native ad. It also checks that a tap opens the viewer with the list, the
 * tapped position and the folder prefix, and that the back button leaves with a slide transition.
 * open() passes the folder as an intent extra. The tests wait with Looping.until because the
 * listing and the ad arrive after setup, and tearDown clears the static ad failure switch and
 * Glide.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CategoryListingTest {

    @After
    public void tearDown() {
        AdLoader.failLoads = false;
        Glide.tearDown();
    }

    private static Category_Listing_Activity open() {
        Intent intent = new Intent().putExtra("folder", "Nature");
        return Robolectric.buildActivity(Category_Listing_Activity.class, intent).setup().get();
    }

    @Test
    public void aListItemOpensTheViewerWithItsExtras() throws Exception {
        Category_Listing_Activity activity = open();
        ViewGroup ads = activity.findViewById(R.id.ad_view_container);
        // The adapter and the ad appear on separate paths, so the wait covers both.
        Looping.until(() -> activity.adapter != null && ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof NativeAdView);
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.section_title)).getText().toString());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        // As a set: the three images of the Nature asset folder, in whatever order the listing
        // returns them.
        assertEquals(new HashSet<>(Arrays.asList("1.png", "2.png", "3.png")), new HashSet<>(activity.items));

        // Layout creates the view holders; adapter position 2 is the third image.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        View item = activity.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        Looping.until(() -> ((ImageView) item.findViewById(R.id.wallpaper_image)).getDrawable() != null);
        item.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerFullActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(activity.items, viewer.getStringArrayListExtra("wallpapers"));
        assertEquals(2, viewer.getIntExtra("position", -1));
        assertEquals("file:///android_asset/wallpapers/Nature/", viewer.getStringExtra("prefix"));
        // One second of looper time lets the tap animation run out; the item must end back at zero
        // translation and full scale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, item.getTranslationY(), 0f);
        assertEquals(1f, item.getScaleX(), 0f);
    }

    @Test
    public void aFailedAdHidesItsContainer() throws Exception {
        AdLoader.failLoads = true;
        Category_Listing_Activity activity = open();
        View ads = activity.findViewById(R.id.ad_view_container);
        Looping.until(() -> ads.getVisibility() == View.GONE);
    }

    @Test
    public void theBackButtonFinishesWithTheBackTransition() {
        Category_Listing_Activity activity = open();
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
        // Finishing through the back button queues slide_in_left_activity as the enter animation.
        assertEquals(R.anim.slide_in_left_activity, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
