// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** The status of each mediation adapter after initialization; the stand-in has none. */
public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
