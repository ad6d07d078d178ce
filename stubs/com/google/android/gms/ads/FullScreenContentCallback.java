// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

/** Hears what happens to a full-screen ad once show() was called. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
