/*
 * Receives the ad SDK's initialization result and writes one debug log line per mediation adapter
 * with its description and latency. It then moves on to the interstitial loading step by posting
 * an AdSetupTask with task id 1 to the activity's UI thread.
 */
package app.wallpaper;

import android.util.Log;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

/**
 * Logs the adapter statuses once MobileAds is initialized and then loads the interstitials.
 */
public final class AdInitListener implements OnInitializationCompleteListener {

    public final Go_To_Content activity;

    public AdInitListener(Go_To_Content activity) {
        this.activity = activity;
    }

    /**
     * Called once initialization has finished. runOnUiThread runs the task at once when already on
     * the UI thread and otherwise queues it there, so the interstitial loads always start from the
     * UI thread.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Log adapter statuses
        Iterator<Map.Entry<String, AdapterStatus>> iterator =
                initializationStatus.getAdapterStatusMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AdapterStatus> entry = iterator.next();
            AdapterStatus adapterStatus = entry.getValue();
            Log.d(
                    "Go_To_Content",
                    String.format(
                            "Adapter: %s, Description: %s, Latency: %d",
                            entry.getKey(),
                            adapterStatus.getDescription(),
                            adapterStatus.getLatency()));
        }

        // Load the interstitials on the UI thread
        activity.runOnUiThread(new AdSetupTask(activity, 1));
    }
}
