package app.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ZalvaLin.Magic5Pro.R;

/**
 * Keeps the indicator dots in step with the pager: the current page's dot is enlarged and
 * highlighted.
 */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final TrendingFragment fragment;

    public IndicatorPageListener(TrendingFragment trendingFragment) {
        this.fragment = trendingFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // This runs on every page change; dot i is only found if the indicator was built with one
        // dot per page.
        LinearLayout linearLayout = this.fragment.requireView().findViewById(R.id.indicatorLayout);
        for (int i2 = 0; i2 < linearLayout.getChildCount(); i2++) {
            View view = linearLayout.getChildAt(i2);
            if (i2 == i) {
                view.setBackgroundResource(R.drawable.indicator_selected);
                // Only the selected dot stays at 1.2x, and every other dot goes back to 1.0x in
                // the same 150 ms.
                view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).start();
            } else {
                view.setBackgroundResource(R.drawable.indicator_unselected);
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
            }
        }
    }
}
