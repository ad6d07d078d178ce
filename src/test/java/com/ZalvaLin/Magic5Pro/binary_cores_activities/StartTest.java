/*
 * Robolectric tests for the Activity_Start splash screen. One test checks that after three seconds
 * of looper time the splash starts Go_To_Content with the slide-in enter animation and finishes
 * itself. The other checks that the logo and splash image views both receive drawables. Glide's
 * process-wide instance is torn down after each test.
 */
package com.ZalvaLin.Magic5Pro.binary_cores_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ZalvaLin.Magic5Pro.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void splashLeadsToHomeAndFinishes() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.layoutRoot.getVisibility());

        // idleFor moves the main looper's clock forward three seconds and runs every task due by
        // then, so the hand-off to Go_To_Content must be scheduled within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Go_To_Content.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals(R.anim.slide_in_left_activity, shadowOf(start).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void splashImagesLandInTheirViews() throws InterruptedException {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        // The images can finish loading off the main thread, so the loop alternates draining the
        // main looper with 10 ms sleeps, giving up after 300 rounds (about three seconds), until
        // both views have drawables.
        for (int i = 0; i < 300 && (start.logoImage.getDrawable() == null || start.splashImage.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(start.logoImage.getDrawable());
        assertNotNull(start.splashImage.getDrawable());
    }
}
