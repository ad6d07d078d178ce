/*
 * Grid adapter over asset folder names. Each bound item takes its height from heights at the same
 * position and shows the folder name with the first file WallpaperLoader lists for that folder. A
 * tap starts Category_Listing_Activity with that folder as the "folder" extra. items, heights and
 * activity are public fields with no constructor to set them, so the owner must fill them before
 * the grid binds; the holder reads items and activity again at click time.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.util.ActivityTransitions;
import app.wallpaper.util.WallpaperLoader;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The categories grid: each item shows its folder's first image and name at its random height;
 * a tap opens the folder's list.
 */
public final class RandomWallpaperAdapter extends RecyclerView.Adapter<RandomWallpaperAdapter.Holder> {
    public ArrayList items;
    public FragmentActivity activity;
    /**
     * Item heights in pixels by position; it needs at least items.size() entries.
     */
    public int[] heights;

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.category_image);
            this.name = itemView.findViewById(R.id.category_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, Category_Listing_Activity.class);
            // The position at click time picks the folder name from items, so the extra matches
            // the item that was tapped.
            intent.putExtra("folder", (String) items.get(getBindingAdapterPosition()));
            activity.startActivity(intent);
            ActivityTransitions.overrideForwardTransition(activity);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.activity).inflate(R.layout.item_random_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String folder = (String) this.items.get(position);
        // Set at every bind, so a recycled holder takes the height of its new position rather than
        // keeping the old one.
        holder.itemView.getLayoutParams().height = this.heights[position];
        holder.name.setText(folder);
        String first = WallpaperLoader.listWallpaperDir(this.activity, folder)[0];
        Glide.with(this.activity).load("file:///android_asset/wallpapers/" + folder + "/" + first).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
