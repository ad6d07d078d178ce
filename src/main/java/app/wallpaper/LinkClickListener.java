/*
 * Handles link buttons of Go_To_Content, with the behaviour picked by the mode given at
 * construction. Mode 0 opens MainActivity, mode 1 opens a developer page on the Play Store
 * website, and any other mode opens this app's own store listing for rating. The store paths first
 * ask the package manager whether any app can handle the intent. Where a SecurityException from
 * startActivity is caught, it is logged rather than thrown.
 */
package app.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.Go_To_Content;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;

/**
 * Link button clicks of Go_To_Content.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final int mode;
    public final Go_To_Content activity;

    public LinkClickListener(Go_To_Content activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is needed here only as a Context, for starting and resolving intents and
        // for showing a Toast.
        Context activity = this.activity;
        switch (mode) {
            case 0: // open MainActivity
            {
                // This is an explicit intent to this app's MainActivity. If starting it throws a
                // SecurityException, the exception is logged and the click does nothing else.
                Intent intent = new Intent(activity, MainActivity.class);
                try {
                    activity.startActivity(intent);
                } catch (SecurityException e) {
                    Log.e("Go_To_Content", "SecurityException starting MainActivity", e);
                }
            }
            break;

            case 1: // open developer page on Play Store
            {
                Intent intent =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                // resolveActivity returns null when no installed app can open the https link, for
                // example when no browser is present. In that case a long Toast tells the user
                // instead of attempting the start.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        activity.startActivity(intent);
                    } catch (SecurityException e) {
                        Log.e(
                                "Go_To_Content",
                                "SecurityException when opening Play Store link", e);
                    }
                } else {
                    Toast.makeText(
                                    activity,
                                    "No application can handle this request. Please install a web"
                                            + " browser.",
                                    Toast.LENGTH_LONG)
                            .show();
                }
            }
            break;

            default: // open market:// rate intent with fallback
            {
                Intent marketIntent =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()));
                // If some app handles the market URI, it is started. An ActivityNotFoundException
                // that still occurs at start time falls back to the https listing with the same
                // id. If nothing resolves at all, the https listing is opened straight away.
                if (marketIntent.resolveActivity(activity.getPackageManager()) != null) {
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
                    } catch (SecurityException e) {
                        Log.e(
                                "Go_To_Content",
                                "SecurityException when trying to rate app", e);
                    }
                } else {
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
