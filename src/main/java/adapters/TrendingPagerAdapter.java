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
 * Pages of the trending pager: one Editors Choice image each. A tap opens the viewer on the whole
 * list at that page.
 */
public final class TrendingPagerAdapter extends RecyclerView.Adapter<TrendingPagerAdapter.PageHolder> {
    public static final String PREFIX = "file:///android_asset/wallpapers/Editors Choice/";

    public final FragmentActivity activity;
    public final ArrayList<String> names;

    public TrendingPagerAdapter(FragmentActivity activity, ArrayList<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Glide.with(this.activity).load(PREFIX + this.names.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return this.names.size();
    }

    public final class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public PageHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.trendingImage);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, ViewPagerFullActivity.class);
            intent.putStringArrayListExtra("wallpapers", names);
            intent.putExtra("position", getBindingAdapterPosition());
            intent.putExtra("prefix", PREFIX);
            activity.startActivity(intent);
            ActivityTransitions.overrideForwardTransition(activity);
        }
    }
}
