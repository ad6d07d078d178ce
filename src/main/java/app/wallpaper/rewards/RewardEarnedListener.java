package app.wallpaper.rewards;

import app.wallpaper.BitmapSaveTarget;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.FullscreenActivityOnline;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener whose kind names its caller; kind 4 is FullscreenActivityOnline's download: the
 * reward downloads the wallpaper the pager shows.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public RewardEarnedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The target must be a FullscreenActivityOnline.
        FullscreenActivityOnline activity = (FullscreenActivityOnline) this.target;
        // Read when the reward arrives, so the page shown at that moment is the one saved.
        String url = (String) activity.wallpapers.get(activity.viewPager.getCurrentItem());
        // BitmapSaveTarget's default mode saves it for FullscreenActivityOnline.
        Glide.with(activity).asBitmap().load(url).into(new BitmapSaveTarget(activity, 3));
    }
}
