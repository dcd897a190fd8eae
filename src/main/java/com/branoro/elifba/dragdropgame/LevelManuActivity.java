/*
 * Shows a nine-level menu for the puzzle game, loads a banner ad, and draws each level button from
 * the score saved for that level. onCreate calls onInt, which loads the ad, opens the "Puzzle"
 * preferences, binds all nine buttons to one click listener and runs initLevel. initLevel runs the
 * nine score checks in order, and it runs again in onResume and onRestart so that scores saved
 * during play appear on return. Each check sets its own button's star image from the score and
 * unlocks the button of the level after it. A click starts PuzzleGameActivity with the chosen
 * level number in its extras.
 */
package com.branoro.elifba.dragdropgame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.branoro.elifba.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LevelManuActivity extends Activity {


    /**
     * Holds the "Puzzle" preferences opened in onInt; every clikableCheck method reads its score
     * from here, so it must be set before initLevel first runs.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Set in onInt; the checks use these fields directly to reach the following level's button,
     * while a level's own button comes in as a parameter.
     */
    Button level1, level2, level3, level4, level5, level6, level7, level8, level9;

    /**
     * One listener serves all nine buttons and tells them apart by view id, mapping each to a
     * level number from 1 to 9.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            // The level number travels in a Bundle under the key "level", so the started game
            // reads it from the intent extras; for example, tapping puzlevel4 sends level 4.
            Intent levelOpen = new Intent(getApplication(), PuzzleGameActivity.class);
            Bundle bundel = new Bundle();
            switch (v.getId()) {
                case R.id.puzlevel1:
                    bundel.putInt("level", 1);
                    break;
                case R.id.puzlevel2:
                    bundel.putInt("level", 2);
                    break;
                case R.id.puzlevel3:
                    bundel.putInt("level", 3);
                    break;
                case R.id.puzlevel4:
                    bundel.putInt("level", 4);
                    break;
                case R.id.puzlevel5:
                    bundel.putInt("level", 5);
                    break;
                case R.id.puzlevel6:
                    bundel.putInt("level", 6);
                    break;
                case R.id.puzlevel7:
                    bundel.putInt("level", 7);
                    break;
                case R.id.puzlevel8:
                    bundel.putInt("level", 8);
                    break;
                case R.id.puzlevel9:
                    bundel.putInt("level", 9);
                    break;
            }
            levelOpen.putExtras(bundel);
            startActivity(levelOpen);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onInt, because onInt looks up the ad view and the buttons
        // with findViewById.
        setContentView(R.layout.activity_level_menu);
        onInt();
    }


    /**
     * Order matters here: pref is assigned and the buttons are found before initLevel, since the
     * checks read pref and change the button fields.
     */
    void onInt() {
        ///Reklam
        AdView adView = (AdView) this.findViewById(R.id.adViewMainLevelMenu);
        // Builds a default ad request with no extra targeting and starts loading the banner into
        // the menu's ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The same file name is read here for every level score.
        pref = getApplicationContext().getSharedPreferences("Puzzle", MODE_PRIVATE);
        level1 = (Button) findViewById(R.id.puzlevel1);
        level2 = (Button) findViewById(R.id.puzlevel2);
        level3 = (Button) findViewById(R.id.puzlevel3);
        level4 = (Button) findViewById(R.id.puzlevel4);
        level5 = (Button) findViewById(R.id.puzlevel5);
        level6 = (Button) findViewById(R.id.puzlevel6);
        level7 = (Button) findViewById(R.id.puzlevel7);
        level8 = (Button) findViewById(R.id.puzlevel8);
        level9 = (Button) findViewById(R.id.puzlevel9);
        // All nine buttons share btnClickListener; the switch on the view id picks the level.
        level1.setOnClickListener(btnClickListener);
        level2.setOnClickListener(btnClickListener);
        level3.setOnClickListener(btnClickListener);
        level4.setOnClickListener(btnClickListener);
        level5.setOnClickListener(btnClickListener);
        level6.setOnClickListener(btnClickListener);
        level7.setOnClickListener(btnClickListener);
        level8.setOnClickListener(btnClickListener);
        level9.setOnClickListener(btnClickListener);
        initLevel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLevel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initLevel();
    }

    /**
     * The checks must run from level 1 to 9: check N gives level N+1 the empty-star image, and
     * check N+1 then replaces it with its own star image if that level has a score, so running
     * them in reverse would wipe the stars.
     */
    void initLevel() {
        clikableCheck1("puzzle1", level1);
        clikableCheck2("puzzle2", level2);
        clikableCheck3("puzzle3", level3);
        clikableCheck4("puzzle4", level4);
        clikableCheck5("puzzle5", level5);
        clikableCheck6("puzzle6", level6);
        clikableCheck7("puzzle7", level7);
        clikableCheck8("puzzle8", level8);
        clikableCheck9("puzzle9", level9);
    }

    /**
     * The score key is "puzzle" plus the level number, and it reads as 0 when nothing is saved.
     * For example, a score of 4 shows two stars on level 1 and makes level 2 clickable with the
     * empty-star image.
     */
    void clikableCheck1(String level, Button btnLevel) {

        // A missing key gives 0, which falls to the else branch and leaves level 2 locked.
        int a = pref.getInt(level, 0);
        // Score 1-2: one star, 3-5: two stars, 6-10: three stars; any star unlocks the next level
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_1_star_1);
            level2.setClickable(true);
            level2.setBackgroundResource(R.mipmap.button_difficulty_2_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_1_star_2);
            level2.setClickable(true);
            level2.setBackgroundResource(R.mipmap.button_difficulty_2_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_1_star_3);
            level2.setClickable(true);
            level2.setBackgroundResource(R.mipmap.button_difficulty_2_star_0);

        } else {
            level2.setClickable(false);
        }

    }

    void clikableCheck2(String level, Button btnLevel) {

        // Same pattern as level 1: it reads "puzzle2" and, on any score from 1 to 10, unlocks
        // level 3.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_2_star_1);
            level3.setClickable(true);
            level3.setBackgroundResource(R.mipmap.button_difficulty_3_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_2_star_2);
            level3.setClickable(true);
            level3.setBackgroundResource(R.mipmap.button_difficulty_3_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_2_star_3);
            level3.setClickable(true);
            level3.setBackgroundResource(R.mipmap.button_difficulty_3_star_0);

        } else {
            // If level 2 has no score in 1..10, level 3 stays unclickable, even when level 3
            // itself has stars from before.
            level3.setClickable(false);}

    }

    void clikableCheck3(String level, Button btnLevel) {

        // It reads the level 3 score; any value from 1 to 10 unlocks level 4, and level 3's own
        // stars follow the 1–2, 3–5 and 6–10 bands.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_3_star_1);
            level4.setClickable(true);
            level4.setBackgroundResource(R.mipmap.button_difficulty_4_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_3_star_2);
            level4.setClickable(true);
            level4.setBackgroundResource(R.mipmap.button_difficulty_4_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_3_star_3);
            level4.setClickable(true);
            level4.setBackgroundResource(R.mipmap.button_difficulty_4_star_0);

        } else {
            level4.setClickable(false);}

    }

    void clikableCheck4(String level, Button btnLevel) {

        // Reads "puzzle4"; a score of 7, for example, falls in the 6..10 band, which gives three
        // stars and unlocks level 5.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_4_star_1);
            level5.setClickable(true);
            level5.setBackgroundResource(R.mipmap.button_difficulty_5_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_4_star_2);
            level5.setClickable(true);
            level5.setBackgroundResource(R.mipmap.button_difficulty_5_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_4_star_3);
            level5.setClickable(true);
            level5.setBackgroundResource(R.mipmap.button_difficulty_5_star_0);
        } else {
            level5.setClickable(false);}

    }

    void clikableCheck5(String level, Button btnLevel) {

        // Reads the level 5 score; it shows level 5's stars and gives level 6 its empty-star image
        // when unlocked.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_5_star_1);
            level6.setClickable(true);
            level6.setBackgroundResource(R.mipmap.button_difficulty_6_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_5_star_2);
            level6.setClickable(true);
            level6.setBackgroundResource(R.mipmap.button_difficulty_6_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_5_star_3);
            level6.setClickable(true);
            level6.setBackgroundResource(R.mipmap.button_difficulty_6_star_0);

        } else {
            level6.setClickable(false);}

    }

    void clikableCheck6(String level, Button btnLevel) {

        // Reads "puzzle6"; any value from 1 to 10 makes level 7 clickable.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_6_star_1);
            level7.setClickable(true);
            level7.setBackgroundResource(R.mipmap.button_difficulty_7_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_6_star_2);
            level7.setClickable(true);
            level7.setBackgroundResource(R.mipmap.button_difficulty_7_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_6_star_3);
            level7.setClickable(true);
            level7.setBackgroundResource(R.mipmap.button_difficulty_7_star_0);

        } else {
            level7.setClickable(false);}

    }

    void clikableCheck7(String level, Button btnLevel) {

        // Reads the level 7 score and decides whether level 8 opens.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_7_star_1);
            level8.setClickable(true);
            level8.setBackgroundResource(R.mipmap.button_difficulty_8_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_7_star_2);
            level8.setClickable(true);
            level8.setBackgroundResource(R.mipmap.button_difficulty_8_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_7_star_3);
            level8.setClickable(true);
            level8.setBackgroundResource(R.mipmap.button_difficulty_8_star_0);

        } else {
            level8.setClickable(false);}

    }

    void clikableCheck8(String level, Button btnLevel) {

        // Reads "puzzle8"; this is the last check that unlocks anything, and it opens level 9.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_8_star_1);
            level9.setClickable(true);
            level9.setBackgroundResource(R.mipmap.button_difficulty_9_star_0);


        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_8_star_2);
            level9.setClickable(true);
            level9.setBackgroundResource(R.mipmap.button_difficulty_9_star_0);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_8_star_3);
            level9.setClickable(true);
            level9.setBackgroundResource(R.mipmap.button_difficulty_9_star_0);

        } else {
            level9.setClickable(false);}

    }

    /**
     * Level 9 is the last level, so this check only sets its own star image and has no else
     * branch; a score outside 1..10 leaves the button as it is.
     */
    void clikableCheck9(String level, Button btnLevel) {

        // With no score saved this reads 0, matches no branch, and level 9 keeps its current
        // background.
        int a = pref.getInt(level, 0);
        if (a >= 1 && a < 3) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_9_star_1);

        } else if (a >= 3 && a < 6) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_9_star_2);

        } else if (a >= 6 && a <= 10) {
            btnLevel.setBackgroundResource(R.mipmap.button_difficulty_9_star_3);

        }
    }
}
