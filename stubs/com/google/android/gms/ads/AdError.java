// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

/** An ad error: a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ": " + message + ")";
    }
}
