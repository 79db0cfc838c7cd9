/*
 * Checks that the splash screen starts nothing at once, then opens MainActivity within the 10 s
 * poll and finishes itself.
 */
package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void opensMainActivityAfterTheSplashAndFinishes() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Right after setup nothing has started yet: the splash waits before opening the next
        // screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Shares the polling from LaunchApp, because the splash starts MainActivity from its own
        // thread.
        Intent next = LaunchApp.awaitNextStartedActivity(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
