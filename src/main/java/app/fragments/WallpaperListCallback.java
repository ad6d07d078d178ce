/*
 * Receives the reply to a category wallpaper request and rebuilds CategoryFragment's grid from it.
 * A reply carrying URLs becomes a new wallpapers list, each item flagged if its URL is among the
 * saved favourites, shown through a new WallpaperGridAdapter with the layout animation. An empty
 * list shows the empty layout instead. A failed call or a reply without a usable body only hides
 * the progress layout and stops the refresh indicator.
 */
package app.fragments;

import adapters.WallpaperGridAdapter;
import app.wallpaper.util.WallpaperItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WallpaperListCallback implements Callback {
    public final CategoryFragment fragment;

    public WallpaperListCallback(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        CategoryFragment categoryFragment = this.fragment;
        // Every UI change is guarded by isAdded(), so a late reply after the guard fails touches no
        // views.
        if (categoryFragment.isAdded()) {
            categoryFragment.progressLayout.setVisibility(View.GONE);
            categoryFragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CategoryFragment categoryFragment = this.fragment;
        if (categoryFragment.isAdded()) {
            // A non-2xx status or a null body leaves the current grid and the spinner's visibility
            // as they were.
            if (!response.isSuccessful() || response.body() == null) {
                if (categoryFragment.isAdded()) {
                    categoryFragment.progressLayout.setVisibility(View.GONE);
                    categoryFragment.swipeRefresh.setRefreshing(false);
                    return;
                }
                return;
            }
            List urls = (List) response.body();
            // An empty list still falls through to the end, so the progress layout is hidden and
            // the spinner shown.
            if (urls.isEmpty()) {
                categoryFragment.emptyLayout.setVisibility(View.VISIBLE);
                categoryFragment.recyclerView.setVisibility(View.GONE);
            } else {
                SharedPreferences sharedPreferences = categoryFragment.requireContext().getSharedPreferences("FAVORITES", Context.MODE_PRIVATE);
                // Read once per reply; a missing key yields an empty set, so nothing is flagged.
                Set<String> favoriteUrls = sharedPreferences.getStringSet("favoriteWallpapers", new HashSet());
                // A fresh list on each reply, so the adapter made here never shares its list with
                // an earlier adapter.
                categoryFragment.wallpapers = new ArrayList();
                Iterator it = urls.iterator();
                while (it.hasNext()) {
                    String url = (String) it.next();
                    WallpaperItem item = new WallpaperItem(url);
                    // For example, a reply of [a, b, c] with saved favourites {b} flags only b.
                    if (favoriteUrls.contains(url)) {
                        item.favorite = true;
                    }
                    categoryFragment.wallpapers.add(item);
                }
                categoryFragment.emptyLayout.setVisibility(View.GONE);
                categoryFragment.recyclerView.setVisibility(View.VISIBLE);
                // A new adapter per reply, given the fragment's two refresh listeners.
                categoryFragment.adapter = new WallpaperGridAdapter(categoryFragment.requireContext(), categoryFragment.wallpapers, categoryFragment.wallpaperListener, categoryFragment.favoriteListener);
                categoryFragment.recyclerView.setAdapter(categoryFragment.adapter);
                categoryFragment.recyclerView.setHasFixedSize(true);
                categoryFragment.recyclerView.setLayoutAnimation(categoryFragment.layoutAnimation);
                categoryFragment.recyclerView.scheduleLayoutAnimation();
            }
            categoryFragment.progressLayout.setVisibility(View.GONE);
            // The spinner is shown only once a response arrives; onCreateView() starts it invisible.
            categoryFragment.spinner.setVisibility(View.VISIBLE);
            categoryFragment.swipeRefresh.setRefreshing(false);
        }
    }
}
