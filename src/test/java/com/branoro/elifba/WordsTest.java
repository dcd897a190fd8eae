/*
 * Tests the words section: each of the menu's four images starts its own letter screen, each
 * letter screen opens on the greeting clip and switches to the tapped letter's clip, and a pressed
 * menu image grows while held. The checks go through the AppTest helpers open, started, playing,
 * released and shown.
 */
package com.branoro.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class WordsTest extends AppTest {

    @Test
    public void menuOpensTheFourLetterScreens() {
        WordsMenuActivity menu = open(WordsMenuActivity.class);
        menu.imgfirst.performClick();
        assertEquals(WordsAvtivity.class.getName(), started(menu));
        menu.imgsecond.performClick();
        assertEquals(WordsUstunActivity.class.getName(), started(menu));
        menu.imgthird.performClick();
        assertEquals(WordsEsreActivity.class.getName(), started(menu));
        menu.imgfourth.performClick();
        assertEquals(WordsOtreActivity.class.getName(), started(menu));
    }

    @Test
    public void letterScreensGreetThenPlayTheTappedLetter() {
        tap(WordsAvtivity.class, R.id.btn4, "elif");
        tap(WordsAvtivity.class, R.id.btn7, "haaa");
        tap(WordsUstunActivity.class, R.id.btn6_ustun, "hi_ustun");
        tap(WordsUstunActivity.class, R.id.btn7_ustun, "ha_ustun");
        tap(WordsEsreActivity.class, R.id.btn4_esre, "elif_esre");
        tap(WordsOtreActivity.class, R.id.btn9_otre, "sin_otre");
    }

    private static void tap(Class<? extends Activity> screen, int button, String clip) {
        Activity letters = open(screen);
        // The field "md" is read again after the click because the greeting player it holds must
        // be released and replaced, not reused; keeping only this reference would check the
        // released player.
        MediaPlayer greeting = ReflectionHelpers.getField(letters, "md");
        assertEquals("bismillah", playing(greeting));
        ImageView letter = letters.findViewById(button);
        // The button's image and its clip share a name, so each button shows the letter it plays.
        assertEquals(clip, shown(letter));

        letter.performClick();
        assertTrue(released(greeting));
        assertEquals(clip, playing(ReflectionHelpers.getField(letters, "md")));
    }

    @Test
    public void aPressedMenuImageGrowsUntilReleased() {
        WordsMenuActivity menu = open(WordsMenuActivity.class);
        // Sizes are given in dp and converted the same way the layout does; at density 2, for
        // example, 200dp is 400 px wide, 210dp is 420 when pressed, and the height goes from 100dp
        // (200 px) to 90dp (180 px) on release.
        float density = menu.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams size = menu.imgthird.getLayoutParams();
        assertEquals(Math.round(200 * density), size.width);

        // The size object is read once before the touch, so these checks pass only if the touch
        // handler changes that same LayoutParams object in place.
        touch(menu.imgthird, MotionEvent.ACTION_DOWN);
        assertEquals(Math.round(210 * density), size.width);
        assertEquals(Math.round(100 * density), size.height);

        touch(menu.imgthird, MotionEvent.ACTION_UP);
        assertEquals(Math.round(200 * density), size.width);
        assertEquals(Math.round(90 * density), size.height);
    }

    private static void touch(ImageView view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is sent straight to the image at (10, 10), with the same down and event time
        // and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }
}
