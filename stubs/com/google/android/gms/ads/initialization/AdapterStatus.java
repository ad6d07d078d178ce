// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.initialization;

/** One adapter's state: a description and its start-up time in milliseconds. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
