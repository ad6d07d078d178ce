/*
 * Runs one of four menu actions picked by the mode given at construction: mode 0 shares a store
 * link to this app, 1 opens a developer page, 2 opens the privacy policy, and any other value
 * opens this app's store listing for rating. Each path starts an activity with
 * FLAG_ACTIVITY_NEW_TASK. A missing handler turns into a Toast, or in the rating path into a
 * fallback through DetailFragment.openPlayStore.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Set once; every click on this listener runs the same action.
     */
    public final int mode;
    public final DetailFragment owner;

    public MenuClickListener(DetailFragment detailFragment, int mode) {
        this.mode = mode;
        this.owner = detailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Context context = this.owner.requireContext();
                // The package name is read at click time, so the shared link always names the
                // installed app's id.
                String packageName = context.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out this app: https://play.google.com/store/apps/details?id=" + packageName);
                // The chooser makes the system ask which app to share with on every click rather
                // than reusing a default.
                Intent chooser = Intent.createChooser(intent, "Share via...");
                // NEW_TASK is set because the context from requireContext() may not be an Activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app available to share", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Fragment moreAppsFragment = this.owner;
                Uri developerPage = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                Intent developerPageIntent = new Intent(Intent.ACTION_VIEW, developerPage);
                developerPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A detached fragment with no activity and a link that no installed app can handle
                // both end in the Toast; the try below still catches a handler that goes away
                // between this check and the launch.
                if (moreAppsFragment.getActivity() == null || developerPageIntent.resolveActivity(moreAppsFragment.getActivity().getPackageManager()) == null) {
                    Toast.makeText(view.getContext(), "Play Store not found", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        moreAppsFragment.getActivity().startActivity(developerPageIntent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(moreAppsFragment.getActivity(), "Play Store not found", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                // getContext() is null when the fragment is detached; the click then does nothing
                // and shows no Toast.
                Context policyContext = this.owner.getContext();
                if (policyContext != null) {
                    Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallpapers.example/privacypolicy"));
                    policyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The handler check comes first so the common no-app case gets its own
                    // message; the catches below give separate messages for a launch that still
                    // fails.
                    if (policyIntent.resolveActivity(policyContext.getPackageManager()) == null) {
                        Toast.makeText(policyContext, "No app found to open the link", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            policyContext.startActivity(policyIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(policyContext, "Couldn't launch the browser", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(policyContext, "An error occurred while opening the link", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                Fragment rateFragment = this.owner;
                // Unlike mode 2, a null context here shows a Toast, built from the clicked view's
                // context.
                Context rateContext = rateFragment.getContext();
                if (rateContext == null) {
                    Toast.makeText(view.getContext(), "Context is null", Toast.LENGTH_LONG).show();
                    break;
                } else {
                    // The market: scheme is opened by an installed store app; when none resolves
                    // or the launch fails, DetailFragment.openPlayStore is used instead.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateContext.getPackageName()));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (marketIntent.resolveActivity(rateContext.getPackageManager()) == null) {
                        DetailFragment.openPlayStore(rateContext);
                    } else {
                        try {
                            rateContext.startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            DetailFragment.openPlayStore(rateContext);
                        }
                    }
                    break;
                }
        }
    }
}
