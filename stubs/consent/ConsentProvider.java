// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package consent;

import android.app.Activity;
import android.content.Context;

import app.ui.consent.ConsentFormError;

/** Hands out the consent information and shows the consent form when one is required. */
public class ConsentProvider {
    private final ConsentInformation consentInformation = new ConsentInformation();

    private ConsentProvider() {
    }

    /** Each call starts from no answer, so each screen waits for its own update before requesting ads. */
    public static ConsentProvider get(Context context) {
        return new ConsentProvider();
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    /**
     * Shows the consent form if one is required and hands the result (null, or the form's error)
     * to the listener. The stand-in never requires a form, so the listener hears null at once.
     */
    public static void showFormIfRequired(Activity activity, OnFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** Hears that the consent form is done: null, or the error that stopped it. */
    public interface OnFormDismissedListener {
        void onConsentFormDismissed(ConsentFormError error);
    }
}
