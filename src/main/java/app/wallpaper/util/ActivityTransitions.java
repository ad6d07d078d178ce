package app.wallpaper.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalvaLin.Magic5Pro.R;

/** Utility class to handle transitions for activities. */
public class ActivityTransitions {

   public static void overrideForwardTransition(Context context) {
      // Only an AppCompatActivity can override transitions; any other context, such as an
      // application context, throws.
      if (context instanceof AppCompatActivity) {
         ((AppCompatActivity) context)
                 .overridePendingTransition(R.anim.slide_in_right_activity, R.anim.slide_out_left_activity);
      } else {
         throw new IllegalArgumentException("Context must be an instance of AppCompatActivity");
      }
   }

   /**
    * Mirror of the forward slide, used when going back.
    */
   public static void overrideBackTransition(Context context) {
      if (context instanceof AppCompatActivity) {
         ((AppCompatActivity) context)
                 .overridePendingTransition(R.anim.slide_in_left_activity, R.anim.slide_out_right_activity);
      } else {
         throw new IllegalArgumentException("Context must be an instance of AppCompatActivity");
      }
   }
}
