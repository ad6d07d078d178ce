/*
 * Handles the categories request for a CategoryFragment. A good reply fills the spinner and
 * attaches the selection listener. A failed call, an unsuccessful reply or a null body only stops
 * the loading indicators. Both paths do nothing once the fragment is no longer added.
 */
package callbacks;

import adapters.CategoryListAdapter;

import android.view.View;

import app.fragments.CategoryFragment;
import app.fragments.CategorySpinnerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose kind names its caller; kind 4 is CategoryFragment's categories request:
 * the spinner gets "All Wallpapers", the server's categories and "Your Favourites".
 */
public final class CategoriesCallback implements Callback<List<String>> {
    public final int kind;
    public final Object target;

    public CategoriesCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call<List<String>> call, Response<List<String>> response) {
        CategoryFragment categoryFragment = (CategoryFragment) this.target;
        // Drops a reply that lands after the fragment is gone; requireContext below would throw
        // otherwise.
        if (!categoryFragment.isAdded()) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            // Routed to onFailure with a null Throwable, which it never reads.
            onFailure(call, null);
            return;
        }
        ArrayList<String> categories = new ArrayList<>();
        categories.add("All Wallpapers");
        categories.addAll(response.body());
        // For example, a body of Abstract, Dark, Editors Choice and Nature gives six rows, with
        // All Wallpapers at 0 and Your Favourites at 5.
        categories.add("Your Favourites");
        CategoryListAdapter adapter = new CategoryListAdapter(categoryFragment.requireContext(), categories);
        categoryFragment.spinner.setAdapter(adapter);
        // The spinner selects its first row once laid out, which loads "All Wallpapers".
        categoryFragment.spinner.setOnItemSelectedListener(new CategorySpinnerListener(this, categories, adapter));
    }

    @Override
    public final void onFailure(Call<List<String>> call, Throwable th) {
        CategoryFragment categoryFragment = (CategoryFragment) this.target;
        if (categoryFragment.isAdded()) {
            // Without a reply the spinner gets no adapter; hiding progress and stopping the
            // refresh indicator is all that is done.
            categoryFragment.progressLayout.setVisibility(View.GONE);
            categoryFragment.swipeRefresh.setRefreshing(false);
        }
    }
}
