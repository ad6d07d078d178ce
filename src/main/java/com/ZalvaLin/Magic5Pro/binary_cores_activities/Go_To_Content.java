/*
 * Main menu screen that shows a rating prompt when its launch conditions are met, wires three
 * buttons to LinkClickListener modes 0 to 2 with scale feedback, queues a consent information
 * update in the background and starts ad setup work. The two interstitial ads live in static
 * fields that onDestroy clears along with shutting down the executor.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import listeners.ConsentFailureListener;

import tasks.ConsentRequestTask;

import builder.ParametersBuilder;

import request.RequestParameters;

import consent.ConsentExecutor;
import consent.ConsentInformation;
import consent.ConsentProvider;

import hotchemi.android.rate.AppRate;

import app.wallpaper.AdSetupTask;
import app.wallpaper.BackPressHandler;
import wallpaper.ConsentUpdateListener;
import app.wallpaper.LinkClickListener;
import app.wallpaper.ScaleTouchListener;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.N6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class Go_To_Content extends AppCompatActivity {
    /**
     * Static, so they are shared by every instance of this activity and outlive one until
     * onDestroy sets them to null.
     */
    public static InterstitialAd interstitialAdPrimary, interstitialAdSecondary;

    public boolean wallpaperAdLoadRequested = false;
    public boolean adLoadRequested = false;
    public ConsentInformation consentInfo;

    /**
     * getAndSet makes the consent-gated ad thread start at most once per activity instance.
     */
    public final AtomicBoolean adLoadStarted = new AtomicBoolean(false);
    /**
     * Pool for AdSetupTask mode 0; shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public final BackPressHandler backPressedCallback = new BackPressHandler(2, this);

    public ImageView leftButton, rightButton, centerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_go_to_content);

        // let the layout extend beyond the screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // call rate
        AppRate.with(this).setInstallDays(0).setLaunchTimes(4).setRemindInterval(1).monitor();
        // monitor above counts this launch first; with install days 0 and launch times 4 the
        // dialog can appear from the fourth launch, and after a remind choice again one day later.
        AppRate.showRateDialogIfMeetsConditions(this);


        // main buttons start
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        centerButton = findViewById(R.id.center);
        // main buttons end

        leftButton.setOnClickListener(new LinkClickListener(this, 0));
        centerButton.setOnClickListener(new LinkClickListener(this, 1));
        rightButton.setOnClickListener(new LinkClickListener(this, 2));

        // set touch animation
        leftButton.setOnTouchListener(new ScaleTouchListener(1));
        rightButton.setOnTouchListener(new ScaleTouchListener(1));
        centerButton.setOnTouchListener(new ScaleTouchListener(1));

        // request a consent information update in the background
        new ParametersBuilder();
        RequestParameters requestParameters = new RequestParameters(5);
        ConsentInformation information = ConsentProvider.get(this).getConsentInformation();
        consentInfo = information;
        ConsentUpdateListener updateListener = new ConsentUpdateListener(this);
        ConsentFailureListener failureListener = new ConsentFailureListener(3);
        // The flag is written under the consent information's own lock so other threads that read
        // it under that lock see the change.
        synchronized (information.lock) {
            information.updateRequested = true;
        }
        N6 requester = information.requester;
        // Results come back through ConsentUpdateListener or ConsentFailureListener rather than as
        // a return value, because the task runs on a ConsentExecutor.
        ConsentRequestTask requestTask = new ConsentRequestTask(requester, this, requestParameters, updateListener, failureListener, 3, false);
        ((ConsentExecutor) requester.i).execute(requestTask);

        // Reads whatever consent state is stored when this line runs; the ad thread starts only if
        // ads may be requested and the flag was still false.
        if (consentInfo.canRequestAds() && !adLoadStarted.getAndSet(true)) {
            // load ads background threads
            Thread backgroundThreadAd = new Thread(
                new AdSetupTask(
                    Go_To_Content.this, 2)
            );
            backgroundThreadAd.start();
        }

        // Unlike the thread above, this task is queued on the pool without any consent check.
        executor.execute(new AdSetupTask(Go_To_Content.this, 0));

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);


    }

    @Override
    public final void onDestroy() {
        if (interstitialAdSecondary != null) {
            interstitialAdSecondary = null;
        }
        if (interstitialAdPrimary != null) {
            interstitialAdPrimary = null;
        }

        // Stop the background tasks
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts pool work only; the separate Thread started in onCreate is
            // not stopped here.
            executor.shutdownNow();
        }
        super.onDestroy();
    }

}
