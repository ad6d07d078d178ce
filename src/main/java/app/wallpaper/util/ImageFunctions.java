package app.wallpaper.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.p_2;

import app.R;

import com.google.android.gms.internal.ads.dU;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Utility class to handle image operations such as downloading and sharing */
public class ImageFunctions {

   /* DIRECTORY STRUCTURE ---------> Pictures/Magic5ProDownloads/ */
   public static final String downloadDir =
           Environment.getExternalStorageDirectory().toString().concat("/Pictures/") + "Magic5ProDownloads";

   /** Shares a downloaded wallpaper with others */
   public static void shareImage(Context context, String imagePath) {
      // The data Uri set here is replaced by setDataAndType below.
      Intent imageShare = new Intent(Intent.ACTION_SEND, Uri.parse(String.valueOf(imagePath)));
      File imageFile = new File(imagePath);
      Context appContext = context.getApplicationContext();
      // Throws NullPointerException at once if there is no application context.
      Objects.requireNonNull(appContext);
      B.b_2 pathStrategy = FileProvider.c(appContext, "com.example.Magic5Pro.provider");
      String canonicalPath;
      try {
         // The canonical form resolves symlinks and "..", so the root check sees the file's real
         // location.
         canonicalPath = imageFile.getCanonicalPath();
      } catch (IOException e) {
         throw new IllegalArgumentException("Failed to resolve canonical path for " + imageFile);
      }

      // Pick the configured root with the longest path that contains the file
      Map.Entry mostSpecific = null;
      // Roots map a name to a directory. If both "/storage/emulated/0" and
      // "/storage/emulated/0/Pictures" contain the file, the longer one wins.
      for (Map.Entry root : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
         String rootPath = ((File) root.getValue()).getPath();
         if (B.b_2.a(canonicalPath, rootPath)
                 && (mostSpecific == null || rootPath.length() > ((File) mostSpecific.getValue()).getPath().length())) {
            mostSpecific = root;
         }
      }
      if (mostSpecific == null) {
         // A file outside every configured root cannot be given a content URI.
         throw new IllegalArgumentException(dU.j("Failed to find configured root that contains ", canonicalPath));
      }
      String rootPath = ((File) mostSpecific.getValue()).getPath();
      // Strips the root and its separator: root "/a/b" and file "/a/b/c.png" give "c.png".
      String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
              : canonicalPath.substring(rootPath.length() + 1);
      // '/' is kept in the relative path so subfolders survive. Key "pics" and "Dir/x y.png" give
      // "pics/Dir/x%20y.png".
      String encodedPath = Uri.encode((String) mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
      Uri imageUri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();

      // The read grant lets the receiving app open the content URI.
      imageShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      imageShare.setDataAndType(imageUri, "image/*");
      // ACTION_SEND receivers read the image from EXTRA_STREAM.
      imageShare.putExtra(Intent.EXTRA_STREAM, imageUri);

      // List of available apps for sharing the image
      Intent chooser = Intent.createChooser(imageShare, "Share Image using");
      context.startActivity(chooser);
   }

   /**
    * A non-cancelable dialog whose card is animated in when the dialog is created.
    */
   public static class PreviewDialogFragment extends p_2 {

      @Override
      public final Dialog O() {
         // Reuse the cached layout inflater
         LayoutInflater layout = P;
         if (layout == null) {
            layout = y(null);
            P = layout;
         }
         View view = layout.inflate(R.layout.layout_preview_dialog_box, null);
         E3.j_2 builder = new E3.j_2(H());
         ((e.c_2) builder.h).i = view;

         Dialog dialog = builder.f();
         final Window window = dialog.getWindow();
         Objects.requireNonNull(window);
         // A transparent window background leaves only the card's own shape visible.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // Back press and outside touches don't dismiss it; it stays until closed from code.
         dialog.setCancelable(false);

         CardView cardContent = view.findViewById(R.id.card_content_wrapper);
         AnimationPlayer animationPlayer = new AnimationPlayer();
         animationPlayer.animator = ViewAnimations.createPopAnimator(cardContent);
         // 400 ms replaces AnimationPlayer's 1000 ms default.
         animationPlayer.setDuration(400);
         animationPlayer.start();

         return dialog;
      }
   }
}
