/*
 * Plays a recorded clip when one of the eight sentence rows on this practice screen is tapped.
 * onCreate inflates the layout, then onInitilize attaches one shared listener to all rows. The
 * listener forwards to onClicks, which releases any earlier player and starts the clip chosen by
 * the row id. Neighbouring rows 1–2, 3–4, 5–6 and 7–8 play the same clip. The player field md is
 * also released in onDestroy.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.branoro.elifba.R;

public class PracticeTwoActivity extends Activity {
    /**
     * Looked up in onInitilize. These fields stay null until that method runs.
     */
    LinearLayout sentence1, sentence2, sentence3, sentence4, sentence5, sentence6, sentence7, sentence8;
    /**
     * The most recently created player. It stays null until a row is tapped.
     */
    MediaPlayer md;

    /**
     * A single listener instance is shared by every row, and dispatch happens by id in onClicks.
     */
    View.OnClickListener clickListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClicks(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_two);
        // This needs the layout from setContentView, because otherwise the lookups return null and
        // setting listeners would throw.
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        // The player is absent if no row was ever tapped.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    void onInitilize() {
        sentence1 = (LinearLayout) findViewById(R.id.LayoutTwo1);
        sentence2 = (LinearLayout) findViewById(R.id.LayoutTwo2);
        sentence3 = (LinearLayout) findViewById(R.id.LayoutTwo3);
        sentence4 = (LinearLayout) findViewById(R.id.LayoutTwo4);
        sentence5 = (LinearLayout) findViewById(R.id.LayoutTwo5);
        sentence6 = (LinearLayout) findViewById(R.id.LayoutTwo6);
        sentence7 = (LinearLayout) findViewById(R.id.LayoutTwo7);
        sentence8 = (LinearLayout) findViewById(R.id.LayoutTwo8);
        sentence1.setClickable(true);
        sentence1.setOnClickListener(clickListeners);
        sentence2.setOnClickListener(clickListeners);
        sentence3.setOnClickListener(clickListeners);
        sentence4.setOnClickListener(clickListeners);
        sentence5.setOnClickListener(clickListeners);
        sentence6.setOnClickListener(clickListeners);
        sentence7.setOnClickListener(clickListeners);
        sentence8.setOnClickListener(clickListeners);
    }

    private void readMedia(int rawid) {
        // create hands back a prepared player, so start needs no prepare call.
        md = MediaPlayer.create(this, rawid);
        md.start();
    }

    public void onClicks(View v) {
        // Releasing first stops a clip that is still playing before the next one begins.
        if (md != null) {
            md.release();
        }
        // For example, tapping LayoutTwo6 plays se_ke_ra, as LayoutTwo5 does. An unmatched id
        // starts nothing.
        switch (v.getId()) {
            case R.id.LayoutTwo1:
                readMedia(R.raw.me_a);
                break;
            case R.id.LayoutTwo2:
                readMedia(R.raw.me_a);
                break;
            case R.id.LayoutTwo3:
                readMedia(R.raw.ce_a_le);
                break;
            case R.id.LayoutTwo4:
                readMedia(R.raw.ce_a_le);
                break;
            case R.id.LayoutTwo5:
                readMedia(R.raw.se_ke_ra);
                break;

            case R.id.LayoutTwo6:
                readMedia(R.raw.se_ke_ra);
                break;
            case R.id.LayoutTwo7:
                readMedia(R.raw.sa_le_ha);
                break;
            case R.id.LayoutTwo8:
                readMedia(R.raw.sa_le_ha);
                break;
        }
    }
}
