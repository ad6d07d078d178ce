/*
 * Handles taps for two screens, chosen by mode. In mode 0, target is a FullscreenActivityOnline
 * and extra is a Dialog. The dialog is dismissed, then the rewarded ad in the static
 * MainActivity.rewardedAd is shown with RewardEarnedListener and AdContentCallback attached, or a
 * toast says none is available. Any other mode treats target as a WallpaperAdapter and extra as
 * the tapped WallpaperViewHolder. That branch animates the view and opens ViewPagerFullActivity
 * with the adapter's items, the holder's position and an asset path prefix.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.adapter.WallpaperViewHolder;
import app.wallpaper.animation.ViewAnimationEndAction;
import app.wallpaper.rewards.RewardEarnedListener;
import app.wallpaper.util.ActivityTransitions;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.MainActivity;
import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;

import java.util.ArrayList;

public final class DownloadOrOpenClickListener implements View.OnClickListener {
    /**
     * Only 0 picks the dialog branch; every other value picks the wallpaper-grid branch. The
     * runtime types of target and extra must match the branch, or the casts throw
     * ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object extra;
    public DownloadOrOpenClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch (mode) {
            case 0:
                FullscreenActivityOnline activity = (FullscreenActivityOnline) target;
                ((Dialog) extra).dismiss();
                // MainActivity.rewardedAd is static state shared across screens. When it is null,
                // the user gets only the toast.
                if (MainActivity.rewardedAd != null) {
                    MainActivity.rewardedAd.show(activity, new RewardEarnedListener(4, activity));
                    MainActivity.rewardedAd.setFullScreenContentCallback(new AdContentCallback(activity, 0));
                } else Toast.makeText(activity, "Ad is not available right now. Please try again later.", Toast.LENGTH_SHORT).show();
                break;
            default:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) target;
                // The view grows to 110% and rises by its own height over 300 ms. The activity
                // launch below does not wait for this animation to end.
                view.animate().scaleX(1.1F).scaleY(1.1F)
                        .translationYBy(-view.getHeight()).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new ViewAnimationEndAction(view, 2)).start();
                Intent intent = new Intent(wallpaperAdapter.context, ViewPagerFullActivity.class);
                // The items are copied into a new ArrayList, the type putStringArrayListExtra
                // takes.
                intent.putStringArrayListExtra("wallpapers", new ArrayList<>(wallpaperAdapter.items));
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) extra;
                // Adapter position of the clicked holder, or -1 when it is not bound
                // The position is used only when the holder's adapter is still the
                // RecyclerView's current adapter. An index from a replaced adapter
                // would point into the wrong list.
                int position = wallpaperViewHolder.getBindingAdapterPosition();
                intent.putExtra("position", position);
                intent.putExtra("prefix", "file:///android_asset/wallpapers/" + wallpaperAdapter.folderName + "/");
                Context context = wallpaperAdapter.context;
                context.startActivity(intent);
                ActivityTransitions.overrideForwardTransition(context);
                break;
        }
    }
}
