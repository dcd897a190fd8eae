/*
 * Checks the letter screens built on a FancyCoverFlow strip, running them under Robolectric.
 * select opens a screen, reads its strip and player through private fields named fancyCoverFlow
 * and md, and selects a position. It then runs the main looper and taps the voice button. The
 * second test draws the selected item into a bitmap and samples pixels to check the item's size
 * and its mirrored copy. It does this with the default reflection settings, after a new gap and
 * ratio, and with reflections turned off.
 */
package com.branoro.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.branoro.elifba.helperGame.FancyCoverFlow;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics makes drawing into a Bitmap produce real pixels, which the pixel checks below
 * need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverFlowTest extends AppTest {

    @Test
    public void eachScreenShowsAndPlaysTheSelectedLetter() {
        // Each call gives the screen, the strip position to select, and the names of the image and
        // the clip expected for that position.
        select(GameActivity.class, 3, "se_peltek", "se_peltek");
        select(QuizActivity.class, 5, "ha_ustun", "ha_ustun");
        select(QuizActivity.class, 6, "hi_ustun", "hi_ustun");
        select(GameActivityThird.class, 8, "zel_otre", "zel_otre");
        select(GameActivityFourth.class, 27, "ye_esre", "ye_esre");
    }

    private static void select(Class<? extends Activity> screen, int position, String image, String clip) {
        Activity letters = open(screen);
        // The strip is read by its field name, so renaming that field in any of these screens
        // breaks this test.
        FancyCoverFlow strip = ReflectionHelpers.getField(letters, "fancyCoverFlow");
        assertEquals(28, strip.getCount());
        strip.setSelection(position);
        // Runs whatever the selection posted to the main thread, so the shown image has been
        // updated before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(image, shown(letters.findViewById(R.id.img_alp)));
        letters.findViewById(R.id.voice_btn_bird).performClick();
        assertEquals(clip, playing(ReflectionHelpers.getField(letters, "md")));
    }

    /**
     * GameActivityThird's items are 350x270 px, each letter image 240x240 px in their middle. Its
     * first letter is a triangle whose tip is at row 31 and whose base is at row 235, so column
     * 100 holds the letter near its base but not near its tip.
     */
    @Test
    public void itemsReflectAsTheStripIsSet() {
        FancyCoverFlow strip = open(GameActivityThird.class).fancyCoverFlow;
        View item = strip.getSelectedView();
        // Default ratio 0.3 and default gap 0 give 270 + 0 + (int)(270 * 0.3) = 351.
        assertEquals(270 + 81, item.getHeight());
        Bitmap drawn = draw(item);
        // The item's centre falls inside the 240x240 letter image, which spans columns 55 to 295
        // and rows 15 to 255.
        int letter = drawn.getPixel(175, 135);
        assertEquals(255, Color.alpha(letter));
        // Row 310 mirrors row 230 about the item's bottom edge, at half opacity.
        assertHalf(letter, drawn.getPixel(100, 310));
        // Row 275 mirrors row 265, which lies below the letter image, so nothing is drawn there.
        assertEquals(0, Color.alpha(drawn.getPixel(175, 275)));

        // Each setter asks the adapter for its items again, but the strip is only re-laid out by
        // relaid.
        strip.setReflectionGap(20);
        strip.setReflectionRatio(0.5f);
        item = relaid(strip);
        // 270 + 20 + (int)(270 * 0.5) = 425.
        assertEquals(270 + 20 + 135, item.getHeight());
        drawn = draw(item);
        // With a 20 px gap the reflection starts at row 290, so row 285 lies in the empty gap.
        assertEquals(0, Color.alpha(drawn.getPixel(175, 285)));
        // The mirror is now taken about 290 + 270 = 560, so row 330 again shows item row 230.
        assertHalf(letter, drawn.getPixel(100, 330));

        strip.setReflectionEnabled(false);
        assertEquals(270, relaid(strip).getHeight());
    }

    /**
     * Measures and lays out the strip at its current size at once, so it rebuilds its items from
     * the adapter instead of on a later frame.
     */
    private static View relaid(FancyCoverFlow strip) {
        strip.measure(View.MeasureSpec.makeMeasureSpec(strip.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getRight(), strip.getBottom());
        return strip.getSelectedView();
    }

    private static Bitmap draw(View view) {
        // ARGB_8888 keeps an alpha channel, so the half-opacity reflection can be read back.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertHalf(int color, int reflected) {
        // The reflection layer is drawn at alpha 0x80, which is 128, with small rounding allowed.
        // The colour channels must then match the original pixel within 3.
        assertTrue(Integer.toHexString(reflected), Math.abs(Color.alpha(reflected) - 128) <= 2);
        assertTrue(Math.abs(Color.red(reflected) - Color.red(color)) <= 3);
        assertTrue(Math.abs(Color.green(reflected) - Color.green(color)) <= 3);
        assertTrue(Math.abs(Color.blue(reflected) - Color.blue(color)) <= 3);
    }
}
