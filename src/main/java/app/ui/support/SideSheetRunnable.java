/*
 * Defers one of two actions chosen by kind: kind 0 reports a typeface failure to a
 * TypefaceCallback, passing offset, while any other kind settles a side sheet's child view at
 * offset.
 */
package app.ui.support;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.fonts.TypefaceCallback;

public final class SideSheetRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int offset;

    /**
     * Parameters come in a different order from the fields: offset first, then kind and target.
     */
    public SideSheetRunnable(int offset, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TypefaceCallback) this.target).onTypefaceFailed(this.offset);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View child = (View) sideSheetBehavior.viewRef.get();
                if (child != null) {
                    sideSheetBehavior.startSettling(child, this.offset, false);
                    return;
                }
        }
    }
}
