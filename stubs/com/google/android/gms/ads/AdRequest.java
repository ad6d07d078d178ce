// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing in it. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
