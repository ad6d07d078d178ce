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

/**
 * UI-thread step after a background save. Modes 0 and 1 lead to the wallpaper menu; mode 2 reports
 * the PNG share result.
 */
public final class ResultRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object host;
    public final Context context;
    public final String message;

    /**
     * For modes 0 and 1. host must be an Activity, and message holds the saved file path that the
     * menu listeners receive.
     */
    public ResultRunnable(BitmapLoadTarget bitmapLoadTarget, Activity activity, Context context, String str, int mode) {
        this.mode = mode;
        this.owner = bitmapLoadTarget;
        this.host = activity;
        this.context = context;
        this.message = str;
    }

    /**
     * Always mode 2. message is the error text, null on success. host is the written file and may
     * be null.
     */
    public ResultRunnable(ImageFunctions.PreviewDialogFragment previewDialogFragment, String str, File file, Context context) {
        this.mode = 2;
        this.owner = previewDialogFragment;
        this.message = str;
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
                Context context = this.context;
                String str = this.message;
                // Re-posts itself as mode 1 after 700 ms on the main looper. The activity can
                // finish during that wait, so mode 1 checks its state again.
                handler.postDelayed(new ResultRunnable(bitmapLoadTarget, (Activity) this.host, context, str, 1), 700L);
                return;
            case 1:
                BitmapLoadTarget bitmapLoadTarget2 = (BitmapLoadTarget) this.owner;
                bitmapLoadTarget2.getClass();
                Activity activity = (Activity) this.host;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                FullscreenActivityOnline fullscreenActivityOnline = (FullscreenActivityOnline) bitmapLoadTarget2.activity;
                fullscreenActivityOnline.loadingLayout.setVisibility(View.GONE);
                Context context2 = this.context;
                // Inflated with no parent; the dialog provides the window it is placed in.
                View viewInflate = LayoutInflater.from(context2).inflate(R.layout.menu_layout, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context2);
                dialogBuilder.setView(viewInflate);
                CardView cardView = (CardView) viewInflate.findViewById(R.id.card);
                LinearLayout ll_set_wallpaper = (LinearLayout) viewInflate.findViewById(R.id.ll_set_wallpaper);
                LinearLayout llShare = (LinearLayout) viewInflate.findViewById(R.id.ll_share);
                LinearLayout llInfo = (LinearLayout) viewInflate.findViewById(R.id.ll_info);
                LinearLayout ll1 = (LinearLayout) viewInflate.findViewById(R.id.ll1);
                LinearLayout ll2 = (LinearLayout) viewInflate.findViewById(R.id.ll2);
                LinearLayout ll3 = (LinearLayout) viewInflate.findViewById(R.id.ll3);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                // Fails fast with NullPointerException before show() if the dialog has no window.
                Objects.requireNonNull(window);
                // Color 0 is fully transparent, so only the inflated card is drawn and not a
                // window frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                AnimationPlayer animationPlayer = new AnimationPlayer();
                animationPlayer.animator = ViewAnimations.createPopAnimator(cardView);
                animationPlayer.setDuration(400L);
                animationPlayer.start();
                // All three listeners get the same views, dialog and path; only the final mode
                // argument selects the action.
                ll_set_wallpaper.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, ll1, context2, ll3, this.message, ll2, 2));
                llShare.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, ll1, context2, ll3, this.message, ll2, 0));
                llInfo.setOnClickListener(new WallpaperClickListener(fullscreenActivityOnline, dialog, ll1, context2, ll3, this.message, ll2, 1));
                ll_set_wallpaper.setOnTouchListener(new ScaleTouchListener(0));
                llShare.setOnTouchListener(new ScaleTouchListener(0));
                llInfo.setOnTouchListener(new ScaleTouchListener(0));
                return;
            default:
                String str2 = ImageFunctions.downloadDir;
                ImageFunctions.PreviewDialogFragment previewDialogFragment = (ImageFunctions.PreviewDialogFragment) this.owner;
                // The fragment may have been detached while the PNG was written, so it is
                // dismissed only while attached.
                if (previewDialogFragment.isAdded()) {
                    previewDialogFragment.dismissAllowingStateLoss();
                }
                String str3 = this.message;
                Context context3 = this.context;
                // Shares only when there was no error and a file exists. If both are null, the
                // toast reads "Failed: null".
                if (str3 == null) {
                    File file = (File) this.host;
                    if (file != null) {
                        ImageFunctions.shareImage(context3, file.getAbsolutePath());
                        return;
                    }
                }
                Toast.makeText(context3, "Failed: " + str3, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
