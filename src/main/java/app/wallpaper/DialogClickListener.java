/*
 * Handles the buttons of a dialog shown by Go_To_Content. Mode 0 closes the dialog and finishes
 * the activity; any other mode closes it and opens this app's own store listing.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;

/**
 * Dialog button clicks of Go_To_Content.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Go_To_Content activity;
    public final Dialog dialog;

    public DialogClickListener(Go_To_Content activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Go_To_Content activity = this.activity;
        switch (mode) {
            case 0: // dismiss dialog and finish
            {
                dialog.dismiss();
                activity.finish();
            }
            break;

            // The market URI with this package's id is tried first. If no installed app handles
            // it, startActivity throws ActivityNotFoundException and the same listing opens
            // through its https page instead. The dialog is already gone in both cases.
            default: // dismiss dialog and open Play Store
            {
                dialog.dismiss();
                Intent marketIntent =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent =
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://play.google.com/store/apps/details?id="
                                                    + activity.getPackageName()));
                    activity.startActivity(webIntent);
                }
            }
            break;
        }
    }
}
