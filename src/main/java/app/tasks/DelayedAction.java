package app.tasks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ads.NativeAdLoadedCallback;
import app.fragments.CategoryFragment;
import app.fragments.DetailFragment;
import app.wallpaper.AdContentCallback;
import app.wallpaper.AdLoadListener;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Runs one delayed step chosen by kind: 7 for ViewPagerFullActivity, 8 for CategoryFragment and
 * 9 for DetailFragment.
 */
public final class DelayedAction implements Runnable {
    /**
     * Kinds other than 7, 8 and 9 do nothing.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                // The download tap's ad pause is over: hide the bottom note and show the primary
                // interstitial; its dismissal loads the current wallpaper.
                ViewPagerFullActivity viewer = (ViewPagerFullActivity) this.target;
                viewer.bottomLayout.setVisibility(View.GONE);
                // The callback is set before show so this showing's dismissal reaches it.
                // interstitialAdPrimary must already be loaded and non-null.
                Go_To_Content.interstitialAdPrimary.setFullScreenContentCallback(new AdContentCallback(viewer, 1));
                Go_To_Content.interstitialAdPrimary.show(viewer);
                break;
            }
            case 8:
                // A second after a favourite was added: the spinner gets its icon_not_favourite look back.
                ((CategoryFragment) this.target).spinner.setBackgroundResource(R.drawable.icon_not_favourite);
                break;
            case 9: {
                // On DetailFragment's pool: load the native ad. A loaded ad goes to AdRunnable 10 on
                // the UI thread (NativeAdLoadedCallback kind 10); a failure goes to AdLoadListener
                // kind 3 (AdRunnable 11).
                DetailFragment detailFragment = (DetailFragment) this.target;
                Context context = detailFragment.getContext();
                // A detached fragment has no context; the ad is skipped, not retried.
                if (context == null) {
                    Log.e("AdLoader", "Context is null, fragment may not be attached");
                    break;
                }
                // The ad unit id comes from the native_id string resource.
                new AdLoader.Builder(context, context.getString(R.string.native_id))
                        .forNativeAd(new NativeAdLoadedCallback(10, detailFragment))
                        .withAdListener(new AdLoadListener(3, detailFragment))
                        .build().loadAd(new AdRequest.Builder().build());
                break;
            }
        }
    }
}
