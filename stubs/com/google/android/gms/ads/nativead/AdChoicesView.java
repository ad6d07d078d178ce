// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slot for a native ad's AdChoices mark. */
public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
