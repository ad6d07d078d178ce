package app.wallpaper;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.wallpaper.util.ActivityTransitions;

import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;

/**
 * The back callback of the screens; kind picks what Back does with the payload: 0, 1, 3 and 4
 * finish that activity with the back transition, 2 shows Go_To_Content's exit dialog, and 5
 * finishes the activity of the fragment it holds, like 3.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public int kind;
    public Object payload;

    public BackPressHandler(int kind, Object payload) {
        // Enabled from the start, so it takes Back as soon as it is registered.
        super(true);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                Go_To_Content activity = (Go_To_Content) payload;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_exit);
                // Each button gets a DialogClickListener on the same dialog: mode 0 for exit, 1
                // for rate.
                dialog.findViewById(R.id.exit_button).setOnClickListener(new DialogClickListener(activity, dialog, 0));
                dialog.findViewById(R.id.rate_button).setOnClickListener(new DialogClickListener(activity, dialog, 1));
                dialog.show();
                break;
            }
            case 5: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                Activity activity = ((Fragment) payload).requireActivity();
                activity.finish();
                ActivityTransitions.overrideBackTransition(activity);
                break;
            }
            default: {
                // For every kind other than 2 and 5 the payload must be an Activity.
                Activity activity = (Activity) payload;
                activity.finish();
                ActivityTransitions.overrideBackTransition(activity);
                break;
            }
        }
    }
}
