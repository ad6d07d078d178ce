package com.ZalvaLin.Magic5Pro;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric lists files of nested asset folders with their paths ("Nature/1.png") where a
 * device lists the folder once ("Nature"); this gives the device's listing. Registered for every
 * test in robolectric.properties.
 */
@Implements(AssetManager.class)
public class DeviceAssetListing extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Robolectric lists nested files with their paths, e.g. "Nature/1.png", where a device
        // lists only the folder.
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        LinkedHashSet<String> children = new LinkedHashSet<>();
        for (String name : names) {
            // Only the part before the first slash is kept. "Nature/1.png" and "Nature/2.png" both
            // give "Nature", and the set keeps one copy in first-seen order.
            children.add(name.split("/")[0]);
        }
        return children.toArray(new String[0]);
    }
}
