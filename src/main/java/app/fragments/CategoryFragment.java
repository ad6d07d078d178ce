/*
 * Shows wallpapers from a web service in a two-column grid, filtered by a category picked in a
 * spinner, or shows the user's saved favourites instead. onCreateView first checks that the active
 * network has a Wi-Fi, cellular or Ethernet transport; without one it shows the offline layout and
 * sends no request. Online, it requests the category list and hands the reply to
 * CategoriesCallback. Later picks in the spinner call loadWallpapers, whose reply
 * WallpaperListCallback turns into the grid, or reloadFavorites. The public fields are the state
 * those callbacks and listeners read and write, and one lazily built static Retrofit instance
 * serves every request.
 */
package app.fragments;

import adapters.WallpaperGridAdapter;
import callbacks.CategoriesCallback;
import app.wallpaper.BackPressHandler;
import app.wallpaper.util.WallpaperItem;

import com.ZalvaLin.Magic5Pro.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class CategoryFragment extends Fragment {
    /**
     * Replaced with a fresh list by WallpaperListCallback on every non-empty reply; it starts
     * empty, so an adapter made before any reply starts with no items.
     */
    public ArrayList wallpapers = new ArrayList<>();
    /**
     * Rebuilt from saved preferences by each reloadFavorites call; never reassigned, only cleared
     * and refilled.
     */
    public final ArrayList favorites = new ArrayList<>();
    public WallpaperGridAdapter adapter;
    public Spinner spinner;
    public LinearLayout emptyLayout;
    public LinearLayout offlineLayout;
    public RecyclerView recyclerView;
    public LayoutAnimationController layoutAnimation;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set once favourites have been shown with the layout animation; the spinner and refresh
     * listeners clear it so the next reloadFavorites animates again.
     */
    public boolean favoritesLoaded = false;
    /**
     * The same class as wallpaperListener, so both listeners handed to the grid adapter run the
     * same onRefresh: reload favourites when that entry is selected, else request the full list.
     */
    public final RefreshListener favoriteListener = new RefreshListener(this);
    public final RefreshListener wallpaperListener = new RefreshListener(this);
    public RelativeLayout progressLayout;

    /**
     * Retrofit endpoints relative to the base URL; Gson turns each JSON array reply into a list of
     * strings, and getWallpapers sends the category as the "category" query parameter.
     */
    public interface WallpaperApi {
        @GET("wallpaperListHonorMagic5WithCategories.php")
        Call<List<String>> getWallpapers(@Query("category") String category);

        @GET("listCategoriesHonorMagic5.php")
        Call<List<String>> getCategories();
    }

    /**
     * Static, so one Retrofit instance lives for the whole process and is shared by every fragment
     * instance; onCreateView and loadWallpapers each build it while it is still null.
     */
    public static class RetrofitHolder {
        public static Retrofit retrofit = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_2, container, false);
        this.emptyLayout = rootView.findViewById(R.id.empty);
        this.offlineLayout = rootView.findViewById(R.id.noNet_internet);
        this.layoutAnimation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.grid_animation);
        this.recyclerView = rootView.findViewById(R.id.category_grid);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.progressLayout = rootView.findViewById(R.id.progressLayout);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        this.spinner = rootView.findViewById(R.id.spinner);
        this.spinner.setVisibility(View.INVISIBLE);
        Context context = getContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service or no active network leaves the capabilities null,
            // which counts as offline below.
            NetworkCapabilities networkCapabilities = connectivityManager == null ? null : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Any one of the three transports counts as online; a network with only other
            // transports is treated as offline.
            if (networkCapabilities == null || (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                if (isAdded()) {
                    this.progressLayout.setVisibility(View.GONE);
                    this.swipeRefresh.setRefreshing(false);
                    this.offlineLayout.setVisibility(View.VISIBLE);
                    this.spinner.setVisibility(View.GONE);
                }
                // Returning here skips the category request and never attaches the pull-to-refresh
                // listener, so this view stays on the offline layout until it is made again.
                return rootView;
            }
        }
        this.progressLayout.setVisibility(View.VISIBLE);
        if (RetrofitHolder.retrofit == null) {
            RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl("https://wallpapers.example/").addConverterFactory(GsonConverterFactory.create()).build();
        }
        // The request runs asynchronously; nothing else in this method waits for its reply.
        RetrofitHolder.retrofit.create(WallpaperApi.class).getCategories().enqueue(new CategoriesCallback(4, this));
        // A third RefreshListener instance, separate from the two kept in fields.
        this.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns the category into a request and leaves the reply to WallpaperListCallback, which
     * rebuilds the grid. For example, the "All Wallpapers" entry arrives here as an empty string
     * and is sent as "all".
     */
    public final void loadWallpapers(String category) {
        if (RetrofitHolder.retrofit == null) {
            RetrofitHolder.retrofit = new Retrofit.Builder().baseUrl("https://wallpapers.example/").addConverterFactory(GsonConverterFactory.create()).build();
        }
        WallpaperApi wallpaperApi = RetrofitHolder.retrofit.create(WallpaperApi.class);
        if (category.isEmpty()) {
            category = "all";
        }
        wallpaperApi.getWallpapers(category).enqueue(new WallpaperListCallback(this));
    }

    /**
     * Shows the saved favourites in the grid, or the empty layout when there are none, and in both
     * cases ends any pull-to-refresh indicator.
     */
    public final void reloadFavorites() {
        // Favourites are wallpaper URLs kept in the "FAVORITES" preference file under
        // "favoriteWallpapers"; set iteration order decides the order shown.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("FAVORITES", Context.MODE_PRIVATE);
        // A missing key yields an empty set, so a user who never saved a favourite gets the empty
        // layout.
        Set<String> favoriteUrls = sharedPreferences.getStringSet("favoriteWallpapers", new HashSet());
        // Cleared first so repeated calls do not add the same URL twice.
        this.favorites.clear();
        for (String url : favoriteUrls) {
            WallpaperItem item = new WallpaperItem(url);
            item.favorite = true;
            this.favorites.add(item);
        }
        if (this.favorites.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // Favourites reuse the item list of the adapter from an earlier successful wallpaper
            // load; before any, an adapter is made here.
            WallpaperGridAdapter gridAdapter = this.adapter;
            if (gridAdapter == null) {
                gridAdapter = this.adapter = new WallpaperGridAdapter(requireContext(), this.wallpapers, this.wallpaperListener, this.favoriteListener);
                this.recyclerView.setAdapter(gridAdapter);
            }
            // The list is emptied and refilled in place and then notifyDataSetChanged redraws it,
            // so no new setAdapter call is needed.
            List items = gridAdapter.items;
            items.clear();
            items.addAll(this.favorites);
            gridAdapter.notifyDataSetChanged();
            // Animates on the first show after favoritesLoaded was cleared, or during a
            // pull-to-refresh; a plain repeat call only refreshes the data.
            if (!this.favoritesLoaded || this.swipeRefresh.isRefreshing()) {
                this.recyclerView.setLayoutAnimation(this.layoutAnimation);
                this.recyclerView.scheduleLayoutAnimation();
                this.favoritesLoaded = true;
            }
        }
        this.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view lifecycle owner, so the back-press callback is removed when this view
        // is destroyed and a recreated view adds a new one.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(getViewLifecycleOwner(), new BackPressHandler(5, this));
    }
}
