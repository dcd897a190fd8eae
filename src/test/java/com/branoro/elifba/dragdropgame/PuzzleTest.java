/*
 * Tests the puzzle game and its level menu, which share the "Puzzle" preferences: the menu turns
 * each stored level score into a star button and opens the game with a level extra. In the game,
 * pieces are dropped on two targets in order, each completed pair scores one point, and the tenth
 * pair shows the end popup and saves the score. Each stage must also draw two different words from
 * its own word list.
 */
package com.branoro.elifba.dragdropgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;

import com.branoro.elifba.AppTest;
import com.branoro.elifba.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class PuzzleTest extends AppTest {

    private static SharedPreferences puzzle() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Puzzle", Context.MODE_PRIVATE);
    }

    private static String background(View view) {
        return drawnFrom(view.getBackground());
    }

    @Test
    public void levelMenuShowsStarsAndOpensTheLevel() {
        // commit writes synchronously, so the menu sees the scores when it opens; scores 2, 5 and
        // 6 show 1, 2 and 3 stars, and level 4, with no entry, shows 0.
        puzzle().edit().putInt("puzzle1", 2).putInt("puzzle2", 5).putInt("puzzle3", 6).commit();
        LevelManuActivity menu = open(LevelManuActivity.class);
        assertEquals("button_difficulty_1_star_1", background(menu.level1));
        assertEquals("button_difficulty_2_star_2", background(menu.level2));
        assertEquals("button_difficulty_3_star_3", background(menu.level3));
        assertEquals("button_difficulty_4_star_0", background(menu.level4));

        // Level 4, the one after the last scored level, accepts clicks, while level 5 does not.
        assertTrue(menu.level4.isClickable());
        assertFalse(menu.level5.isClickable());

        menu.level4.performClick();
        Intent level = shadowOf(menu).getNextStartedActivity();
        assertEquals(PuzzleGameActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(4, level.getIntExtra("level", 0));
    }

    /**
     * setup runs the activity through create, start and resume, so the game has already drawn its
     * two words when it is returned.
     */
    private static PuzzleGameActivity game(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleGameActivity.class)
                .putExtra("level", level);
        return Robolectric.buildActivity(PuzzleGameActivity.class, intent).setup().get();
    }

    /**
     * The dragged piece travels as the event's local state, and the listener is called directly on
     * the target view without a real drag.
     */
    private static void drop(PuzzleGameActivity game, Button piece, View target) {
        DragEvent drop = DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, piece, null, null,
                null, null, false);
        game.dragListener.onDrag(target, drop);
    }

    @Test
    public void droppingBothPiecesScoresAndTheTenthPairEndsTheGame() {
        PuzzleGameActivity game = game(4);
        String first = game.firstVoiceSource;
        String second = game.secondVoiceSource;
        // The piece must handle a long click, since that is what starts its drag.
        assertTrue(game.tartgetWord.performLongClick());

        // The first piece dropped on the second target is refused and stays in the piece row.
        drop(game, game.tartgetWord, game.target2);
        assertSame(game.targetLinear, game.tartgetWord.getParent());

        // Dropping the first piece on the first target plays the first word and brings in the
        // second piece with the second word's image; a repeated drop changes nothing.
        drop(game, game.tartgetWord, game.target1);
        assertSame(game.target1, game.tartgetWord.getParent());
        assertEquals(first, playing(game.md));
        assertSame(game.targetLinear, game.tartgetWordTwo.getParent());
        assertEquals(second, background(game.tartgetWordTwo));
        drop(game, game.tartgetWord, game.target1);
        assertSame(game.target1, game.tartgetWord.getParent());
        assertSame(game.targetLinear, game.tartgetWordTwo.getParent());

        // The second piece scores only on the second target; then the first piece returns to the
        // row for the next pair.
        drop(game, game.tartgetWordTwo, game.target1);
        assertEquals(0, game.score);
        drop(game, game.tartgetWordTwo, game.target2);
        assertEquals(second, playing(game.md));
        assertEquals("1", game.txtscorePuzzle.getText().toString());
        assertSame(game.targetLinear, game.tartgetWord.getParent());

        // Starting from 9 makes the next pair the tenth, which shows three stars, plays "alkis",
        // stores 10 under "puzzle4", and finishes the game when the popup is closed.
        game.score = 9;
        drop(game, game.tartgetWord, game.target1);
        drop(game, game.tartgetWordTwo, game.target2);
        assertTrue(game.popupWindow.isShowing());
        for (int star : new int[]{R.id.starOneComplate, R.id.starTwoComplate, R.id.starThreeComplate}) {
            assertEquals(View.VISIBLE, game.popupView.findViewById(star).getVisibility());
        }
        assertEquals("alkis", playing(game.md));
        assertEquals(10, puzzle().getInt("puzzle4", 0));
        game.popupView.findViewById(R.id.btnClosePopUp).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void eachStageDrawsTwoDifferentWordsFromItsList() {
        // Indexed by stage minus one: stages 1-2 use arabic_words, 3-4 ustun, 5-6 esre and 7-9
        // otre; stage 5, for example, reads index 4, arabic_words_esre.
        int[] lists = {R.array.arabic_words, R.array.arabic_words, R.array.arabic_words_ustun,
                R.array.arabic_words_ustun, R.array.arabic_words_esre, R.array.arabic_words_esre,
                R.array.arabic_words_otre, R.array.arabic_words_otre, R.array.arabic_words_otre};
        for (int stage = 1; stage <= 9; stage++) {
            PuzzleGameActivity game = game(stage);
            String[] words = game.getResources().getStringArray(lists[stage - 1]);
            assertTrue(Arrays.asList(words).contains(game.firstVoiceSource));
            assertTrue(Arrays.asList(words).contains(game.secondVoiceSource));
            assertNotEquals(game.firstVoiceSource, game.secondVoiceSource);
            // The first piece is drawn from the first word's image.
            assertEquals(game.firstVoiceSource, background(game.tartgetWord));
        }
    }
}
