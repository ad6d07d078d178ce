/*
 * Handles the end of an interstitial ad shown before a wallpaper is applied from
 * FullscreenActivityOnline. Whether the ad is dismissed or fails to show, the same sequence runs.
 * It clears the shared secondary interstitial slot, closes the popup dialog if it is still on
 * screen, and starts a WallpaperSetter thread with the stored path and manager. It then calls
 * showWallpaperSetAndFinish. Modes 0, 1 and any other value differ only in the WallpaperSetter
 * mode they pass: 4, 6 and 7 after a dismissal, and 3, 5 and 8 after a failure.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.app.AlertDialog;

public final class FullscreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final FullscreenActivityOnline activity;
    /**
     * Closed here once the ad ends; it is dereferenced without a null check, so it must be
     * non-null.
     */
    public final AlertDialog dialog;
    public final Context context;
    /**
     * Path of the saved image, handed unchanged to the WallpaperSetter thread.
     */
    public final String wallpaperPath;
    /**
     * Passed through unchanged to WallpaperSetter; this callback makes no calls on it.
     */
    public final WallpaperManager manager;

    public FullscreenAdCallback(FullscreenActivityOnline activity, AlertDialog dialog, Context context, String wallpaperPath, WallpaperManager manager, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.wallpaperPath = wallpaperPath;
        this.manager = manager;
    }

    @Override
    public void onAdClicked() {
        // Every mode logs the same message under the same tag, as do the impression and show
        // callbacks below.
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad was clicked.");
                break;
            case 1:
                Log.d("FullscreenActivityOnline", "Ad was clicked.");
                break;
            default:
                Log.d("FullscreenActivityOnline", "Ad was clicked.");
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        FullscreenActivityOnline fullscreenActivityOnline = this.activity;
        WallpaperManager wallpaperManager = this.manager;
        String wallpaperPath = this.wallpaperPath;
        Context context = this.context;
        AlertDialog popupDialog = this.dialog;
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad dismissed fullscreen content.");
                // The shown interstitial cannot be reused, so the static slot is cleared; this
                // callback does not request a replacement.
                Go_To_Content.interstitialAdSecondary = null;
                // A dialog is closed only while it shows and its context is a live Activity. An
                // IllegalArgumentException from a window that is already detached is logged and
                // ignored, so the wallpaper is still set.
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // WallpaperSetter runs on a plain new thread, and nothing joins it. Mode 4 is the
                // dismissal code for this callback's mode 0.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 4)).start();
                // getClass() dereferences the activity, so a null activity throws here before the
                // static helper runs.
                fullscreenActivityOnline.getClass();
                // Called right after the thread starts, so the confirmation and finish can happen
                // while the wallpaper is still being applied.
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
            case 1:
                Log.d("FullscreenActivityOnline", "Ad dismissed fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // Mode 1 passes WallpaperSetter mode 6 on dismissal and mode 5 on failure.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 6)).start();
                fullscreenActivityOnline.getClass();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
            default:
                Log.d("FullscreenActivityOnline", "Ad dismissed fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // Any other mode passes WallpaperSetter mode 7 here and mode 8 on failure.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 7)).start();
                fullscreenActivityOnline.getClass();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        FullscreenActivityOnline fullscreenActivityOnline = this.activity;
        WallpaperManager wallpaperManager = this.manager;
        String wallpaperPath = this.wallpaperPath;
        Context context = this.context;
        AlertDialog popupDialog = this.dialog;
        switch (this.mode) {
            case 0:
                Log.e("FullscreenActivityOnline", "Ad failed to show fullscreen content.");
                // A failed show takes the same path as a dismissal, so the chosen wallpaper is
                // still applied without the ad; only the WallpaperSetter mode differs.
                Go_To_Content.interstitialAdSecondary = null;
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // The failure code for mode 0 is 3, where dismissal uses 4.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 3)).start();
                fullscreenActivityOnline.getClass();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
            case 1:
                Log.e("FullscreenActivityOnline", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // Failure code 5 for mode 1, where dismissal uses 6.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 5)).start();
                fullscreenActivityOnline.getClass();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
            default:
                Log.e("FullscreenActivityOnline", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (popupDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        popupDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // Failure code 8 for any other mode, where dismissal uses 7.
                new Thread(new WallpaperSetter(wallpaperPath, wallpaperManager, context, 8)).start();
                fullscreenActivityOnline.getClass();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad recorded an impression.");
                break;
            case 1:
                Log.d("FullscreenActivityOnline", "Ad recorded an impression.");
                break;
            default:
                Log.d("FullscreenActivityOnline", "Ad recorded an impression.");
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("FullscreenActivityOnline", "Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("FullscreenActivityOnline", "Ad showed fullscreen content.");
                break;
            default:
                Log.d("FullscreenActivityOnline", "Ad showed fullscreen content.");
                break;
        }
    }
}
