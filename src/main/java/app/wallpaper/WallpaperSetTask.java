/*
 * Runs on the main thread after the option dialog's delay and either applies the wallpaper at once
 * or first shows the secondary interstitial ad. Modes 0, 2 and 4 hide the loading view and close
 * the dialog when its Activity is still running. They then start a WallpaperSetter thread with
 * code 9, 10 or 11 and call showSuccessAndFinish. Mode 1, mode 3 and any other value show the ad
 * if one is still present and leave the rest to WallpaperAdCallback modes 2, 0 and 1; without an
 * ad they run mode 2, 4 or 0 in place.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class WallpaperSetTask implements Runnable {
    public final ViewPagerFullActivity activity;
    public final Context context;
    public final AlertDialog dialog;
    public final String imagePath;
    /**
     * WallpaperOptionClickListener makes this layout visible before the delay; every mode sets it
     * back to GONE before doing anything else.
     */
    public final LinearLayout loadingView;
    public final int mode;
    public final WallpaperManager wallpaperManager;

    public WallpaperSetTask(ViewPagerFullActivity activity, LinearLayout loadingView, AlertDialog dialog, Context context, String imagePath, WallpaperManager wallpaperManager, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.loadingView = loadingView;
        this.dialog = dialog;
        this.context = context;
        this.imagePath = imagePath;
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public final void run() {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        String imagePath = this.imagePath;
        Context context = this.context;
        AlertDialog appDialog = this.dialog;
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        LinearLayout loadingView = this.loadingView;
        switch (this.mode) {
            case 0:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                // The dialog is closed before the setter starts; if it is not showing, or the
                // context is not a live Activity, it is left as it is.
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 9)).start();
                // Success is reported without waiting for the setter thread, so it can appear
                // before the wallpaper is in place.
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            case 1:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                InterstitialAd interstitialAd = Go_To_Content.interstitialAdSecondary;
                // The ad field is read again here rather than at click time. If no secondary ad is
                // present any more, the task mode without an ad runs instead.
                if (interstitialAd != null) {
                    // Once the ad is showing this task ends; WallpaperAdCallback mode 2 applies
                    // the wallpaper with code 16 after dismissal or 17 on failure.
                    interstitialAd.show(viewPagerFullActivity);
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new WallpaperAdCallback(viewPagerFullActivity, appDialog, context, imagePath, wallpaperManager, 2));
                    return;
                }
                // The fallback is run synchronously on this thread rather than posted, so it adds
                // no further delay; mode 2 then applies with code 10.
                new WallpaperSetTask(viewPagerFullActivity, loadingView, appDialog, context, imagePath, wallpaperManager, 2).run();
                return;
            case 2:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 10)).start();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            case 3:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                InterstitialAd interstitialAd2 = Go_To_Content.interstitialAdSecondary;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(viewPagerFullActivity);
                    // Callback mode 0 gives setter code 13 after dismissal or 12 on failure;
                    // without an ad, mode 4 applies with code 11.
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new WallpaperAdCallback(viewPagerFullActivity, appDialog, context, imagePath, wallpaperManager, 0));
                    return;
                }
                new WallpaperSetTask(viewPagerFullActivity, loadingView, appDialog, context, imagePath, wallpaperManager, 4).run();
                return;
            case 4:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                if (appDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        appDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: " + e.getMessage());
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 11)).start();
                ViewPagerFullActivity.showSuccessAndFinish(context);
                return;
            default:
                viewPagerFullActivity.getClass();
                loadingView.setVisibility(View.GONE);
                InterstitialAd interstitialAd3 = Go_To_Content.interstitialAdSecondary;
                if (interstitialAd3 != null) {
                    interstitialAd3.show(viewPagerFullActivity);
                    // Callback mode 1 gives code 14 after dismissal or 15 on failure; if the ad is
                    // gone, mode 0 applies with code 9.
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new WallpaperAdCallback(viewPagerFullActivity, appDialog, context, imagePath, wallpaperManager, 1));
                    return;
                }
                new WallpaperSetTask(viewPagerFullActivity, loadingView, appDialog, context, imagePath, wallpaperManager, 0).run();
                return;
        }
    }
}
