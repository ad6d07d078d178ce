/*
 * Grid adapter over WallpaperItem url and favorite pairs, whose holder handles two tap targets. An
 * image tap copies every url in list order into an Intent for FullscreenActivityOnline and starts
 * it from wallpaperListener's fragment, so the position stays a valid index into that list. A mark
 * tap flips the item's favorite flag, rewrites the stored url set and rebinds only that cell.
 * Removal also posts AdRunnable 5 and reloads the list when the spinner shows "Your Favourites";
 * adding flies a heart over the activity's rootLayout.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.CategoryFragment;
import app.fragments.RefreshListener;
import app.ui.support.AdRunnable;
import app.wallpaper.util.ActivityTransitions;
import app.wallpaper.util.WallpaperItem;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cells of the online grid: each wallpaper URL with its favourite mark. A tap on the image opens
 * the online viewer on the whole list; a tap on the mark adds or removes the favourite, kept in
 * the "FAVORITES" preferences under "favoriteWallpapers".
 */
public final class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.GridHolder> {
    public final Context context;
    /**
     * Shared with the owner and changed here. A mark tap flips item.favorite in place, so the
     * owner sees the new state without a reload.
     */
    public final List<WallpaperItem> items;
    public final RefreshListener wallpaperListener;
    public final RefreshListener favoriteListener;

    public WallpaperGridAdapter(Context context, List<WallpaperItem> items, RefreshListener wallpaperListener, RefreshListener favoriteListener) {
        this.context = context;
        this.items = items;
        this.wallpaperListener = wallpaperListener;
        this.favoriteListener = favoriteListener;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        WallpaperItem item = this.items.get(position);
        Glide.with(this.context).load(item.url).into(holder.image);
        // Only the mark's background shows the state. After notifyItemChanged the cell rebinds, so
        // a flag going from false to true swaps icon_not_favourite for icon_favourite.
        holder.favorite.setBackgroundResource(item.favorite ? R.drawable.icon_favourite : R.drawable.icon_not_favourite);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class GridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView favorite;

        public GridHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.wallpaperImage);
            this.favorite = view.findViewById(R.id.favoriteMark);
            this.image.setOnClickListener(this);
            this.favorite.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read once so both branches use the same index. The image branch sends it as
            // "position" into a list built in the same order as items.
            int position = getBindingAdapterPosition();
            if (view == this.image) {
                ArrayList<String> wallpapers = new ArrayList<>();
                for (WallpaperItem item : items) {
                    wallpapers.add(item.url);
                }
                Intent intent = new Intent(context, FullscreenActivityOnline.class);
                intent.putStringArrayListExtra("wallpapers", wallpapers);
                intent.putExtra("position", position);
                // The activity is started from the fragment held by wallpaperListener, and the
                // forward transition is applied to that fragment's activity.
                CategoryFragment fragment = wallpaperListener.fragment;
                fragment.startActivity(intent);
                ActivityTransitions.overrideForwardTransition(fragment.requireActivity());
                return;
            }
            WallpaperItem item = items.get(position);
            CategoryFragment fragment = favoriteListener.fragment;
            SharedPreferences sharedPreferences = context.getSharedPreferences("FAVORITES", Context.MODE_PRIVATE);
            // The stored set must not be changed in place, so a copy is edited and saved.
            Set<String> favorites = new HashSet<>(sharedPreferences.getStringSet("favoriteWallpapers", new HashSet<>()));
            // The item's own flag, not the stored set, decides whether this tap removes or adds.
            if (item.favorite) {
                favorites.remove(item.url);
                sharedPreferences.edit().putStringSet("favoriteWallpapers", favorites).apply();
                item.favorite = false;
                // Rebinds only this cell so its mark shows the new state. AdRunnable 5 is posted
                // to the main looper, so it runs after this click handler returns.
                notifyItemChanged(position);
                new Handler(Looper.getMainLooper()).post(new AdRunnable(WallpaperGridAdapter.this, 5, fragment.spinner));
                // Only the favourites view drops the removed item at once, through
                // reloadFavorites. In any other category the item stays in the grid with its mark
                // cleared.
                if (fragment.spinner.getSelectedItem().toString().equals("Your Favourites")) {
                    fragment.reloadFavorites();
                }
                return;
            }
            favorites.add(item.url);
            sharedPreferences.edit().putStringSet("favoriteWallpapers", favorites).apply();
            item.favorite = true;
            notifyItemChanged(position);
            // A heart flies up from the mark over rootLayout; AdRunnable 9 removes it at the end.
            RelativeLayout rootLayout = fragment.requireActivity().findViewById(R.id.rootLayout);
            // Both window positions are read so their difference places the heart in rootLayout's
            // coordinates. For example, a mark at (900, 400) and a root at (0, 80) put the heart
            // at (900, 320).
            int[] rootLocation = new int[2];
            int[] markLocation = new int[2];
            rootLayout.getLocationInWindow(rootLocation);
            this.favorite.getLocationInWindow(markLocation);
            ImageView heart = new ImageView(context);
            heart.setImageResource(R.drawable.icon_favourite);
            // The heart is a square the height of the mark. The fragment's activity must hold a
            // RelativeLayout with id rootLayout for the heart to be added.
            int size = this.favorite.getHeight();
            rootLayout.addView(heart, new RelativeLayout.LayoutParams(size, size));
            heart.setX(markLocation[0] - rootLocation[0]);
            heart.setY(markLocation[1] - rootLocation[1]);
            // Over 800 ms the heart rises three of its own heights, for example 144 px for a 48 px
            // mark, while fading to fully transparent.
            heart.animate().translationYBy(-3 * size).alpha(0f).setDuration(800L)
                    .withEndAction(new AdRunnable(favoriteListener, 9, heart)).start();
        }
    }
}
