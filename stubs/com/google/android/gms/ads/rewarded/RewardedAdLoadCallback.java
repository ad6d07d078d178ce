// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Hears the outcome of RewardedAd.load; the loaded ad comes as an Object, as the app overrides it. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
