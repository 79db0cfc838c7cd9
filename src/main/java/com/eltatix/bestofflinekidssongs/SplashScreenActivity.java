/*
 * Shows the splash layout while a background thread waits 2500 ms. The thread then opens
 * MainActivity and finishes the splash, so pressing back from the list does not return here.
 */
package com.eltatix.bestofflinekidssongs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        actionBarHide();


        Thread thread = new Thread()
        {
            @Override
            public void run() {
                try
                {
                    // sleep is Thread's own method here, so only the background thread waits and
                    // the screen stays responsive.
                    sleep(2500);
                } catch(InterruptedException e){
                    e.printStackTrace();
                }
                finally
                {
                    // This runs in finally, so MainActivity opens even when the sleep is
                    // interrupted.
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        thread.start();
    }



    /**
     * getSupportActionBar returns null when the theme has no action bar.
     */
    private void actionBarHide(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
    }

}
