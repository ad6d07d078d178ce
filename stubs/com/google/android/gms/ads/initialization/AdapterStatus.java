// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.initialization;

/** One adapter's state: a description and its start-up time in milliseconds. */
public class AdapterStatus {
    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}
