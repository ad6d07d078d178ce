/*
 * Handles a tap on one of the wallpaper targets while the choice dialog is up. It locks the
 * dialog, hides the options and shows either the ad or the setting layout. Then, 2000 ms later on
 * the main looper, it runs a WallpaperApplyTask. Whether an interstitial is waiting in
 * Go_To_Content.interstitialAdSecondary picks an even ad mode or the odd direct mode. Mode 0 maps
 * to task 2 or 3, mode 1 to 4 or 5, and the default to 0 or 1.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int mode;
    public final FullscreenActivityOnline activity;
    public final AlertDialog dialog;
    public final LinearLayout optionsLayout;
    public final Context context;
    public final LinearLayout adLayout;
    public final String imagePath;
    public final LinearLayout settingLayout;

    public WallpaperClickListener(FullscreenActivityOnline activity, AlertDialog dialog, LinearLayout optionsLayout, Context context, LinearLayout adLayout, String imagePath, LinearLayout settingLayout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
        this.optionsLayout = optionsLayout;
        this.context = context;
        this.adLayout = adLayout;
        this.imagePath = imagePath;
        this.settingLayout = settingLayout;
    }

    @Override
    public final void onClick(View view) {
        // All three branches do the same steps and differ only in the task modes passed on.
        switch (this.mode) {
            case 1:
                FullscreenActivityOnline fullscreenActivityOnline = this.activity;
                fullscreenActivityOnline.getClass();
                AlertDialog shownDialog = this.dialog;
                // Making the dialog non-cancelable stops Back or an outside tap from closing it
                // during the wait, since the apply task dismisses it itself.
                shownDialog.setCancelable(false);
                this.optionsLayout.setVisibility(View.GONE);
                Context context = this.context;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                InterstitialAd interstitialAd = Go_To_Content.interstitialAdSecondary;
                String imagePath = this.imagePath;
                // The ad is checked here only to pick the layout and mode. The task checks again
                // when it runs, so with adLayout showing it can still end on the direct path.
                if (interstitialAd != null) {
                    LinearLayout linearLayout = this.adLayout;
                    linearLayout.setVisibility(View.VISIBLE);
                    // adLayout is shown on the ad path and settingLayout on the direct path. The apply
                    // task hides whichever one it receives after 2000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline, linearLayout, shownDialog, context, imagePath, wallpaperManager, 4), 2000L);
                    return;
                }
                LinearLayout linearLayout2 = this.settingLayout;
                linearLayout2.setVisibility(View.VISIBLE);
                // Trace for mode 1 with no ad: settingLayout shows, and after 2000 ms task mode 5
                // hides it, dismisses the dialog and starts WallpaperSetter mode 0.
                new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline, linearLayout2, shownDialog, context, imagePath, wallpaperManager, 5), 2000L);
                return;
            // Default serves mode 2 and every value other than 0 and 1.
            default:
                FullscreenActivityOnline fullscreenActivityOnline2 = this.activity;
                fullscreenActivityOnline2.getClass();
                AlertDialog shownDialog2 = this.dialog;
                shownDialog2.setCancelable(false);
                this.optionsLayout.setVisibility(View.GONE);
                Context context2 = this.context;
                WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(context2.getApplicationContext());
                InterstitialAd interstitialAd2 = Go_To_Content.interstitialAdSecondary;
                String imagePath2 = this.imagePath;
                if (interstitialAd2 != null) {
                    LinearLayout linearLayout3 = this.adLayout;
                    linearLayout3.setVisibility(View.VISIBLE);
                    // Task mode 0 shows the ad with callback mode 0, or falls back to mode 1 and
                    // WallpaperSetter mode 1.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline2, linearLayout3, shownDialog2, context2, imagePath2, wallpaperManager2, 0), 2000L);
                    return;
                }
                LinearLayout linearLayout4 = this.settingLayout;
                linearLayout4.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline2, linearLayout4, shownDialog2, context2, imagePath2, wallpaperManager2, 1), 2000L);
                return;
            case 0:
                FullscreenActivityOnline fullscreenActivityOnline3 = this.activity;
                fullscreenActivityOnline3.getClass();
                AlertDialog shownDialog3 = this.dialog;
                shownDialog3.setCancelable(false);
                // Hiding optionsLayout before the wait keeps the choices from being tapped again
                // while the task is pending.
                this.optionsLayout.setVisibility(View.GONE);
                Context context3 = this.context;
                WallpaperManager wallpaperManager3 = WallpaperManager.getInstance(context3.getApplicationContext());
                InterstitialAd interstitialAd3 = Go_To_Content.interstitialAdSecondary;
                String imagePath3 = this.imagePath;
                if (interstitialAd3 != null) {
                    LinearLayout linearLayout5 = this.adLayout;
                    linearLayout5.setVisibility(View.VISIBLE);
                    // For mode 0, an ad sends task mode 2, whose fallback is mode 3 and
                    // WallpaperSetter mode 2.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline3, linearLayout5, shownDialog3, context3, imagePath3, wallpaperManager3, 2), 2000L);
                    return;
                }
                LinearLayout linearLayout6 = this.settingLayout;
                linearLayout6.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new WallpaperApplyTask(fullscreenActivityOnline3, linearLayout6, shownDialog3, context3, imagePath3, wallpaperManager3, 3), 2000L);
                return;
        }
    }
}
