package app.wallpaper.util;

import android.content.Context;
import android.widget.Toast;

import app.wallpaper.util.ImageFunctions.PreviewDialogFragment;

/* * ShowResultTask is responsible for displaying the result of a task
 * (such as saving a wallpaper) to the user */
public final class ShowResultTask implements Runnable {

   public final PreviewDialogFragment dialog;
   public final String message;
   public final Context context;
   /**
    * Mode 0 reports both success and failure. Any other mode stays silent on success and only
    * shows a failure.
    */
   public final int mode;

   public ShowResultTask(PreviewDialogFragment dialog, String message, Context context, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.message = message;
      this.context = context;
   }

   @Override
   public final void run() {
      // Touches views and toasts, so it must run on the UI thread; SaveImageTask posts it with
      // runOnUiThread.
      String baseText;

      switch (mode) {
         case 0:
            baseText = "Wallpaper Downloaded";

            if (dialog.isAdded()) { // Check if the dialog is shown
               // Hide the dialog fragment
               dialog.dismissAllowingStateLoss();
            }
            // A null message means the save succeeded.
            if (message == null) { // No error
               Toast.makeText(context, baseText, Toast.LENGTH_SHORT).show();
            } else {
               // Append the error message to the base text
               String errorMessage = "Failed: " + message;
               Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
            break;
         default:
            baseText = "Failed:";

            if (dialog.isAdded()) { // Check if the dialog is shown
               // Hide the dialog fragment
               dialog.dismissAllowingStateLoss();
            }
            if (message != null) {
               String errorMessage = baseText + " " + message;
               Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
            break;
      }
   }
}
