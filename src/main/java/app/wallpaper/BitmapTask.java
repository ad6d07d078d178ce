/*
 * Writes a bitmap to storage off the UI thread and then schedules the next UI step on the
 * activity's main thread. Mode 0 saves through FullscreenActivityOnline.saveBitmapToCache and
 * posts a ResultRunnable that opens the wallpaper menu. Mode 1 saves through
 * ViewPagerFullActivity.saveTempWallpaper and posts a DialogPresenterTask. Mode 2 writes a PNG
 * under the download directory and posts a ResultRunnable that closes a preview fragment and
 * shares the file or shows the error. The untyped fields hold different types per mode, so the
 * constructor and the mode must agree.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.wallpaper.util.ImageFunctions;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class BitmapTask implements Runnable {
    public final int mode;
    /**
     * Holds the Bitmap to save in every mode.
     */
    public final Object payload;
    /**
     * The Context, cast to Activity in modes 0 and 2 to post results with runOnUiThread; in mode 1
     * a non-Activity context makes the task end silently after saving.
     */
    public final Object extra;
    /**
     * A BitmapLoadTarget in modes 0 and 1, whose activity field is cast to the host screen, or a
     * PreviewDialogFragment in mode 2.
     */
    public final Object target;

    /**
     * Always selects mode 2, the share path; here the bitmap argument is the image itself, not a
     * load target.
     */
    public BitmapTask(Bitmap bitmap, Context context, ImageFunctions.PreviewDialogFragment targetFragment) {
        this.mode = 2;
        this.payload = bitmap;
        this.extra = context;
        this.target = targetFragment;
    }

    /**
     * Mode 0 saves for FullscreenActivityOnline and mode 1 for ViewPagerFullActivity.
     */
    public BitmapTask(Object target, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) this.payload;
                Context context = (Context) this.extra;
                BitmapLoadTarget parent = (BitmapLoadTarget) this.target;
                try {
                    // Runs on a pool thread started in BitmapLoadTarget.onResourceReady, so the save does
                    // not block the UI.
                    String cachePath = FullscreenActivityOnline.saveBitmapToCache((FullscreenActivityOnline) parent.activity, bitmap, context);
                    Activity activity = (Activity) context;
                    // The save can outlast the screen, so the result is dropped when the activity
                    // is finishing or destroyed, and no menu is built for it.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    // ResultRunnable in mode 0 waits a further 700 ms on the main looper before
                    // building the menu with cachePath.
                    activity.runOnUiThread(new ResultRunnable(parent, activity, context, cachePath, 0));
                    return;
                } catch (IOException e) {
                    Log.e("TAG", "Error saving bitmap to cache", e);
                    // No menu follows, so the loading layout is hidden on the UI thread.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((FullscreenActivityOnline) parent.activity).loadingLayout.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
            case 1:
                Bitmap bitmap2 = (Bitmap) this.payload;
                Context context2 = (Context) this.extra;
                BitmapLoadTarget bitmapLoadTarget = (BitmapLoadTarget) this.target;
                ViewPagerFullActivity viewPagerFullActivity = (ViewPagerFullActivity) bitmapLoadTarget.activity;
                try {
                    // The returned path goes to a DialogPresenterTask built with mode 0, after the
                    // same lifecycle checks as mode 0.
                    String tempPath = ViewPagerFullActivity.saveTempWallpaper(viewPagerFullActivity, bitmap2, context2);
                    if (!(context2 instanceof Activity)) {
                        return;
                    }
                    Activity activity2 = (Activity) context2;
                    if (activity2.isDestroyed() || activity2.isFinishing()) {
                        return;
                    }
                    activity2.runOnUiThread(new DialogPresenterTask(bitmapLoadTarget, activity2, context2, tempPath, 0));
                    return;
                } catch (IOException e) {
                    Log.e("TAG", "Error saving bitmap to cache", e);
                    // Views are touched on the UI thread only.
                    viewPagerFullActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerFullActivity.loadingLayout.setVisibility(View.GONE);
                        }
                    });
                    return;
                }
            case 2:
                Bitmap bitmap3 = (Bitmap) this.payload;
                // message is set from any exception or OutOfMemoryError. ResultRunnable shares
                // file only when message is null and file is non-null; otherwise it shows message
                // in a toast.
                File file = null;
                String message = null;
                try {
                    // Images go into a temp subfolder of ImageFunctions.downloadDir, which is
                    // created on first use.
                    File tempDir = new File(ImageFunctions.downloadDir + "/temp");
                    // If the directory cannot be created, the failure is the message the fragment
                    // receives.
                    if (!tempDir.exists() && !tempDir.mkdirs()) {
                        Log.e("ImageFunctions", "Failed to create directories: " + tempDir.getAbsolutePath());
                        // Throwing here skips the write; the outer catch turns it into message and
                        // leaves file null.
                        throw new IOException("Failed to create directories: " + tempDir.getAbsolutePath());
                    }
                    // The file name is fixed, so each share overwrites the previous temporary
                    // image.
                    File pngFile = new File(tempDir, "wallpaper.png");
                    try {
                        // Files.newOutputStream needs API 26, so older releases use
                        // FileOutputStream; try-with-resources closes the stream in both branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try (OutputStream outputStream = Files.newOutputStream(pngFile.toPath())) {
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the output.
                                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            }
                        } else {
                            try (OutputStream outputStream = new FileOutputStream(pngFile)) {
                                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            }
                        }
                        file = pngFile;
                    } catch (Exception e) {
                        file = pngFile;
                        message = e.getMessage();
                    } catch (OutOfMemoryError e) {
                        // OutOfMemoryError is an Error, not an Exception, so compressing a large
                        // bitmap needs this separate catch. Here file is still set to the PNG
                        // path.
                        file = pngFile;
                        message = e.getMessage();
                    }
                } catch (Exception e) {
                    message = e.getMessage();
                } catch (OutOfMemoryError e) {
                    message = e.getMessage();
                }
                // The result is posted on every path through this mode, so the fragment is
                // dismissed whether the write worked or failed.
                Context context3 = (Context) this.extra;
                ((Activity) context3).runOnUiThread(new ResultRunnable((ImageFunctions.PreviewDialogFragment) this.target, message, file, context3));
                return;
        }
    }
}
