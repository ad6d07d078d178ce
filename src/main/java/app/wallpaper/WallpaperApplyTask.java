/*
 * Finishes a wallpaper choice once the delay posted by the click handler ends. Even modes 0, 2 and
 * 4 try the shared interstitial first. If Go_To_Content.interstitialAdSecondary is set, they show
 * it and hand the rest to a FullscreenAdCallback; otherwise they run the matching odd mode inline.
 * Odd modes 1 and 3, and the default that covers 5, close the dialog, start a WallpaperSetter on
 * its own thread and call showWallpaperSetAndFinish. The pairs are 0 to 1, 2 to 3 and 4 to 5.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class WallpaperApplyTask implements Runnable {
    public final int mode;
    public final FullscreenActivityOnline activity;
    public final LinearLayout loadingView;
    public final AlertDialog dialog;
    public final Context context;
    public final String imagePath;
    public final WallpaperManager wallpaperManager;

    public WallpaperApplyTask(FullscreenActivityOnline activity, LinearLayout loadingView, AlertDialog dialog, Context context, String imagePath, WallpaperManager wallpaperManager, int mode) {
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
        AlertDialog alertDialog = this.dialog;
        FullscreenActivityOnline fullscreenActivityOnline = this.activity;
        LinearLayout loadingView = this.loadingView;
        switch (this.mode) {
            case 1:
                // getClass() only throws NullPointerException early when the activity is null;
                // nothing else uses its class.
                fullscreenActivityOnline.getClass();
                // Hides the view passed in, which is adLayout or settingLayout from the click handler.
                loadingView.setVisibility(View.GONE);
                // The dismiss is skipped when the dialog is already gone, when context is not an
                // Activity, or when that activity is finishing. An IllegalArgumentException from
                // dismiss is logged instead of thrown.
                if (alertDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        alertDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: ".concat(String.valueOf(e.getMessage())));
                    }
                }
                // The wallpaper is set on a new thread, off the main thread. showWallpaperSetAndFinish runs
                // immediately, before the setter finishes.
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 1)).start();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                return;
            case 2:
                fullscreenActivityOnline.getClass();
                loadingView.setVisibility(View.GONE);
                // The ad is read from the static field again here, not at click time, so an ad
                // loaded or cleared during the 2000 ms wait changes the path taken.
                InterstitialAd interstitialAd = Go_To_Content.interstitialAdSecondary;
                // When the ad is null by now, the mode without an ad applies the wallpaper.
                if (interstitialAd != null) {
                    interstitialAd.show(fullscreenActivityOnline);
                    // Ad mode 2 passes callback mode 1, as mode 0 passes 0 and mode 4 passes 2.
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new FullscreenAdCallback(fullscreenActivityOnline, alertDialog, context, imagePath, wallpaperManager, 1));
                    return;
                }
                // Calling run() keeps the fallback on the current thread rather than posting it
                // again, so no further delay is added.
                new WallpaperApplyTask(fullscreenActivityOnline, loadingView, alertDialog, context, imagePath, wallpaperManager, 3).run();
                return;
            case 3:
                fullscreenActivityOnline.getClass();
                loadingView.setVisibility(View.GONE);
                if (alertDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        alertDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: ".concat(String.valueOf(e.getMessage())));
                    }
                }
                // Setter mode 2 serves direct mode 3, while mode 1 uses setter 1 and the default
                // uses setter 0.
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 2)).start();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                return;
            case 4:
                fullscreenActivityOnline.getClass();
                loadingView.setVisibility(View.GONE);
                InterstitialAd interstitialAd2 = Go_To_Content.interstitialAdSecondary;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(fullscreenActivityOnline);
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new FullscreenAdCallback(fullscreenActivityOnline, alertDialog, context, imagePath, wallpaperManager, 2));
                    return;
                }
                new WallpaperApplyTask(fullscreenActivityOnline, loadingView, alertDialog, context, imagePath, wallpaperManager, 5).run();
                return;
            // Default covers mode 5 and any other value outside the cases 0 to 4.
            default:
                fullscreenActivityOnline.getClass();
                loadingView.setVisibility(View.GONE);
                if (alertDialog.isShowing() && (context instanceof Activity) && !((Activity) context).isFinishing()) {
                    try {
                        alertDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.e("WallpaperSetter", "Dialog dismiss failed: ".concat(String.valueOf(e.getMessage())));
                    }
                }
                new Thread(new WallpaperSetter(imagePath, wallpaperManager, context, 0)).start();
                FullscreenActivityOnline.showWallpaperSetAndFinish(context);
                return;
            // Example: with no ad loaded, mode 0 runs mode 1 at once. Mode 1 hides the view,
            // dismisses the dialog, starts WallpaperSetter mode 1 and calls
            // showWallpaperSetAndFinish.
            case 0:
                fullscreenActivityOnline.getClass();
                loadingView.setVisibility(View.GONE);
                InterstitialAd interstitialAd3 = Go_To_Content.interstitialAdSecondary;
                if (interstitialAd3 != null) {
                    interstitialAd3.show(fullscreenActivityOnline);
                    Go_To_Content.interstitialAdSecondary.setFullScreenContentCallback(new FullscreenAdCallback(fullscreenActivityOnline, alertDialog, context, imagePath, wallpaperManager, 0));
                    return;
                }
                new WallpaperApplyTask(fullscreenActivityOnline, loadingView, alertDialog, context, imagePath, wallpaperManager, 1).run();
                return;
        }
    }
}
