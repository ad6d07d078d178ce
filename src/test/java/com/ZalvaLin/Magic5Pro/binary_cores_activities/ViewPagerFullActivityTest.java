/*
 * Robolectric tests for ViewPagerFullActivity, the full-screen viewer opened with a wallpaper
 * list, a start position and a path prefix. They cover its share, download and set-wallpaper
 * actions and the helpers behind them: BitmapTask, SaveImageTask, AdContentCallback and
 * WallpaperSetter. setUp roots external storage two levels above ImageFunctions.downloadDir,
 * deletes the last download of 2.png, clears both static interstitial slots and opens the viewer
 * on 2.png. Ad callbacks and file writes arrive later, so most tests wait with Looping.until.
 * Download tests end in assertDownloaded, and set tests go through setWallpaper, which returns the
 * WallpaperManager shadow so they can check which screen got a bitmap.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import app.wallpaper.AdContentCallback;
import app.wallpaper.BitmapTask;
import app.wallpaper.InterstitialLoadListener;
import app.wallpaper.WallpaperSetter;
import app.wallpaper.util.ImageFunctions;
import app.wallpaper.util.SaveImageTask;

import com.ZalvaLin.Magic5Pro.Looping;
import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerFullActivityTest {
    /**
     * Rebuilt in setUp for each test; withoutAPrefixTheEntryIsSharedWhole replaces it with a
     * viewer on another list, so click() then targets the new one.
     */
    private ViewPagerFullActivity activity;

    @Before
    public void setUp() {
        // downloadDir and FileProvider's root are fixed once per run; keep the storage under both.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ImageFunctions.downloadDir).getParent().getParent());
        // Deleting the earlier 2.png makes assertDownloaded's length check prove that this test
        // wrote the file.
        new File(ImageFunctions.downloadDir, "2.png").delete();
        Go_To_Content.interstitialAdPrimary = null;
        Go_To_Content.interstitialAdSecondary = null;
        // Position 1 of the three names makes 2.png the current page; the prefix plus 2.png is the
        // same path this suite hands SaveImageTask directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerFullActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList("1.png", "2.png", "3.png")))
                .putExtra("position", 1)
                .putExtra("prefix", "file:///android_asset/wallpapers/Abstract/");
        activity = Robolectric.buildActivity(ViewPagerFullActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void shareOpensAChooserWithAContentUriOfTheCurrentImage() throws InterruptedException {
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        click(R.id.share);
        // The chooser is only started once the image has been written, so the test waits for it;
        // peekNextStartedActivity leaves the intent queued for getNextStartedActivity to take.
        Looping.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The file downloadDir/temp/wallpaper.png maps through the provider's downloads root, so
        // temp/wallpaper.png on disk becomes downloads/temp/wallpaper.png in the URI.
        assertEquals(Uri.parse("content://com.example.Magic5Pro.provider/downloads/temp/wallpaper.png"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(ImageFunctions.downloadDir, "temp/wallpaper.png").length() > 0);
    }

    @Test
    public void withoutAPrefixTheEntryIsSharedWhole() throws Exception {
        // Without a prefix the list entry is a full path; one byte is enough because the share
        // must point at this file as it stands, not at a copy under temp.
        File image = new File(ImageFunctions.downloadDir, "whole.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(1);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerFullActivity.class)
                .putStringArrayListExtra("wallpapers", new ArrayList<>(Arrays.asList(image.getPath())));
        activity = Robolectric.buildActivity(ViewPagerFullActivity.class, intent).setup().get();
        click(R.id.share);
        // No wait here: unlike the prefixed case, the chooser must already be started when the
        // click returns.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.example.Magic5Pro.provider/downloads/whole.png"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void belowApi26ShareAndDownloadStillWriteTheImage() throws InterruptedException {
        File temp = new File(ImageFunctions.downloadDir, "temp/wallpaper.png");
        temp.delete();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // SDK_INT is changed by reflection so the tasks take their branch for levels below 26; the
        // finally puts 35 back even if a task throws, so later tests do not run as API 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            // Both tasks are run directly on the test thread by calling run(), rather than by
            // clicking a button.
            new BitmapTask(bitmap, activity, new ImageFunctions.PreviewDialogFragment()).run();
            new SaveImageTask("file:///android_asset/wallpapers/Abstract/2.png", bitmap, activity, new ImageFunctions.PreviewDialogFragment(), 0).run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertTrue(temp.length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertDownloaded();
    }

    /**
     * Waits for the download toast before checking 2.png, so the length check runs only once the
     * activity has reported the save.
     */
    private void assertDownloaded() throws InterruptedException {
        File png = new File(ImageFunctions.downloadDir, "2.png");
        Looping.until(() -> "Wallpaper Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(png.length() > 0);
    }

    @Test
    public void downloadWithoutAnAdSavesAtOnce() throws InterruptedException {
        // Both slots are null from setUp, so with no ad to show the click must save straight away.
        click(R.id.download);
        assertDownloaded();
    }

    @Test
    public void aPrimaryAdThatFailsToShowStillSaves() throws InterruptedException {
        // The failure callback is invoked directly, with no ad involved; a show failure must still
        // lead to the save.
        new AdContentCallback(activity, 1).onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertDownloaded();
    }

    @Test
    public void downloadWithAHeldAdShowsItFirstThenSaves() throws InterruptedException {
        // InterstitialLoadListener must put the loaded ad in interstitialAdPrimary; idle() runs
        // the posted onAdLoaded so the slot is filled before the click.
        InterstitialAd.load(activity, "ad", new AdRequest.Builder().build(), new InterstitialLoadListener());
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd held = Go_To_Content.interstitialAdPrimary;
        click(R.id.download);
        // bottomLayout stays visible right after the click and still after 1.9 s of looper time,
        // so the save waits behind the ad, and the layout must be gone once the download toast
        // appears.
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertDownloaded();
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        // The shown ad is used up and a fresh one is loaded in its place.
        assertTrue(Go_To_Content.interstitialAdPrimary != null && Go_To_Content.interstitialAdPrimary != held);
    }

    /** Taps Set, waits for the dialog, taps the row and waits until the viewer has finished. */
    private ShadowWallpaperManager setWallpaper(int row) throws InterruptedException {
        click(R.id.set);
        // The choice dialog may appear only after the click returns, so this waits until the
        // latest dialog exists and holds the requested row.
        Looping.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(row) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // The viewer must finish once the wallpaper is set, so finishing marks the end of the set
        // path.
        Looping.until(activity::isFinishing);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        return shadowOf(WallpaperManager.getInstance(activity.getApplicationContext()));
    }

    @Test
    public void homeSetsTheHomeScreenOnly() throws InterruptedException {
        ShadowWallpaperManager manager = setWallpaper(R.id.home);
        // The bitmap is polled for rather than read once, and for the home row FLAG_LOCK must stay
        // empty.
        Looping.until(() -> manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void lockSetsTheLockScreenOnly() throws InterruptedException {
        ShadowWallpaperManager manager = setWallpaper(R.id.lock);
        // The mirror of the home case: only FLAG_LOCK may get a bitmap.
        Looping.until(() -> manager.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * The anonymous callback stores the ad in interstitialAdSecondary, and idle() runs the posted
     * onAdLoaded before the caller goes on.
     */
    private void holdSecondaryAd() {
        InterstitialAd.load(activity, "ad", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Go_To_Content.interstitialAdSecondary = ad;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothAfterTheHeldSecondaryAdSetsBothScreens() throws InterruptedException {
        holdSecondaryAd();
        ShadowWallpaperManager manager = setWallpaper(R.id.both);
        Looping.until(() -> manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                && manager.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        // Setting both screens after the held secondary ad must use the ad up, leaving the slot
        // null.
        assertNull(Go_To_Content.interstitialAdSecondary);
    }

    @Test
    public void aSecondaryAdGoneBeforeTheDelaySetsTheWallpaperWithoutIt() throws InterruptedException {
        holdSecondaryAd();
        click(R.id.set);
        Looping.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.home) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.home).performClick();
        // The slot is cleared after the row click but before the looper runs further, so any delay
        // on the set path ends with no ad; the wallpaper must still be set and the viewer finish.
        Go_To_Content.interstitialAdSecondary = null;
        Looping.until(activity::isFinishing);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(activity.getApplicationContext()));
        Looping.until(() -> manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
    }

    @Test
    public void anUndecodableFileGivesTheErrorToast() throws Exception {
        File bad = new File(activity.getCacheDir(), "bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        // With invalid image data disallowed, Robolectric's BitmapFactory returns null for bytes
        // it cannot decode, and WallpaperSetter must turn that into the error toast.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
        new WallpaperSetter(bad.getPath(), manager, activity, 11).run();
        // Drains whatever the setter posted to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to set wallpaper. Please try again.", ShadowToast.getTextOfLatestToast());
        // The failed decode must leave the home screen without a bitmap.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
