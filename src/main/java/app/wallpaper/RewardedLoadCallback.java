/*
 * Receives the result of a rewarded ad load started from the download flow and records it in
 * MainActivity's static state. On success the ad is stored in MainActivity.rewardedAd, and on
 * failure the slot is cleared. Both outcomes reset adRequested, which allows the next request.
 */
package app.wallpaper;

import android.util.Log;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int mode;

    public RewardedLoadCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Mode 0 logs under the FullscreenActivityOnline tag and any other mode under
        // ContentValues; the state changes are identical.
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Rewarded ad (download) failed to load: " + loadAdError);
                MainActivity.rewardedAd = null;
                // Resetting the flag lets AdContentCallback start another load on its next
                // dismissal.
                MainActivity.adRequested = false;
                break;
            default:
                Log.d("ContentValues", "Rewarded ad (download) failed to load: " + loadAdError);
                MainActivity.rewardedAd = null;
                MainActivity.adRequested = false;
                break;
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        switch (this.mode) {
            case 0:
                // The cast relies on this callback being passed to RewardedAd.load, which delivers
                // a RewardedAd.
                MainActivity.rewardedAd = (RewardedAd) ad;
                MainActivity.adRequested = false;
                Log.i("FullscreenActivityOnline", "Rewarded ad (download) loaded");
                break;
            default:
                MainActivity.rewardedAd = (RewardedAd) ad;
                MainActivity.adRequested = false;
                Log.i("ContentValues", "Rewarded ad (download) loaded");
                break;
        }
    }
}
