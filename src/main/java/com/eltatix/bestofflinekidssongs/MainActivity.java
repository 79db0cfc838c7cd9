/*
 * Shows the song list screen. It builds 23 PlayModel entries in a fixed order and binds them to
 * the ListView through PlayerListAdapter. It then starts the Mobile Ads SDK and loads a banner
 * into the layout's AdView. A row's position doubles as the index into Resources.playerSoundArray
 * that PlayActivity plays, so the entries here and the sounds there must stay in the same order.
 * The action bar is hidden before any content is built.
 */
package com.eltatix.bestofflinekidssongs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ListView listView;
    private Typeface font;
    private List<PlayModel> playerList;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        actionBarHide();

        // The list is filled before the adapter is made, and the adapter keeps this same list
        // object, so the rows show exactly these entries.
        playerList = new ArrayList<>();
        listView = findViewById(R.id.listView);

        // Order matters. Position n plays Resources.playerSoundArray[n], so "Bath Song" at
        // position 3 plays the fourth sound in that array. Inserting an entry here without
        // inserting its sound there shifts every later song.
        playerList.add(new PlayModel(R.drawable.abcsong, "ABC Song", "",2));
        playerList.add(new PlayModel(R.drawable.baabaablacksheep, "Baabaa Black Sheep Song", "",2));
        playerList.add(new PlayModel(R.drawable.babysharkkidssongs, "Baby Shark Song", "",2));
        playerList.add(new PlayModel(R.drawable.bathsong, "Bath Song", "",2));
        playerList.add(new PlayModel(R.drawable.bingodogsong, "Bingo Dog Song", "",2));
        playerList.add(new PlayModel(R.drawable.doyoulikebrocolli, "Do You Like Broccoli Song", "",2));
        playerList.add(new PlayModel(R.drawable.fingerfamilysong, "Finger Family Song", "",2));
        playerList.add(new PlayModel(R.drawable.fivemonkeys, "Five Little Monkeys Song", "",2));
        playerList.add(new PlayModel(R.drawable.goawayscarymonster, "Go Away Scary Monster Song", "",2));
        playerList.add(new PlayModel(R.drawable.hickorydickorydock, "Hickory Dickory Dock Song", "",2));
        playerList.add(new PlayModel(R.drawable.hushlittlebaby, "Hush Little Baby Song", "",2));
        playerList.add(new PlayModel(R.drawable.ifyouhappy, "If You're Happy Song", "",2));
        playerList.add(new PlayModel(R.drawable.itsybitsyspider, "Itsy Bitsy Spider Song", "",2));
        playerList.add(new PlayModel(R.drawable.johnyjohnyyespapa, "Johny Johny Yes Papa Song", "",2));
        playerList.add(new PlayModel(R.drawable.maryhadalittlelamb, "Mary Had a Little Lamb Song", "",2));
        playerList.add(new PlayModel(R.drawable.oldmacdonal, "Old Macdonald Had a Farm Song ", "",2));
        playerList.add(new PlayModel(R.drawable.putonyourshoes, "Put On Your Shoes Song", "",2));
        playerList.add(new PlayModel(R.drawable.raingoaway, "Rain Go Away Song", "",2));
        playerList.add(new PlayModel(R.drawable.rowrow, "Row Row Song", "",2));
        playerList.add(new PlayModel(R.drawable.sevenstepsnumbers, "Seven Steps Numbers Song ", "",2));
        playerList.add(new PlayModel(R.drawable.tenindian, "Ten Little Indians Song", "",2));
        playerList.add(new PlayModel(R.drawable.thewheelsofthebus, "The Wheels On The Bus Song", "",2));
        playerList.add(new PlayModel(R.drawable.twinklestars, "Twinkle Twinkle Little Star Song", "",2));

        // One row per entry is inflated from my_custom_list, and tapping a row's image or name
        // opens PlayActivity for that position.
        PlayerListAdapter playerListAdapter = new PlayerListAdapter(MainActivity.this, R.layout.my_custom_list, playerList);
        listView.setAdapter(playerListAdapter);

        // The SDK is started with the app id from string resources before the banner request is
        // sent.
        MobileAds.initialize(this, getString(R.string.mobileAdsId));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // All five callbacks are empty, so a failed load or a click leaves the screen unchanged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        // The request carries no extra targeting and is sent once, when the screen is created.
        mAdView.loadAd(adRequest);
    }



    /**
     * getSupportActionBar returns null when the theme has no action bar, hence the check.
     */
    private void actionBarHide(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
    }
}
