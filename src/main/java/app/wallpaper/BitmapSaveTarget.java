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

/**
 * Glide target for a decoded bitmap. Modes 0 and 1 pass it to BitmapTask, mode 2 saves it for
 * ViewPagerFullActivity, and any other mode saves it for FullscreenActivityOnline. The activity
 * passed in must be the class its mode casts to, or a ClassCastException is thrown.
 */
public final class BitmapSaveTarget extends CustomTarget<Bitmap> {
    public final AppCompatActivity activity;
    public final int mode;

    public BitmapSaveTarget(AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    private final void onLegacyShareCleared(Drawable drawable) {}

    private final void onShareCleared(Drawable drawable) {}

    private final void onSaveCleared(Drawable drawable) {}

    private final void onOnlineSaveCleared(Drawable drawable) {}

    /**
     * Nothing is released here in any mode, because the target keeps no reference to the delivered
     * bitmap.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int i = this.mode;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        AppCompatActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                String str = ImageFunctions.downloadDir;
                // Each delivery gets a new single-thread executor so bitmap work leaves the main
                // thread; shutdown() after execute lets its thread end once the task is done. The
                // dialog tagged "loadingDialog" is shown first and handed to the task.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment = new ImageFunctions.PreviewDialogFragment();
                androidx.fragment.app.FragmentActivity viewPagerFullActivity = (ViewPagerFullActivity) baseActivity;
                previewDialogFragment.show(viewPagerFullActivity.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor.execute(new BitmapTask(bitmap, viewPagerFullActivity, previewDialogFragment));
                newSingleThreadExecutor.shutdown();
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                String str2 = ImageFunctions.downloadDir;
                ExecutorService newSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment2 = new ImageFunctions.PreviewDialogFragment();
                androidx.fragment.app.FragmentActivity viewPagerFullActivity3 = (ViewPagerFullActivity) baseActivity;
                previewDialogFragment2.show(viewPagerFullActivity3.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor2.execute(new BitmapTask(bitmap2, viewPagerFullActivity3, previewDialogFragment2));
                newSingleThreadExecutor2.shutdown();
                return;
            case 2:
                Bitmap bitmap3 = (Bitmap) obj;
                ViewPagerFullActivity viewPagerFullActivity4 = (ViewPagerFullActivity) baseActivity;
                // The entry is read at the pager's current index when the bitmap arrives. If the
                // user swiped during loading, it can name a different item than the one loaded.
                String str3 = (String) viewPagerFullActivity4.wallpapers.get(viewPagerFullActivity4.viewPager.getCurrentItem());
                String tag3 = ImageFunctions.downloadDir;
                ExecutorService newSingleThreadExecutor3 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment3 = new ImageFunctions.PreviewDialogFragment();
                previewDialogFragment3.show(viewPagerFullActivity4.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor3.execute(new SaveImageTask(str3, bitmap3, viewPagerFullActivity4, previewDialogFragment3, 0));
                newSingleThreadExecutor3.shutdown();
                return;
            default:
                Bitmap bitmap4 = (Bitmap) obj;
                FullscreenActivityOnline fullscreenActivityOnline = (FullscreenActivityOnline) baseActivity;
                // Same as mode 2, but the list and pager come from FullscreenActivityOnline, and
                // SaveImageTask gets mode 1.
                String str4 = (String) fullscreenActivityOnline.wallpapers.get(fullscreenActivityOnline.viewPager.getCurrentItem());
                String tag4 = ImageFunctions.downloadDir;
                ExecutorService newSingleThreadExecutor4 = Executors.newSingleThreadExecutor();
                ImageFunctions.PreviewDialogFragment previewDialogFragment4 = new ImageFunctions.PreviewDialogFragment();
                previewDialogFragment4.show(fullscreenActivityOnline.getSupportFragmentManager(), "loadingDialog");
                newSingleThreadExecutor4.execute(new SaveImageTask(str4, bitmap4, fullscreenActivityOnline, previewDialogFragment4, 1));
                newSingleThreadExecutor4.shutdown();
                return;
        }
    }
}
