/*
 * Runs one step of the start screen on Activity_Start, chosen by mode. Mode 0 reveals layoutRoot
 * and pops it in, mode 1 wobbles the logo, and any other mode moves on to Go_To_Content and closes
 * the start screen.
 */
package app.wallpaper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.wallpaper.util.ActivityTransitions;
import app.wallpaper.util.AnimationPlayer;
import app.wallpaper.util.ViewAnimations;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Activity_Start;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;

public final class StartScreenTask implements Runnable {
    public final int mode;
    public final Activity_Start activity;

    public StartScreenTask(Activity_Start activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity_Start activity = this.activity;
        switch (this.mode) {
            case 1:
                activity.getClass();
                AnimationPlayer animationPlayer = new AnimationPlayer();
                ImageView imageView = activity.logoImage;
                AnimatorSet animatorSet = new AnimatorSet();
                // The rotation keyframes swing 10, 6 and then 3 degrees each way and end at 0, so
                // the wobble dies out and the logo finishes upright.
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 10.0f, -10.0f, 6.0f, -6.0f, 3.0f, -3.0f, 0.0f));
                animationPlayer.animator = animatorSet;
                animationPlayer.start();
                return;
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, Go_To_Content.class));
                ActivityTransitions.overrideBackTransition(activity);
                // Finishing after the launch removes Activity_Start from the back stack, so Back
                // from Go_To_Content does not return here.
                activity.finish();
                return;
            case 0:
                activity.layoutRoot.setVisibility(View.VISIBLE);
                AnimationPlayer animationPlayer2 = new AnimationPlayer();
                animationPlayer2.animator = ViewAnimations.createPopAnimator(activity.layoutRoot);
                animationPlayer2.start();
                return;
        }
    }
}
