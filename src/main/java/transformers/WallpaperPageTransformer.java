package transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks and fades a page as it slides away, so the page in the middle stands out. */
public final class WallpaperPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the page in the middle and -1 / 1 one page width to either side.
        float offset = Math.min(Math.abs(position), 1f);
        // For example, position 0.5 gives offset 0.5, scale 0.925 and alpha 0.75. Beyond one page
        // the offset is capped, so scale stays 0.85 and alpha 0.5.
        float scale = 1f - 0.15f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
