/*
 * Reacts to the full-screen events of the secondary interstitial ad shown before a wallpaper is
 * applied. Only the dismissed and failed-to-show events do work. Each clears
 * Go_To_Content.interstitialAdSecondary, closes the options dialog when it can, starts a
 * WallpaperSetter thread with imagePath and the WallpaperManager, and calls
 * ViewPagerFullActivity.showSuccessAndFinish. The mode, set by WallpaperSetTask, only changes the
 * code handed to WallpaperSetter: 13, 14 or 16 after dismissal and 12, 15 or 17 after a show
 * failure, for mode 0, mode 1 and other values.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class WallpaperAdCallback extends FullScreenContentCallback {
    /**
     * The activity is used only for its null check through getClass(), because
     * showSuccessAndFinish is static.
     */
    public final ViewPagerFullActivity activity;
    /**
     * This context drives the dialog check, the WallpaperSetter and showSuccessAndFinish; the
     * dialog is dismissed only when the context is an Activity that is not finishing.
     */
    public final Context context;
    public final AlertDialog dialog;
    public final String imagePath;
    /**
     * Mode selects the WallpaperSetter code; WallpaperSetTask passes 0, 1 or 2 here.
     */
    public final int mode;
    public final WallpaperManager wallpaperManager;

    public WallpaperAdCallback(ViewPagerFullActivity activity, AlertDialog dialog, Context context, String imagePath, WallpaperManager wallpaperManager, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.imagePath = imagePath;
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                Log.d("ViewPagerFullActivity", "Ad was clicked.");
                return;
            case 1:
                Log.d("ViewPagerFullActivity", "Ad was clicked.");
                return;
            default:
                Log.d("ViewPagerFullActivity", "Ad was clicked.");
                return;
        }
    }

    /**
     * Runs once the user closes the ad; for example mode 2, created by WallpaperSetTask's default
     * branch, starts WallpaperSetter with code 16.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        WallpaperManager wallpaperManager = this.wallpaperManager;
        String imagePath = this.imagePath;
        Context context = this.context;
        AlertDialog appDialog = this.dialog;
        switch (this.mode) {
            case 0:
                Log.d("ViewPagerFullActivity", "Ad dismissed fullscreen content.");
                // Nulling the shared field lets each loaded ad be shown once; the next option tap
                // finds no ad and takes the path without one.
                Go_To_Content.interstitialAdSecondary = null;
                // Dismissing a dialog whose window is gone throws, so it is skipped unless the
                // dialog is showing and its Activity is alive. The catch covers an
                // IllegalArgumentException raised if the window is detached anyway.
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                // The setter thread is not joined, so showSuccessAndFinish runs straight away
                // while the wallpaper may still be being applied.
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 13)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            case 1:
                Log.d("ViewPagerFullActivity", "Ad dismissed fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 14)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            default:
                Log.d("ViewPagerFullActivity", "Ad dismissed fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 16)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
        }
    }

    /**
     * The wallpaper is applied even when the ad cannot be shown, so a failed ad still completes
     * the action; only the setter code differs from the dismissed path, e.g. mode 0 uses 12 here
     * against 13 there.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        WallpaperManager wallpaperManager = this.wallpaperManager;
        String imagePath = this.imagePath;
        Context context = this.context;
        AlertDialog appDialog = this.dialog;
        switch (this.mode) {
            case 0:
                Log.e("ViewPagerFullActivity", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 12)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            case 1:
                Log.e("ViewPagerFullActivity", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 15)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            default:
                Log.e("ViewPagerFullActivity", "Ad failed to show fullscreen content.");
                Go_To_Content.interstitialAdSecondary = null;
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 17)).start();
                viewPagerFullActivity.getClass();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                Log.d("ViewPagerFullActivity", "Ad recorded an impression.");
                return;
            case 1:
                Log.d("ViewPagerFullActivity", "Ad recorded an impression.");
                return;
            default:
                Log.d("ViewPagerFullActivity", "Ad recorded an impression.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("ViewPagerFullActivity", "Ad showed fullscreen content.");
                return;
            case 1:
                Log.d("ViewPagerFullActivity", "Ad showed fullscreen content.");
                return;
            default:
                Log.d("ViewPagerFullActivity", "Ad showed fullscreen content.");
                return;
        }
    }
}
