/*
 * Presents the dialog for choosing where to set a wallpaper, in two posted steps. Mode 0 only
 * schedules a copy of itself as mode 1 on the main looper 700 ms later. Any other mode hides the
 * owner's loading layout, builds and shows the dialog with a pop animation, and wires its three
 * option rows to WallpaperOptionClickListener with the stored image path. Owner, activity, context
 * and path pass unchanged from the first step to the second.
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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.wallpaper.util.AnimationPlayer;
import app.wallpaper.util.ViewAnimations;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import java.util.Objects;

public final class DialogPresenterTask implements Runnable {
    public final int mode;
    public final BitmapLoadTarget owner;
    public final Activity activity;
    public final Context context;
    public final String imagePath;

    public DialogPresenterTask(BitmapLoadTarget owner, Activity activity, Context context, String imagePath, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
        this.context = context;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BitmapLoadTarget owner = this.owner;
                // getClass() here only forces a NullPointerException when owner is null, before
                // anything is posted.
                owner.getClass();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DialogPresenterTask(owner, activity, context, imagePath, 1), 700L);
                return;
            default:
                BitmapLoadTarget owner2 = this.owner;
                owner2.getClass();
                Activity activity = this.activity;
                // The activity may have gone by the time the delayed step runs. Then nothing is
                // shown and the loading layout stays as it is.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // The loading layout belongs to owner.activity, which must be a
                // ViewPagerFullActivity or the cast throws. It is not the activity field checked
                // above.
                ViewPagerFullActivity viewPagerFullActivity = (ViewPagerFullActivity) owner2.activity;
                viewPagerFullActivity.loadingLayout.setVisibility(View.GONE);
                Context context = this.context;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setView(dialogView);
                CardView cardView = (CardView) dialogView.findViewById(R.id.card);
                LinearLayout homeOption = (LinearLayout) dialogView.findViewById(R.id.home);
                LinearLayout lockOption = (LinearLayout) dialogView.findViewById(R.id.lock);
                LinearLayout bothOption = (LinearLayout) dialogView.findViewById(R.id.both);
                LinearLayout optionsLayout = (LinearLayout) dialogView.findViewById(R.id.ll1);
                LinearLayout settingLayout = (LinearLayout) dialogView.findViewById(R.id.ll2);
                LinearLayout adLayout = (LinearLayout) dialogView.findViewById(R.id.ll3);
                AlertDialog dialog = dialogBuilder.create();
                Window window = dialog.getWindow();
                // The transparent window background leaves only the inflated layout visible. A
                // dialog without a window stops here with NullPointerException before it is shown.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is shown first, so the card is on screen while it pops in over 400
                // ms.
                dialog.show();
                AnimationPlayer animationPlayer = new AnimationPlayer();
                animationPlayer.animator = ViewAnimations.createPopAnimator(cardView);
                animationPlayer.setDuration(400L);
                animationPlayer.start();
                // The three option rows share the same views and image path and differ only in click
                // mode 0, 1 or 2.
                homeOption.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, optionsLayout, context, adLayout, this.imagePath, settingLayout, 0));
                lockOption.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, optionsLayout, context, adLayout, this.imagePath, settingLayout, 1));
                bothOption.setOnClickListener(new WallpaperOptionClickListener(viewPagerFullActivity, dialog, optionsLayout, context, adLayout, this.imagePath, settingLayout, 2));
                // All three rows share touch listener mode 2.
                homeOption.setOnTouchListener(new ScaleTouchListener(2));
                lockOption.setOnTouchListener(new ScaleTouchListener(2));
                bothOption.setOnTouchListener(new ScaleTouchListener(2));
                return;
        }
    }
}
