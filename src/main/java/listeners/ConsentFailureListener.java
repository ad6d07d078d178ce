package listeners;

import android.util.Log;

import app.ui.consent.ConsentFormError;

import consent.ConsentInformation;

/** Logs a failed consent information update; the ads then wait for a later update. */
public final class ConsentFailureListener implements ConsentInformation.OnUpdateFailureListener {

    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentFormError error) {
        // This only logs; nothing here retries, and errorCode and message go into the line as they
        // are.
        Log.w("Go_To_Content", "Consent info update failed: " + error.errorCode + " - " + error.message);
    }
}
