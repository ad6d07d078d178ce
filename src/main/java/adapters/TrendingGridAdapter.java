/*
 * Grid adapter that loads prefix + entry into each cell's root view. On a tap it starts
 * ViewPagerFullActivity with the whole list, the tapped position and the same prefix, so the
 * viewer can rebuild the same image paths. The public constructor uses the wallpapers asset root
 * with item_trending_grid; the package-private one lets TrendingPagerAdapter supply its own prefix
 * and layout. paths is kept as the list passed in, not a copy.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.util.ActivityTransitions;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Cells of the trending grid: one asset wallpaper each, its path holding its folder. A tap opens
 * the viewer on the whole list at that cell.
 */
public class TrendingGridAdapter extends RecyclerView.Adapter<TrendingGridAdapter.ImageHolder> {
    public final FragmentActivity activity;
    public final ArrayList<String> paths;
    /** Joined with each entry for Glide, and handed to the viewer as its prefix. */
    public final String prefix;
    /**
     * Inflated for every cell. Its root must be an ImageView, since onBindViewHolder casts
     * itemView to one.
     */
    public final int layout;

    public TrendingGridAdapter(FragmentActivity activity, ArrayList<String> paths) {
        this(activity, paths, "file:///android_asset/wallpapers/", R.layout.item_trending_grid);
    }

    /**
     * Package-private, so only subclasses and classes in this package can choose another prefix or
     * layout.
     */
    TrendingGridAdapter(FragmentActivity activity, ArrayList<String> paths, String prefix, int layout) {
        this.activity = activity;
        this.paths = paths;
        this.prefix = prefix;
        this.layout = layout;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(this.layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Glide.with(this.activity).load(this.prefix + this.paths.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public final class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, ViewPagerFullActivity.class);
            intent.putStringArrayListExtra("wallpapers", paths);
            // The adapter position at click time, so it matches the index of the tapped entry in
            // the list sent above.
            intent.putExtra("position", getBindingAdapterPosition());
            intent.putExtra("prefix", prefix);
            activity.startActivity(intent);
            ActivityTransitions.overrideForwardTransition(activity);
        }
    }
}
