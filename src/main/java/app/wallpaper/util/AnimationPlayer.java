/*
 * Plays an externally assigned AnimatorSet with a stored duration, 1000 ms by default, and an
 * ease-in-out interpolator. Callers must set animator before calling start.
 */
package app.wallpaper.util;

import android.animation.AnimatorSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationPlayer {
   public AnimatorSet animator;
   public long duration = 1000;
   public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

   public final void setDuration(long duration) {
      // Zero is accepted.
      if (duration < 0) {
         throw new IllegalArgumentException("Duration cannot be negative.");
      }
      this.duration = duration;
   }

   public final void start() {
      AnimatorSet current = this.animator;
      if (current == null) {
         throw new IllegalStateException("AnimatorSet has not been set.");
      }

      // A running set is left alone, so repeated calls neither restart it nor change its timing.
      if (current.isRunning()) {
         return;
      }

      current.setDuration(this.duration).setInterpolator(this.interpolator);
      this.animator.start();
   }
}
