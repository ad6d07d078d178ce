/*
 * Handles the buttons of FullscreenActivityOnline, chosen by mode. Mode 0 applies the back
 * transition and then dispatches a back press. Mode 1 shows the info dialog, and any other mode
 * loads the wallpaper at the ViewPager's current page. On Android 10 and lower, both of those
 * first check each entry of activity.PERMISSIONS. At the first one not granted, they request the
 * whole array with code 1 and stop.
 */
package app.wallpaper;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.wallpaper.util.ActivityTransitions;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;

public final class ViewerClickListener implements View.OnClickListener {
    public final int mode;
    public final FullscreenActivityOnline activity;
    public ViewerClickListener(FullscreenActivityOnline activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        FullscreenActivityOnline activity = this.activity;
        switch (mode) {
            case 0:
                ActivityTransitions.overrideBackTransition(activity);
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // Storage permissions are only needed up to Android 10
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // A null PERMISSIONS array skips the check and goes straight to the dialog.
                    if (activity.PERMISSIONS != null) {
                        for (String permission : activity.PERMISSIONS) {
                            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 1 is also used by the load branch below, so the
                                // code alone does not tell which button asked. This tap ends here
                                // without showing the dialog.
                                ActivityCompat.requestPermissions(activity, activity.PERMISSIONS, 1);
                                return;
                            }
                        }
                    }
                    activity.showInfoDialog();
                } else activity.showInfoDialog();
                break;
            default:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    if (activity.PERMISSIONS != null) {
                        for (String permission : activity.PERMISSIONS) {
                            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, activity.PERMISSIONS, 1);
                                return;
                            }
                        }
                    }
                    // The current ViewPager page indexes activity.wallpapers. The element is cast
                    // to String, so a non-String entry throws ClassCastException.
                    activity.loadWallpaperBitmap(activity, (String) activity.wallpapers.get(activity.viewPager.getCurrentItem()));
                } else activity.loadWallpaperBitmap(activity, (String) activity.wallpapers.get(activity.viewPager.getCurrentItem()));
                break;
        }
    }
}
