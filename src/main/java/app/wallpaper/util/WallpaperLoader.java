package app.wallpaper.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class WallpaperLoader {
   /** Lists all wallpapers from the assets folder */
   public static ArrayList listAllWallpapers(FragmentActivity activity) {
      // Initializing arrays list
      ArrayList<String> wallpapersList = new ArrayList<>();
      String[] directoriesList = null;

      // List all directories under the wallpapers' folder
      try {
         // Lists entries one level below "wallpapers"; on IOException the array stays null.
         directoriesList = activity.getAssets().list("wallpapers");
      } catch (IOException ignored) {
      }

      // Check if any directories exist or not
      if (directoriesList == null) {
         // Null only when the top listing failed; an empty folder gives an empty list.
         return null;
      }

      // List all wallpapers inside the wallpapers' directory
      for (String directory : directoriesList) {
         String[] wallpapers = listWallpaperDir(activity, directory);
         // A failed subfolder listing throws NullPointerException here instead of being skipped.
         for (int i = 0; i < Objects.requireNonNull(wallpapers).length; i++) {
            // Names become paths relative to "wallpapers", e.g. "nature" and "a.jpg" give
            // "nature/a.jpg".
            wallpapers[i] = directory + "/" + wallpapers[i];
         }

         wallpapersList.addAll(Arrays.asList(wallpapers));
      }
      return wallpapersList;
   }

   public static String[] listWallpaperDir(Context context, String directory) {
      try {
         // Returns null on IOException.
         return context.getAssets().list("wallpapers/" + directory);
      } catch (IOException ex) {
         return null;
      }
   }
}
