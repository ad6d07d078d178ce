package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the full-screen viewers: one image per entry, loaded from prefix + entry. The asset
 * viewer passes its folder's asset prefix, the online viewer an empty prefix with whole URLs.
 */
public final class WallpaperPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final List<String> wallpapers;
    public final String prefix;

    public WallpaperPagerAdapter(Activity activity, List<String> wallpapers, String prefix) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.prefix = prefix;
    }

    @Override
    public int getCount() {
        return this.wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView per page. destroyItem removes it, and none is reused.
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The prefix must end exactly where each entry begins, including any slash.
        Glide.with(this.activity).load(this.prefix + this.wallpapers.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
