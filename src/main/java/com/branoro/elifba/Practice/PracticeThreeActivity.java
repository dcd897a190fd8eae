/*
 * Plays a recorded clip when one of the eight sentence rows in the practice layout is tapped.
 * onCreate inflates the layout and onInitilize sends every row to one shared listener, which hands
 * the tapped view to onClicks. onClicks releases the previous player and maps the row's id to a
 * raw clip. Rows 1–2, 3–4, 5–6 and 7–8 each share a clip. The single player field md is shared by
 * onClicks and onDestroy.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.branoro.elifba.R;

public class PracticeThreeActivity extends Activity {
    /**
     * Filled by onInitilize and null until it runs.
     */
    LinearLayout sentence1, sentence2, sentence3, sentence4, sentence5, sentence6, sentence7, sentence8;
    /**
     * Player for the clip last started. It is null until the first tap and replaced by readMedia
     * on every tap.
     */
    MediaPlayer md;

    /**
     * One listener serves all eight rows, so onClicks tells them apart by view id.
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
        setContentView(R.layout.activity_practice_three);
        // This must follow setContentView, because findViewById only searches the inflated layout.
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen that is closed before any row was tapped.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    void onInitilize() {
        sentence1 = (LinearLayout) findViewById(R.id.LayoutThree1);
        sentence2 = (LinearLayout) findViewById(R.id.LayoutThree2);
        sentence3 = (LinearLayout) findViewById(R.id.LayoutThree3);
        sentence4 = (LinearLayout) findViewById(R.id.LayoutThree4);
        sentence5 = (LinearLayout) findViewById(R.id.LayoutThree5);
        sentence6 = (LinearLayout) findViewById(R.id.LayoutThree6);
        sentence7 = (LinearLayout) findViewById(R.id.LayoutThree7);
        sentence8 = (LinearLayout) findViewById(R.id.LayoutThree8);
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
        // MediaPlayer.create returns an already prepared player, so start can follow at once.
        md = MediaPlayer.create(this, rawid);
        md.start();
    }

    public void onClicks(View v) {
        // The old clip is released before a new one starts, so two taps do not play over each
        // other.
        if (md != null) {
            md.release();
        }
        // For example, tapping LayoutThree4 plays va_li_ye, the same clip as LayoutThree3. An id
        // that matches no case plays nothing.
        switch (v.getId()) {
            case R.id.LayoutThree1:
                readMedia(R.raw.fe_bi_me);
                break;
            case R.id.LayoutThree2:
                readMedia(R.raw.fe_bi_me);
                break;
            case R.id.LayoutThree3:
                readMedia(R.raw.va_li_ye);
                break;
            case R.id.LayoutThree4:
                readMedia(R.raw.va_li_ye);
                break;
            case R.id.LayoutThree5:
                readMedia(R.raw.e_ki_mi);
                break;

            case R.id.LayoutThree6:
                readMedia(R.raw.e_ki_mi);
                break;
            case R.id.LayoutThree7:
                readMedia(R.raw.ha_bi_ta);
                break;
            case R.id.LayoutThree8:
                readMedia(R.raw.ha_bi_ta);
                break;
        }
    }
}
