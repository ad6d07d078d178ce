/*
 * Stores the result of an interstitial ad load in the static Go_To_Content.interstitialAdPrimary
 * field: the loaded ad on success and null on failure.
 */
package app.wallpaper;

import android.util.Log;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ViewPagerFullActivity", "Interstitial ad (download) failed to load: " + loadAdError);
        // Clearing on failure also drops an ad kept from any earlier successful load, so readers
        // of the field see either this ad or none.
        Go_To_Content.interstitialAdPrimary = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Go_To_Content.interstitialAdPrimary = interstitialAd;
        Log.i("ViewPagerFullActivity", "Interstitial ad (download) loaded");
    }
}
