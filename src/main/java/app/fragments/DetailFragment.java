/*
 * Inflates a detail layout and gives four icons a MenuClickListener, indexed 0 to 3, plus a
 * ScaleTouchListener each. It then runs a DelayedAction built with 9 on the fragment's own
 * two-thread pool. The pool lives only as long as the fragment: onDestroy stops it before the
 * superclass teardown runs. openPlayStore is a static helper that opens this app's store page with
 * a VIEW intent and shows a toast if starting that activity throws.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ZalvaLin.Magic5Pro.R;
import app.tasks.DelayedAction;
import app.wallpaper.ScaleTouchListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetailFragment extends Fragment {

   /**
    * Two worker threads, owned by this fragment and shut down in onDestroy().
    */
   public final ExecutorService executor = Executors.newFixedThreadPool(2);
   public View rootView;
   /** Cached by AdRunnable 10 for inflating the native ad. */
   public LayoutInflater layoutInflater;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      rootView = inflater.inflate(R.layout.fragment_detail, container, false);
      // The listeners and the delayed task are set up only when isAdded() is true; otherwise the plain
      // inflated view is returned.
      if (isAdded()) {
         ImageView instagramIcon = rootView.findViewById(R.id.instagram_open);
         // The second argument tells the four icons apart, numbered 0 to 3 in the order they are
         // looked up here.
         instagramIcon.setOnClickListener(new MenuClickListener(this, 0));
         ImageView telegramIcon = rootView.findViewById(R.id.telegram);
         telegramIcon.setOnClickListener(new MenuClickListener(this, 1));
         ImageView website = rootView.findViewById(R.id.website);
         website.setOnClickListener(new MenuClickListener(this, 2));
         ImageView rate = rootView.findViewById(R.id.rate);
         rate.setOnClickListener(new MenuClickListener(this, 3));

         instagramIcon.setOnTouchListener(new ScaleTouchListener(3));
         telegramIcon.setOnTouchListener(new ScaleTouchListener(3));
         website.setOnTouchListener(new ScaleTouchListener(3));
         rate.setOnTouchListener(new ScaleTouchListener(3));

         // The task receives this fragment and runs on a pool thread, not the main thread.
         DelayedAction delayedAction = new DelayedAction(9, this);
         executor.execute(delayedAction);
      }
      return rootView;
   }

   @Override
   public final void onDestroy() {
      // shutdownNow interrupts running work and drops queued tasks so they do not outlive the
      // fragment, and the isShutdown check skips a repeated call.
      if (executor != null && !executor.isShutdown()) {
         executor.shutdownNow();
      }
      super.onDestroy();
   }

   public static void openPlayStore(Context context) {
      try {
         // The running app's package name fills the id parameter, so the link always points to
         // this app's own listing.
         Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
         Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         // NEW_TASK lets a context that is not an activity start the activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      } catch (Exception e) {
         Toast.makeText(context, "No app found to open the Play Store link", Toast.LENGTH_LONG).show();
      }
   }
}
