// Stand-in for the ad service's SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The stand-in has no service to reach, so there is nothing to set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
