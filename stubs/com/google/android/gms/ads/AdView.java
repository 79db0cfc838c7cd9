// Stand-in for the ad service's SDK, which no registry here serves: a plain banner view that
// layouts inflate. Every request is filled at once, as a test ad would be, and the filled banner
// shows as a plain coloured strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Fills at once and calls onAdLoaded before returning, unlike the real banner, which loads
        // over the network later.
        setBackgroundColor(Color.LTGRAY);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
