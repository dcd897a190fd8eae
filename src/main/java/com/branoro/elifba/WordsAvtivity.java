/*
 * Shows a screen of 28 image views that each play one raw sound clip when tapped, and plays a
 * greeting clip as soon as the screen opens. onCreate inflates the layout, then onInitilize looks
 * up every view, attaches one shared listener to all of them and starts the greeting. The field md
 * holds the player of the clip started last. onClicks releases it before readMedia replaces it, so
 * only one clip plays at a time, and onDestroy releases the last one when the screen goes away.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class WordsAvtivity extends Activity {
    ImageView btn1,btn2,btn3,btn4,btn5 , btn6,btn7,btn8,btn9,btn10 , btn11,btn12,btn13,btn14,btn15 , btn16,btn17,btn18,btn19,btn20 ,btn21,btn22,btn23,btn24,btn25 , btn26,btn27,btn28;


    /**
     * Player of the clip started last, null until onInitilize calls readMedia. Each clip gets a
     * new player, so the old one must be released before this field is overwritten, or its
     * resources stay held with nothing referring to them.
     */
    MediaPlayer md;

    public WordsAvtivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before onInitilize runs, because findViewById searches the
        // content view inflated here; called earlier, every lookup would return null.
        setContentView(R.layout.activity_words);
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        // The check covers md never having been assigned. Releasing here frees the player's native
        // resources, which would otherwise outlive the activity.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    private void onInitilize() {
        // Each id below must exist in activity_words as an ImageView. A missing id gives
        // null, and its setOnClickListener call below throws.
        btn1 =(ImageView)findViewById(R.id.btn1);
        btn2 =(ImageView)findViewById(R.id.btn2);
        btn3 =(ImageView)findViewById(R.id.btn3);
        btn4 =(ImageView)findViewById(R.id.btn4);
        btn5 =(ImageView)findViewById(R.id.btn5);
        btn6 =(ImageView)findViewById(R.id.btn6);
        btn7 =(ImageView)findViewById(R.id.btn7);
        btn8 =(ImageView)findViewById(R.id.btn8);
        btn9 =(ImageView)findViewById(R.id.btn9);
        btn10 =(ImageView)findViewById(R.id.btn10);
        btn11 =(ImageView)findViewById(R.id.btn11);
        btn12 =(ImageView)findViewById(R.id.btn12);
        btn13 =(ImageView)findViewById(R.id.btn13);
        btn14 =(ImageView)findViewById(R.id.btn14);
        btn15 =(ImageView)findViewById(R.id.btn15);
        btn16 =(ImageView)findViewById(R.id.btn16);
        btn17 =(ImageView)findViewById(R.id.btn17);
        btn18 =(ImageView)findViewById(R.id.btn18);
        btn19 =(ImageView)findViewById(R.id.btn19);
        btn20 =(ImageView)findViewById(R.id.btn20);
        btn21 =(ImageView)findViewById(R.id.btn21);
        btn22 =(ImageView)findViewById(R.id.btn22);
        btn23 =(ImageView)findViewById(R.id.btn23);
        btn24 =(ImageView)findViewById(R.id.btn24);
        btn25 =(ImageView)findViewById(R.id.btn25);
        btn26 =(ImageView)findViewById(R.id.btn26);
        btn27 =(ImageView)findViewById(R.id.btn27);
        btn28 =(ImageView)findViewById(R.id.btn28);
        // All 28 views share one listener. Adding a view takes three changes: a lookup above, a
        // setOnClickListener line here and a case in onClicks.
        btn1.setOnClickListener(clickListeners);
        btn2.setOnClickListener(clickListeners);
        btn3.setOnClickListener(clickListeners);
        btn4.setOnClickListener(clickListeners);
        btn5.setOnClickListener(clickListeners);
        btn6.setOnClickListener(clickListeners);
        btn7.setOnClickListener(clickListeners);
        btn8.setOnClickListener(clickListeners);
        btn9.setOnClickListener(clickListeners);
        btn10.setOnClickListener(clickListeners);
        btn11.setOnClickListener(clickListeners);
        btn12.setOnClickListener(clickListeners);
        btn13.setOnClickListener(clickListeners);
        btn14.setOnClickListener(clickListeners);
        btn15.setOnClickListener(clickListeners);
        btn16.setOnClickListener(clickListeners);
        btn17.setOnClickListener(clickListeners);
        btn18.setOnClickListener(clickListeners);
        btn19.setOnClickListener(clickListeners);
        btn20.setOnClickListener(clickListeners);
        btn21.setOnClickListener(clickListeners);
        btn22.setOnClickListener(clickListeners);
        btn23.setOnClickListener(clickListeners);
        btn24.setOnClickListener(clickListeners);
        btn25.setOnClickListener(clickListeners);
        btn26.setOnClickListener(clickListeners);
        btn27.setOnClickListener(clickListeners);
        btn28.setOnClickListener(clickListeners);

        // The greeting starts only after every view has its listener. Its player becomes md, which
        // the first tap releases.
        readMedia(R.raw.bismillah);

    }
    /**
     * Makes a new player for the raw resource s and starts it at once. MediaPlayer.create returns
     * a prepared player, so start can follow directly. The previous md is not released here, so
     * callers must release it first.
     */
    private  void readMedia(int s){
        md= MediaPlayer.create(this, s);
        md.start();
    }

    /**
     * Forwards every tap to onClicks, which picks the clip from the tapped view's id.
     */
    View.OnClickListener clickListeners =new View.OnClickListener() {
        @Override
        public void onClick(View v) {onClicks(v);}
    };

    /**
     * Releases the current player first, so a tap during a clip cuts that clip off instead of
     * overlapping it. It then starts the clip mapped to the view's id. For example, tapping btn3
     * releases whatever is playing and plays the be clip.
     */
    public void onClicks(View view) {
        if (md != null) {
            md.release();
        }
        // Each case maps one view id to one clip. An id with no case plays nothing.
        switch (view.getId()){
            case R.id.btn1: readMedia(R.raw.se_peltek) ; break;
            case R.id.btn2: readMedia(R.raw.te) ; break;
            case R.id.btn3: readMedia(R.raw.be) ; break;
            case R.id.btn4: readMedia(R.raw.elif) ; break;
            case R.id.btn5: readMedia(R.raw.dal) ; break;
            case R.id.btn6: readMedia(R.raw.hi) ; break;
            case R.id.btn7: readMedia(R.raw.haaa) ; break;
            case R.id.btn8: readMedia(R.raw.cim) ; break;
            case R.id.btn9: readMedia(R.raw.sin) ; break;
            case R.id.btn10: readMedia(R.raw.ze) ; break;
            case R.id.btn11: readMedia(R.raw.ra) ; break;
            case R.id.btn12: readMedia(R.raw.zel) ; break;
            case R.id.btn13: readMedia(R.raw.ti) ; break;
            case R.id.btn14: readMedia(R.raw.zad) ; break;
            case R.id.btn15: readMedia(R.raw.sad) ; break;
            case R.id.btn16: readMedia(R.raw.sinn) ; break;
            case R.id.btn17: readMedia(R.raw.fe) ; break;
            case R.id.btn18: readMedia(R.raw.gayin) ; break;
            case R.id.btn19: readMedia(R.raw.ayin) ; break;
            case R.id.btn20: readMedia(R.raw.zi) ; break;
            case R.id.btn21: readMedia(R.raw.mim) ; break;
            case R.id.btn22: readMedia(R.raw.lam) ; break;
            case R.id.btn23: readMedia(R.raw.kef) ; break;
            case R.id.btn24: readMedia(R.raw.kaf) ; break;
            case R.id.btn25: readMedia(R.raw.ye) ; break;
            case R.id.btn26: readMedia(R.raw.he) ; break;
            case R.id.btn27: readMedia(R.raw.vav) ; break;
            case R.id.btn28: readMedia(R.raw.nun) ; break;



        }

    }
}
