package ui;

import android.app.Dialog;
import android.view.View;

import app.wallpaper.util.ActivityTransitions;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Category_Listing_Activity;

/**
 * Click listener whose kind picks the action; the target is cast to what that kind expects.
 * Kind 3: the category list's back button finishes it with the back transition.
 * Kind 4: the dismiss text of FullscreenActivityOnline's info dialog closes it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 3 or 4 does nothing. A target of the wrong type for its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 3: {
                Category_Listing_Activity activity = (Category_Listing_Activity) this.target;
                // finish() comes before the back transition is applied, which is the order Android
                // needs for an exit animation to take effect.
                activity.finish();
                ActivityTransitions.overrideBackTransition(activity);
                return;
            }
            case 4:
                // FullscreenActivityOnline's info dialog: its dismiss text closes it.
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
