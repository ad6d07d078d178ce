/*
 * Row holder that looks up the wallpaper_image view once, so each bind reaches it through the
 * image field.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalvaLin.Magic5Pro.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.wallpaper_image);
    }
}
