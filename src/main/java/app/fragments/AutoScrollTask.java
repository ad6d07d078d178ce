package app.fragments;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The trending pager's auto-scroll: each run moves the pager to the next page, wrapping to the
 * first after the last, and posts itself on the fragment's handler again 2.5 s later.
 */
public final class AutoScrollTask implements Runnable {
    public final TrendingFragment fragment;
    public final ViewPager2 pager;

    public AutoScrollTask(TrendingFragment fragment, ViewPager2 pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        int next = this.pager.getCurrentItem() + 1;
        // Wraps after the last page: with 5 pages, page 4 moves to page 0.
        if (next >= adapter.getItemCount()) {
            next = 0;
        }
        this.pager.setCurrentItem(next);
        // Re-posts itself each time, so scrolling continues until the task is removed from
        // fragment.handler.
        this.fragment.handler.postDelayed(this, 2500);
    }
}
