// Replacement for the emoji rain library, which no registry here serves: a layout that holds its
// children as a FrameLayout does and rains pictures over them. Only the members the app calls.
package com.luolc.emojirain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojiRainLayout extends FrameLayout {

    private static final int EMOJI_SIZE_DP = 32;

    private final List<Integer> emojis = new ArrayList<>();
    private final Random random = new Random();
    private int per = 1;
    private int dropDuration = 2000;
    private int dropFrequency = 500;

    private final Runnable drop = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < per && !emojis.isEmpty(); i++) {
                dropOne(emojis.get(random.nextInt(emojis.size())));
            }
            // Reposts itself until stopDropping, so this rain never ends on its own; the library's
            // rain stops once the time given to its setDuration has passed, a setter this class
            // lacks.
            postDelayed(this, dropFrequency);
        }
    };

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmoji(int drawableRes) {
        if (!emojis.contains(drawableRes)) {
            emojis.add(drawableRes);
        }
    }

    /** Emojis released by each drop. */
    public void setPer(int per) {
        this.per = per;
    }

    /** Time in ms that an emoji takes to fall from the top to the bottom. */
    public void setDropDuration(int dropDuration) {
        this.dropDuration = dropDuration;
    }

    /** Time in ms between two drops. */
    public void setDropFrequency(int dropFrequency) {
        this.dropFrequency = dropFrequency;
    }

    public void startDropping() {
        removeCallbacks(drop);
        post(drop);
    }

    /** No new drops start; emojis already falling finish their fall. */
    public void stopDropping() {
        removeCallbacks(drop);
    }

    private void dropOne(int drawableRes) {
        int size = (int) (EMOJI_SIZE_DP * getResources().getDisplayMetrics().density);
        final ImageView emoji = new ImageView(getContext());
        emoji.setImageResource(drawableRes);
        addView(emoji, new LayoutParams(size, size));
        emoji.setTranslationX(random.nextInt(Math.max(1, getWidth() - size)));

        ObjectAnimator fall = ObjectAnimator.ofFloat(emoji, View.TRANSLATION_Y, -size, getHeight());
        fall.setDuration(dropDuration);
        fall.setInterpolator(new LinearInterpolator());
        fall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(emoji);
            }
        });
        fall.start();
    }
}
