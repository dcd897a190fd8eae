/*
 * Practice screen of eight rows where tapping a row plays its audio clip. onCreate sets the layout
 * and calls onInitilize, which finds the rows and points them all at one listener. onClicks
 * releases any previous player, then picks a raw clip from the tapped row's id and plays it
 * through readMedia. The single player field is also released in onDestroy.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.branoro.elifba.R;

public class PracticeOneActivity extends Activity {
    LinearLayout sentence1,sentence2,sentence3 , sentence4,sentence5,sentence6 , sentence7,sentence8;
    /**
     * Holds only the most recent player; null before the first tap.
     */
    MediaPlayer md;

    public PracticeOneActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_one);
        // Runs after setContentView so that findViewById can locate the eight rows.
        onInitilize();

    }

    @Override
    protected void onDestroy() {
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    void onInitilize()
    {
        sentence1=(LinearLayout) findViewById(R.id.LayoutOne1);
        sentence2=(LinearLayout) findViewById(R.id.LayoutOne2);
        sentence3=(LinearLayout) findViewById(R.id.LayoutOne3);
        sentence4=(LinearLayout) findViewById(R.id.LayoutOne4);
        sentence5=(LinearLayout) findViewById(R.id.LayoutOne5);
        sentence6=(LinearLayout) findViewById(R.id.LayoutOne6);
        sentence7=(LinearLayout) findViewById(R.id.LayoutOne7);
        sentence8=(LinearLayout) findViewById(R.id.LayoutOne8);
        // Only the first row is made clickable here; setOnClickListener also makes each row
        // clickable.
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
        // Stops and frees the previous clip so that two clips never overlap.
        if (md != null) {
            md.release();
        }

        // Pairs of rows share a clip: LayoutOne1 and LayoutOne2 both play lam_kef, LayoutOne3 and
        // LayoutOne4 both play se_be_kaf, and so on.
        switch (view.getId()){
            case R.id.LayoutOne1: readMedia(R.raw.lam_kef); break;
            case R.id.LayoutOne2: readMedia(R.raw.lam_kef); break;
            case R.id.LayoutOne3: readMedia(R.raw.se_be_kaf); break;
            case R.id.LayoutOne4: readMedia(R.raw.se_be_kaf); break;
            case R.id.LayoutOne5: readMedia(R.raw.e_be_kaf); break;
            case R.id.LayoutOne6: readMedia(R.raw.e_be_kaf); break;
            case R.id.LayoutOne7: readMedia(R.raw.be_de_e); break;
            case R.id.LayoutOne8: readMedia(R.raw.be_de_e); break;
        }

    }

}
