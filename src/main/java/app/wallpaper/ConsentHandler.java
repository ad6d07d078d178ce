/*
 * Logs any consent error, then starts ad SDK initialization on a background thread.
 */
package app.wallpaper;

import android.util.Log;

import app.ui.consent.ConsentFormError;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;

/**
 * Logs a consent error, if any, and starts the ad setup once ads may be requested.
 */
public final class ConsentHandler {

    public final Go_To_Content activity;

    public ConsentHandler(Go_To_Content activity) {
        this.activity = activity;
    }

    public final void handleConsentError(ConsentFormError error) {
        Go_To_Content activity = this.activity;
        if (error != null) {
            Log.w(
                    "Go_To_Content",
                    "Consent error: " + error.errorCode + " - " + error.message);
        }
        // The atomic getAndSet lets only the first call with ads allowed start the setup. When ads
        // may not be requested, the flag is left unset so a later call can still start it.
        if (activity.consentInfo.canRequestAds() && !activity.adLoadStarted.getAndSet(true)) {
            new Thread(new AdSetupTask(activity, 2)).start();
        }
    }
}
