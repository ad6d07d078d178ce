// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package consent;

import app.ui.consent.ConsentFormError;

import com.google.android.gms.internal.ads.N6;

/** The consent state of the app. Ads may be requested once a consent update has answered. */
public class ConsentInformation {
    public final Object lock = new Object();
    /** Set by the caller before an update request is queued; cleared when the update answers. */
    public boolean updateRequested;
    /** True once an update has answered; guarded by lock. */
    public boolean updated;
    public final N6 requester = new N6(this, new ConsentExecutor());

    public boolean canRequestAds() {
        synchronized (lock) {
            return updated;
        }
    }

    /** Hears that a consent information update succeeded (on the main thread). */
    public interface OnUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Hears that a consent information update failed (on the main thread). */
    public interface OnUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentFormError error);
    }
}
