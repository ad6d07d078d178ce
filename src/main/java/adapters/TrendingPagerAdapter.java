package adapters;

import androidx.fragment.app.FragmentActivity;

import com.ZalvaLin.Magic5Pro.R;

import java.util.ArrayList;

/**
 * Pages of the trending pager: one Editors Choice image each. A tap opens the viewer on the whole
 * list at that page.
 */
public final class TrendingPagerAdapter extends TrendingGridAdapter {
    /**
     * Entries are bare file names, since this prefix already ends in the Editors Choice folder.
     */
    public TrendingPagerAdapter(FragmentActivity activity, ArrayList<String> names) {
        super(activity, names, "file:///android_asset/wallpapers/Editors Choice/", R.layout.item_trending_pager);
    }
}
