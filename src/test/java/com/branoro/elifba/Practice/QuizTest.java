/*
 * Drives the quiz menu and the four quiz screens under Robolectric. The Quiz helper reads the
 * shared private fields by name: nameRaw, imageSide, score, clickCount, rawId, md, popupWindow and
 * popupView. Renaming any of these breaks the tests. The tests cover the menu's star counts from
 * stored best scores and one full round of each quiz. They also cover how the 50th tap ends a
 * round, setting score and clickCount directly to reach that point without playing 50 questions.
 */
package com.branoro.elifba.Practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branoro.elifba.AppTest;
import com.branoro.elifba.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class QuizTest extends AppTest {

    /**
     * Best scores are kept in this preferences file under one key per quiz, and the tests read
     * them back to check what a round saved.
     */
    private static SharedPreferences scores() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Score", Context.MODE_PRIVATE);
    }

    @Test
    public void menuOpensTheQuizzesAndShowsTheirBestScores() {
        ActivityController<QMENU> controller = Robolectric.buildActivity(QMENU.class).setup();
        QMENU menu = controller.get();
        // With nothing stored yet, no star of the first quiz shows.
        assertEquals(View.INVISIBLE, menu.starOne.getVisibility());

        int[] panels = {R.id.rlmenu, R.id.relativeRun, R.id.relativesRun, R.id.rthmenu};
        Class<?>[] quizzes = {QActivity.class, QActivityTwo.class, QActivityThree.class, QActivityFour.class};
        for (int i = 0; i < panels.length; i++) {
            menu.findViewById(panels[i]).performClick();
            assertEquals(quizzes[i].getName(), started(menu));
        }

        // commit writes at once, so the values are in place before the resume below.
        scores().edit().putInt("score", 12).putInt("score_ustun", 25)
                .putInt("score_esre", 35).putInt("score_otre", 50).commit();
        // The menu is expected to refresh its stars on resume, not only when it is created.
        controller.pause().resume();
        // Worked cases: 12 gives 1 star, 25 gives 2, and both 35 and 50 give 3.
        assertStars(1, menu.starOne, menu.starTwo, menu.starThree);
        assertStars(2, menu.starOnet, menu.starTwot, menu.starThreet);
        assertStars(3, menu.stars1Onet, menu.stars1Twot, menu.stars1Threet);
        assertStars(3, menu.starsOne, menu.starsTwo, menu.starsThree);
    }

    /**
     * The first count stars must be visible and the rest invisible. The message names the failing
     * star.
     */
    private static void assertStars(int count, View... stars) {
        for (int i = 0; i < stars.length; i++) {
            assertEquals("star " + (i + 1), i < count ? View.VISIBLE : View.INVISIBLE, stars[i].getVisibility());
        }
    }

    @Test
    public void aRoundOfEachQuiz() {
        // Each quiz is paired with its array of clip names and its score key.
        round(QActivity.class, R.array.arabic_words_voice, "score");
        round(QActivityTwo.class, R.array.arabic_words_voice_ustun, "score_ustun");
        round(QActivityThree.class, R.array.arabic_words_voice_esre, "score_esre");
        round(QActivityFour.class, R.array.arabic_words_voice_otre, "score_otre");
    }

    private static void round(Class<? extends Activity> type, int voices, String key) {
        Quiz quiz = new Quiz(open(type));
        List<String> clips = Arrays.asList(quiz.activity.getResources().getStringArray(voices));
        // The play button starts a round and plays the first question's clip.
        quiz.click(R.id.btnPlay);
        String clip = playing(quiz.player());
        assertTrue(clip, clips.contains(clip));
        assertEquals(View.VISIBLE, quiz.view(R.id.btnqone).getVisibility());
        assertEquals(View.VISIBLE, quiz.view(R.id.btnqtwo).getVisibility());
        // QActivityTwo shows the plain hi image for the clip hi_ustun.
        String image = clip.equals("hi_ustun") ? "hi" : clip;
        // The right button shows the image named after the clip being played.
        assertEquals(image, shown(quiz.view(quiz.right())));

        quiz.click(quiz.right());
        // One right answer raises the score to 1 out of 50.
        assertEquals("1/50", quiz.text(R.id.txtscore));
        MediaPlayer next = quiz.player();
        assertTrue(clips.contains(playing(next)));

        while (quiz.wrong() == 0) quiz.click(quiz.right());
        String question = quiz.field("nameRaw");
        int score = quiz.field("score");
        quiz.click(quiz.wrong());
        // A wrong answer costs one of the three hearts, plays lose, and keeps the same question.
        assertEquals("2", quiz.text(R.id.txtheart));
        assertEquals("lose", playing(quiz.player()));
        assertEquals(question, quiz.field("nameRaw"));
        // The voice button replays the current question. The id of the clip it plays must equal
        // the rawId field.
        quiz.click(R.id.voice_btn_voice);
        assertEquals(quiz.field("rawId"), (Integer) quiz.activity.getResources()
                .getIdentifier(playing(quiz.player()), "raw", quiz.activity.getPackageName()));

        quiz.click(quiz.wrong());
        // With one heart left no popup exists yet, so popupWindow is still null.
        assertNull(quiz.popup());
        quiz.click(quiz.wrong());
        assertTrue(quiz.popup().isShowing());
        // Losing the last heart shows the score reached. It is saved as the best, since no best
        // was stored before.
        assertEquals(String.valueOf(score), quiz.popupText());
        assertEquals(score, scores().getInt(key, 0));

        quiz.popupClick(R.id.btnPlayPopUp);
        assertFalse(quiz.popup().isShowing());
        // Playing again hides the popup and resets the score to 0 and the hearts to 3.
        assertEquals("0/50", quiz.text(R.id.txtscore));
        assertEquals("3", quiz.text(R.id.txtheart));

        // Losing all three hearts again opens the popup, and its close button finishes the screen.
        for (int heart = 0; heart < 3; heart++) {
            while (quiz.wrong() == 0) quiz.click(quiz.right());
            quiz.click(quiz.wrong());
        }
        quiz.popupClick(R.id.btnClosePopUp);
        assertTrue(quiz.activity.isFinishing());
    }

    @Test
    public void theFiftiethTapEndsTheRoundWithStarsByScoreAndKeepsTheBest() {
        Quiz unfinished = new Quiz(open(QActivity.class));
        unfinished.click(R.id.btnPlay);
        // With clickCount at 47 this tap is the 48th, so the round goes on.
        ReflectionHelpers.setField(unfinished.activity, "clickCount", 47);
        unfinished.click(unfinished.right());
        assertNull(unfinished.popup());

        // Worked cases of the final score and its stars: 9 gives 0, 10 gives 1, 20 gives 2 and 35
        // gives 3.
        endWith(8, 0);
        endWith(9, 1);
        endWith(19, 2);
        // The three-star round also hides the first answer button.
        assertEquals(View.INVISIBLE, endWith(34, 3).view(R.id.btnqone).getVisibility());
        assertEquals(35, scores().getInt("score", 0));
        // A later round ending at 21 does not replace the stored best of 35.
        endWith(20, 2);
        assertEquals(35, scores().getInt("score", 0));
    }

    @Test
    public void aWrongFiftiethTapEndsTheRoundWithoutAPoint() {
        // For each of these quizzes and for each answer button, a wrong 50th tap must end the
        // round with the score still at 20.
        for (Class<? extends Activity> type : Arrays.asList(QActivity.class, QActivityTwo.class,
                QActivityFour.class)) {
            for (int button : new int[]{R.id.btnqone, R.id.btnqtwo}) {
                Quiz quiz = new Quiz(open(type));
                quiz.click(R.id.btnPlay);
                ReflectionHelpers.setField(quiz.activity, "score", 20);
                ReflectionHelpers.setField(quiz.activity, "clickCount", 49);
                // A clip that neither image is named after makes both buttons wrong.
                ReflectionHelpers.setField(quiz.activity, "nameRaw", "lose");
                quiz.click(button);
                assertTrue(quiz.popup().isShowing());
                assertEquals(type.getSimpleName(), "20", quiz.popupText());
            }
        }
    }

    /** Plays QActivity up to the 50th tap with the score before it, and checks the popup. */
    private static Quiz endWith(int before, int stars) {
        Quiz quiz = new Quiz(open(QActivity.class));
        quiz.click(R.id.btnPlay);
        ReflectionHelpers.setField(quiz.activity, "score", before);
        // clickCount 49 makes the next tap the 50th, which must end the round and add the right
        // answer's point.
        ReflectionHelpers.setField(quiz.activity, "clickCount", 49);
        quiz.click(quiz.right());
        assertTrue(quiz.popup().isShowing());
        assertEquals(String.valueOf(before + 1), quiz.popupText());
        View popup = quiz.field("popupView");
        assertStars(stars, popup.findViewById(R.id.starOneComplate),
                popup.findViewById(R.id.starTwoComplate), popup.findViewById(R.id.starThreeComplate));
        // alkis is expected only when the popup shows at least one star.
        if (stars > 0) assertEquals("alkis", playing(quiz.player()));
        else assertNotEquals("alkis", playing(quiz.player()));
        return quiz;
    }

    /** One quiz screen, read through the fields that all four quizzes share. */
    private static class Quiz {
        final Activity activity;

        Quiz(Activity activity) {
            this.activity = activity;
        }

        <T> T field(String name) {
            return ReflectionHelpers.getField(activity, name);
        }

        <T extends View> T view(int id) {
            return activity.findViewById(id);
        }

        String text(int id) {
            return ((TextView) view(id)).getText().toString();
        }

        MediaPlayer player() {
            return field("md");
        }

        void click(int id) {
            view(id).performClick();
        }

        /**
         * The field holds a resource id. Its entry name is what gets compared with the clip name.
         */
        String imageName(String resource) {
            int id = field(resource);
            return activity.getResources().getResourceEntryName(id);
        }

        int right() {
            // imageSide 0 puts the right image on the first button, and any other value puts it on
            // the second.
            return this.<Integer>field("imageSide") == 0 ? R.id.btnqone : R.id.btnqtwo;
        }

        /** The button whose image is not the clip's, or 0 when both are. */
        int wrong() {
            String question = field("nameRaw");
            if (!question.equals(imageName("imageOneResource"))) return R.id.btnqone;
            if (!question.equals(imageName("imageTwoResource"))) return R.id.btnqtwo;
            return 0;
        }

        /**
         * Null until the first popup of the screen is made.
         */
        PopupWindow popup() {
            return field("popupWindow");
        }

        String popupText() {
            return ((TextView) this.<View>field("popupView").findViewById(R.id.txtScore)).getText().toString();
        }

        void popupClick(int id) {
            this.<View>field("popupView").findViewById(id).performClick();
        }
    }
}
