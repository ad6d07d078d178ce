/*
 * Handles a tap on one of the wallpaper option rows in the dialog. It hides the options, makes the
 * dialog non-cancelable and shows either the ad notice layout or the setting layout. After 2000 ms
 * on the main looper it runs a WallpaperSetTask that hides that layout again. Whether
 * Go_To_Content.interstitialAdSecondary is non-null at tap time picks the layout and the task
 * mode: mode 0 maps to task 3 with an ad or 4 without, mode 1 to 5 or 0, and any other value to 1
 * or 2.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class WallpaperOptionClickListener implements View.OnClickListener {
    public final ViewPagerFullActivity activity;
    /**
     * The layout shown during the delay when an ad is ready; it is passed to the task, which sets
     * it to GONE.
     */
    public final LinearLayout adLayout;
    /**
     * Its application context obtains the WallpaperManager, and the context itself goes on to the
     * task for the dialog check.
     */
    public final Context context;
    public final AlertDialog dialog;
    public final LinearLayout settingLayout;
    public final String imagePath;
    public final int mode;
    public final LinearLayout optionsLayout;

    public WallpaperOptionClickListener(ViewPagerFullActivity activity, AlertDialog dialog, LinearLayout optionsLayout, Context context, LinearLayout adLayout, String imagePath, LinearLayout settingLayout, int mode) {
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
        LinearLayout optionsLayout = this.optionsLayout;
        switch (this.mode) {
            case 0:
                ViewPagerFullActivity viewPagerFullActivity = this.activity;
                viewPagerFullActivity.getClass();
                AlertDialog appDialog = this.dialog;
                // This stops back from closing the dialog while the delayed task is pending; the
                // posted task runs whether or not the dialog is still open.
                appDialog.setCancelable(false);
                optionsLayout.setVisibility(View.GONE);
                Context context = this.context;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                InterstitialAd interstitialAd = Go_To_Content.interstitialAdSecondary;
                String imagePath = this.imagePath;
                // The ad is checked here only to choose the layout; the task reads the field again
                // when it runs.
                if (interstitialAd != null) {
                    LinearLayout linearLayout2 = this.adLayout;
                    linearLayout2.setVisibility(View.VISIBLE);
                    // Trace for mode 0: task 3 shows the ad with callback mode 0 (code 13 on
                    // dismissal, 12 on failure), or falls back to task 4 and code 11.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity, linearLayout2, appDialog, context, imagePath, wallpaperManager, 3), 2000L);
                    return;
                } else {
                    LinearLayout linearLayout3 = this.settingLayout;
                    linearLayout3.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity, linearLayout3, appDialog, context, imagePath, wallpaperManager, 4), 2000L);
                    return;
                }
            case 1:
                ViewPagerFullActivity viewPagerFullActivity2 = this.activity;
                viewPagerFullActivity2.getClass();
                AlertDialog appDialog2 = this.dialog;
                appDialog2.setCancelable(false);
                optionsLayout.setVisibility(View.GONE);
                Context context2 = this.context;
                WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(context2.getApplicationContext());
                InterstitialAd interstitialAd2 = Go_To_Content.interstitialAdSecondary;
                String imagePath2 = this.imagePath;
                if (interstitialAd2 != null) {
                    LinearLayout linearLayout4 = this.adLayout;
                    linearLayout4.setVisibility(View.VISIBLE);
                    // Task mode 5 has no case of its own and runs WallpaperSetTask's default
                    // branch. If the ad is still there it is shown with callback mode 1 (code 14
                    // or 15); if not, the task falls back to mode 0 and code 9.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity2, linearLayout4, appDialog2, context2, imagePath2, wallpaperManager2, 5), 2000L);
                    return;
                } else {
                    LinearLayout linearLayout5 = this.settingLayout;
                    linearLayout5.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity2, linearLayout5, appDialog2, context2, imagePath2, wallpaperManager2, 0), 2000L);
                    return;
                }
            default:
                ViewPagerFullActivity viewPagerFullActivity3 = this.activity;
                viewPagerFullActivity3.getClass();
                AlertDialog appDialog3 = this.dialog;
                appDialog3.setCancelable(false);
                optionsLayout.setVisibility(View.GONE);
                Context context3 = this.context;
                WallpaperManager wallpaperManager3 = WallpaperManager.getInstance(context3.getApplicationContext());
                InterstitialAd interstitialAd3 = Go_To_Content.interstitialAdSecondary;
                String imagePath3 = this.imagePath;
                if (interstitialAd3 != null) {
                    LinearLayout linearLayout6 = this.adLayout;
                    linearLayout6.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity3, linearLayout6, appDialog3, context3, imagePath3, wallpaperManager3, 1), 2000L);
                    return;
                } else {
                    LinearLayout linearLayout7 = this.settingLayout;
                    linearLayout7.setVisibility(View.VISIBLE);
                    // Without an ad, task 2 applies the wallpaper directly with code 10. With one,
                    // task 1 shows it with callback mode 2 (code 16 or 17) or falls back to task
                    // 2.
                    new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(viewPagerFullActivity3, linearLayout7, appDialog3, context3, imagePath3, wallpaperManager3, 2), 2000L);
                    return;
                }
        }
    }
}
