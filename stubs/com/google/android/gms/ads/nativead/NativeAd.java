// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A native ad; the stand-in's is blank: it has no words, icon, media, rating or advertiser. */
public class NativeAd {
    public NativeAd() {
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    /** Releases the ad; the blank ad holds nothing to release. */
    public void destroy() {
    }

    /** Hears a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The AdChoices info of the ad. */
    public abstract static class AdChoicesInfo {
    }
}
