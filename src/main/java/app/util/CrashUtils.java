/*
 * Only checks that the context and throwable are non-null, logging under the tag CrashUtils any
 * exception those checks throw; nothing is sent anywhere.
 */
package app.util;

import common.Preconditions;

import android.content.Context;
import android.util.Log;

public final class CrashUtils {
    public static void reportToDropBox(Context context, Throwable th) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(th);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }
}
