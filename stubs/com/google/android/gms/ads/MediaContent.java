// Stand-in for Google Mobile Ads (Play Services Ads), written from the app's calls; not the vendor's code.
package com.google.android.gms.ads;

/** The media of a native ad (the stand-in's blank ad has none). */
public interface MediaContent {
}
