/*
 * Odd modes 1, 3 and 5 toast the message about an error while setting the wallpaper, and even
 * modes 0, 2 and 4 toast the plea to try again, both at short length. Any other mode shows
 * nothing.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.Toast;

/**
 * Runs one context-bound job chosen by mode. Modes 0 to 5 show a failure toast.
 */
public final class ContextTask implements Runnable {
    public final int mode;
    public final Context context;

    public ContextTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.mode) {
            case 1:
            case 3:
            case 5:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
            case 4:
            case 0:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
