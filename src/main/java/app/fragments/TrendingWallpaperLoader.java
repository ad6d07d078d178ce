/*
 * Loads the trending screen in two steps chosen by mode. Mode 0 runs on the fragment's executor,
 * fills editorsChoice from the "wallpapers/Editors Choice" assets and trendingWallpapers from
 * WallpaperLoader, shuffles both, and posts the second step to the main-thread handler one second
 * later. Any other mode (1 as created here) hides the loading layout, fills the three-column grid
 * and the pager, builds the indicator dots and starts AutoScrollTask. A missing or empty list only
 * skips its own part, except that having no editors' choice also means no indicator and no
 * auto-scroll.
 */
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class TrendingWallpaperLoader implements Runnable {
    public final int mode;
    public final TrendingFragment owner;

    public TrendingWallpaperLoader(TrendingFragment trendingFragment, int mode) {
        this.mode = mode;
        this.owner = trendingFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TrendingFragment trendingFragment = this.owner;
                if (trendingFragment.isAdded()) {
                    try {
                        // requireActivity throws if the fragment was detached after the isAdded
                        // check; the outer catch logs that case too.
                        Context context = trendingFragment.requireActivity();
                        String[] names = null;
                        try {
                            // A failed asset listing leaves names null, so requireNonNull throws
                            // and the outer catch logs it.
                            names = context.getAssets().list("wallpapers/Editors Choice");
                            for (String name : names) {
                                Log.e("files", name);
                            }
                        } catch (IOException e) {
                        }
                        Objects.requireNonNull(names);
                        trendingFragment.editorsChoice = new ArrayList<>(Arrays.asList(names));
                        // Shuffled on each load, so the pager order differs between visits.
                        Collections.shuffle(trendingFragment.editorsChoice);
                        // This may return null; the grid step below checks for that.
                        trendingFragment.trendingWallpapers = WallpaperLoader.listAllWallpapers(trendingFragment.getActivity());
                        if (trendingFragment.trendingWallpapers != null) {
                            Collections.shuffle(trendingFragment.trendingWallpapers);
                        }
                    } catch (Exception e) {
                        // A failure here leaves whichever lists were already set, and the second
                        // step still runs with them.
                        Log.e("FragmentWallpapers", "Error fetching wallpapers", e);
                    }
                }
                // Posted even when the isAdded() check fails; mode 1 checks isAdded() again before touching
                // any view.
                trendingFragment.handler.postDelayed(new TrendingWallpaperLoader(trendingFragment, 1), 1000);
                return;
            default:
                TrendingFragment fragment = this.owner;
                if (fragment.isAdded()) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                    // The grid is filled independently of the pager, so an empty trending list
                    // still lets the pager below be built.
                    if (fragment.trendingWallpapers == null || fragment.trendingWallpapers.isEmpty()) {
                        Log.e("FragmentWallpapers", "No wallpapers found to display.");
                    } else {
                        fragment.adapter = new TrendingGridAdapter(fragment.getActivity(), fragment.trendingWallpapers);
                        fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        fragment.recyclerView.setLayoutAnimation(fragment.layoutAnimation);
                        fragment.recyclerView.setHasFixedSize(true);
                        fragment.recyclerView.setItemViewCacheSize(15);
                        fragment.recyclerView.scheduleLayoutAnimation();
                    }
                    if (fragment.editorsChoice == null || fragment.editorsChoice.isEmpty()) {
                        Log.e("FragmentWallpapers", "No trending wallpapers found.");
                        // Returning here leaves autoScrollTask null, so onResume never starts
                        // auto-scroll for this view.
                        return;
                    }
                    FragmentActivity activity = fragment.getActivity();
                    fragment.viewPager.setAdapter(new TrendingPagerAdapter(activity, fragment.editorsChoice));
                    fragment.viewPager.setPageTransformer(new TrendingFragment.DepthPageTransformer());
                    // The dot count equals the pager's page count.
                    int size = fragment.editorsChoice.size();
                    LinearLayout indicator = fragment.requireView().findViewById(R.id.indicatorLayout);
                    // Cleared first so a second run does not append new dots after old ones.
                    indicator.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        View dot = new View(fragment.getContext());
                        dot.setBackgroundResource(R.drawable.indicator_unselected);

                        // Sizes and margins are raw pixels, not dp, so the dots look smaller on
                        // denser screens.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                        params.setMargins(8, 0, 8, 0);
                        indicator.addView(dot, params);

                        // Every new dot starts enlarged to 1.2 until onPageSelected resets the
                        // unselected ones to 1.0.
                        dot.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).start();
                    }
                    fragment.autoScrollTask = new AutoScrollTask(this.owner, fragment.viewPager);
                    // Auto-scroll starts 2.5 s after the pager is filled; its run() uses the same delay
                    // when it posts it again.
                    fragment.handler.postDelayed(fragment.autoScrollTask, 2500);
                    return;
                }
                return;
        }
    }
}
