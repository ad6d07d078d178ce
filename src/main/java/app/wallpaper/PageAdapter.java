/*
 * Supplies ViewPager2 with fragment pages that are built up front through addFragment, which
 * appends each fragment and its title to two parallel lists kept at matching indexes.
 */
package app.wallpaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PageAdapter extends FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public PageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new fragment; a position past
        // the end of the list throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
