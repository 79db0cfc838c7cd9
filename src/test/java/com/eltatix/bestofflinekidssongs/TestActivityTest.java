/*
 * Checks that TestActivity shows an interstitial as soon as it loads, and that it has another one
 * loaded afterwards.
 */
package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void loadsAnInterstitialAndShowsItOnceItHasLoaded() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // Runs the stub's posted load, then the show and the reload that the close asks for.
        ShadowLooper.idleMainLooper();

        // Shown once; its close asked for the next ad, which is loaded and waits.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // The ad is read from a private field by reflection, so renaming that field breaks this
        // test.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(ad.isLoaded());
    }
}
