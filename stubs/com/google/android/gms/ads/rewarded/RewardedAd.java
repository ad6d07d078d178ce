// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A full-screen ad that grants a reward; the stand-in's shows nothing and closes at once. */
public class RewardedAd {
    private FullScreenContentCallback callback;

    RewardedAd() {
    }

    /** Delivers a blank ad on the main looper, after this call returns. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Never fails, unlike the SDK, whose load can report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports showed and impression, grants the reward, then reports dismissed, all on the main
     * looper after this call returns, to the callback set by then.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem());
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
