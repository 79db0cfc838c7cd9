package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void loadsAnInterstitialAndShowsIt() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        // Shown, not skipped as not loaded; its close asked for the next ad, which is loaded.
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(ad.isLoaded());
    }
}
