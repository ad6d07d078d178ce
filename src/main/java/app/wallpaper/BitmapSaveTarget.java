/*
 * Receives a bitmap that Glide has finished loading and hands it to background work, with mode
 * choosing both the work and the activity type behind it. Modes 0 and 1 run a BitmapTask for a
 * ViewPagerFullActivity. Mode 2 and any other value run a SaveImageTask for the wallpaper name at
 * the pager's current position, with flag 0 for ViewPagerFullActivity and 1 for
 * FullscreenActivityOnline. Every mode first shows a PreviewDialogFragment tagged "loadingDialog"
 * and passes it to the task along with the bitmap.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.wallpaper.util.ImageFunctions;
import app.wallpaper.util.SaveImageTask;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapSaveTarget extends CustomTarget<Bitmap> {
    /**
     * The activity is held as AppCompatActivity and cast in onResourceReady, so mode must match
     * its real type or the cast throws ClassCastException.
     */
    public final AppCompatActivity activity;
    public final int mode;

    public BitmapSaveTarget(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onLegacyShareCleared(Drawable drawable) {}

    private final void onShareCleared(Drawable drawable) {}

    private final void onSaveCleared(Drawable drawable) {}

    private final void onOnlineSaveCleared(Drawable drawable) {}

    /**
     * The target holds no view or placeholder of its own, so clearing needs no action here.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        switch (this.mode) {
            case 0:
                // Each delivery gets a new single-thread executor so bitmap work leaves the main
                // thread; shutdown() after execute lets its thread end once the task is done. The
                // dialog tagged "loadingDialog" is shown first and handed to the task.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment = new ImageFunctions.PreviewDialogFragment();
                androidx.fragment.app.FragmentActivity viewPagerFullActivity = (ViewPagerFullActivity) activity;
                previewDialogFragment.show(viewPagerFullActivity.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor.execute(new BitmapTask(bitmap, viewPagerFullActivity, previewDialogFragment));
                newSingleThreadExecutor.shutdown();
                return;
            // Mode 1 repeats mode 0 step for step; ActionClickListener picks 0 or 1 by API level,
            // not for any difference in behaviour here.
            case 1:
                ExecutorService newSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment2 = new ImageFunctions.PreviewDialogFragment();
                androidx.fragment.app.FragmentActivity viewPagerFullActivity3 = (ViewPagerFullActivity) activity;
                previewDialogFragment2.show(viewPagerFullActivity3.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor2.execute(new BitmapTask(bitmap, viewPagerFullActivity3, previewDialogFragment2));
                newSingleThreadExecutor2.shutdown();
                return;
            case 2:
                ViewPagerFullActivity viewPagerFullActivity4 = (ViewPagerFullActivity) activity;
                // The name is read when the bitmap arrives, not when the load was requested, so it
                // belongs to the page shown at delivery time. Glide delivers CustomTarget
                // callbacks on the main thread, where the dialog's show() call has to run.
                String currentWallpaper = (String) viewPagerFullActivity4.wallpapers.get(viewPagerFullActivity4.viewPager.getCurrentItem());
                ExecutorService newSingleThreadExecutor3 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment3 = new ImageFunctions.PreviewDialogFragment();
                previewDialogFragment3.show(viewPagerFullActivity4.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor3.execute(new SaveImageTask(currentWallpaper, bitmap, viewPagerFullActivity4, previewDialogFragment3, 0));
                newSingleThreadExecutor3.shutdown();
                return;
            default:
                // Every mode other than 0, 1 and 2 lands here and needs a
                // FullscreenActivityOnline; it reads the same wallpapers and viewPager fields from
                // that class.
                FullscreenActivityOnline fullscreenActivityOnline = (FullscreenActivityOnline) activity;
                String currentOnlineWallpaper = (String) fullscreenActivityOnline.wallpapers.get(fullscreenActivityOnline.viewPager.getCurrentItem());
                ExecutorService newSingleThreadExecutor4 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment4 = new ImageFunctions.PreviewDialogFragment();
                previewDialogFragment4.show(fullscreenActivityOnline.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor4.execute(new SaveImageTask(currentOnlineWallpaper, bitmap, fullscreenActivityOnline, previewDialogFragment4, 1));
                newSingleThreadExecutor4.shutdown();
                return;
        }
    }
}
