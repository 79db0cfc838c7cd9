/*
 * Checks the home screen. The list must hold one row per entry of Resources.playerSoundArray, each
 * with its picture, name and custom font, under a banner that has loaded. Tapping a row's name or
 * picture must start PlayActivity with that row's index and name, and that screen must then play
 * the matching raw sound.
 */
package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly created
     * activity from these field initialisers.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ListView listView = activity.findViewById(R.id.listView);
    private final ListAdapter adapter = listView.getAdapter();

    @Test
    public void listsTheSongsWithPictureNameAndFontUnderALoadedBanner() {
        assertEquals(23, adapter.getCount());
        // Row positions are used as indexes into the sound array, so the two lengths must agree.
        assertEquals(Resources.playerSoundArray.length, adapter.getCount());

        // Position 22 is the last of the 23 rows.
        View row = adapter.getView(22, null, listView);
        TextView name = row.findViewById(R.id.textViewName);
        assertEquals("Twinkle Twinkle Little Star Song", name.getText().toString());
        // Any typeface other than the default shows that the adapter set its own font.
        assertNotEquals(Typeface.DEFAULT, name.getTypeface());
        ImageView picture = row.findViewById(R.id.imageView);
        assertEquals(R.drawable.twinklestars, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // The AdView stub sets a background only in loadAd, so a background proves the banner was
        // asked to load.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void tappingARowsNameOrPictureOpensThatSong() {
        View row = adapter.getView(2, null, listView);
        // Binding a later row before clicking shows that the click reports the tapped row (2), not
        // the row bound last.
        adapter.getView(5, null, listView);

        row.findViewById(R.id.textViewName).performClick();
        Intent byName = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), byName.getComponent().getClassName());
        assertEquals(2, byName.getIntExtra("index", -1));
        assertEquals("Baby Shark Song", byName.getStringExtra("name"));

        row.findViewById(R.id.imageView).performClick();
        Intent byPicture = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, byPicture.getIntExtra("index", -1));
        assertEquals("Baby Shark Song", byPicture.getStringExtra("name"));

        // Must run before PlayActivity is built, so that the host knows the raw sound and records
        // the player it creates.
        PlayActivityTest.prepareHost();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, byName).setup().get();
        assertEquals("Baby Shark Song", ((TextView) play.findViewById(R.id.textViewName)).getText().toString());
        // The data source must be the android.resource URI of the song's raw id, in the same form
        // that sound() builds.
        assertEquals(PlayActivityTest.sound(R.raw.babysharkkidssong), PlayActivityTest.player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, PlayActivityTest.player.getState());
    }
}
