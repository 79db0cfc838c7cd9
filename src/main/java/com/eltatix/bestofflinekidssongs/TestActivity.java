package com.eltatix.bestofflinekidssongs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads an interstitial with a test-device request when the activity opens and shows the first
 * one as soon as it has loaded.
 */
public class TestActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private boolean adShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        MobileAds.initialize(this, getString(R.string.mobileAdsId));

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.adUnitId_interstitial));
        // addTestDevice asks the SDK to serve test ads to the device with that id.
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad loads after onCreate has returned, so it is shown here; the ones loaded
                // after it closes are not.
                if (!adShown) {
                    adShown = true;
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                // The reload after closing builds a plain request without the test-device id.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        show_ads();
    }


    private void show_ads(){
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        // isLoaded() is true only if an earlier request has finished loading. The loadAd call just
        // above is still pending.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
