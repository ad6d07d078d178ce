/*
 * Receives the result of one interstitial load and records it in the activity's shared state. The
 * ad type chosen at construction selects which fields are touched: 0 means the download ad and
 * adLoadRequested, any other value the wallpaper ad and wallpaperAdLoadRequested. Loaded ads go
 * into static fields of Go_To_Content, so they are shared by all its instances.
 */
package app.wallpaper;

import android.util.Log;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the interstitial ads.
 * mode=0: download ad (primary)
 * mode=1: wallpaper ad (secondary)
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final int adType;
    public final Go_To_Content activity;

    public InterstitialLoadCallback(Go_To_Content activity, int adType) {
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure clears both the cached ad and the request flag. The next run of the loading
        // task then sees no ad and no load in flight, and requests again.
        switch (adType) {
            case 0: // download interstitial ad
            {
                Log.d(
                        "Go_To_Content",
                        "Interstitial ad (download) failed to load: " + loadAdError);
                Go_To_Content.interstitialAdPrimary = null;
                activity.adLoadRequested = false;
            }
            break;

            default: // type 1: wallpaper interstitial ad
            {
                Log.d(
                        "Go_To_Content",
                        "Interstitial ad (wallpaper set) failed to load: " + loadAdError);
                Go_To_Content.interstitialAdSecondary = null;
                activity.wallpaperAdLoadRequested = false;
            }
            break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // On success the flag is cleared too. From then on, the non-null ad field alone stops the
        // loading task from requesting this ad again.
        switch (adType) {
            case 0: // download interstitial ad
            {
                Go_To_Content.interstitialAdPrimary = interstitialAd;
                activity.adLoadRequested = false;
                Log.i("Go_To_Content", "Interstitial ad (download) loaded");
            }
            break;

            default: // type 1: wallpaper interstitial ad
            {
                Go_To_Content.interstitialAdSecondary = interstitialAd;
                activity.wallpaperAdLoadRequested = false;
                Log.i("Go_To_Content", "Interstitial ad (wallpaper set) loaded");
            }
            break;
        }
    }
}
