// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialization of the SDK. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Reports completion on the main looper, after this call returns. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Starts no adapters; only completion is posted.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
