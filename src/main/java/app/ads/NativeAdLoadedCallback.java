package app.ads;

import androidx.fragment.app.Fragment;

import app.ui.support.AdRunnable;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad to the owner's UI thread. Kind 3 is the category list (AdRunnable 1),
 * kind 5 the random wallpapers fragment (AdRunnable 7) and kind 10 the detail fragment
 * (AdRunnable 10).
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;

    public NativeAdLoadedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Any other kind has no case, so its ad is ignored.
        switch (this.kind) {
            case 3:
                // For kind 3 the target must be a Category_Listing_Activity, and for kinds 5 and
                // 10 a Fragment.
                Category_Listing_Activity activity = (Category_Listing_Activity) this.target;
                activity.runOnUiThread(new AdRunnable(activity, 1, ad));
                return;
            case 5:
            case 10:
                Fragment fragment = (Fragment) this.target;
                // A fragment that is no longer added has no activity to post to; the ad is dropped.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new AdRunnable(fragment, this.kind == 5 ? 7 : 10, ad));
                }
                return;
        }
    }
}
