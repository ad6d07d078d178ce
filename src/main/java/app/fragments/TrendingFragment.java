/*
 * Shows an auto-scrolling pager of editors' choice wallpapers with a dot indicator, above a
 * three-column grid of trending wallpapers. onCreateView shows the loading layout and runs
 * TrendingWallpaperLoader in mode 0 on the executor, which gathers both lists and posts mode 1 to
 * the main-thread handler to fill the views. The same handler carries AutoScrollTask, which is
 * paused and resumed with the fragment. onDestroyView clears all its pending work and shuts the
 * executor down.
 */
package app.fragments;

import adapters.TrendingGridAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ZalvaLin.Magic5Pro.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrendingFragment extends Fragment {
    /**
     * Filled on the executor thread by the loader and read on the main thread by its second step.
     */
    public ArrayList editorsChoice;
    public ArrayList trendingWallpapers;
    public TrendingGridAdapter adapter;
    public ExecutorService executor = Executors.newFixedThreadPool(2);
    public RecyclerView recyclerView;
    public ViewPager2 viewPager;
    public LinearLayout contentLayout;
    public LayoutAnimationController layoutAnimation;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the loader fills the pager, so onResume restarts nothing before that.
     */
    public AutoScrollTask autoScrollTask;
    public RelativeLayout loadingLayout;

    /**
     * Shrinks and fades pages as they move off centre. For example, position 0.2 gives scale and
     * alpha 0.8, and position 0.5 gives scale 0.65 (the floor) and alpha 0.5. Pages more than one
     * width to either side are hidden.
     */
    public static class DepthPageTransformer implements ViewPager2.PageTransformer {
        @Override
        public final void transformPage(View view, float position) {
            if (position < -1f) {
                view.setAlpha(0f);
            } else if (position <= 1f) {
                // Scale down the view based on its position
                float scale = Math.max(0.65f, 1 - Math.abs(position));
                view.setScaleX(scale);
                view.setScaleY(scale);

                // Set alpha based on position to create a smooth fade effect
                view.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
            } else {
                view.setAlpha(0f);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trending_2, container, false);
        this.layoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.grid_animation);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.loadingLayout = rootView.findViewById(R.id.progressLayout);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
        // onDestroyView() shuts the pool down, so a view made again gets a new one.
        if (this.executor.isShutdown()) {
            this.executor = Executors.newFixedThreadPool(2);
        }
        this.executor.execute(new TrendingWallpaperLoader(this, 0));
        // Registered again on each new view, on the new ViewPager2 that inflation just made.
        this.viewPager.registerOnPageChangeCallback(new IndicatorPageListener(this));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // A null token removes every pending callback and message, including the loader's second
        // step and the auto-scroll task.
        this.handler.removeCallbacksAndMessages(null);
        ExecutorService executorService = this.executor;
        if (executorService != null && !executorService.isShutdown()) {
            // shutdownNow also interrupts a loader still running on the pool.
            executorService.shutdownNow();
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused; onResume() posts it again.
        this.handler.removeCallbacks(this.autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AutoScrollTask autoScroll = this.autoScrollTask;
        if (autoScroll != null) {
            this.handler.postDelayed(autoScroll, 2500);
        }
    }
}
