package app.wallpaper;

import androidx.fragment.app.P_2;

import java.util.ArrayList;

/**
 * Fragments and titles are parallel lists. addFragment appends to both, so index n in each list
 * refers to the same page.
 */
public final class PageAdapter extends androidx.viewpager2.adapter.i_2 {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public PageAdapter(P_2 fragmentManager, androidx.lifecycle.o_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int a() {
        return this.fragments.size();
    }

    public final void addFragment(androidx.fragment.app.s_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
