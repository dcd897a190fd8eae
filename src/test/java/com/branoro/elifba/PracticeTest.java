/*
 * Checks the practice screens under Robolectric. The menu's six buttons must use the grobold font
 * and open the six practice screens in order. In each screen, two rows of one pair must play the
 * same clip, with the second tap releasing the player the first tap made.
 */
package com.branoro.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.widget.Button;

import com.branoro.elifba.Practice.PracticeFiveActivity;
import com.branoro.elifba.Practice.PracticeFourActivity;
import com.branoro.elifba.Practice.PracticeMenuActivity;
import com.branoro.elifba.Practice.PracticeOneActivity;
import com.branoro.elifba.Practice.PracticeSixActivity;
import com.branoro.elifba.Practice.PracticeThreeActivity;
import com.branoro.elifba.Practice.PracticeTwoActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PracticeTest extends AppTest {

    @Test
    public void menuButtonsWearTheFontAndOpenTheirScreens() {
        PracticeMenuActivity menu = open(PracticeMenuActivity.class);
        // The font is loaded from the same asset the buttons are expected to use, and then
        // compared with each button's typeface.
        Typeface grobold = Typeface.createFromAsset(menu.getAssets(), "grobold.ttf");
        int[] buttons = {R.id.btn_practice1, R.id.btn_practice2, R.id.btn_practice3,
                R.id.btn_practice4, R.id.btn_practice5, R.id.btn_practice6};
        // Screens are listed in the same order as the buttons, so index i pairs button i with the
        // screen it must start.
        Class<?>[] screens = {PracticeOneActivity.class, PracticeTwoActivity.class,
                PracticeThreeActivity.class, PracticeFourActivity.class,
                PracticeFiveActivity.class, PracticeSixActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = menu.findViewById(buttons[i]);
            assertEquals(grobold, button.getTypeface());
            button.performClick();
            assertEquals(screens[i].getName(), started(menu));
        }
    }

    @Test
    public void bothRowsOfAPairPlayItsClip() {
        // Each call gives the screen, the ids of the pair's two rows, and the clip name both must
        // play.
        rows(PracticeOneActivity.class, R.id.LayoutOne1, R.id.LayoutOne2, "lam_kef");
        rows(PracticeTwoActivity.class, R.id.LayoutTwo3, R.id.LayoutTwo4, "ce_a_le");
        rows(PracticeThreeActivity.class, R.id.LayoutThree5, R.id.LayoutThree6, "e_ki_mi");
        rows(PracticeFourActivity.class, R.id.LayoutFour7, R.id.LayoutFour8, "le_bi_see");
        rows(PracticeFiveActivity.class, R.id.LayoutFive1, R.id.LayoutFive2, "u_zu_nu");
        rows(PracticeSixActivity.class, R.id.LayoutSix7, R.id.LayoutSix8, "bi_ku_mu");
    }

    private static void rows(Class<? extends Activity> screen, int first, int second, String clip) {
        Activity practice = open(screen);
        // Opening a practice screen plays nothing, so no player exists until a row is tapped.
        assertNull(ReflectionHelpers.getField(practice, "md"));
        practice.findViewById(first).performClick();
        MediaPlayer before = ReflectionHelpers.getField(practice, "md");
        assertEquals(clip, playing(before));

        practice.findViewById(second).performClick();
        // The first player must be released, not left playing beside the new one, so a screen
        // holds one player at a time.
        assertTrue(released(before));
        // The second row's tap makes a new player that plays the same clip as the first.
        assertEquals(clip, playing(ReflectionHelpers.getField(practice, "md")));
    }
}
