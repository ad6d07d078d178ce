/*
 * Shows one of two short toast messages, chosen by an integer code, when run. WallpaperSetter
 * posts these tasks to the main looper. An even code from 0 to 28 follows a bitmap that failed to
 * decode and gives the retry message. An odd code from 1 to 29 follows an IOException from
 * setBitmap and gives the general error message.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast after setting a wallpaper failed. */
public final class ErrorToast implements Runnable {
    /**
     * Failure code. Each even value from 0 to 28 shows the retry text. Any other value, including
     * 29, negatives and anything above 28, ends in the general error text.
     */
    public final int mode;
    /**
     * Used only for Toast.makeText; WallpaperSetter hands over its own context.
     */
    public final Context context;
    public ErrorToast(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
    /**
     * Toast needs a thread with a Looper. WallpaperSetter meets this by posting the task through a
     * Handler on the main looper.
     */
    @Override
    public final void run() {
        Context context = this.context;
        switch (mode) {
            // Code 0 comes from WallpaperSetter mode 1 when the decoded bitmap is null or
            // recycled. Code 1 comes from the same mode when setBitmap throws.
            case 0:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            // Codes 2 and 3 are mode 0's pair. Each setter mode owns a separate pair: decode
            // failure first, IOException second.
            case 2:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            // Codes 18 and 19 come from setter mode 10, while 20 and 21 come from mode 9, so a
            // pair's number need not follow mode order.
            case 10:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 16:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 17:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 19:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 20:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 22:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 23:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 24:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 25:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            case 26:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            case 27:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
            // 28 is the highest case, posted by setter mode 15 when decoding fails.
            case 28:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                break;
            // Reached by 29, the IOException code of setter mode 15, and by any code without a
            // case. It shows the same text as the odd codes.
            default:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
