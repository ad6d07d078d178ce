package app.wallpaper;

import android.app.Activity;

import app.ui.support.AdRunnable;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad to the UI thread, or destroys it if the activity is going away.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Go_To_Content activity;

    public NativeAdLoadedListener(Go_To_Content activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        Activity activity = this.activity;
        // An activity that is destroyed, finishing or being recreated cannot show the ad, so the
        // ad is destroyed to release it. Otherwise AdRunnable receives it on the UI thread.
        if (activity.isDestroyed()
                || activity.isFinishing()
                || activity.isChangingConfigurations()) {
            ad.destroy();
        } else {
            activity.runOnUiThread(new AdRunnable(activity, 3, ad));
        }
    }
}
