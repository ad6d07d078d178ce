// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package app.ui.consent;

/** A consent error: a code and a message. */
public class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
