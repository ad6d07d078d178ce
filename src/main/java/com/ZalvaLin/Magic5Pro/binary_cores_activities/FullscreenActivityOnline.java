/*
 * Full-screen pager over wallpaper URLs passed in the "wallpapers" extra, opening at the
 * "position" extra. onCreate calls finish and stops early when the list is missing or empty;
 * otherwise it builds the pager, records the window size and wires the logo, download and set
 * buttons to ViewerClickListener modes. loadWallpaperBitmap fetches one URL through Glide into a
 * BitmapLoadTarget while the loading view shows. The static helpers save a bitmap to the cache
 * directory or confirm a set wallpaper and close the activity, and showInfoDialog shows a
 * cancelable dialog whose card pops in.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import ui.ActionClickListener;

import app.wallpaper.BitmapLoadTarget;
import app.wallpaper.BackPressHandler;
import app.wallpaper.DownloadOrOpenClickListener;
import app.wallpaper.ScaleTouchListener;
import app.wallpaper.ViewerClickListener;

import adapters.WallpaperPagerAdapter;

import app.wallpaper.util.AnimationPlayer;
import app.wallpaper.util.NoOpPageTransformer;
import app.wallpaper.util.ViewAnimations;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class FullscreenActivityOnline extends AppCompatActivity {
    /**
     * Default page when the intent has no "position" extra.
     */
    public final static int INITIAL_STATE = 0;
    /**
     * Permissions required to read and write external storage.
     */
    public final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public int currentPosition;
    public ViewPager viewPager;
    /**
     * Raw list holding the String URLs from getStringArrayListExtra.
     */
    public ArrayList wallpapers;
    /**
     * Pixel size of the window bounds on API 30 and later, or of the default display's metrics
     * before that.
     */
    public int screenWidth;
    public int screenHeight;
    public ImageView setButton, downloadButton;
    public LinearLayout loadingLayout;

    // Writes the bitmap as a PNG into the cache directory and returns the file path
    public static String saveBitmapToCache(FullscreenActivityOnline activity, Bitmap bitmap, Context context) throws IOException {
        File cacheDir = context.getCacheDir();
        // The millisecond timestamp keeps successive files apart; two saves in the same
        // millisecond share one name and the later overwrites the earlier.
        File file = new File(cacheDir, "temp_wallpaper_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even if compression throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file.getAbsolutePath();
    }

    public static void showWallpaperSetAndFinish(Context context) {
        // Checked before the toast, so a non-activity context shows nothing and throws
        // IllegalArgumentException.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be an instance of Activity");
        }
        Activity activity = (Activity) context;
        Toast.makeText(context, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends Up through the dispatcher so the registered BackPressHandler handles it exactly
        // like system back.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen_online);

        // let the layout extend beyond the screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // find layout view to hold loading view
        loadingLayout = findViewById(R.id.loadingLayout);

         //  Logo start
         ImageView logo = findViewById(R.id.applogo);
         logo.setOnClickListener(new ViewerClickListener(this, 0));
         // Logo end


        // initialize view pager view to display images
        viewPager = findViewById(R.id.view_pager);

        // get intent extras
        wallpapers = getIntent().getStringArrayListExtra("wallpapers");

        // finish only schedules closing and does not stop onCreate, so the return keeps the pager
        // from being built over a null or empty list.
        if (wallpapers == null || wallpapers.isEmpty()) {
            Log.e(FullscreenActivityOnline.class.getSimpleName(), "No wallpapers received in the intent");

            // close to avoid further errors
            finish();

            return;
        }

        // get intent extras that holds the current position
        currentPosition = getIntent().getIntExtra("position", INITIAL_STATE);

        // fetch images using adapter
        WallpaperPagerAdapter pagerAdapter = new WallpaperPagerAdapter(this, wallpapers, "");
        viewPager.setAdapter(pagerAdapter);

        // Set initial position to display the clicked wallpaper
        viewPager.setCurrentItem(currentPosition);

        // Add placeholder to ViewPager.
        viewPager.setPageTransformer(false, new NoOpPageTransformer());

        // Get the device screen width and height
        DisplayMetrics metrics = new DisplayMetrics();
        // getDefaultDisplay is deprecated from API 30, so newer systems read the current window
        // bounds instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            metrics.widthPixels = bounds.width();
            metrics.heightPixels = bounds.height();
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // action buttons start
        downloadButton = findViewById(R.id.download_online);
        downloadButton.setOnClickListener(new ViewerClickListener(this, 1));
        setButton = findViewById(R.id.set_online);
        setButton.setOnClickListener(new ViewerClickListener(this, 2));
        setButton.setOnTouchListener(new ScaleTouchListener(0));
        downloadButton.setOnTouchListener(new ScaleTouchListener(0));
        // action buttons end


        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(1, this));


    }

    // Loads the wallpaper at the given address as a bitmap sized to the display
    public final void loadWallpaperBitmap(Context context, String url) {
        // Uses the context's resource metrics rather than screenWidth and screenHeight, and asks
        // Glide through override to decode at that size.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Shown first and hidden again at the end only when no load is started; on the Glide path
        // it is still visible when this method returns.
        loadingLayout.setVisibility(View.VISIBLE);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with throws IllegalArgumentException for a destroyed activity, so the load is
            // skipped then and for a finishing one.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                BitmapLoadTarget target = new BitmapLoadTarget(this, context, 0);
                Glide.with(context).asBitmap().load(Uri.parse(url)).override(widthPixels, heightPixels)
                        .into(target);
                return;
            }
        }
        loadingLayout.setVisibility(View.GONE);
    }

    public final void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_download_info);
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before any view is touched.
        Objects.requireNonNull(window);
        // The transparent window background leaves only the layout's own content visible around
        // the card.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        CardView card = dialog.findViewById(R.id.card_info);
        TextView dismissButton = dialog.findViewById(R.id.no);
        TextView confirmButton = dialog.findViewById(R.id.yes);
        confirmButton.setOnClickListener(new DownloadOrOpenClickListener(this, 0, dialog));
        dismissButton.setOnClickListener(new ActionClickListener(4, dialog));
        // Shown before the animation starts so the pop plays on a card that is already on screen.
        dialog.show();
        confirmButton.setOnTouchListener(new ScaleTouchListener(0));
        dismissButton.setOnTouchListener(new ScaleTouchListener(0));
        AnimationPlayer player = new AnimationPlayer();
        // The card pops in over 200 ms; the animator is assigned before setDuration and start are
        // called on the player.
        player.animator = ViewAnimations.createPopAnimator(card);
        player.setDuration(200L);
        player.start();
    }

}
