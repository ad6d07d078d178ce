package app.wallpaper.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The online viewer's page transformer; it carries no state and leaves each page as it is.
 */
public class NoOpPageTransformer implements ViewPager.PageTransformer {
    /**
     * Leaving this empty keeps each page's scale, alpha and translation at the pager's defaults.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
