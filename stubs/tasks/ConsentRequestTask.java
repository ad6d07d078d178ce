// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.N6;

import consent.ConsentInformation;
import request.RequestParameters;

/**
 * A consent information update, run on the requester's executor. It always succeeds: on the main
 * thread it marks the information updated (ads may be requested) and tells the success listener.
 */
public class ConsentRequestTask implements Runnable {
    public final N6 requester;
    public final ConsentInformation.OnUpdateSuccessListener successListener;

    /** The activity, parameters, failure listener, kind and flag are the caller's; the stand-in never fails. */
    public ConsentRequestTask(N6 requester, Activity activity, RequestParameters parameters,
            ConsentInformation.OnUpdateSuccessListener successListener,
            ConsentInformation.OnUpdateFailureListener failureListener, int kind, boolean flag) {
        this.requester = requester;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ConsentInformation information = requester.information;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (information.lock) {
                information.updateRequested = false;
                information.updated = true;
            }
            successListener.onConsentInfoUpdateSuccess();
        });
    }
}
