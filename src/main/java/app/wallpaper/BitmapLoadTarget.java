/*
 * Receives the bitmap that Glide decodes and hands it to a BitmapTask on a worker thread: mode 0
 * serves FullscreenActivityOnline and any other mode serves ViewPagerFullActivity. That task saves
 * the image and opens the next UI step. This target hides the host's loading layout itself only in
 * three cases: the bitmap is already recycled, starting the task throws (pager only), or Glide
 * clears the load.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Cast to Activity for the lifecycle check in onLoadCleared and passed on to BitmapTask as its
     * context, while the activity field is cast to the host class.
     */
    public final Context context;

    public BitmapLoadTarget(AppCompatActivity activity, Context context, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // While the download screen is finishing or destroyed, its views are left alone;
                // the pager path hides its layout without this check.
                if (((Activity) this.context).isDestroyed() || ((Activity) this.context).isFinishing()) {
                    return;
                }
                ((FullscreenActivityOnline) this.activity).loadingLayout.setVisibility(View.GONE);
                return;
            default:
                ((ViewPagerFullActivity) this.activity).loadingLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        switch (this.mode) {
            case 0:
                if (!bitmap.isRecycled()) {
                    // Each bitmap gets a fresh cached pool that runs one task. shutdown() still
                    // lets that task finish, but the pool accepts no more work.
                    ExecutorService executor = Executors.newCachedThreadPool();
                    executor.execute(new BitmapTask(this, bitmap, this.context, 0));
                    executor.shutdown();
                } else {
                    Log.e("TAG", "Bitmap is invalid or already recycled");
                    ((FullscreenActivityOnline) this.activity).loadingLayout.setVisibility(View.GONE);
                }
                return;
            default:
                ViewPagerFullActivity viewPagerFullActivity = (ViewPagerFullActivity) this.activity;
                // Only the pager path wraps the hand-off in try, so any exception while starting
                // the task also hides the loading layout.
                try {
                    if (!bitmap.isRecycled()) {
                        ExecutorService executor = Executors.newCachedThreadPool();
                        // Mode 1 makes BitmapTask save a temporary wallpaper and present the
                        // pager's dialog instead of the download menu.
                        executor.execute(new BitmapTask(this, bitmap, this.context, 1));
                        executor.shutdown();
                    } else {
                        Log.e("TAG", "Bitmap is invalid or already recycled");
                        viewPagerFullActivity.loadingLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Error processing bitmap", e);
                    viewPagerFullActivity.loadingLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
