/*
 * Tests the play screen under Robolectric: playback, pause and mute toggles, releasing the player
 * on pause, the emoji rain and its animations, and how often closing the screen shows an
 * interstitial. prepareHost registers every raw sound with the host's media player and captures
 * the last player the app creates in the static field player. Every test opens the screen through
 * open(). PlayActivity.activity_view_count is static and counts opens across instances, so setUp
 * zeroes it. The ad tests depend on that starting value.
 */
package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /** The host's record of the last MediaPlayer that the app created. */
    static ShadowMediaPlayer player;

    static DataSource sound(int rawId) {
        // Builds the same android.resource URI form for a raw id, so the registered media info
        // matches what the app hands to its player.
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
    }

    /**
     * Lets the host play the app's raw sounds, which it does not decode itself, and stops its frame
     * clock from running on by itself: the play screen animates for ever, so the host's looper
     * would never go idle. Frames then come as a test advances the clock.
     */
    static void prepareHost() {
        // Paused, frames run only as a test advances the looper clock with idleMainLooper.
        ShadowChoreographer.setPaused(true);
        // Cleared so that a test never sees a player left over from an earlier test.
        player = null;
        for (int rawId : Resources.playerSoundArray) {
            // A 60000 ms length and no preparation delay, so prepare finishes at once and start
            // can follow.
            ShadowMediaPlayer.addMediaInfo(sound(rawId), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // Each new player replaces the last, so after a resume player points at the newly created
        // one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    @Before
    public void setUp() {
        prepareHost();
        // Every test begins counting opens from zero.
        PlayActivity.activity_view_count = 0;
    }

    private static ActivityController<PlayActivity> open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("index", index).putExtra("name", "Song");
        // setup() takes the activity through create, start and resume, so playback has started
        // when this returns.
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }

    private static int background(View view) {
        // Compares backgrounds by the resource id their drawable came from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void anIndexOutOfRangeStaysSilentWithoutACrash() {
        // An index equal to the array length is one past the last sound. The test expects the
        // player released (END) and the activity still running.
        PlayActivity activity = open(Resources.playerSoundArray.length).get();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseTogglesPlaybackAndItsIcon() {
        View btnPause = open(0).get().findViewById(R.id.btnPause);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // Toggles the same player: the first click pauses, the second starts it again.
        btnPause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(R.drawable.iconpause, background(btnPause));

        btnPause.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(R.drawable.iconplay, background(btnPause));
    }

    @Test
    public void muteTogglesTheVolumeAndItsIcon() {
        View btnMute = open(0).get().findViewById(R.id.btnMute);

        btnMute.performClick();
        // Muting sets both channels to 0.
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(0f, player.getRightVolume(), 0f);
        assertEquals(R.drawable.soundclose, background(btnMute));

        btnMute.performClick();
        // Unmuting restores 0.9 on each channel, not full volume.
        assertEquals(0.9f, player.getLeftVolume(), 0.001f);
        assertEquals(0.9f, player.getRightVolume(), 0.001f);
        assertEquals(R.drawable.soundopen, background(btnMute));
    }

    @Test
    public void closeOnTheThirdOpenFinishesAndShowsAnAd() {
        // Starting the count at 2 makes this open the third.
        PlayActivity.activity_view_count = 2;
        PlayActivity activity = open(0).get();

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
        // The InterstitialAd stub logs one "Ads" line for each ad it shows.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // One load at the open, one as the ad is tried, and one more once it has closed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(3, activity.ads_load_count);
    }

    @Test
    public void adsAreTriedOnOpens3_6_10And13OfEachCycle() {
        List<Integer> opensWithAnAd = new ArrayList<>();
        // The count starts at 0 from setUp, so the loop covers opens 1 to 16. The expected list
        // below has opens 3, 6, 10 and 13, then 16, which is the third open of a new 13-open
        // cycle.
        for (int open = 1; open <= 16; open++) {
            PlayActivity activity = open(0).get();
            // The ad loads as the first frame lets the main thread's queue go on.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            int adsShown = ShadowLog.getLogsForTag("Ads").size();
            // Back is expected to finish the screen just as the close button does.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // A new "Ads" line during this close means an ad was shown on this open.
            if (ShadowLog.getLogsForTag("Ads").size() > adsShown) {
                opensWithAnAd.add(open);
            }
        }
        assertEquals(List.of(3, 6, 10, 13, 16), opensWithAnAd);
    }

    @Test
    public void imagesAnimateAndEmojisRainUntilTheyFallOutAndATouchRestartsTheRain() {
        PlayActivity activity = open(0).get();
        assertNotNull(activity.findViewById(R.id.imageShining).getAnimation());
        assertNotNull(activity.findViewById(R.id.imageShining4).getAnimation());
        assertNotNull(activity.findViewById(R.id.imageNota1).getAnimation());

        ViewGroup rain = activity.findViewById(R.id.play_activity);
        // The screen layout itself has 9 children. Emojis are added after them, so child 9 is the
        // first emoji.
        int layoutViews = 9;
        // Frames come as the clock advances: the first attaches the screen, and the first drop falls.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Ten new children mean one drop released 10 emojis.
        assertEquals(layoutViews + 10, rain.getChildCount());
        View firstEmoji = rain.getChildAt(layoutViews);

        for (int drop = 0; drop < 12; drop++) {
            // 12 × 700 ms = 8400 ms, long enough for the first emoji's fall to end and remove it,
            // while later drops keep adding new ones.
            ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        }
        assertEquals(-1, rain.indexOfChild(firstEmoji));
        assertTrue(rain.getChildCount() > layoutViews + 10);

        // A touch drops at once, well before the next 700 ms drop.
        View lastEmoji = rain.getChildAt(rain.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // A different last child within 50 ms shows that the touch added emojis of its own.
        assertNotSame(lastEmoji, rain.getChildAt(rain.getChildCount() - 1));
    }

    @Test
    public void thePlayerIsFreedOnPauseTheButtonsThenDoNothingAndItPlaysAgainOnResume() {
        ActivityController<PlayActivity> controller = open(0);
        PlayActivity activity = controller.get();
        View btnPause = activity.findViewById(R.id.btnPause);
        View btnMute = activity.findViewById(R.id.btnMute);
        // Muted before the pause, to check that mute survives into the new player.
        btnMute.performClick();
        controller.pause();
        // Pausing the activity releases the player (END).
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        btnPause.performClick();
        btnMute.performClick();
        // With no player, the clicks change neither icon: they stay iconplay and soundclose.
        assertEquals(R.drawable.iconplay, background(btnPause));
        assertEquals(R.drawable.soundclose, background(btnMute));

        controller.resume();
        // Resuming creates and starts a new player, which keeps the muted volume of 0.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(0f, player.getLeftVolume(), 0f);
        btnPause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
