// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package com.google.android.gms.internal.ads;

import consent.ConsentExecutor;
import consent.ConsentInformation;

/** The requester of a ConsentInformation: the information it updates and the executor (i) its requests run on. */
public class N6 {
    public final ConsentInformation information;
    public final Object i;

    public N6(ConsentInformation information, ConsentExecutor executor) {
        this.information = information;
        this.i = executor;
    }
}
