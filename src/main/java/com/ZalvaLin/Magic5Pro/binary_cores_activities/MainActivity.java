/*
 * Builds the app's main screen: a ViewPager2 holding four fragments, kept in step with a TabLayout
 * whose tabs show the icons in tabIcons, and the selectedIcons version on the first tab. The steps
 * in onCreate depend on their order: the adapter is set before TabLayoutMediator attaches, and
 * tabs exist before custom icon views are put on them. The tab listener, page callback and
 * back-press handler each receive this activity, so its public fields are state they share. It
 * also starts one rewarded-ad load, guarded by two static fields that outlast any single activity
 * instance.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static android.content.ContentValues.TAG;

import androidx.appcompat.app.AppCompatActivity;

import app.fragments.CategoryFragment;
import app.fragments.DetailFragment;
import app.fragments.RandomWallpapersFragment;
import app.fragments.TrendingFragment;

import tabs.TabConfigStrategy;

import app.wallpaper.BackPressHandler;
import app.wallpaper.PageAdapter;
import app.wallpaper.PageChangeListener;
import app.wallpaper.RewardedLoadCallback;
import app.wallpaper.TabSelectionListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so every MainActivity instance sees the same ad; onCreate only requests a load while
     * this is null and adRequested is false.
     */
    public static RewardedAd rewardedAd;
    /**
     * Nothing here resets this flag, so after the first request no later onCreate in the same
     * process requests again.
     */
    public static boolean adRequested;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Entries line up by index with tabIcons and with the pages in the order they are added; the
     * loop below reads tabIcons[i] for each tab, so there can be no more tabs than entries.
     */
    public final int[] selectedIcons = { R.drawable.tab_trending_selected, R.drawable.tab_categories_selected, R.drawable.tab_online_selected, R.drawable.tab_options_selected };
    public final int[] tabIcons = { R.drawable.tab_trending, R.drawable.tab_categories, R.drawable.tab_online, R.drawable.tab_options };

    /**
     * BackPressHandler is built at field initialisation with this activity and is only registered
     * at the end of onCreate.
     */
    public final BackPressHandler backPressedCallback = new BackPressHandler(3, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // --- Setup ViewPager ---
        viewPager = findViewById(R.id.main_pager);
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), getLifecycle());
        pageAdapter.addFragment(new TrendingFragment(), "Home");
        pageAdapter.addFragment(new RandomWallpapersFragment(), "Categories");
        pageAdapter.addFragment(new CategoryFragment(), "Favorites");
        pageAdapter.addFragment(new DetailFragment(), "Options");
        viewPager.setAdapter(pageAdapter);

        // One page on each side of the visible page is kept created and laid out.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setNestedScrollingEnabled(true);

        // Reaches ViewPager2's private RecyclerView and its private touch slop by reflection; a
        // touch slop of 24 px becomes 72 px, so a drag must travel further before it turns into a
        // page swipe. If either field is missing, the exception is logged and the pager keeps its
        // normal sensitivity.
        try {
            // Reduce drag sensitivity by tripling the inner RecyclerView's touch slop
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            try {
                Object touchSlopObj = touchSlopField.get(recyclerView);
                if (touchSlopObj != null) {
                    int touchSlop = (Integer) touchSlopObj;
                    touchSlopField.set(recyclerView, touchSlop * 3);
                } else {
                    // Fallback uses the device's scaled touch slop, so the result is still three
                    // times the platform value.
                    int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
                    touchSlopField.set(recyclerView, touchSlop * 3);
                    Log.w(TAG, "touchSlopField returned null, using default value");
                }
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Failed to access touchSlopField", e);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Also catches an IllegalAccessException from reading mRecyclerView, which the inner
            // catch does not cover.
            Log.e("MainActivity", "Error reducing drag sensitivity", e);
        }

        // Allow swiping between pages
        viewPager.setUserInputEnabled(true);

        // Setup page transformation animation
        viewPager.setPageTransformer(new ScaleFadePageTransformer());


        // --- Setup TabLayout ---
        tabLayout = findViewById(R.id.tabLayout);
        // attach() builds tabs from the adapter's item count and throws if the pager has no
        // adapter yet, so it must follow setAdapter.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabConfigStrategy( 4)
        ).attach();

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;

            // Inflated with no parent, so the root's layout params from XML are not applied.
            View customView = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab_icon, null);
            ImageView icon = customView.findViewById(R.id.customTabIcon);
            icon.setImageResource(tabIcons[i]);
            tab.setCustomView(customView);
        }

        // Set custom view for the initially selected tab
        View selectedView = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab_icon, null);
        ImageView selectedIcon = selectedView.findViewById(R.id.customTabIcon);
        selectedIcon.setImageResource(selectedIcons[0]); // Default selected icon

        TabLayout.Tab selectedTab = tabLayout.getTabAt(0);
        if (selectedTab != null) {
            // Material 1.4 keeps the old custom view in the tab unless it is cleared first.
            selectedTab.setCustomView(null);
            selectedTab.setCustomView(selectedView);
        }

        // Add a listener to handle tab selection events
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // Add a page change callback
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // Add back press callback
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Pre-load the rewarded ad once
        if (!adRequested && rewardedAd == null) {
            // Set before the asynchronous load starts, so a second onCreate during a pending load
            // does not send another request.
            adRequested = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.rewarded_adunit_download), adRequest, new RewardedLoadCallback(1));
        }
    }



    // A page transformer that scales and fades pages
    public static class ScaleFadePageTransformer implements ViewPager2.PageTransformer {
        @Override
        public final void transformPage(View page, float position) {
            // Position 0 is the centred page, and -1 or 1 is one page width to either side. At 0.2
            // the scale is 0.8 and alpha 0.8. At 0.5 the scale is held at 0.65 and alpha is 0.5.
            // At 0.9 the scale is 0.65 and alpha is held at 0.3. Pages past ±1 only get alpha 0
            // and keep their last scale.
            if (position < -1) {
                // Page is out of view to the left
                page.setAlpha(0f);
            } else if (position <= 1) {
                // Page is either fully visible or transitioning
                // Calculate scale and fade based on position
                float scale = Math.max(0.65f, 1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);

                // Also fade the page
                page.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
            } else {
                // Page is out of view to the right
                page.setAlpha(0f);
            }
        }
    }
}
