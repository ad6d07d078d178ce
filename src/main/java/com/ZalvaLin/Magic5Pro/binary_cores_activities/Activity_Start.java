/*
 * Splash screen that loads the launcher icon and splash image with Glide, then schedules three
 * StartScreenTask steps on the main thread.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;

import app.wallpaper.StartScreenTask;


public class Activity_Start extends AppCompatActivity {
    public static final int      INITIAL_STATE = 0;
    // Views
    public              ImageView    logoImage;
    public              ImageView    splashImage;
    public              LinearLayout layoutRoot;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        // Mask equals flag, so only this one window flag is turned on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        // These lookups must follow setContentView, or findViewById returns null.
        logoImage = findViewById(R.id.logo);
        splashImage = findViewById(R.id.splash);
        layoutRoot = findViewById(R.id.layoutRoot);

        Glide.with(this).load(R.mipmap.ic_launcher).into(logoImage);
        Glide.with(this).load(R.drawable.splash).into(splashImage);

        // Step index and delay both derive from INITIAL_STATE: with 0 the steps are 0 at 0 ms, 1
        // at 1000 ms and 2 at 3000 ms. All three post to the main looper, so they run in that
        // order on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new StartScreenTask(this, INITIAL_STATE + 0), INITIAL_STATE);
        new Handler(Looper.getMainLooper()).postDelayed(new StartScreenTask(this, INITIAL_STATE + 1), INITIAL_STATE + 1000L);
        new Handler(Looper.getMainLooper()).postDelayed(new StartScreenTask(this, INITIAL_STATE + 2), INITIAL_STATE + (1000L * 3));
    }

}
