package com.ZalvaLin.Magic5Pro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until a condition holds, letting background work post back. */
public final class Looping {
    private Looping() {
    }

    /**
     * Runs at most 400 rounds of 20 ms looper time plus a 10 ms real sleep for background threads,
     * then asserts the condition.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
