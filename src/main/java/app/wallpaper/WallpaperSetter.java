/*
 * Decodes the image file at path into a Bitmap and passes it to WallpaperManager.setBitmap, with
 * the target screens chosen by mode. A null or recycled bitmap and an IOException from setBitmap
 * are the two failure cases. Each failure posts a task to a Handler on the main looper, so run()
 * itself can execute on any thread. Most modes post an ErrorToast: an even code for a decode
 * failure and the next odd code for an IOException. Modes 14, 16 and the default post ContextTask
 * instead, and success posts nothing.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/** Decodes an image file and applies it as wallpaper; failures are reported on the main thread. */
public final class WallpaperSetter implements Runnable {
    /**
     * Selects the target screen and the pair of failure codes posted. Plain setBitmap for 0, 7, 8,
     * 10, 16 and default; FLAG_SYSTEM for 1, 3, 4, 11, 12, 13; FLAG_LOCK for 2, 5, 6, 9, 14, 15.
     */
    public final int mode;
    /**
     * Handed to BitmapFactory.decodeFile. A missing or undecodable file yields null rather than an
     * exception and takes the decode-failure branch.
     */
    public final String path;
    /**
     * Receives the bitmap. Its setBitmap is the only call here that throws IOException.
     */
    public final WallpaperManager manager;
    /**
     * Passed on to the posted failure task; not used for decoding or setting.
     */
    public final Context context;
    public WallpaperSetter(String path, WallpaperManager manager, Context context, int mode) {
        this.mode = mode;
        this.path = path;
        this.manager = manager;
        this.context = context;
    }
    /**
     * Exactly one switch branch runs. Every branch decodes the whole file at full size, without
     * BitmapFactory options, before setBitmap.
     */
    @Override
    public final void run() {
        Context context = this.context;
        WallpaperManager manager = this.manager;
        String path = this.path;
        switch (mode) {
            // Mode 0: home and lock screens through the flagless setBitmap, which targets both.
            // Posts codes 2 and 3.
            case 0:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // Null means the decode failed. A recycled bitmap cannot be written out, so it
                    // is treated the same way.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                        // Once setBitmap returns, the bitmap is not used again, so recycle() frees
                        // its pixel memory without waiting for garbage collection. It is skipped
                        // when setBitmap throws.
                        bitmap.recycle();
                    } else {
                        // A Handler on the main looper moves the toast off the calling thread;
                        // code 2 shows the retry message.
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 2));
                    }
                } catch (IOException e) {
                    // Code 3 shows the general error message.
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 3));
                }
                break;
            // Mode 1: home screen only via FLAG_SYSTEM. A null crop hint means the whole image,
            // and true allows backup. Posts codes 0 and 1.
            case 1:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 0));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 1));
                }
                break;
            // Mode 2: lock screen only; codes 4 and 5.
            case 2:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 4));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 5));
                }
                break;
            // Mode 3 sets the same screen as mode 1 but posts codes 8 and 9.
            case 3:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 8));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 9));
                }
                break;
            // Mode 4: also FLAG_SYSTEM, posting 6 and 7. Modes 3 and 4 differ only in these codes.
            case 4:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 6));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 7));
                }
                break;
            // Mode 5: lock screen, codes 10 and 11.
            case 5:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 10));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 11));
                }
                break;
            // Mode 6: lock screen, codes 12 and 13.
            case 6:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 12));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 13));
                }
                break;
            // Mode 7: both screens. Unlike mode 0, no recycle() follows setBitmap, so the bitmap's
            // memory is freed only by garbage collection. Codes 14 and 15.
            case 7:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 14));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 15));
                }
                break;
            // Mode 8: both screens, codes 16 and 17.
            case 8:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 16));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 17));
                }
                break;
            // Mode 9: lock screen, codes 20 and 21. The code pairs of modes 9 and 10 are swapped
            // relative to mode order.
            case 9:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 20));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 21));
                }
                break;
            // Mode 10: both screens, codes 18 and 19.
            case 10:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 18));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 19));
                }
                break;
            // Mode 11: home screen, codes 22 and 23.
            case 11:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 22));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 23));
                }
                break;
            // Mode 12: home screen, codes 26 and 27, swapped with mode 13's pair.
            case 12:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 26));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 27));
                }
                break;
            // Mode 13: home screen, codes 24 and 25.
            case 13:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 24));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 25));
                }
                break;
            // Mode 14: lock screen. Failures post ContextTask with codes 0 and 1 instead of
            // ErrorToast, so these numbers belong to ContextTask, not to ErrorToast's codes.
            case 14:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ContextTask(context, 0));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ContextTask(context, 1));
                }
                break;
            // Mode 15: lock screen, codes 28 and 29. ErrorToast has no case for 29, so it reaches
            // ErrorToast's default.
            case 15:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 28));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ErrorToast(context, 29));
                }
                break;
            // Mode 16: both screens, no recycle() after setting, ContextTask codes 2 and 3.
            case 16:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ContextTask(context, 2));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ContextTask(context, 3));
                }
                break;
            // Any other mode, including negatives: both screens with recycle(), ContextTask codes
            // 4 and 5.
            default:
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        manager.setBitmap(bitmap);
                        bitmap.recycle();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ContextTask(context, 4));
                    }
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new ContextTask(context, 5));
                }
                break;
        }
    }
}
