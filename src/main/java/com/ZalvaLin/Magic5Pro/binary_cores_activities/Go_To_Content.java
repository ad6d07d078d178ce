package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import listeners.ConsentFailureListener;

import tasks.ConsentRequestTask;

import builder.ParametersBuilder;

import request.RequestParameters;

import consent.ConsentExecutor;
import consent.ConsentInformation;
import consent.ConsentProvider;

import rate.RateDialogClickListener;
import rate.RateDialogHandler;
import rate.RateManager;
import rate.RatePreferences;

import app.wallpaper.AdSetupTask;
import app.wallpaper.CallbackRegistry;
import wallpaper.ConsentUpdateListener;
import app.wallpaper.LinkClickListener;
import app.wallpaper.ScaleTouchListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalvaLin.Magic5Pro.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Cl;
import com.google.android.gms.internal.ads.N6;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class Go_To_Content extends AppCompatActivity {
    /**
     * Static, so the ads are shared across instances and outlive any one activity until cleared in
     * onDestroy.
     */
    public static InterstitialAd interstitialAdPrimary, interstitialAdSecondary;

    public boolean adShown = false;
    public boolean adLoadRequested = false;
    public ConsentInformation consentInfo;

    public final AtomicBoolean adLoadStarted = new AtomicBoolean(false);
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public final CallbackRegistry backPressedCallback = new CallbackRegistry(2, this);

    public ImageView leftButton, rightButton, centerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492894);

        // let the layout extend beyond the screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // call rate
        if (RateManager.instance == null) {
            // Double-checked creation, so only one manager is built even if several threads get
            // here.
            synchronized (RateManager.class) {
                if (RateManager.instance == null) {
                    RateManager.instance = new RateManager(this);
                }
            }
        }
        RateManager rateManager = RateManager.instance;
        // These thresholds are reapplied on every create: at least 4 launches, 0 days since
        // install and 1 day since the last reminder.
        rateManager.installDays = 0;
        rateManager.launchTimes = 4;
        rateManager.remindInterval = 1;
        Context rateContext = (Context) rateManager.context;
        // remember the first launch date and count this launch
        if (RatePreferences.get(rateContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = RatePreferences.get(rateContext).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // Counted on every onCreate, including when the activity is recreated after a
        // configuration change.
        int launchTimes = RatePreferences.get(rateContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = RatePreferences.get(rateContext).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // show the rate dialog once the launch, install-day and remind thresholds are reached
        RateManager dialogManager = RateManager.instance;
        Context dialogContext = (Context) dialogManager.context;
        if (RatePreferences.get(dialogContext).getBoolean("android_rate_is_agree_show_dialog", true)
                && RatePreferences.get(dialogContext).getInt("android_rate_launch_times", 0) >= dialogManager.launchTimes) {
            long installDate = dialogContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L);
            int installDays = dialogManager.installDays;
            // 86400000 is milliseconds per day. The product is int arithmetic and stays in range
            // only up to 24 days; 25 days would already exceed the int range.
            if (new Date().getTime() - installDate >= installDays * 86400000) {
                // A reminder date that was never stored reads as 0, so this check passes on the
                // first run.
                long remindDate = dialogContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L);
                int remindInterval = dialogManager.remindInterval;
                if (new Date().getTime() - remindDate >= remindInterval * 86400000) {
                    RateManager shownManager = RateManager.instance;
                    // A dialog needs a live window; none is shown while the activity is finishing.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
                        RateDialogHandler dialogHandler = (RateDialogHandler) shownManager.dialogHandler;
                        builder.setMessage(getString(2131755231));
                        builder.setTitle(getString(2131755234));
                        // Not cancelable, so the dialog closes only through one of its three
                        // buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(2131755233), new Cl(dialogHandler, this, 1));
                        builder.setNeutralButton(getString(2131755230), new RateDialogClickListener(0, this));
                        builder.setNegativeButton(getString(2131755232), new RateDialogClickListener(1, this));
                        builder.create().show();
                    }
                }
            }
        }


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
        // The update flag is set under the information lock before the request task is queued.
        synchronized (information.lock) {
            information.updateRequested = true;
        }
        N6 requester = information.requester;
        ConsentRequestTask requestTask = new ConsentRequestTask(requester, this, requestParameters, updateListener, failureListener, 3, false);
        ((ConsentExecutor) requester.i).execute(requestTask);

        // Starts the ad thread only when consent already allows ads. getAndSet keeps it to one
        // start per activity instance.
        if (consentInfo.canRequestAds() && !adLoadStarted.getAndSet(true)) {
            // load ads background threads
            Thread backgroundThreadAd = new Thread(
                new AdSetupTask(
                    Go_To_Content.this, 2)
            );
            backgroundThreadAd.start();
        }

        // Queued on the pool whatever the consent state.
        executor.execute(new AdSetupTask(Go_To_Content.this, 0));

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);


    }

    @Override
    public final void onDestroy() {
        // Clearing the static ads drops references that would otherwise outlive this activity.
        if (interstitialAdSecondary != null) {
            interstitialAdSecondary = null;
        }
        if (interstitialAdPrimary != null) {
            interstitialAdPrimary = null;
        }

        // Stop the background tasks
        if (executor != null && !executor.isShutdown()) {
            // Interrupts running tasks and drops queued ones once the activity is gone.
            executor.shutdownNow();
        }
        super.onDestroy();
    }

}
