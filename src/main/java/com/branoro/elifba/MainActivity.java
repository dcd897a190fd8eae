/*
 * Home screen: loads a banner ad, plays a greeting sound, slides the main picture in, keeps a
 * light image spinning, and routes five buttons to other screens or to the store listing. onCreate
 * loads the ad and then calls onInitilize, which finds the views, starts md, sets the listeners
 * and starts both animations. onDestroy releases md and cancels anim, which are both created in
 * onInitilize, so it depends on onInitilize having run.
 */
package com.branoro.elifba;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.branoro.elifba.Practice.PracticeMenuActivity;
import com.branoro.elifba.Practice.QMENU;
import com.branoro.elifba.dragdropgame.LevelManuActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {


    Button btnQuiz, btnWords, btnPractice, btnq, btnRate;
    ImageView imgPicMain, imgLight;
    MediaPlayer md;
    ObjectAnimator anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad is requested with a default AdRequest before the rest of the screen is set up.
        AdView adView = (AdView) findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        onInitilize();
    }

    @Override
    protected void onDestroy() {
        // Frees the greeting player and stops the rotation, which would otherwise keep going
        // because its repeat count is infinite.
        md.release();
        anim.cancel();
        super.onDestroy();
    }

    View.OnClickListener quizListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getApplication() is enough as the Intent context because the target class is named
            // explicitly; the activity itself calls startActivity, so no new-task flag is needed.
            Intent intent = new Intent(getApplication(), LevelManuActivity.class);
            startActivity(intent);


        }
    };

    View.OnClickListener WordsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplication(), WordsMenuActivity.class);
            startActivity(intent);

        }
    };

    View.OnClickListener PracticeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplication(), PracticeMenuActivity.class);
            startActivity(intent);

        }
    };

    View.OnClickListener opentQ = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplication(), QMENU.class);
            startActivity(intent);

        }
    };

    View.OnClickListener rateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tries the market URI first; if no installed app handles that scheme, startActivity
            // throws ActivityNotFoundException and the same listing is opened as a web address
            // instead.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.branoro.elifba"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.branoro.elifba"));
                startActivity(intent);
            }
        }
    };


    void onInitilize() {
        imgPicMain = (ImageView) findViewById(R.id.imgPicMain);
        btnQuiz = (Button) findViewById(R.id.btnQuiz);
        btnWords = (Button) findViewById(R.id.btnWords);
        btnPractice = (Button) findViewById(R.id.btnPractice);
        imgLight = (ImageView) findViewById(R.id.imgLight);
        btnq = (Button) findViewById(R.id.btnQ);
        btnRate = (Button) findViewById(R.id.btnRate);


        // Plays once each time the screen is created; the player is kept in md so that onDestroy
        // can release it.
        md = MediaPlayer.create(getApplication(), R.raw.selam);
        md.start();


        btnWords.setOnClickListener(WordsListener);
        btnQuiz.setOnClickListener(quizListener);
        btnPractice.setOnClickListener(PracticeListener);
        btnq.setOnClickListener(opentQ);
        btnRate.setOnClickListener(rateListener);


        // Both animations start only after all listeners are set, and once per onCreate.
        startTopToCenterAnimation(imgPicMain);
        startLightsAnimation();


    }

    private void startLightsAnimation() {
        // One full turn from 0 to 360 degrees takes 6000 ms and repeats until onDestroy cancels it.
        // The interpolator eases each turn in and out, so the spin slows at the end of every cycle.
        anim = ObjectAnimator.ofFloat(imgLight, "rotation", 0f, 360f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(6000);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // A hardware layer lets each frame rotate a cached copy of the image instead of redrawing
        // it.
        imgLight.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        anim.start();

    }


    /**
     * Runs the tween animation R.anim.top_to_center on the given view; this kind of animation
     * moves only what is drawn, not the view's layout position.
     */
    public void startTopToCenterAnimation(View view) {
        Animation yourAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.top_to_center
        );

        view.startAnimation(yourAnimation);

    }
}
