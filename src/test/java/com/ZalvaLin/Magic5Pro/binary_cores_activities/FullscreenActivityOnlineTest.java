/*
 * Runs the online full screen viewer on two images from the server rule, opened on the second. It
 * checks the set wallpaper menu, a secondary interstitial that disappears before use, and the
 * rewarded download with and without an ad. setUp clears the static interstitial and rewarded ad
 * fields, since they persist across tests and decide which path a button takes. Loads finish
 * through the main looper, so each wait uses Looping.until.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import app.wallpaper.RewardedLoadCallback;
import app.wallpaper.util.ImageFunctions;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.ZalvaLin.Magic5Pro.ServerStandIn;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;


/** The online viewer on two images of the wallpaper server stand-in, showing the second. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityOnlineTest {
    @Rule
    public final ServerStandIn standIn = new ServerStandIn();

    @Before
    public void setUp() {
        // Both fields are static; a value left by an earlier test would send the buttons down an
        // ad path.
        Go_To_Content.interstitialAdSecondary = null;
        MainActivity.rewardedAd = null;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private FullscreenActivityOnline open() {
        String base = standIn.base() + "wallpapers/Nature/";
        Intent intent = new Intent().putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(base + "1.png", base + "2.png")))
                .putExtra("position", 1);
        return Robolectric.buildActivity(FullscreenActivityOnline.class, intent).setup().get();
    }

    @Test
    public void theMenuSetsHomeLockAndBoth() throws InterruptedException {
        // Each row holds a menu item id, then whether the home (system) and lock bitmaps should be
        // set, 1 meaning yes: the first item sets home only, the second lock only, the third both.
        int[][] cases = {{R.id.ll_set_wallpaper, 1, 0}, {R.id.ll_share, 0, 1}, {R.id.ll_info, 1, 1}};
        for (int[] row : cases) {
            // Wallpaper and toast state are reset for every row because all rows share one test
            // method.
            ShadowWallpaperManager.reset();
            ShadowToast.reset();
            // Keeping the previous dialog lets the wait tell the new menu from one left by an
            // earlier row.
            Dialog before = ShadowDialog.getLatestDialog();
            FullscreenActivityOnline activity = open();
            activity.setButton.performClick();
            Looping.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(row[0]).performClick();
            Looping.until(() -> activity.isFinishing());
            assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
            ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
            Looping.until(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null || wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
            // A short real pause lets a second bitmap, if any, be written before both flags are
            // checked.
            Thread.sleep(100);
            assertEquals(row[1] == 1, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(row[2] == 1, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        }
    }

    @Test
    public void aSecondaryAdGoneBeforeTheDelaySetsTheWallpaperWithoutIt() throws InterruptedException {
        FullscreenActivityOnline activity = open();
        // Loading an interstitial fills interstitialAdSecondary, so the set action starts with an
        // ad present.
        InterstitialAd.load(activity, "ad", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Go_To_Content.interstitialAdSecondary = ad;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.setButton.performClick();
        Looping.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_set_wallpaper).performClick();
        // Cleared right after the click, so the ad is gone before the activity's delay ends and
        // the wallpaper must be set without it.
        Go_To_Content.interstitialAdSecondary = null;
        Looping.until(activity::isFinishing);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        Looping.until(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }

    @Test
    public void theRewardedAdDownloadsTheShownWallpaperAsPng() throws Exception {
        File file = new File(ImageFunctions.downloadDir, "2.png");
        // Deleting any earlier file makes the length check below show that this run wrote it.
        file.delete();
        FullscreenActivityOnline activity = open();
        // The load goes through the app's RewardedLoadCallback, and the idle delivers it before
        // the download button is tapped.
        RewardedAd.load(activity, "unit", new AdRequest.Builder().build(), new RewardedLoadCallback(0));
        shadowOf(Looper.getMainLooper()).idle();
        activity.downloadButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Looping.until(() -> file.length() > 0 && activity.isFinishing());
        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
        // 0x89 followed by PNG is the start of the PNG file signature, so the file was written as
        // PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        assertEquals("Wallpaper Downloaded Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutARewardedAdTheToastShows() {
        FullscreenActivityOnline activity = open();
        activity.downloadButton.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // Answering no only dismisses the dialog; nothing is downloaded and the activity stays.
        info.findViewById(R.id.no).performClick();
        assertFalse(info.isShowing());
        activity.downloadButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // With no rewarded ad loaded, yes shows this toast and the activity stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ad is not available"));
        assertFalse(activity.isFinishing());
    }
}
