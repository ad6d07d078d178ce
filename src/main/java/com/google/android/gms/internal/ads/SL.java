package com.google.android.gms.internal.ads;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.fragments.TrendingFragment;

/**
 * The trending pager's auto-scroll: each run moves the pager to the next page, wrapping to the
 * first after the last, and posts itself on the fragment's handler again 2.5 s later.
 */
public final class SL implements Runnable {
    public final TrendingFragment fragment;
    public final ViewPager2 pager;
    public final int kind;
    public final boolean flag;

    public SL(TrendingFragment fragment, ViewPager2 pager, int kind, boolean flag) {
        this.fragment = fragment;
        this.pager = pager;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        int next = this.pager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            next = 0;
        }
        this.pager.setCurrentItem(next);
        this.fragment.handler.postDelayed(this, 2500);
    }
}
