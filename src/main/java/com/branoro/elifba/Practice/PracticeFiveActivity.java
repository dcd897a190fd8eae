/*
 * Shows a practice screen of eight tappable rows and plays a raw audio clip for whichever row is
 * tapped. onCreate inflates the layout, then calls onInitilize, which finds the eight rows and
 * attaches one shared listener to all of them. That listener forwards to onClicks, which releases
 * the previous player before readMedia creates and starts a new one. The field md therefore holds
 * at most the latest player, and onDestroy frees it.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.branoro.elifba.R;

public class PracticeFiveActivity extends Activity {
    LinearLayout sentence1,sentence2,sentence3 , sentence4,sentence5,sentence6 , sentence7,sentence8;
    /**
     * Latest player made by readMedia; null until the first tap, then released before each new
     * clip and again in onDestroy.
     */
    MediaPlayer md;

    public PracticeFiveActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_five);
        // Must come after setContentView, because the lookups in onInitilize search the layout it
        // inflated.
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    void onInitilize() {
        sentence1 = (LinearLayout) findViewById(R.id.LayoutFive1);
        sentence2 = (LinearLayout) findViewById(R.id.LayoutFive2);
        sentence3 = (LinearLayout) findViewById(R.id.LayoutFive3);
        sentence4 = (LinearLayout) findViewById(R.id.LayoutFive4);
        sentence5 = (LinearLayout) findViewById(R.id.LayoutFive5);
        sentence6 = (LinearLayout) findViewById(R.id.LayoutFive6);
        sentence7 = (LinearLayout) findViewById(R.id.LayoutFive7);
        sentence8 = (LinearLayout) findViewById(R.id.LayoutFive8);
        sentence1.setOnClickListener(clickListeners);
        sentence2.setOnClickListener(clickListeners);
        sentence3.setOnClickListener(clickListeners);
        sentence4.setOnClickListener(clickListeners);
        sentence5.setOnClickListener(clickListeners);
        sentence6.setOnClickListener(clickListeners);
        sentence7.setOnClickListener(clickListeners);
        sentence8.setOnClickListener(clickListeners);

    }

    /**
     * Creates a player for the given raw resource and starts it at once, overwriting md, so
     * onClicks releases the old one first.
     */
    private  void readMedia(int s){
        md= MediaPlayer.create(this, s);
        md.start();
    }

    View.OnClickListener clickListeners =new View.OnClickListener() {
        @Override
        public void onClick(View v) {onClicks(v);}
    };

    public void onClicks(View view)
    {
        if (md != null) {
            md.release();
        }
        // Rows share clips in pairs: LayoutFive1 and LayoutFive2 both play u_zu_nu, 3 and 4 play
        // su_hu_fi, and so on; an id not listed starts nothing.
        switch (view.getId()){
            case R.id.LayoutFive1: readMedia(R.raw.u_zu_nu); break;
            case R.id.LayoutFive2: readMedia(R.raw.u_zu_nu); break;
            case R.id.LayoutFive3: readMedia(R.raw.su_hu_fi); break;
            case R.id.LayoutFive4: readMedia(R.raw.su_hu_fi); break;
            case R.id.LayoutFive5: readMedia(R.raw.cu_i_le); break;
            case R.id.LayoutFive6: readMedia(R.raw.cu_i_le); break;
            case R.id.LayoutFive7: readMedia(R.raw.hu_li_ka); break;
            case R.id.LayoutFive8: readMedia(R.raw.hu_li_ka); break;

        }

    }

}
