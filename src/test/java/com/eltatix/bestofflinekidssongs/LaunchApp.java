/*
 * Drives the app under Robolectric as a user would. It resolves the launcher intent, starts that
 * activity (the splash), waits for the activity the splash opens and starts that one too. It then
 * prints every row name of the home list and draws the home window into a PNG file. Native
 * graphics mode makes the drawing produce real pixels. awaitNextStartedActivity is shared with
 * SplashScreenActivityTest.
 */
package com.eltatix.bestofflinekidssongs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host as Android's launcher would (README: the start command). Not a test
 * of its own: the suite does not pick it up by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry gives an explicit intent, so getComponent below is set.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);

        // Polled, because the splash starts its successor from another thread, not through the
        // main looper.
        Intent next = awaitNextStartedActivity(splash);
        assertNotNull("the splash screen opened nothing", next);
        Activity home = start(next);

        ListAdapter songs = ((ListView) home.findViewById(R.id.listView)).getAdapter();
        for (int i = 0; i < songs.getCount(); i++) {
            // The cast holds only because the home list's adapter returns PlayModel items.
            System.out.println((i + 1) + ". " + ((PlayModel) songs.getItem(i)).getName());
        }

        View screen = home.getWindow().getDecorView();
        // The decor view has its size from the layout pass in setup(); createBitmap throws if
        // either side is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must already exist
        // there or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved as target/home-screen.png");
    }

    /** Waits up to 10 s for the activity to start another (the splash does so from its own thread). */
    static Intent awaitNextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        // 100 tries of 100 ms real time give the 10 s limit; null is returned on timeout.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the activity class by name so that any explicit intent can be started; setup()
        // then runs it through create, start and resume.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
