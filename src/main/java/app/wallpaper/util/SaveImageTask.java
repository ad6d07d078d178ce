/*
 * Runs on a worker thread. It takes the last path segment as the file name, makes sure downloadDir
 * exists, writes the bitmap there as PNG and asks the media scanner to index the file. Any
 * exception or OutOfMemoryError is reduced to its message. That message, null on success, is
 * posted to the UI thread inside a ShowResultTask. Both branches save in exactly the same way and
 * differ only in the mode they forward. Mode 0 toasts either success or failure, while other modes
 * toast only on failure. The context must be an Activity, because runOnUiThread is reached through
 * a cast.
 */
package app.wallpaper.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.wallpaper.util.ImageFunctions.PreviewDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/* * This task saves a Bitmap image to the download directory in a background thread
 * and reports the result on the UI thread; the mode is passed on to ShowResultTask. */
public final class SaveImageTask implements Runnable {

   public final PreviewDialogFragment dialog;
   public final Bitmap bitmap;
   /**
    * Only the text after the last '/' is used, as the saved file's name.
    */
   public final String path;
   public final Context context;
   public final int mode;

   public SaveImageTask(String currentWallpaper,
                        Bitmap bitmap, Context context,
                        PreviewDialogFragment dialog, int mode) {
      this.mode = mode;
      this.path = currentWallpaper;
      this.bitmap = bitmap;
      this.context = context;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      String errorMsg = null;

      switch (mode) {
         case 0:
            try {
               // For "nature/a.png", lastIndexOf gives 6 and the name is "a.png". With no slash,
               // -1 + 1 starts at 0 and keeps the whole string.
               String fileName = path.substring(path.lastIndexOf("/") + 1);
               File directory = new File(ImageFunctions.downloadDir);
               // If the directory can't be created, the ShowResultTask reports it as the error.
               if (!directory.exists() && !directory.mkdirs()) {
                  Log.e("ImageFunctions", "Failed to create directories: " + directory.getAbsolutePath());
                  throw new IOException("Failed to create directories: " + directory.getAbsolutePath());
               }

               // A file with the same name is overwritten, since both stream types open it for a
               // truncating write.
               File file = new File(directory, fileName);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                  // Save the image on Android 8.0 or above
                  try (OutputStream outputStream = Files.newOutputStream(file.toPath())) {
                     // Quality 100 has no effect on lossless PNG, and try-with-resources closes
                     // the stream before the scan is requested, so the file is complete.
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                  }
                  // Scanning is asynchronous, so the result below may be posted before the gallery
                  // has indexed the file.
                  new SingleFileScanner(context.getApplicationContext(), file);
               } else {
                  try (OutputStream outputStream = new FileOutputStream(file)) {
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                  }
                  new SingleFileScanner(context.getApplicationContext(), file);
               }
            } catch (Exception | OutOfMemoryError e) {
               // Failures, including running out of memory while compressing, are turned into
               // message text for the toast.
               errorMsg = e.getMessage();
            }

            ((Activity) context).runOnUiThread(new ShowResultTask(dialog, errorMsg, context, 0));
            break;

         default:
            try {
               String fileName = path.substring(path.lastIndexOf("/") + 1);
               File directory = new File(ImageFunctions.downloadDir);
               if (!directory.exists() && !directory.mkdirs()) {
                  Log.e("ImageFunctions", "Failed to create directories: " + directory.getAbsolutePath());
                  throw new IOException("Failed to create directories: " + directory.getAbsolutePath());
               }

               File file = new File(directory, fileName);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                  // Save the image on Android 8.0 or above
                  try (OutputStream outputStream = Files.newOutputStream(file.toPath())) {
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                  }
                  new SingleFileScanner(context.getApplicationContext(), file);
               } else {
                  try (OutputStream outputStream = new FileOutputStream(file)) {
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                  }
                  new SingleFileScanner(context.getApplicationContext(), file);
               }
            } catch (Exception | OutOfMemoryError e) {
               errorMsg = e.getMessage();
            }

            ((Activity) context).runOnUiThread(new ShowResultTask(dialog, errorMsg, context, 1));
            break;
      }
   }
}
