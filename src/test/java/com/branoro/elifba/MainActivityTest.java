/*
 * Checks the main screen under Robolectric. It must greet with the selam clip, and its four menu
 * buttons must start the expected screens. Its rate button must start the store link when an
 * activity can open it, and otherwise the web page.
 */
package com.branoro.elifba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.branoro.elifba.Practice.PracticeMenuActivity;
import com.branoro.elifba.Practice.QMENU;
import com.branoro.elifba.dragdropgame.LevelManuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    /**
     * Both links are matched exactly against the data string of the started intent.
     */
    private static final String MARKET = "market://details?id=com.branoro.elifba";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.branoro.elifba";

    @Test
    public void greetsAndOpensEachMenu() {
        MainActivity main = open(MainActivity.class);
        // playing also asserts that the player was started and not released.
        assertEquals("selam", playing(main.md));

        main.findViewById(R.id.btnQuiz).performClick();
        assertEquals(LevelManuActivity.class.getName(), started(main));
        main.findViewById(R.id.btnWords).performClick();
        assertEquals(WordsMenuActivity.class.getName(), started(main));
        main.findViewById(R.id.btnPractice).performClick();
        assertEquals(PracticeMenuActivity.class.getName(), started(main));
        main.findViewById(R.id.btnQ).performClick();
        assertEquals(QMENU.class.getName(), started(main));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        // With this set, an intent that no registered activity answers is not started. So while
        // only WEB is answerable, the tap must end with the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        canOpen(WEB);
        MainActivity main = open(MainActivity.class);

        main.findViewById(R.id.btnRate).performClick();
        assertEquals(WEB, shadowOf(main).getNextStartedActivity().getDataString());

        canOpen(MARKET);
        main.findViewById(R.id.btnRate).performClick();
        assertEquals(MARKET, shadowOf(main).getNextStartedActivity().getDataString());
        // Once MARKET is answerable, one tap starts only the market link, with no second start for
        // the web page.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /**
     * Registers a made-up viewer activity for ACTION_VIEW on exactly this link, so the package
     * manager can resolve it.
     */
    private static void canOpen(String page) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), app);
    }
}
