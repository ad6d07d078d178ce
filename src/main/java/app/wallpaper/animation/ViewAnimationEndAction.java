package app.wallpaper.animation;

import android.view.View;

/**
 * Runs when a tap animation ends and puts the view back as it was: no scale, no offset.
 */
public final class ViewAnimationEndAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAnimationEndAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // translationYBy is relative, so without this reset each tap would lift the view further.
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
        this.view.setTranslationY(0.0f);
    }
}
