/*
 * Highlights the indicator dot matching the page the trending pager has moved to, and resets every
 * other dot.
 */
package app.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ZalvaLin.Magic5Pro.R;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final TrendingFragment fragment;

    public IndicatorPageListener(TrendingFragment trendingFragment) {
        this.fragment = trendingFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // This runs on every page change; the selected dot is only found if the indicator was
        // built with one dot per page.
        LinearLayout indicator = this.fragment.requireView().findViewById(R.id.indicatorLayout);
        // For example, with five dots and position 2, dot 2 gets the selected drawable and grows
        // to 1.2, while dots 0, 1, 3 and 4 go back to the unselected drawable at scale 1.0, each
        // over 150 ms.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            if (i == position) {
                dot.setBackgroundResource(R.drawable.indicator_selected);
                dot.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).start();
            } else {
                dot.setBackgroundResource(R.drawable.indicator_unselected);
                dot.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
            }
        }
    }
}
