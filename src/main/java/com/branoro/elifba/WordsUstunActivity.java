/*
 * Screen of 28 image buttons, each playing its own raw audio clip when tapped, plus an opening
 * clip played as soon as the screen is set up. onCreate inflates the layout and calls onInitilize.
 * onInitilize finds the 28 image views, attaches one shared listener to all of them and then
 * starts the bismillah clip through readMedia. The listener forwards each tap to onClicks, which
 * releases the current player and maps the tapped view's id to a clip. onDestroy releases whatever
 * player is left.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class WordsUstunActivity extends Activity {
    /**
     * Twenty-eight image views; field btnN is bound to the id btnN_ustun, and the fields are used
     * only to attach the listener.
     */
    ImageView btn1,btn2,btn3,btn4,btn5 , btn6,btn7,btn8,btn9,btn10 , btn11,btn12,btn13,btn14,btn15 , btn16,btn17,btn18,btn19,btn20 ,btn21,btn22,btn23,btn24,btn25 , btn26,btn27,btn28;


    /**
     * One player shared by the opening clip and every tap; each new clip replaces this reference
     * after the old player is released.
     */
    MediaPlayer md;

    public WordsUstunActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words_ustun);
        // Must follow setContentView, because onInitilize looks up views in the layout it
        // inflated.
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        // Frees the last clip, including the opening one if no button was tapped.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    private void onInitilize() {
        // The layout must contain all 28 ids btn1_ustun through btn28_ustun; a lookup that finds
        // nothing leaves its field null, and the matching setOnClickListener call below then
        // fails.
        btn1 =(ImageView)findViewById(R.id.btn1_ustun);
        btn2 =(ImageView)findViewById(R.id.btn2_ustun);
        btn3 =(ImageView)findViewById(R.id.btn3_ustun);
        btn4 =(ImageView)findViewById(R.id.btn4_ustun);
        btn5 =(ImageView)findViewById(R.id.btn5_ustun);
        btn6 =(ImageView)findViewById(R.id.btn6_ustun);
        btn7 =(ImageView)findViewById(R.id.btn7_ustun);
        btn8 =(ImageView)findViewById(R.id.btn8_ustun);
        btn9 =(ImageView)findViewById(R.id.btn9_ustun);
        btn10 =(ImageView)findViewById(R.id.btn10_ustun);
        btn11 =(ImageView)findViewById(R.id.btn11_ustun);
        btn12 =(ImageView)findViewById(R.id.btn12_ustun);
        btn13 =(ImageView)findViewById(R.id.btn13_ustun);
        btn14 =(ImageView)findViewById(R.id.btn14_ustun);
        btn15 =(ImageView)findViewById(R.id.btn15_ustun);
        btn16 =(ImageView)findViewById(R.id.btn16_ustun);
        btn17 =(ImageView)findViewById(R.id.btn17_ustun);
        btn18 =(ImageView)findViewById(R.id.btn18_ustun);
        btn19 =(ImageView)findViewById(R.id.btn19_ustun);
        btn20 =(ImageView)findViewById(R.id.btn20_ustun);
        btn21 =(ImageView)findViewById(R.id.btn21_ustun);
        btn22 =(ImageView)findViewById(R.id.btn22_ustun);
        btn23 =(ImageView)findViewById(R.id.btn23_ustun);
        btn24 =(ImageView)findViewById(R.id.btn24_ustun);
        btn25 =(ImageView)findViewById(R.id.btn25_ustun);
        btn26 =(ImageView)findViewById(R.id.btn26_ustun);
        btn27 =(ImageView)findViewById(R.id.btn27_ustun);
        btn28 =(ImageView)findViewById(R.id.btn28_ustun);
        // Every view gets the same listener, so which clip plays depends only on the view's id in
        // onClicks.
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

        // Started after all the listeners are attached, so the opening clip plays once the screen
        // is built. A tap before it ends releases it in onClicks and plays the tapped clip
        // instead.
        readMedia(R.raw.bismillah);

    }
    /**
     * Creates a fresh player for the given raw resource and starts it at once; it does not release
     * the old player, so callers do that first.
     */
    private  void readMedia(int s){
        md= MediaPlayer.create(this, s);
        md.start();
    }

    /**
     * A field initializer, so this single listener instance exists before onInitilize attaches it
     * to all 28 views.
     */
    View.OnClickListener clickListeners =new View.OnClickListener() {
        @Override
        public void onClick(View v) {onClicks(v);}
    };

    public void onClicks(View view) {
        // Releasing first keeps only one clip playing. For example, a tap during the opening clip
        // cuts it off before the new clip starts.
        if (md != null) {
            md.release();
        }
        // Unlike the practice screens, each id here has its own clip. For example, btn1_ustun
        // plays se_peltek_ustun, btn4_ustun plays elif_ustun and btn28_ustun plays nun_ustun. An
        // id not listed starts nothing.
        switch (view.getId()){
            case R.id.btn1_ustun: readMedia(R.raw.se_peltek_ustun) ; break;
            case R.id.btn2_ustun: readMedia(R.raw.te_ustun) ; break;
            case R.id.btn3_ustun: readMedia(R.raw.be_ustun) ; break;
            case R.id.btn4_ustun: readMedia(R.raw.elif_ustun) ; break;
            case R.id.btn5_ustun: readMedia(R.raw.dal_ustun) ; break;
            case R.id.btn6_ustun: readMedia(R.raw.hi_ustun) ; break;
            case R.id.btn7_ustun: readMedia(R.raw.ha_ustun) ; break;
            case R.id.btn8_ustun: readMedia(R.raw.cim_ustun) ; break;
            case R.id.btn9_ustun: readMedia(R.raw.sin_ustun) ; break;
            case R.id.btn10_ustun: readMedia(R.raw.zee_ustun) ; break;
            case R.id.btn11_ustun: readMedia(R.raw.ra_ustun) ; break;
            case R.id.btn12_ustun: readMedia(R.raw.zel_ustun) ; break;
            case R.id.btn13_ustun: readMedia(R.raw.ti_ustun) ; break;
            case R.id.btn14_ustun: readMedia(R.raw.zad_ustun) ; break;
            case R.id.btn15_ustun: readMedia(R.raw.sad_ustun) ; break;
            case R.id.btn16_ustun: readMedia(R.raw.sinn_ustun) ; break;
            case R.id.btn17_ustun: readMedia(R.raw.fe_ustun) ; break;
            case R.id.btn18_ustun: readMedia(R.raw.gayin_ustun) ; break;
            case R.id.btn19_ustun: readMedia(R.raw.ayin_ustun) ; break;
            case R.id.btn20_ustun: readMedia(R.raw.zi_ustun) ; break;
            case R.id.btn21_ustun: readMedia(R.raw.mim_ustun) ; break;
            case R.id.btn22_ustun: readMedia(R.raw.lam_ustun) ; break;
            case R.id.btn23_ustun: readMedia(R.raw.kef_ustun) ; break;
            case R.id.btn24_ustun: readMedia(R.raw.kaf_ustun) ; break;
            case R.id.btn25_ustun: readMedia(R.raw.ye_ustun) ; break;
            case R.id.btn26_ustun: readMedia(R.raw.he_ustun) ; break;
            case R.id.btn27_ustun: readMedia(R.raw.vav_ustun) ; break;
            case R.id.btn28_ustun: readMedia(R.raw.nun_ustun) ; break;



        }

    }
}
