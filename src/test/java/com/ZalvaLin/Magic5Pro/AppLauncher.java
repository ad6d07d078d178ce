package com.ZalvaLin.Magic5Pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.ZalvaLin.Magic5Pro.binary_cores_activities.Activity_Start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


/**
 * The README's start command: runs the app from its launcher activity under Robolectric (the
 * Android host here), lets the splash's three delayed steps run, follows it to the home screen and
 * saves a screenshot of each screen under target/. The wallpaper server stand-in serves the
 * bundled wallpapers on 127.0.0.1 meanwhile, and the app is pointed at it as on a device.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {
    @Rule
    public final ServerStandIn standIn = new ServerStandIn();

    @Test
    public void start() throws Exception {
        System.out.println("Wallpaper server stand-in on " + standIn.base());
        ActivityController<Activity_Start> splash = Robolectric.buildActivity(Activity_Start.class).setup();
        // 1200 ms lets the splash draw before its screenshot.
        settle(1200);
        save(splash.get(), "screenshot-splash.png");
        // Another 2000 ms lets the splash's remaining delayed steps start the next activity.
        settle(2000);
        // Robolectric records startActivity instead of launching anything, so the home screen is
        // built from the recorded intent.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.get().isFinishing() + ", started " + next.getComponent().getClassName());
        // It is built with that same intent so that its extras reach the home screen.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(1000);
        save(home, "screenshot-home.png");
    }

    /** Runs the main looper for the given time, letting background work (Glide) land between steps. */
    private static void settle(long millis) throws InterruptedException {
        // Runs in steps of 100 ms; for example, 1200 gives 12 idles and about 240 ms of real
        // sleep.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 1080x1920 is the configured w360dp-h640dp screen at xxhdpi's factor of 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ must already exist, since FileOutputStream does not create directories.
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + activity.getClass().getSimpleName() + ": " + file);
    }
}
