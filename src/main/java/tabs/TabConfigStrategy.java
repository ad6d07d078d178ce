package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The TabLayoutMediator's strategy for MainActivity's bottom tabs. It leaves each tab as the
 * mediator creates it: MainActivity gives every tab its custom icon view after attach().
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigStrategy(int kind) {
        this.kind = kind;
    }

    /**
     * This sets nothing, so each tab keeps the mediator's blank state until MainActivity adds its
     * icon view.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
