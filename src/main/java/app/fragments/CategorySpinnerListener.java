package app.fragments;

import adapters.CategoryListAdapter;
import callbacks.CategoriesCallback;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Spinner selection handler: it marks the selected row in the category list and loads the matching
 * wallpapers.
 */
public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CategoriesCallback categoryFragment;
    public final ArrayList categories;
    public final CategoryListAdapter adapter;

    public CategorySpinnerListener(CategoriesCallback categoryFragment, ArrayList categories, CategoryListAdapter adapter) {
        this.categoryFragment = categoryFragment;
        this.categories = categories;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        String str = (String) this.categories.get(i);
        CategoryListAdapter listAdapter = this.adapter;
        // The highlight changes before the load starts, so it moves even if the request fails.
        listAdapter.selectedPosition = i;
        listAdapter.notifyDataSetChanged();
        if (str.equals("Your Favourites")) {
            CategoryFragment categoryFragment = (CategoryFragment) this.categoryFragment.target;
            categoryFragment.favoritesLoaded = false;
            categoryFragment.reloadFavorites();
        } else {
            // "All Wallpapers" becomes an empty string, which loadWallpapers turns into "all".
            if (str.equals("All Wallpapers")) {
                str = "";
            }
            ((CategoryFragment) this.categoryFragment.target).loadWallpapers(str);
        }
    }

    /**
     * With nothing selected, the full list is loaded the same way as "All Wallpapers".
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        ((CategoryFragment) this.categoryFragment.target).loadWallpapers("");
    }
}
