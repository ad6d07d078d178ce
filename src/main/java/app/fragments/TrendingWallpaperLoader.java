package app.fragments;

import adapters.TrendingGridAdapter;
import adapters.TrendingPagerAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.wallpaper.util.WallpaperLoader;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.internal.ads.SL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Runnable in two steps: mode 0 reads the lists off the main thread, then posts mode 1, which
 * fills the views on the handler.
 */
public final class TrendingWallpaperLoader implements Runnable {
    public final int mode;
    public final TrendingFragment owner;

    public TrendingWallpaperLoader(TrendingFragment trendingFragment, int i) {
        this.mode = i;
        this.owner = trendingFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TrendingFragment trendingFragment = this.owner;
                if (trendingFragment.isAdded()) {
                    try {
                        Context context = trendingFragment.requireActivity();
                        String[] strArr = null;
                        try {
                            // A failed asset listing leaves strArr null, so requireNonNull throws
                            // and the outer catch logs it.
                            strArr = context.getAssets().list("wallpapers/Editors Choice");
                            for (String str : strArr) {
                                Log.e("files", str);
                            }
                        } catch (IOException e) {
                        }
                        Objects.requireNonNull(strArr);
                        List<String> asList = Arrays.asList(strArr);
                        trendingFragment.wallpapers = new ArrayList<>(asList);
                        // Both lists are shuffled, so their order differs on each load.
                        Collections.shuffle(trendingFragment.wallpapers);
                        trendingFragment.trendingWallpapers = WallpaperLoader.listAllWallpapers(trendingFragment.getActivity());
                        if (trendingFragment.trendingWallpapers != null) {
                            Collections.shuffle(trendingFragment.trendingWallpapers);
                        }
                    } catch (Exception e2) {
                        Log.e("FragmentWallpapers", "Error fetching wallpapers", e2);
                    }
                }
                // Posted even when the isAdded() check fails; mode 1 checks isAdded() again before touching
                // any view.
                trendingFragment.handler.postDelayed(new TrendingWallpaperLoader(trendingFragment, 1), 1000);
                return;
            default:
                TrendingFragment trendingFragment2 = this.owner;
                if (trendingFragment2.isAdded()) {
                    trendingFragment2.loadingLayout.setVisibility(8);
                    trendingFragment2.contentLayout.setVisibility(View.VISIBLE);
                    // The grid and the pager are filled on their own, so one empty list does not
                    // stop the other from showing.
                    if (trendingFragment2.trendingWallpapers == null || trendingFragment2.trendingWallpapers.isEmpty()) {
                        Log.e("FragmentWallpapers", "No wallpapers found to display.");
                    } else {
                        TrendingFragment trendingFragment3 = this.owner;
                        trendingFragment2.adapter = new TrendingGridAdapter(trendingFragment3.getActivity(), trendingFragment3.trendingWallpapers);
                        trendingFragment2.recyclerView.setLayoutManager(new GridLayoutManager(trendingFragment2.getContext(), 3));
                        trendingFragment2.recyclerView.setAdapter(trendingFragment2.adapter);
                        trendingFragment2.recyclerView.setLayoutAnimation(trendingFragment2.layoutAnimation);
                        trendingFragment2.recyclerView.setHasFixedSize(true);
                        trendingFragment2.recyclerView.setItemViewCacheSize(15);
                        trendingFragment2.recyclerView.scheduleLayoutAnimation();
                    }
                    if (trendingFragment2.wallpapers == null || trendingFragment2.wallpapers.isEmpty()) {
                        Log.e("FragmentWallpapers", "No trending wallpapers found.");
                        return;
                    }
                    TrendingFragment trendingFragment4 = this.owner;
                    FragmentActivity activity = trendingFragment4.getActivity();
                    trendingFragment2.viewPager.setAdapter(new TrendingPagerAdapter(activity, trendingFragment4.wallpapers));
                    trendingFragment2.viewPager.setPageTransformer(new TrendingFragment.DepthPageTransformer());
                    int size = trendingFragment2.wallpapers.size();
                    // Existing dots are removed first so a repeat run does not add a second set.
                    LinearLayout linearLayout = trendingFragment2.requireView().findViewById(R.id.indicatorLayout);
                    linearLayout.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        View dot = new View(trendingFragment2.getContext());
                        dot.setBackgroundResource(R.drawable.indicator_unselected);

                        // Sizes are in pixels, not dp: 16x16 dots with 8px on each side.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                        params.setMargins(8, 0, 8, 0);
                        linearLayout.addView(dot, params);

                        dot.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).start();
                    }
                    trendingFragment2.autoScrollTask = new SL(this.owner, trendingFragment2.viewPager, 10, false);
                    // Auto-scroll starts 2.5 s after the pager is filled; A() uses the same delay
                    // when it posts it again.
                    trendingFragment2.handler.postDelayed(trendingFragment2.autoScrollTask, 2500);
                    return;
                }
                return;
        }
    }
}
