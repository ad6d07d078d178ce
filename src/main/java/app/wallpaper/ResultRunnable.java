/*
 * Finishes a background save on the main thread. Mode 0 reposts itself as mode 1 with a 700 ms
 * delay. Mode 1 hides the loading layout of FullscreenActivityOnline and shows a menu dialog with
 * a transparent background. Each of its three options gets a WallpaperClickListener carrying the
 * saved path and a ScaleTouchListener. Mode 2 closes a PreviewDialogFragment and either shares the
 * written file or shows the error in a toast.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.wallpaper.util.AnimationPlayer;
import app.wallpaper.util.ImageFunctions;
import app.wallpaper.util.ViewAnimations;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;

import java.io.File;
import java.util.Objects;

public final class ResultRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    /**
     * The Activity in modes 0 and 1, checked before the menu is built; in mode 2, the written
     * File, which may be null.
     */
    public final Object host;
    public final Context context;
    /**
     * The saved image path in modes 0 and 1; in mode 2 the error text, where null selects sharing.
     */
    public final String message;

    public ResultRunnable(BitmapLoadTarget bitmapLoadTarget, Activity activity, Context context, String path, int mode) {
        this.mode = mode;
        this.owner = bitmapLoadTarget;
        this.host = activity;
        this.context = context;
        this.message = path;
    }

    /**
     * Always selects mode 2. The file goes into host and the error into message, an order that
     * differs from the parameter list.
     */
    public ResultRunnable(ImageFunctions.PreviewDialogFragment previewDialogFragment, String error, File file, Context context) {
        this.mode = 2;
        this.owner = previewDialogFragment;
        this.message = error;
        this.host = file;
        this.context = context;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                BitmapLoadTarget bitmapLoadTarget = (BitmapLoadTarget) this.owner;
                bitmapLoadTarget.getClass();
                Handler handler = new Handler(Looper.getMainLooper());
                // Reposted through the main looper as mode 1 with the same fields, so the menu
                // opens 700 ms after the save finishes.
                handler.postDelayed(new ResultRunnable(bitmapLoadTarget, (Activity) this.host, this.context, this.message, 1), 700L);
                return;
            case 1:
                BitmapLoadTarget bitmapLoadTarget2 = (BitmapLoadTarget) this.owner;
                bitmapLoadTarget2.getClass();
                Activity activity = (Activity) this.host;
                // The activity may close during the delay, so its state is checked again before
                // any view is touched.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                FullscreenActivityOnline fullscreenActivityOnline = (FullscreenActivityOnline) bitmapLoadTarget2.activity;
                fullscreenActivityOnline.loadingLayout.setVisibility(View.GONE);
                Context context = this.context;
                View menuView = LayoutInflater.from(context).inflate(R.layout.menu_layout, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setView(menuView);
                CardView cardView = menuView.findViewById(R.id.card);
                LinearLayout homeScreenOption = menuView.findViewById(R.id.ll_set_wallpaper);
                LinearLayout lockScreenOption = menuView.findViewById(R.id.ll_share);
                LinearLayout bothScreensOption = menuView.findViewById(R.id.ll_info);
                LinearLayout optionsLayout = menuView.findViewById(R.id.ll1);
                LinearLayout settingLayout = menuView.findViewById(R.id.ll2);
                LinearLayout adLayout = menuView.findViewById(R.id.ll3);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                // requireNonNull makes a missing window fail here rather than at the background
                // call.
                Objects.requireNonNull(window);
                // A transparent window background lets the card's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // The pop animation starts after show(), so the card is already on screen, and it
                // runs for 400 ms.
                AnimationPlayer animationPlayer = new AnimationPlayer();
                animationPlayer.animator = ViewAnimations.createPopAnimator(cardView);
                animationPlayer.setDuration(400L);
                animationPlayer.start();
                // The three rows get WallpaperClickListener modes 2, 0 and 1 in that order. They
                // share the same dialog, layouts, context and saved path, so only the mode tells
                // them apart.
                homeScreenOption.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, optionsLayout, context, adLayout, this.message, settingLayout, 2));
                lockScreenOption.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, optionsLayout, context, adLayout, this.message, settingLayout, 0));
                bothScreensOption.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, optionsLayout, context, adLayout, this.message, settingLayout, 1));
                homeScreenOption.setOnTouchListener(new ScaleTouchListener(0));
                lockScreenOption.setOnTouchListener(new ScaleTouchListener(0));
                bothScreensOption.setOnTouchListener(new ScaleTouchListener(0));
                return;
            default:
                ImageFunctions.PreviewDialogFragment previewDialogFragment = (ImageFunctions.PreviewDialogFragment) this.owner;
                // isAdded skips a fragment that is already removed. dismissAllowingStateLoss
                // avoids an exception if the state was saved while the PNG was being written.
                if (previewDialogFragment.isAdded()) {
                    previewDialogFragment.dismissAllowingStateLoss();
                }
                String error = this.message;
                // Sharing needs both a null error and a non-null file; a null error with a null
                // file falls through to the toast.
                if (error == null) {
                    File file = (File) this.host;
                    if (file != null) {
                        ImageFunctions.shareImage(this.context, file.getAbsolutePath());
                        return;
                    }
                }
                Toast.makeText(this.context, "Failed: " + error, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
