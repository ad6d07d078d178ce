/*
 * Builds the random wallpapers grid for RandomWallpapersFragment and then loads a native ad, in
 * two steps picked by mode. Mode 0 draws a random height for each entry of the fragment's
 * categories list and sets a two-column vertical staggered grid. That grid gets a
 * RandomWallpaperAdapter over those entries and heights plus a spacing decoration, and mode 0 then
 * queues a mode 1 instance on the fragment's executor. Any other mode builds an AdLoader and
 * requests one native ad.
 */
package app.fragments;

import adapters.RandomWallpaperAdapter;
import app.ads.NativeAdLoadedCallback;
import app.wallpaper.util.SpacingItemDecoration;
import app.wallpaper.AdLoadListener;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class WallpaperLoadTask implements Runnable {
    public final int mode;
    public final RandomWallpapersFragment owner;

    public WallpaperLoadTask(RandomWallpapersFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RandomWallpapersFragment randomWallpapersFragment = this.owner;
                // Everything below is skipped unless isAdded() holds, so a run that happens after the
                // owner no longer satisfies it does nothing.
                if (randomWallpapersFragment.isAdded()) {
                    // categories must be set before this runs; its size fixes how many heights are
                    // drawn.
                    randomWallpapersFragment.randomHeights = new int[randomWallpapersFragment.categories.size()];
                    int size = randomWallpapersFragment.categories.size();
                    int[] heights = randomWallpapersFragment.randomHeights;
                    if (heights == null) {
                        randomWallpapersFragment.randomHeights = new int[size];
                        heights = randomWallpapersFragment.randomHeights;
                    }
                    // random item heights for the staggered grid
                    int length = heights.length;
                    for (int i = 0; i < length; i++) {
                        // nextInt(320) returns 0 to 319, so each height falls between 320 and 639;
                        // for example, a draw of 100 gives 420.
                        randomWallpapersFragment.randomHeights[i] = randomWallpapersFragment.random.nextInt(320) + 320;
                    }
                    randomWallpapersFragment.wallpaperGrid = randomWallpapersFragment.rootView.findViewById(R.id.wallpaper_grid);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    randomWallpapersFragment.wallpaperGrid.setLayoutManager(staggeredGridLayoutManager);
                    FragmentActivity activity = randomWallpapersFragment.requireActivity();
                    RandomWallpaperAdapter adapter = new RandomWallpaperAdapter();
                    // The adapter reads the fragment's list and heights array by index, so entry i
                    // gets height i.
                    adapter.items = randomWallpapersFragment.categories;
                    adapter.activity = activity;
                    adapter.heights = randomWallpapersFragment.randomHeights;
                    randomWallpapersFragment.wallpaperGrid.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    SpacingItemDecoration decoration = new SpacingItemDecoration();
                    randomWallpapersFragment.wallpaperGrid.addItemDecoration(decoration);
                    // The ad request is queued only after the grid has been set up.
                    randomWallpapersFragment.executor.execute(new WallpaperLoadTask(randomWallpapersFragment, 1));
                    return;
                }
                return;
            default:
                Fragment fragment = this.owner;
                if (fragment.isAdded()) {
                    Context context = fragment.getContext();
                    // Checked again after isAdded, since a context is needed to build the
                    // AdLoader.
                    if (context == null) {
                        Log.e("AdLoader", "Context is null, fragment may not be attached");
                        return;
                    } else {
                        // Native ads go to NativeAdLoadedCallback and load events to AdLoadListener,
                        // both bound to the fragment; the ad unit id comes from resources.
                        new AdLoader.Builder(context, fragment.requireContext().getResources().getString(R.string.native_id)).forNativeAd(new NativeAdLoadedCallback(5, fragment)).withAdListener(new AdLoadListener(2, fragment)).build().loadAd(new AdRequest.Builder().build());
                    }
                }
                return;
        }
    }
}
