// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads. */
public class AdLoader {
    /** Test hook: while a test sets this, every native load fails with a LoadAdError ("No fill"). Reset it after the test. */
    public static boolean failLoads;

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** Delivers a blank native ad (or the test failure) on the main looper, after this call returns. */
    public void loadAd(AdRequest adRequest) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            } else if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are dropped here; the SDK's builder uses them for the
         * request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
