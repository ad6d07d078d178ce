/*
 * Handles the full-screen events of two kinds of ads, chosen by mode: mode 0 serves a rewarded ad
 * shown from FullscreenActivityOnline, and any other mode serves an interstitial shown from
 * ViewPagerFullActivity. Click, impression and show events only log under the host activity's tag.
 * On dismissal the callback clears the shared static ad slot and starts loading the next ad of the
 * same kind. It then either finishes the download screen with a toast or resumes the wallpaper
 * load. On a failure to show, the slot is cleared without a reload.
 */
package app.wallpaper;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The mode is fixed at construction and every callback switches on it: 0 selects the download path
 * and any other value selects the pager path.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final int mode;
    /**
     * Cast to FullscreenActivityOnline in mode 0 and to ViewPagerFullActivity otherwise, so a
     * mismatched activity and mode throw ClassCastException when the ad ends.
     */
    public final AppCompatActivity activity;

    public AdContentCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // In every mode this only logs; the tag names the host activity for the mode.
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad was clicked.");
                break;
            default:
                Log.d("ViewPagerFullActivity", "Ad was clicked.");
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppCompatActivity host = this.activity;
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad dismissed fullscreen content.");
                // The shown rewarded ad is spent, so the static slot is cleared before the reload
                // check; with it null, adRequested alone decides whether a load starts.
                MainActivity.rewardedAd = null;
                FullscreenActivityOnline fullscreenActivityOnline = (FullscreenActivityOnline) host;
                fullscreenActivityOnline.getClass();
                // adRequested is set before RewardedAd.load, so a second dismissal cannot start a
                // parallel request. RewardedLoadCallback resets it to false whether the load
                // succeeds or fails.
                if (!MainActivity.adRequested && MainActivity.rewardedAd == null) {
                    MainActivity.adRequested = true;
                    RewardedAd.load(fullscreenActivityOnline, fullscreenActivityOnline.getString(R.string.rewarded_adunit_download), new AdRequest.Builder().build(), new RewardedLoadCallback(0));
                }
                if (fullscreenActivityOnline instanceof Activity) {
                    Toast.makeText(fullscreenActivityOnline, "Wallpaper Downloaded Successfully", Toast.LENGTH_SHORT).show();
                    // Finishing closes the download screen once the ad has been dismissed and the
                    // toast is queued.
                    fullscreenActivityOnline.finish();
                    break;
                } else {
                    throw new IllegalArgumentException("Context must be an instance of Activity");
                }
            default:
                Log.d("ViewPagerFullActivity", "Ad dismissed fullscreen content.");
                ViewPagerFullActivity viewPagerFullActivity = (ViewPagerFullActivity) host;
                // The wallpaper load resumes first, and the next interstitial loads asynchronously
                // after it.
                viewPagerFullActivity.loadCurrentWallpaper();
                // Clearing the static slot makes the following check pass, so each dismissal
                // requests a replacement interstitial through InterstitialLoadListener.
                Go_To_Content.interstitialAdPrimary = null;
                if (Go_To_Content.interstitialAdPrimary == null) {
                    InterstitialAd.load(viewPagerFullActivity, viewPagerFullActivity.getString(R.string.interstitial_adunit), new AdRequest.Builder().build(), new InterstitialLoadListener());
                    break;
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            // On failure the references are cleared; unlike dismissal, no new ad is loaded here.
            case 0:
                Log.e("FullscreenActivityOnline", "Ad failed to show fullscreen content.");
                MainActivity.rewardedAd = null;
                break;
            default:
                Log.e("ViewPagerFullActivity", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdPrimary = null;
                // The wallpaper load that dismissal would have resumed runs now.
                ((ViewPagerFullActivity) this.activity).loadCurrentWallpaper();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad recorded an impression.");
                break;
            default:
                Log.d("ViewPagerFullActivity", "Ad recorded an impression.");
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad showed fullscreen content.");
                break;
            default:
                Log.d("ViewPagerFullActivity", "Ad showed fullscreen content.");
                break;
        }
    }
}
