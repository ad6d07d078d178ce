/*
 * Robolectric tests of CategoryFragment hosted in a plain AppCompatActivity, with a local
 * wallpaper server rule behind it. Each test opens the fragment and waits with Looping.until for
 * the expected state. It then checks visibility, the spinner rows, the grid's urls, the viewer
 * Intent or the stored favourites set. Glide is torn down after every test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import adapters.WallpaperGridAdapter;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.ServerStandIn;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/** The online tab, fed by the wallpaper server stand-in over the asset images. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Rule
    public final ServerStandIn standIn = new ServerStandIn();
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        // Clears Glide's singleton so no request or cache from one test reaches the next.
        Glide.tearDown();
    }

    /** Hosted as MainActivity hosts it: under an AppCompatActivity root RelativeLayout rootLayout. */
    private CategoryFragment open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        root.setId(R.id.rootLayout);
        activity.setContentView(root);
        CategoryFragment fragment = new CategoryFragment();
        // commitNow attaches the fragment synchronously. Idling the main looper then runs whatever
        // the fragment posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.rootLayout, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private CategoryFragment loaded() throws InterruptedException {
        CategoryFragment fragment = open();
        // Ready means the grid adapter exists and position 0 has a bound holder, so tests can
        // click on holders.
        Looping.until(() -> fragment.adapter != null && holder(fragment, 0) != null);
        return fragment;
    }

    private static WallpaperGridAdapter.GridHolder holder(CategoryFragment fragment, int position) {
        // Null when the position has no laid-out holder, which is why loaded() polls for one.
        return (WallpaperGridAdapter.GridHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private List<String> urls(String category, String... names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            // Names are joined as given, so callers pass the category already url-encoded, for
            // example Editors%20Choice.
            urls.add(standIn.base() + "wallpapers/" + category + "/" + name);
        }
        return urls;
    }

    private static List<String> keys(CategoryFragment fragment) {
        List<String> keys = new ArrayList<>();
        fragment.adapter.items.forEach(item -> keys.add(item.url));
        return keys;
    }

    private int mark(View view) {
        // The drawable resource id a view's background was created from, used to tell
        // icon_favourite from icon_not_favourite.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndRequestsNothing() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fragment must show offlineLayout and never set a spinner
        // adapter.
        shadowOf(manager).setActiveNetworkInfo(null);
        CategoryFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.offlineLayout.getVisibility());
        assertEquals(View.GONE, fragment.spinner.getVisibility());
        assertEquals(View.GONE, fragment.progressLayout.getVisibility());
        assertNull(fragment.spinner.getAdapter());
    }

    @Test
    public void aFailedCategoriesRequestLeavesRefreshAndFavouritesWorking() throws InterruptedException {
        // Stopping the server makes the categories request fail, so the fragment takes the
        // onFailure path.
        standIn.server.stop(0);
        CategoryFragment fragment = open();
        // progressLayout going away is the sign that onFailure ran; the grid adapter stays null.
        Looping.until(() -> fragment.progressLayout.getVisibility() == View.GONE);
        assertNull(fragment.adapter);

        // A pull-to-refresh asks again for the full list.
        fragment.swipeRefresh.setRefreshing(true);
        fragment.wallpaperListener.onRefresh();
        Looping.until(() -> !fragment.swipeRefresh.isRefreshing());

        // Saved favourites still show with no wallpaper load behind them.
        activity.getSharedPreferences("FAVORITES", 0).edit().putStringSet("favoriteWallpapers", Collections.singleton("saved.png")).commit();
        fragment.reloadFavorites();
        assertEquals(Collections.singletonList("saved.png"), keys(fragment));
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void categoriesFillTheSpinnerAndWallpapersTheGrid() throws InterruptedException {
        CategoryFragment fragment = loaded();
        SpinnerAdapter spinner = fragment.spinner.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            rows.add((String) spinner.getItem(i));
        }
        // Four server categories sit between the two rows the callback adds.
        assertEquals(Arrays.asList("All Wallpapers", "Abstract", "Dark", "Editors Choice", "Nature", "Your Favourites"), rows);
        assertEquals(12, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.spinner.getVisibility());
        assertEquals(View.GONE, fragment.progressLayout.getVisibility());

        // Row 3 is Editors Choice, whose three files replace the grid.
        fragment.spinner.setSelection(3);
        Looping.until(() -> fragment.adapter.getItemCount() == 3);
        assertEquals(urls("Editors%20Choice", "1.png", "2.png", "3.png"), keys(fragment));
    }

    @Test
    public void aGridTapOpensTheOnlineViewerOnTheWholeList() throws InterruptedException {
        CategoryFragment fragment = loaded();
        holder(fragment, 4).image.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivityOnline.class.getName(), intent.getComponent().getClassName());
        assertEquals(keys(fragment), intent.getStringArrayListExtra("wallpapers"));
        // The tapped position 4 must come back unchanged, with the urls in grid order.
        assertEquals(4, intent.getIntExtra("position", -1));
    }

    @Test
    public void addingAndRemovingAFavourite() throws InterruptedException {
        CategoryFragment fragment = loaded();
        int on = R.drawable.icon_favourite;
        int off = R.drawable.icon_not_favourite;
        // Position 1 of the All Wallpapers grid is expected to be Abstract/2.png.
        String url = urls("Abstract", "2.png").get(0);
        holder(fragment, 1).favorite.performClick();
        assertEquals(Collections.singleton(url), activity.getSharedPreferences("FAVORITES", 0).getStringSet("favoriteWallpapers", null));
        // The heart flies, then AdRunnable 9 marks the spinner; DelayedAction 8 unmarks it a second later.
        Looping.until(() -> "Added to your favorites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(on, mark(fragment.spinner));
        assertEquals(on, mark(holder(fragment, 1).favorite));
        assertEquals(off, mark(holder(fragment, 0).favorite));
        Looping.until(() -> mark(fragment.spinner) == off);

        // Row 5 is Your Favourites, which lists only the saved url.
        fragment.spinner.setSelection(5);
        Looping.until(() -> fragment.adapter.getItemCount() == 1 && holder(fragment, 0) != null);
        assertEquals(Collections.singletonList(url), keys(fragment));
        holder(fragment, 0).favorite.performClick();
        assertTrue(activity.getSharedPreferences("FAVORITES", 0).getStringSet("favoriteWallpapers", null).isEmpty());
        Looping.until(() -> "Removed from your favorites".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the last favourite while that row is shown leaves the list empty, so
        // emptyLayout shows.
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
    }
}
