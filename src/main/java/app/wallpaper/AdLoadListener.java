/*
 * Routes a failed ad load back to the screen that asked for it. kind says what target is, and each
 * case casts target to that screen and posts an AdRunnable onto its UI thread. The AdRunnable
 * carries the LoadAdError and a mode number for that screen.
 */
package app.wallpaper;

import app.ui.support.AdRunnable;
import app.fragments.DetailFragment;
import app.fragments.RandomWallpapersFragment;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    public final int kind;
    public final Object target;

    public AdLoadListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The default branch is written before cases 0 and 1 but still only catches kinds other
        // than 0, 1 and 2. For example, kind 3 casts target to DetailFragment and posts mode 11. A
        // target of another class throws ClassCastException.
        switch (this.kind) {
            case 2:
                RandomWallpapersFragment randomWallpapersFragment = (RandomWallpapersFragment) this.target;
                // Posts only when the fragment is added and has an activity; otherwise the failure
                // is dropped.
                if (randomWallpapersFragment.isAdded() && randomWallpapersFragment.getActivity() != null) {
                    randomWallpapersFragment.getActivity().runOnUiThread(new AdRunnable(this, 8, loadAdError));
                }
                return;
            default:
                DetailFragment detailFragment = (DetailFragment) this.target;
                if (detailFragment.isAdded() && detailFragment.getActivity() != null) {
                    detailFragment.getActivity().runOnUiThread(new AdRunnable(this, 11, loadAdError));
                }
                return;
            // The two activity targets post without the attached-state check that the fragment
            // branches make.
            case 0:
                Category_Listing_Activity category_Listing_Activity = (Category_Listing_Activity) this.target;
                category_Listing_Activity.runOnUiThread(new AdRunnable(this, 2, loadAdError));
                return;
            case 1:
                Go_To_Content go_To_Content = (Go_To_Content) this.target;
                go_To_Content.runOnUiThread(new AdRunnable(this, 4, loadAdError));
                return;
        }
    }
}
