/*
 * Gives press feedback to a view. On finger down it animates the view to 95% size in 100 ms, and
 * on release or cancel it animates back to full size. All three mode branches behave identically.
 */
package app.wallpaper;

import android.view.MotionEvent;
import android.view.View;

/** Shrinks the touched view slightly while it is pressed. */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final int mode;
    public ScaleTouchListener(int mode) {
        this.mode = mode;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // getAction() is compared unmasked, so ACTION_MOVE and secondary-pointer events
                // match no case and leave the scale unchanged.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL is grouped with UP so the view regains full size when the gesture is
                    // taken over, such as by a scrolling parent.
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        break;
                }
                break;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        break;
                }
                break;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // its click listener, still runs.
        return false;
    }
}
