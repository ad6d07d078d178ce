package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.wallpaper.util.AnimationPlayer;
import app.wallpaper.util.ViewAnimations;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import java.util.Objects;

/**
 * Mode 0 reschedules this task as mode 1 on the main looper after 700 ms. Any other mode builds
 * and shows the wallpaper-option dialog.
 */
public final class DialogPresenterTask implements Runnable {
    public final int mode;
    public final BitmapLoadTarget owner;
    public final Activity activity;
    public final Context context;
    public final String message;

    public DialogPresenterTask(BitmapLoadTarget owner, Activity activity, Context context, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BitmapLoadTarget owner = this.owner;
                // getClass() only forces a NullPointerException when owner is null.
                owner.getClass();
                Handler handler = new Handler(Looper.getMainLooper());
                Context context = this.context;
                String message = this.message;
                // The activity may be gone when this fires 700 ms later; the destroyed/finishing
                // check below covers that.
                handler.postDelayed(new DialogPresenterTask(owner, activity, context, message, 1), 700L);
                return;
            default:
                BitmapLoadTarget owner2 = this.owner;
                owner2.getClass();
                Activity activity = this.activity;
                // Showing a dialog for a destroyed or finishing activity fails with a window-token
                // error, so the task stops here.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // Assumes the owner's activity is a ViewPagerFullActivity; any other type throws
                // ClassCastException.
                ViewPagerFullActivity viewPagerFullActivity = (ViewPagerFullActivity) owner2.activity;
                // 8 is View.GONE.
                viewPagerFullActivity.loadingLayout.setVisibility(8);
                Context context2 = this.context;
                View inflate = LayoutInflater.from(context2).inflate(2131493005, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context2);
                dialogBuilder.setView(inflate);
                CardView cardView = (CardView) inflate.findViewById(2131296335);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131296529);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131296565);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(2131296371);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(2131296569);
                LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(2131296570);
                LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(2131296571);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // Color 0 makes the window background transparent, so only the inflated content
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is shown before the pop animation starts, so the card is attached
                // while it animates.
                dialog.show();
                AnimationPlayer animationPlayer = new AnimationPlayer();
                animationPlayer.animator = ViewAnimations.createPopAnimator(cardView);
                animationPlayer.setDuration(400L);
                animationPlayer.start();
                // The three option rows share the same views and message and differ only in click
                // mode 0, 1 or 2.
                linearLayout.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, linearLayout4, context2, linearLayout6, this.message, linearLayout5, 0));
                linearLayout2.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, linearLayout4, context2, linearLayout6, this.message, linearLayout5, 1));
                linearLayout3.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, linearLayout4, context2, linearLayout6, this.message, linearLayout5, 2));
                linearLayout.setOnTouchListener(new ScaleTouchListener(2));
                linearLayout2.setOnTouchListener(new ScaleTouchListener(2));
                linearLayout3.setOnTouchListener(new ScaleTouchListener(2));
                return;
        }
    }
}
