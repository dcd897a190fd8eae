/*
 * Shows the quiz menu: four animated tiles, each opening a different quiz activity, with up to
 * three stars per tile drawn from the best scores in the "Score" preferences. onInit reads the
 * keys score, score_ustun, score_esre and score_otre and applies the same star bands as the quiz
 * popup. onCreate fills the stars once and sets statu so the onResume that follows skips a second
 * read. Later resumes, such as returning from a quiz, read the scores again so a new best shows at
 * once.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branoro.elifba.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QMENU extends Activity {
    /**
     * The four tiles open, in field order, QActivity, QActivityTwo, QActivityThree and
     * QActivityFour.
     */
    RelativeLayout rl,run,three,four;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Star rows: starOne to starThree show key score, starOnet to starThreet score_ustun,
     * stars1Onet to stars1Threet score_esre, and starsOne to starsThree score_otre.
     */
    ImageView starOne,starTwo,starThree,starOnet,starTwot,starThreet
    ,starsOne,starsTwo,starsThree,stars1Onet,stars1Twot,stars1Threet;
    /**
     * True only between onCreate and the first onResume, which clears it.
     */
    boolean statu=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_menu);
         rl=(RelativeLayout)findViewById(R.id.rlmenu);
         run=(RelativeLayout)findViewById(R.id.relativeRun);
         three=(RelativeLayout)findViewById(R.id.relativesRun);
         four=(RelativeLayout)findViewById(R.id.rthmenu);
        AdView adView=(AdView)findViewById(R.id.adViewsQQQTwo);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
         startTopToCenterAnimation(rl);
         startTopToCenterAnimation(run);
        startBottomToCenterAnimation(three);
        startBottomToCenterAnimation(four);
         rl.setOnClickListener(quizOne);
         run.setOnClickListener(runClick);
        three.setOnClickListener(threeClick);
        four.setOnClickListener(fourClick);
        // Set before onInit so the first onResume knows the stars are already current.
        statu=true;
        onInit();
    }
    /**
     * Maps each best score to stars with the bands 10 to 19 one, 20 to 34 two, 35 to 50 three, and
     * any other value none; a missing key reads as 0, so no stars. E.g. score_ustun 36 shows
     * starOnet, starTwot and starThreet.
     */
    void onInit()
    {
        pref=getApplicationContext().getSharedPreferences("Score",MODE_PRIVATE);
        editor=pref.edit();
        starOne=(ImageView)findViewById(R.id.starsone);
        starTwo=(ImageView)findViewById(R.id.starstwo);
        starThree=(ImageView)findViewById(R.id.starsthree);
        starOnet=(ImageView)findViewById(R.id.starsonet);
        starTwot=(ImageView)findViewById(R.id.starstwot);
        starThreet=(ImageView)findViewById(R.id.starsthreet);
        starsOne=(ImageView)findViewById(R.id.starssone);
        starsTwo=(ImageView)findViewById(R.id.starsstwo);
        starsThree=(ImageView)findViewById(R.id.starssthree);
        stars1Onet=(ImageView)findViewById(R.id.stars1onet);
        stars1Twot=(ImageView)findViewById(R.id.stars1twot);
        stars1Threet=(ImageView)findViewById(R.id.stars1threet);
        int score=pref.getInt("score",0);
        if(score>=10 && score <20)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }
        else if(score >=20 && score <35)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }
        else if(score >=35 && score <=50)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
        }
        else {
            starOne.setVisibility(View.INVISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }
        // Best result written by QActivityTwo.sharedSave.
        int ustun=pref.getInt("score_ustun",0);
        if(ustun>=10 && ustun <20)
        {
            starOnet.setVisibility(View.VISIBLE);
            starTwot.setVisibility(View.INVISIBLE);
            starThreet.setVisibility(View.INVISIBLE);
        }
        else if(ustun >=20 && ustun <35)
        {
            starOnet.setVisibility(View.VISIBLE);
            starTwot.setVisibility(View.VISIBLE);
            starThreet.setVisibility(View.INVISIBLE);
        }
        else if(ustun >=35 && ustun <=50)
        {
            starOnet.setVisibility(View.VISIBLE);
            starTwot.setVisibility(View.VISIBLE);
            starThreet.setVisibility(View.VISIBLE);
        }
        else {
            starOnet.setVisibility(View.INVISIBLE);
            starTwot.setVisibility(View.INVISIBLE);
            starThreet.setVisibility(View.INVISIBLE);
        }
        int esre=pref.getInt("score_esre",0);
        if(esre>=10 && esre <20)
        {
            stars1Onet.setVisibility(View.VISIBLE);
            stars1Twot.setVisibility(View.INVISIBLE);
            stars1Threet.setVisibility(View.INVISIBLE);
        }
        else if(esre >=20 && esre <35)
        {
            stars1Onet.setVisibility(View.VISIBLE);
            stars1Twot.setVisibility(View.VISIBLE);
            stars1Threet.setVisibility(View.INVISIBLE);
        }
        else if(esre >=35 && esre <=50)
        {
            stars1Onet.setVisibility(View.VISIBLE);
            stars1Twot.setVisibility(View.VISIBLE);
            stars1Threet.setVisibility(View.VISIBLE);
        }
        else {
            stars1Onet.setVisibility(View.INVISIBLE);
            stars1Twot.setVisibility(View.INVISIBLE);
            stars1Threet.setVisibility(View.INVISIBLE);
        }
        int otre=pref.getInt("score_otre",0);
        if(otre>=10 && otre <20)
        {
            starsOne.setVisibility(View.VISIBLE);
            starsTwo.setVisibility(View.INVISIBLE);
            starsThree.setVisibility(View.INVISIBLE);
        }
        else if(otre >=20 && otre <35)
        {
            starsOne.setVisibility(View.VISIBLE);
            starsTwo.setVisibility(View.VISIBLE);
            starsThree.setVisibility(View.INVISIBLE);
        }
        else if(otre >=35 && otre <=50)
        {
            starsOne.setVisibility(View.VISIBLE);
            starsTwo.setVisibility(View.VISIBLE);
            starsThree.setVisibility(View.VISIBLE);
        }
        else {
            starsOne.setVisibility(View.INVISIBLE);
            starsTwo.setVisibility(View.INVISIBLE);
            starsThree.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Each tile starts its quiz on top of the menu; the menu stays in the back stack, so coming
     * back from the quiz runs onResume and refreshes the stars.
     */
    View.OnClickListener quizOne=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),QActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener runClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),QActivityTwo.class);
            startActivity(intent);
        }
    };
    View.OnClickListener threeClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),QActivityThree.class);
            startActivity(intent);
        }
    };
    View.OnClickListener fourClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),QActivityFour.class);
            startActivity(intent);
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already refreshed the stars on first start
        if(!statu)
        onInit();
        // Clearing statu here makes every later resume reread the scores.
        statu=false;
    }
    public void startTopToCenterAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_to_center);
        v.startAnimation(a);
    }
    public void startBottomToCenterAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_to_center);
        v.startAnimation(a);
    }
}
