// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants. */
public class RewardItem {
}
