/*
 * Plays one song with decoration on screen. The launching intent supplies "index" into
 * Resources.playerSoundArray and "name" for the title. onCreate starts playback, and onResume sees
 * a non-null player at that point, so the song does not start twice. onPause and onStop release
 * the player and null the field, then onResume builds a new one that starts from the beginning;
 * setPause and setMute therefore check for null. A static view counter, with per-instance load and
 * click counters, decides in show_ads whether an interstitial appears when the user closes the
 * screen or presses back.
 */
package com.eltatix.bestofflinekidssongs;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.luolc.emojirain.EmojiRainLayout;

public class PlayActivity extends AppCompatActivity {

    private EmojiRainLayout mContainer;
    private Button btnMute, btnPause;
    private InterstitialAd mInterstitialAd;
    /**
     * Static, so it is shared by every PlayActivity opened in the same process and counts openings
     * from 1 to 13 before wrapping.
     */
    public static int activity_view_count = 0;

    private ImageView imageShining, imageShining2, imageShining3, imageShining4, imageNota1;

    private MediaPlayer mediaPlayer;
    private MediaController mediaController;
    /**
     * Kept across release and rebuild of the player, so onResume can reapply it.
     */
    private boolean isMute = false;
    /**
     * Per-instance counters, so both start at 0 for each new PlayActivity.
     */
    public int ads_click_count = 0, ads_load_count = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        actionBarHide();

        mContainer = findViewById(R.id.play_activity);
        btnMute = findViewById(R.id.btnMute);
        btnPause = findViewById(R.id.btnPause);

        imageShining = findViewById(R.id.imageShining);
        imageShining2 = findViewById(R.id.imageShining2);
        imageShining3 = findViewById(R.id.imageShining3);
        imageShining4 = findViewById(R.id.imageShining4);
        imageNota1 = findViewById(R.id.imageNota1);

        TextView textViewName = findViewById(R.id.textViewName);
        // The title font is loaded from the bundled assets on each creation.
        Typeface font = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/RAVIE.TTF");
        textViewName.setTypeface(font);
        textViewName.setText(getIntent().getStringExtra("name"));

        // On the 13th opening the counter reaches 13. On the 14th it is reset to 0 and then
        // incremented to 1, so show_ads matches on the 3rd, 6th, 10th and 13th opening of each
        // cycle of 13.
        if (activity_view_count >= 13) {
            activity_view_count = 0;
        }
        activity_view_count++;

        // ads_init must run before setAdListener below, because it is what creates
        // mInterstitialAd.
        ads_init();
        setFadeInOutAnimations();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // This counts completed loads, not ads shown. With the limit ads_load_count <= 5,
                // show_ads stops after the sixth load.
                ads_load_count++;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // After an interstitial is dismissed, a fresh one is requested so that a later
                // show_ads call may find one loaded.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // playSong needs extras with "index" between 0 and 22. If the extras are missing,
        // getExtras() returns null and getInt throws.
        playSong();
    }


    //    *************************   Admob   ***************************


    private void ads_init() {
        MobileAds.initialize(this, getString(R.string.mobileAdsId));
        // The first interstitial is requested as soon as the screen opens, so one may be ready by
        // the time the user leaves.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.adUnitId_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


//    ***************************************************************


    public void actionButton_click(View v) {
        // Dispatch is by view id.
        if (v.getId() == R.id.btnPause) {
            setPause();
        } else if (v.getId() == R.id.btnMute) {
            setMute();
        } else if (v.getId() == R.id.btnClose) {
            // The ad check runs before finish(), and the activity closes whether or not an ad was
            // shown.
            show_ads();
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rain restarts each time the activity becomes visible again, such as after returning
        // from an ad or another app.
        showRainAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player freed in onPause is made again on return, muted if the user had muted it.
        if (mediaPlayer == null) {
            playSong();
            if (isMute && mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both onPause and onStop release the player; the second call finds the field null and
        // does nothing.
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity first; the ad check follows.
        super.onBackPressed();
        show_ads();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for each touch event the views don't consume, including down, move and up, so one
        // gesture can restart the rain several times.
        showRainAnimation();
        return super.onTouchEvent(event);
    }


    private void actionBarHide(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
        // The status and navigation bars are hidden. With immersive sticky, a swipe shows them
        // briefly and they hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void show_ads() {
        // An ad is considered only while this instance's counters stay under their limits and the
        // shared view counter is on one of the four chosen values. For example, at view count 6
        // with two loads so far, it goes on to the check below.
        if(ads_click_count <=3 && ads_load_count <=5) {

            if (activity_view_count == 3 || activity_view_count == 6 || activity_view_count == 10 || activity_view_count == 13) {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // A new request was just sent, so this shows only an ad that had already loaded
                // earlier.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        }
    }

    private void setPause() {
        // The player is released in onPause and made again in onResume
        if (mediaPlayer == null) {
            return;
        }

        // The action follows the player's live state, and the button background is swapped to
        // match.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            btnPause.setBackgroundResource(R.drawable.iconpause);
        } else {
            mediaPlayer.start();
            btnPause.setBackgroundResource(R.drawable.iconplay);
        }
    }


    private void setMute() {
        // With no player (between onPause and onResume) the tap is ignored and isMute stays as it
        // was.
        if (mediaPlayer != null) {

            if (!isMute) {
                btnMute.setBackgroundResource(R.drawable.soundclose);
                mediaPlayer.setVolume(0.0f, 0.0f);
                isMute = true;
            } else {
                btnMute.setBackgroundResource(R.drawable.soundopen);
                isMute = false;
                // Unmuting sets 0.9 on both channels, while a player rebuilt in onResume keeps the
                // default volume unless muted.
                mediaPlayer.setVolume(0.9f, 0.9f);
            }
        }
    }


    private void playSong() {

        Bundle extras = getIntent().getExtras();
        // The index comes straight from the adapter's row position.
        int index = extras.getInt("index");
        mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }

            // The array lookup and create sit inside the try, so an out-of-range index, or a null
            // player from create making start throw, is logged instead of crashing. create
            // prepares the player synchronously, so start can follow at once.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), Resources.playerSoundArray[index]);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    MediaPlayer.OnPreparedListener PreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                mediaPlayer = mp;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Nulling the field is what tells onResume, setPause and setMute that no player exists.
     */
    private void releasePlayer() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    //    ************************   Animation   *****************************************


    private void setFadeInOutAnimations() {

        /*We set animations for the nota*/

        //fadein & fadeout
        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Both animations come from resources. The first image keeps the resource durations, and
        // the next three override them below with 3000, 2000 and 2500 ms.
        Animation fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        imageShining.startAnimation(fadeIn);
        imageShining.startAnimation(fadeOut);

        //fadein & fadeout 2
        Animation fadeIn2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeIn2.setDuration(3000);
        Animation fadeOut2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeOut2.setDuration(3000);

        imageShining2.startAnimation(fadeIn2);
        imageShining2.startAnimation(fadeOut2);


        //fadein & fadeout 3

        Animation fadeIn3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeIn3.setDuration(2000);
        Animation fadeOut3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeOut3.setDuration(2000);

        imageShining3.startAnimation(fadeIn3);
        imageShining3.startAnimation(fadeOut3);

        //fadein & fadeout 4

        Animation fadeIn4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeIn4.setDuration(2500);
        Animation fadeOut4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        fadeOut4.setDuration(2500);

        imageShining4.startAnimation(fadeIn4);
        imageShining4.startAnimation(fadeOut4);



        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        // The note image gets the slide_up animation instead of a fade.
        imageNota1.startAnimation(slide_up);
    }


    //    *****************************   END    ******************************************


    private void showRainAnimation() {
        mContainer.addEmoji(R.drawable.shining2);
        mContainer.addEmoji(R.drawable.shining3);
        mContainer.addEmoji(R.drawable.shining4);
        // Any current drop is stopped before the settings are applied and dropping starts again,
        // so each call restarts the rain with these same values.
        mContainer.stopDropping();
        mContainer.setPer(10);
        mContainer.setDropDuration(7200);
        mContainer.setDropFrequency(700);
        mContainer.startDropping();
    }

}
