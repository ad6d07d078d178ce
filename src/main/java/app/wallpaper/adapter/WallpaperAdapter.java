/*
 * Adapter over the file names of one asset folder. Each row loads wallpapers/<folderName>/<name>
 * from the assets and binds a DownloadOrOpenClickListener of kind 1 with the holder. With no
 * constructor, items, context and folderName are public fields the owner must set before the list
 * binds.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.DownloadOrOpenClickListener;

import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The one-column list of a category: each item shows wallpapers/&lt;folderName&gt;/&lt;item&gt; from the
 * assets, and a tap opens the viewer through DownloadOrOpenClickListener.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {
    public ArrayList<String> items;
    public Context context;
    public String folderName;

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context must be set before the first row is created; it inflates item_wallpaper.
        return new WallpaperViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        Glide.with(this.context).load("file:///android_asset/wallpapers/" + this.folderName + "/" + this.items.get(position)).into(holder.image);
        // A new listener at each bind replaces any listener a recycled holder still carries.
        holder.itemView.setOnClickListener(new DownloadOrOpenClickListener(this, 1, holder));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
