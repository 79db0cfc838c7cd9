// Stand-in for the ad service's SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

/** Ad events; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
