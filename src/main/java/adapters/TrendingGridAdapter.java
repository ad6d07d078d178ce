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
public final class TrendingGridAdapter extends RecyclerView.Adapter<TrendingGridAdapter.GridHolder> {
    public static final String PREFIX = "file:///android_asset/wallpapers/";

    public final FragmentActivity activity;
    public final ArrayList<String> paths;

    public TrendingGridAdapter(FragmentActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        Glide.with(this.activity).load(PREFIX + this.paths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public final class GridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public GridHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.gridImage);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, ViewPagerFullActivity.class);
            intent.putStringArrayListExtra("wallpapers", paths);
            intent.putExtra("position", getBindingAdapterPosition());
            intent.putExtra("prefix", PREFIX);
            activity.startActivity(intent);
            ActivityTransitions.overrideForwardTransition(activity);
        }
    }
}
