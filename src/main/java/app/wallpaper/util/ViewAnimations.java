/*
 * Builds an unstarted AnimatorSet that runs three property animators at once on the given view.
 * Duration and interpolator are left to the caller, such as AnimationPlayer.
 */
package app.wallpaper.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimations {

   public static AnimatorSet createPopAnimator(View view) {
      AnimatorSet animatorSet = new AnimatorSet();

      // Scale the view up from 45% while fading it in
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.45f, 1.0f);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.45f, 1.0f);
      ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

      // Start values are explicit, so the view jumps to 45% scale and transparent as soon as the
      // set starts.
      animatorSet.playTogether(scaleX, scaleY, alpha);
      return animatorSet;
   }
}
