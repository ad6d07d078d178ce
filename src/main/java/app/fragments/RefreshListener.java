package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler: it reloads favourites or the full list depending on the spinner's
 * current item.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryFragment fragment;

    public RefreshListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public final void onRefresh() {
        CategoryFragment categoryFragment = this.fragment;
        // Refreshing favourites clears favoritesLoaded so reloadFavorites plays the layout
        // animation again.
        // Before the categories have loaded nothing is selected, and the full list is asked for.
        if ("Your Favourites".equals(String.valueOf(categoryFragment.spinner.getSelectedItem()))) {
            categoryFragment.favoritesLoaded = false;
            categoryFragment.reloadFavorites();
        } else {
            // Any other spinner item reloads "all", not the category the spinner shows.
            categoryFragment.loadWallpapers("all");
        }
    }
}
