// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

/** Hears the load events of an AdLoader. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
