/*
 * Fixes the download folder under external storage's Pictures directory. It shares a saved file as
 * a FileProvider content URI through a system chooser. It also provides a preview dialog whose
 * card pops in as soon as the dialog is built. SaveImageTask writes into downloadDir and hands
 * this dialog to ShowResultTask, which dismisses it when saving ends.
 */
package app.wallpaper.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.ZalvaLin.Magic5Pro.R;

import java.io.File;
import java.util.Objects;

/** Utility class to handle image operations such as downloading and sharing */
public class ImageFunctions {

   /* DIRECTORY STRUCTURE ---------> Pictures/Magic5ProDownloads/ */
   public static final String downloadDir =
           Environment.getExternalStorageDirectory().toString().concat("/Pictures/") + "Magic5ProDownloads";

   /** Shares a downloaded wallpaper with others */
   public static void shareImage(Context context, String imagePath) {
      // The data URI given here is replaced by setDataAndType below, so only the content URI
      // reaches the receiving app.
      Intent imageShare = new Intent(Intent.ACTION_SEND, Uri.parse(String.valueOf(imagePath)));
      File imageFile = new File(imagePath);
      Context appContext = context.getApplicationContext();
      // Fails fast with NullPointerException when there is no application context, before
      // FileProvider is reached.
      Objects.requireNonNull(appContext);
      // The authority must match a declared provider and the file must lie in its configured
      // paths, or getUriForFile throws IllegalArgumentException.
      Uri imageUri = FileProvider.getUriForFile(appContext, "com.example.Magic5Pro.provider", imageFile);

      // Without this grant the receiving app cannot read the content URI.
      imageShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      imageShare.setDataAndType(imageUri, "image/*");
      imageShare.putExtra(Intent.EXTRA_STREAM, imageUri);

      // List of available apps for sharing the image
      Intent chooser = Intent.createChooser(imageShare, "Share Image using");
      context.startActivity(chooser);
   }

   /**
    * A non-cancelable dialog whose card is animated in when the dialog is created.
    */
   public static class PreviewDialogFragment extends DialogFragment {

      @Override
      public final Dialog onCreateDialog(Bundle savedInstanceState) {
         // Use the activity's layout inflater
         LayoutInflater inflater = requireActivity().getLayoutInflater();
         // The root is null because the AlertDialog supplies the parent once the view is set on
         // it.
         View view = inflater.inflate(R.layout.layout_preview_dialog_box, null);
         AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
         builder.setView(view);

         Dialog dialog = builder.create();
         final Window window = dialog.getWindow();
         // getWindow may return null, and requireNonNull throws before the background is set.
         Objects.requireNonNull(window);
         // The transparent window background lets only the card's own shape show, not the default
         // dialog frame.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         dialog.setCancelable(false);

         CardView cardContent = view.findViewById(R.id.card_content_wrapper);
         AnimationPlayer animationPlayer = new AnimationPlayer();
         // The animation starts while the dialog is still being created, with the card at 45%
         // scale and zero alpha and reaching full size over 400 ms.
         animationPlayer.animator = ViewAnimations.createPopAnimator(cardContent);
         animationPlayer.setDuration(400);
         animationPlayer.start();

         return dialog;
      }
   }
}
