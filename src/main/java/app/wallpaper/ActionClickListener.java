/*
 * Handles taps in the full-screen wallpaper pager by reading state straight from the
 * ViewPagerFullActivity it holds: its wallpapers list, viewPager position, prefix string and
 * storagePermissions. Each action except mode 0 first checks, on API 29 (Android Q) and below,
 * that the storage permissions are granted. If they are not, it only requests them with request
 * code 1 and does nothing else on that tap. Sharing with an empty prefix goes straight to
 * ImageFunctions.shareImage, while a non-empty prefix makes Glide fetch a Bitmap from prefix plus
 * the current entry and hand it to BitmapSaveTarget.
 */
package app.wallpaper;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.util.ActivityTransitions;
import app.wallpaper.util.ImageFunctions;

import com.ZalvaLin.Magic5Pro.binary_cores_activities.ViewPagerFullActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One listener class serves several buttons, and mode picks the action: 0 runs the forward
 * transition and then onBackPressed(), 1 shares the current image, 2 calls loadWithDelay, and any other
 * value calls loadWallpaper.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The activity reference is kept, not its values, so a change the activity makes to prefix,
     * wallpapers or viewPager is seen on the next tap.
     */
    public final ViewPagerFullActivity activity;
    public final int mode;

    public ActionClickListener(ViewPagerFullActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewPagerFullActivity viewPagerFullActivity = this.activity;
        switch (this.mode) {
            case 0:
                // getClass() only dereferences the activity, so a null activity throws
                // NullPointerException here, before any transition is applied.
                viewPagerFullActivity.getClass();
                ActivityTransitions.overrideForwardTransition(viewPagerFullActivity);
                // Going through the dispatcher lets any enabled OnBackPressedCallback handle the
                // back press before the activity's default back handling.
                viewPagerFullActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // Storage permission is only checked up to API 29 (Q); from API 30 on, the
                // matching branch below runs with no check at all.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    String[] permissions = viewPagerFullActivity.storagePermissions;
                    if (!ViewPagerFullActivity.hasPermissions(viewPagerFullActivity, permissions)) {
                        // When hasPermissions returns false the tap ends after the request;
                        // nothing here retries, so the user must tap again once the permission is
                        // granted.
                        ActivityCompat.requestPermissions(viewPagerFullActivity, permissions, 1);
                    } else {
                        // A null prefix is replaced by the empty string on the activity itself, so
                        // the isEmpty test below and later taps see a non-null value.
                        if (viewPagerFullActivity.prefix == null) {
                            viewPagerFullActivity.prefix = "";
                        }
                        // With an empty prefix the list entry is shared as is; with a non-empty
                        // one the entry is appended to the prefix, parsed as a Uri and loaded by
                        // Glide.
                        if (viewPagerFullActivity.prefix.isEmpty()) {
                            List<String> wallpapers = viewPagerFullActivity.wallpapers;
                            ViewPager viewPager = viewPagerFullActivity.viewPager;
                            if (wallpapers == null || viewPager == null) {
                                Log.e("ViewPagerFullActivity", "imageList or viewPagerOnline is null");
                            } else {
                                int currentItem = viewPager.getCurrentItem();
                                // This rejects an empty list or a stale position: with 3
                                // wallpapers, currentItem 3 or -1 is only logged and nothing is
                                // shared.
                                if (currentItem < 0 || currentItem >= viewPagerFullActivity.wallpapers.size()) {
                                    Log.e("ViewPagerFullActivity", "Invalid current item index");
                                } else {
                                    ImageFunctions.shareImage(viewPagerFullActivity, viewPagerFullActivity.prefix + viewPagerFullActivity.wallpapers.get(currentItem));
                                }
                            }
                        } else {
                            // BitmapSaveTarget mode 0 receives the decoded bitmap on delivery and
                            // passes it to a background task.
                            Glide.with(viewPagerFullActivity).asBitmap().load(Uri.parse(viewPagerFullActivity.prefix + viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()))).into(new BitmapSaveTarget(viewPagerFullActivity, 0));
                        }
                    }
                } else if (viewPagerFullActivity.prefix.isEmpty()) {
                    List<String> wallpapers = viewPagerFullActivity.wallpapers;
                    ViewPager viewPager = viewPagerFullActivity.viewPager;
                    if (wallpapers == null || viewPager == null) {
                        Log.e("ViewPagerFullActivity", "imageList or viewPagerOnline is null");
                    } else {
                        int currentItem = viewPager.getCurrentItem();
                        if (currentItem < 0 || currentItem >= viewPagerFullActivity.wallpapers.size()) {
                            Log.e("ViewPagerFullActivity", "Invalid current item index");
                        } else {
                            ImageFunctions.shareImage(viewPagerFullActivity, viewPagerFullActivity.prefix + viewPagerFullActivity.wallpapers.get(currentItem));
                        }
                    }
                } else {
                    Glide.with(viewPagerFullActivity).asBitmap().load(Uri.parse(viewPagerFullActivity.prefix + viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()))).into(new BitmapSaveTarget(viewPagerFullActivity, 1));
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    String[] permissions = viewPagerFullActivity.storagePermissions;
                    if (!ViewPagerFullActivity.hasPermissions(viewPagerFullActivity, permissions)) {
                        ActivityCompat.requestPermissions(viewPagerFullActivity, permissions, 1);
                    } else {
                        viewPagerFullActivity.loadWithDelay();
                    }
                } else {
                    viewPagerFullActivity.loadWithDelay();
                }
                break;
            default:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    String[] permissions = viewPagerFullActivity.storagePermissions;
                    if (!ViewPagerFullActivity.hasPermissions(viewPagerFullActivity, permissions)) {
                        ActivityCompat.requestPermissions(viewPagerFullActivity, permissions, 1);
                    } else {
                        // The prefix and the current entry reach loadWallpaper as separate
                        // arguments, unlike the share path, which joins them into one string
                        // first.
                        viewPagerFullActivity.loadWallpaper(viewPagerFullActivity, viewPagerFullActivity.prefix, (String) viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()));
                    }
                } else {
                    viewPagerFullActivity.loadWallpaper(viewPagerFullActivity, viewPagerFullActivity.prefix, (String) viewPagerFullActivity.wallpapers.get(viewPagerFullActivity.viewPager.getCurrentItem()));
                }
                break;
        }
    }
}
