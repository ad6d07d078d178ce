/*
 * Loads and shows one category's wallpapers in steps chosen by mode, all writing into fields of
 * the given Category_Listing_Activity. Mode 0 reads the file names, shuffles them into
 * activity.items and posts mode 2 to the main thread. Mode 2 builds the adapter over those items
 * and binds the RecyclerView. Mode 1 requests a native ad on its own. Mode 2 reads activity.items,
 * so mode 0 must run before it.
 */
package app.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;

import app.wallpaper.adapter.WallpaperAdapter;
import app.ads.NativeAdLoadedCallback;
import app.wallpaper.util.WallpaperLoader;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class CategoryLoadTask implements Runnable {
    public final int mode;
    public final Category_Listing_Activity activity;

    public CategoryLoadTask(Category_Listing_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Category_Listing_Activity activity = this.activity;
        switch (this.mode) {
            case 1:
                String adUnitId = activity.getString(R.string.native_adunit_listing);
                // Failures come back through AdLoadListener kind 0, which posts AdRunnable mode 2
                // on this activity's UI thread.
                new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAdLoadedCallback(3, activity)).withAdListener(new AdLoadListener(0, activity)).build().loadAd(new AdRequest.Builder().build());
                return;
            // Default handles mode 2 and any other value besides 0 and 1. It touches views, so it
            // has to run on the main looper that mode 0 posts to.
            default:
                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(activity.getApplicationContext(), R.anim.grid_animation);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                ArrayList items = activity.items;
                String folderName = activity.folderName;
                WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
                wallpaperAdapter.items = items;
                wallpaperAdapter.context = activity;
                wallpaperAdapter.folderName = folderName;
                activity.adapter = wallpaperAdapter;
                // Span count 1 lays the grid out as a single column.
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                activity.recyclerView.setLayoutAnimation(loadLayoutAnimation);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.recyclerView.setHasFixedSize(true);
                activity.recyclerView.setItemViewCacheSize(10);
                return;
            case 0:
                String[] wallpaperFiles = WallpaperLoader.listWallpaperDir(activity, activity.folderName);
                // A null listing stops here with NullPointerException, before items or the adapter
                // change.
                Objects.requireNonNull(wallpaperFiles);
                activity.items = new ArrayList(Arrays.asList(wallpaperFiles));
                Collections.shuffle(activity.items);
                new Handler(Looper.getMainLooper()).post(new CategoryLoadTask(activity, 2));
                return;
        }
    }
}
