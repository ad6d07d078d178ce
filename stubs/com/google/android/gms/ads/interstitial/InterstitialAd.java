// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A full-screen ad; the stand-in's shows nothing and closes at once. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    /** Delivers a blank ad on the main looper, after this call returns. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Never fails, unlike the SDK, whose load can report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports showed, impression and dismissed on the main looper, after this call returns, to the callback set by then. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
