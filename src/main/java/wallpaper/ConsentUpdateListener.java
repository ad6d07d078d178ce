package wallpaper;

import app.ui.consent.ConsentFormError;
import app.wallpaper.ConsentHandler;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;

import consent.ConsentInformation;
import consent.ConsentProvider;

/**
 * Once the consent information is updated, shows the consent form if one is required and hands
 * its result (null, or the form's error) to ConsentHandler, which starts the ads when allowed.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnUpdateSuccessListener, ConsentProvider.OnFormDismissedListener {

    public final Go_To_Content activity;

    public ConsentUpdateListener(Go_To_Content activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The listener passes itself, so the form's dismissal comes back to onConsentFormDismissed
        // below.
        ConsentProvider.showFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentFormDismissed(ConsentFormError error) {
        // A new handler is made for each dismissal; error is null when the form closed without
        // one.
        new ConsentHandler(activity).handleConsentError(error);
    }
}
