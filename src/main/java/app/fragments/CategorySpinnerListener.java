/*
 * Handles picks in the category spinner: it marks the picked row in CategoryListAdapter, then asks
 * the CategoryFragment held as the callback's target for either the saved favourites or one
 * category's wallpapers.
 */
package app.fragments;

import adapters.CategoryListAdapter;
import callbacks.CategoriesCallback;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CategoriesCallback categoriesCallback;
    public final ArrayList categories;
    public final CategoryListAdapter adapter;

    public CategorySpinnerListener(CategoriesCallback categoriesCallback, ArrayList categories, CategoryListAdapter adapter) {
        this.categoriesCallback = categoriesCallback;
        this.categories = categories;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // The position indexes this list directly, so it must hold the same entries in the same
        // order as the spinner.
        String category = (String) this.categories.get(position);
        CategoryListAdapter listAdapter = this.adapter;
        listAdapter.selectedPosition = position;
        listAdapter.notifyDataSetChanged();
        if (category.equals("Your Favourites")) {
            CategoryFragment categoryFragment = (CategoryFragment) this.categoriesCallback.target;
            // Cleared so reloadFavorites plays the layout animation for this pick.
            categoryFragment.favoritesLoaded = false;
            categoryFragment.reloadFavorites();
        } else {
            if (category.equals("All Wallpapers")) {
                // Mapped to an empty string, which loadWallpapers then sends as "all".
                category = "";
            }
            ((CategoryFragment) this.categoriesCallback.target).loadWallpapers(category);
        }
    }

    /**
     * With no selection the full list is requested.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        ((CategoryFragment) this.categoriesCallback.target).loadWallpapers("");
    }
}
