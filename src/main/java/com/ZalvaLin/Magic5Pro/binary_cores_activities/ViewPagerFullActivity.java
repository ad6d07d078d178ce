/*
 * Shows a full-screen, swipeable list of wallpaper strings taken from the launching intent,
 * starting at the requested index, and joins an optional prefix before each entry when it is
 * loaded. The back, share, download and apply buttons each get an ActionClickListener with this
 * activity and an action code. The save buttons also get a ScaleTouchListener. The load helpers
 * fetch a Bitmap through Glide into target objects that are given this activity, and those targets
 * can use its public views and fields. loadWithDelay checks Go_To_Content for an interstitial ad
 * and either waits 2000 ms or loads at once.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import app.tasks.DelayedAction;

import app.wallpaper.ActionClickListener;
import app.wallpaper.BitmapLoadTarget;
import app.wallpaper.BitmapSaveTarget;
import app.wallpaper.BackPressHandler;
import app.wallpaper.ScaleTouchListener;

import transformers.WallpaperPageTransformer;

import adapters.WallpaperPagerAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewPagerFullActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list filled from a String extra; each element is joined with prefix to form what Glide
     * loads.
     */
    public ArrayList wallpapers;
    public int startPosition;
    public String prefix;
    public LinearLayout loadingLayout;
    public LinearLayout bottomLayout;
    public ViewPager viewPager;
    public ImageView applyButton;
    public ImageView downloadButton;
    public ImageView shareButton;

    public final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_full);

        // Lets the window draw past the screen's decor limits, under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        loadingLayout = findViewById(R.id.loadingLayout);
        bottomLayout = findViewById(R.id.ll_bottom);
        viewPager = findViewById(R.id.view_pager);

        // Get the wallpaper list and position from the intent
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");
        // Finishing early means no later code indexes an empty list; the return stops the rest of
        // onCreate after finish().
        if (wallpapers == null || wallpapers.isEmpty()) {
            Log.e("ViewPagerFullActivity", "No wallpapers received in the intent");
            finish();
            return;
        }

        // Not checked against the list size; ViewPager clamps setCurrentItem to the adapter range,
        // so position 10 with 3 wallpapers shows index 2.
        startPosition = getIntent().getIntExtra("position", DEFAULT_INDEX);
        prefix = getIntent().getStringExtra("prefix");
        // Without a prefix the entries are whole, as with an empty one.
        if (prefix == null) {
            prefix = "";
        }

        // Initialize the ViewPager
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this, wallpapers, prefix);
        // The adapter must be set first, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(startPosition);

        // Page transition effect
        viewPager.setPageTransformer(false, new WallpaperPageTransformer());

        // Back button logic
        ImageView imageBack = findViewById(R.id.back);
        // Codes 0 to 3 pick which action the shared ActionClickListener runs for back, share,
        // download and apply.
        imageBack.setOnClickListener(new ActionClickListener(this, 0));


        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new ActionClickListener(this, 1));

        downloadButton = findViewById(R.id.download);
        downloadButton.setOnClickListener(new ActionClickListener(this, 2));

        applyButton = findViewById(R.id.set);
        applyButton.setOnClickListener(new ActionClickListener(this, 3));


        BackPressHandler backPressedCallback = new BackPressHandler(4, this);
        applyButton.setOnTouchListener(new ScaleTouchListener(2));
        downloadButton.setOnTouchListener(new ScaleTouchListener(2));
        shareButton.setOnTouchListener(new ScaleTouchListener(2));

        // Set up back press callback
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Returns true for null or empty input and stops at the first permission not granted, so every
     * listed permission must be held for true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the toast before finishing; a non-Activity context such as the application context
     * throws instead.
     */
    public static void showSuccessAndFinish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            throw new IllegalArgumentException("Context must be an instance of Activity");
        }
    }


    /**
     * Each call writes a new PNG into the app cache dir, named by the current time in
     * milliseconds, and returns its absolute path. PNG is lossless, so the quality value 100 has
     * no effect. The stream is closed by try-with-resources even if compress fails, and an
     * IOException reaches the caller.
     */
    public static String saveTempWallpaper(ViewPagerFullActivity viewPagerFullActivity, Bitmap bitmap, Context context) throws IOException {

        File cachePath = context.getCacheDir();
        File outputFile = new File(cachePath, "temp_wallpaper_" + System.currentTimeMillis() + ".png");

        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return outputFile.getAbsolutePath();
    }

    /**
     * Requests a bitmap sized to the screen's pixel width and height and shows the loading layout
     * first. The layout is hidden here only when the activity is finishing or destroyed. With an
     * empty prefix the raw string goes to Glide as is; otherwise prefix plus entry is parsed as a
     * Uri.
     */
    public final void loadWallpaper(Context context, String prefix, String wallpaper) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        loadingLayout.setVisibility(View.VISIBLE);

        // Check if the context is active
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                loadingLayout.setVisibility(View.GONE);
                return;
            }
        }

        BitmapLoadTarget bitmapTarget = new BitmapLoadTarget(this, context, 1);

        if (prefix.isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(wallpaper)
                    .override(width, height)
                    .into(bitmapTarget);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(prefix + wallpaper))
                    .override(width, height)
                    .into(bitmapTarget);
        }
    }

    /**
     * Uses the pager's current page, with no size override, and always goes through Uri.parse, so
     * with an empty prefix the entry itself is parsed as the Uri.
     */
    public final void loadCurrentWallpaper() {
        Glide.with(this)
                .asBitmap()
                .load(Uri.parse(prefix + wallpapers.get(viewPager.getCurrentItem())))
                .into(new BitmapSaveTarget(this, 2));
    }

    /**
     * When an interstitial is present, the bottom layout is shown and DelayedAction(7, this) runs
     * on the main thread 2000 ms later; otherwise the current wallpaper loads at once.
     */
    public final void loadWithDelay() {
        if (Go_To_Content.interstitialAdPrimary != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(7, this), 2000);
        } else {
            loadCurrentWallpaper();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends Up navigation through the dispatcher, so the registered BackPressHandler handles
        // it the same way as a system back press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

}
