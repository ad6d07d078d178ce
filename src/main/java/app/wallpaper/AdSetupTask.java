/*
 * Runs one of three ad steps for Go_To_Content, picked by the task id given at construction. Any
 * id other than 0 or 1 initializes the ad SDK, and its completion listener later posts a task with
 * id 1. That step starts loading the two interstitials, guarded by per-ad request flags that
 * InterstitialLoadCallback clears when a load ends. Id 0 builds a native ad loader whose loaded ad
 * goes to NativeAdLoadedListener.
 */
package app.wallpaper;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Ad tasks of Go_To_Content.
 * mode 0: load the native ad
 * mode 1: load the interstitial ads
 * mode 2: initialize the MobileAds SDK
 */
public final class AdSetupTask implements Runnable {

    public final int taskId;
    public final Go_To_Content activity;

    public AdSetupTask(Go_To_Content activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Go_To_Content activity = this.activity;
        switch (taskId) {
            // Builds a loader for the native footer ad unit: the native listener receives the ad,
            // and AdLoadListener with code 1 receives load events.
            case 0: // load native ad
            {
                AdLoader.Builder builder = new AdLoader.Builder(
                        activity,
                        activity.getString(R.string.native_footer_override_id));
                builder = builder.forNativeAd(new NativeAdLoadedListener(activity));
                builder = builder.withAdListener(new AdLoadListener(1, activity));
                AdLoader adLoader = builder.build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }
            break;

            case 1: // load interstitials + set flags
            {
                // Starts a download-ad load only when none is in flight and none is cached.
                // Setting the flag before the asynchronous load keeps a second run from issuing a
                // duplicate request. The callback clears the flag on success or failure, so a
                // later run can retry.
                if (!activity.adLoadRequested && activity.interstitialAdPrimary == null) {
                    activity.adLoadRequested = true;
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            activity,
                            activity.getString(R.string.interstitial_download_override_id),
                            request,
                            new InterstitialLoadCallback(activity, 0));
                }
                // The wallpaper ad likewise; the type 1 callback clears wallpaperAdLoadRequested.
                if (!activity.wallpaperAdLoadRequested && activity.interstitialAdSecondary == null) {
                    activity.wallpaperAdLoadRequested = true;
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(
                            activity,
                            activity.getString(R.string.interstitial_wallpaper_override_id),
                            request,
                            new InterstitialLoadCallback(activity, 1));
                }
            }
            break;

            default: // initialize MobileAds SDK
            {
                MobileAds.initialize(activity, new AdInitListener(activity));
            }
            break;
        }
    }
}
