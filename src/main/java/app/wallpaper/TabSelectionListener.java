package app.wallpaper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.wallpaper.util.AnimationPlayer;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab callbacks for the bottom tab layout.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    // Show the tab with its default icon
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        MainActivity activity = this.activity;
        TabLayout tabLayout = activity.tabLayout;
        int position = tab.getPosition();
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        if (tabAt != null) {
            int tabPosition = tab.getPosition();
            // Inflating with a null root means the layout root's own layout attributes get no
            // parent LayoutParams.
            View tabView =
                    LayoutInflater.from(activity)
                            .inflate(
                                    R.layout.layout_custom_tab_icon, null);
            ((ImageView) tabView.findViewById(R.id.customTabIcon))
                    .setImageResource(activity.tabIcons[tabPosition]);
            // Material 1.4 keeps the old custom view in the tab unless it is cleared first.
            tabAt.setCustomView(null);
            tabAt.setCustomView(tabView);
        }
    }

    // Switch the pager to the tab and show its selected icon with an animation
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MainActivity activity = this.activity;
        // The pager follows the tab even when getTabAt() returns null and the icon is left unchanged.
        activity.viewPager.setCurrentItem(tab.getPosition());
        TabLayout tabLayout = activity.tabLayout;
        int position = tab.getPosition();
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        if (tabAt != null) {
            int tabPosition = tab.getPosition();
            View tabView =
                    LayoutInflater.from(activity)
                            .inflate(
                                    R.layout.layout_custom_tab_icon, null);
            ImageView tabIcon =
                    tabView.findViewById(R.id.customTabIcon);
            tabIcon.setImageResource(activity.selectedIcons[tabPosition]);
            AnimationPlayer animationPlayer = new AnimationPlayer();
            AnimatorSet animatorSet = new AnimatorSet();
            // Ten keyframes are spread evenly over nine equal intervals. The icon shrinks to 0.9,
            // then grows to 1.1 and holds for six frames while rotation swings between -3 and 3
            // degrees. Both end back at 1.0 and 0.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                            tabIcon,
                            "scaleX",
                            new float[] {
                                1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f
                            }),
                    ObjectAnimator.ofFloat(
                            tabIcon,
                            "scaleY",
                            new float[] {
                                1.0f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.0f
                            }),
                    ObjectAnimator.ofFloat(
                            tabIcon,
                            "rotation",
                            new float[] {
                                0.0f, -3.0f, -3.0f, 3.0f, -3.0f, 3.0f, -3.0f, 3.0f, -3.0f, 0.0f
                            }));
            animationPlayer.animator = animatorSet;
            animationPlayer.start();
            // Material 1.4 keeps the old custom view in the tab unless it is cleared first.
            tabAt.setCustomView(null);
            tabAt.setCustomView(tabView);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
