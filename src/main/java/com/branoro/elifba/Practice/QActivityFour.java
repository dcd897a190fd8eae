/*
 * Runs a 50-tap listening quiz. Each round plays a random audio clip and shows two pictures, one
 * of which has the same resource entry name as the clip, and the player taps the matching one.
 * playBtnListener resets the counters and calls setImagewithVoice, which picks the clip and fills
 * both pictures through idImagesAndVoice. btnClickQuiz then checks each tap against nameRaw. Most
 * wrong taps cost one of three hearts and keep the same question. When hearts reach zero or taps
 * reach 50, inVisible hides the board, and popupMenu shows stars and stores the best score under
 * score_otre.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branoro.elifba.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class QActivityFour extends Activity {
    private static final String REKLAM_ID = "ca-app-pub-0000000000000000/0000000000";
    int score;//soruların puanları toplandığı değişken
    int clickCount;//her olmayan da dahil olmak üzere tıklamayı tutan değişken...
    int userHeart;//cana göre oyunu unlYanlış bitirmek.
    Button play;
    ImageView btnMainOne, btnMainTwo, btnqone, btnqtwo;
    ImageView img1, img2, img3, imgHeart, imgStar;
    TextView txtHeart, txtScore;
    /**
     * imageSide is 0 when the matching picture goes on btnqone and 1 when it goes on btnqtwo. The
     * two resource fields hold the mipmap ids now shown, so a tap can be checked by resource name.
     */
    int imageSide, imageOneResource, imageTwoResource;
    Random random;
    /**
     * Entry name of the current clip. Pictures are looked up by this same name under mipmap, so it
     * is the answer each tap is compared against.
     */
    String nameRaw;
    Button voice;
    /**
     * Raw id of the current clip, kept so the voice button can replay it.
     */
    int rawId;
    boolean status;
    /**
     * One player is shared by clips, the lose sound and applause. Each new sound releases the
     * previous player before a new one replaces this reference.
     */
    MediaPlayer md;
    /**
     * The Score preferences file keeps only the best result, which sharedSave writes.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Resources res;
    /////PopupViev
    View popupView;
    /**
     * These are set once the first game ends, and playBtnListener uses them to tell a replay from
     * the popup apart from the first start.
     */
    PopupWindow popupWindow;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_one);
        score = 0;
        clickCount = 0;
        userHeart = 0;
        status = false;
        onInit();
        // Hearts start at 3 here, and playBtnListener sets them to 3 again before every game.
        userHeart = 3;
    }

    @Override
    protected void onDestroy() {
        // Frees the native player and closes any open result popup, so neither outlives the
        // activity.
        if (md != null) {
            md.release();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    void onInit() {
        // createFromAsset throws if grobold.ttf is not in assets.
        Typeface face = Typeface.createFromAsset(getAssets(), "grobold.ttf");
        res = getResources();
        pref = getApplicationContext().getSharedPreferences("Score", MODE_PRIVATE);
        editor = pref.edit();
        AdView adView = (AdView) findViewById(R.id.adviewq);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        play = (Button) findViewById(R.id.btnPlay);
        btnMainOne = (ImageView) findViewById(R.id.btnMainOne);
        btnMainTwo = (ImageView) findViewById(R.id.btnMainTwo);
        btnqone = (ImageView) findViewById(R.id.btnqone);
        btnqtwo = (ImageView) findViewById(R.id.btnqtwo);
        imgHeart = (ImageView) findViewById(R.id.heart);
        imgStar = (ImageView) findViewById(R.id.star);
        txtHeart = (TextView) findViewById(R.id.txtheart);
        txtHeart.setTypeface(face);
        txtScore = (TextView) findViewById(R.id.txtscore);
        txtScore.setTypeface(face);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        voice = (Button) findViewById(R.id.voice_btn_voice);
        startHeartAnimation(imgHeart);
        voice.setOnClickListener(voices);
        // Nothing quiz-related starts here; the first round and its sound begin only when play is
        // tapped.
        play.setOnClickListener(playBtnListener);
    }

    /**
     * Each animation helper loads the named anim resource and starts it on the view. They only
     * animate, so callers set visibility themselves right after.
     */
    public void startShake(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        view.startAnimation(animation);
    }

    public void startFadeInAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        view.startAnimation(animation);
    }

    public void startFadeOutAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        view.startAnimation(animation);
    }

    public void startLeftToRighAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right);
        view.startAnimation(animation);
    }

    public void startRightToLeftAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left);
        view.startAnimation(animation);
    }

    public void startHeartAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart);
        view.startAnimation(animation);
    }

    public void startBigSmallAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.big_small);
        view.startAnimation(animation);
    }

    /**
     * A var of 0 picks a picture name from arabic_words_otre, and any other value picks a clip
     * name from arabic_words_voice_otre. A new Random is made on each call.
     */
    String randomWordsAndVoice(int var) {
        String words[];
        if (var == 0) {
            words = res.getStringArray(R.array.arabic_words_otre);
        } else {
            words = res.getStringArray(R.array.arabic_words_voice_otre);
        }
        random = new Random();
        return words[random.nextInt(words.length)];
    }

    /**
     * With var 0 this returns a mipmap id: the side equal to imageSide reuses nameRaw so its
     * picture matches the clip, and the other side gets a random word. For example, with imageSide
     * 1 the call with imgside 0 picks a random picture and the call with imgside 1 loads the
     * mipmap named like the clip. Any other var returns a random raw id and ignores imgside, which
     * is why null can be passed there.
     */
    int idImagesAndVoice(int var, Integer imgside) {
        int result;
        if (var == 0) {
            String word;
            // nameRaw must already be set, as setImagewithVoice does before these calls. imgside
            // is unboxed here, so null is allowed only on the var != 0 path.
            if (nameRaw.isEmpty() || imageSide != imgside) {
                word = randomWordsAndVoice(0);

            } else {
                word = nameRaw;

            }
            // getIdentifier returns 0 when no mipmap has that name, so each word in the lists
            // needs an image with the same entry name.
            result = getResources().getIdentifier(word, "mipmap", getPackageName());
        } else {
            result = getResources().getIdentifier(randomWordsAndVoice(1), "raw", getPackageName());
        }
        return result;
    }

    /**
     * Replays the current round's clip. The old player is released first because readMedia always
     * creates a new one.
     */
    ImageView.OnClickListener voices = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (md != null) {
                md.release();
            }
            readMedia(rawId);
        }
    };

    /**
     * Returns 0 or 1, used as the side that gets the matching picture.
     */
    int randomOneTwo() {
        random = new Random();
        return random.nextInt(2);

    }

    /**
     * Replaces md with a new player for id and starts it. Callers release the old md before
     * calling this.
     */
    private void readMedia(int id) {
        md = MediaPlayer.create(QActivityFour.this, id);
        md.start();
    }

    /**
     * Order matters here. imageSide and nameRaw must be set before the two idImagesAndVoice(0,
     * ...) calls, which read them to decide which side shows the matching picture. The tap
     * listeners are attached again each round, and the clip id is returned for the caller to play.
     */
    int setImagewithVoice() {
        imageSide = randomOneTwo();
        int idvoice = idImagesAndVoice(1, null);
        nameRaw = getResources().getResourceEntryName(idvoice);
        startLeftToRighAnimation(btnMainOne);
        startRightToLeftAnimation(btnMainTwo);
        startLeftToRighAnimation(btnqone);
        startRightToLeftAnimation(btnqtwo);
        imageOneResource = idImagesAndVoice(0, 0);//0
        imageTwoResource = idImagesAndVoice(0, 1);//1
        btnqone.setImageResource(imageOneResource);
        btnqtwo.setImageResource(imageTwoResource);
        btnqone.setOnClickListener(btnClickQuiz);
        btnqtwo.setOnClickListener(btnClickQuiz);
        return idvoice;
    }

    /**
     * Starts or restarts a game. It serves both the first play button and the popup's play button.
     */
    Button.OnClickListener playBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            score = 0;
            userHeart = 3;
            clickCount = 0;
            txtScore.setText("0/50");
            txtHeart.setText("3");
            startFadeInAnimation(img1);
            startFadeInAnimation(img2);
            startFadeInAnimation(img3);
            startFadeInAnimation(voice);
            startFadeOutAnimation(play);
            play.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.VISIBLE);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            btnMainOne.setVisibility(View.VISIBLE);
            btnMainTwo.setVisibility(View.VISIBLE);
            btnqone.setVisibility(View.VISIBLE);
            btnqtwo.setVisibility(View.VISIBLE);
            // A popup exists only after a finished game, so this branch runs on replays: it closes
            // the result popup and loads an interstitial ad.
            if (popupView != null && popupWindow != null) {
                popupWindow.dismiss();
                bigBaner();
            }
            if (md != null) {
                md.release();
            }
            rawId = setImagewithVoice();
            readMedia(rawId);
        }
    };
    View.OnClickListener btnClickQuiz = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnqone) {
                // Every tap counts toward the limit, right or wrong. So clickCount reaches 50
                // after 50 taps, and score can be at most 50.
                clickCount = clickCount + 1;
                String name = getNameResource(imageOneResource);
                // A correct tap below the limit scores and starts a new round. A wrong tap keeps
                // the same clip and pictures, so the player can try again.
                if (nameRaw.equals(name) && clickCount < 50) {
                    if (md != null) {
                        md.release();
                    }
                    rawId = setImagewithVoice();
                    readMedia(rawId);
                    score = score + 1;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                } else if (clickCount == 50 && nameRaw.equals(name)) {
                    score = score + 1;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                    inVisible();
                } else {
                    // A wrong tap loses one heart and plays the lose sound. inVisible then ends
                    // the game only if hearts are 0 or this was the 50th tap. For example, with 1
                    // heart left a wrong tap sets userHeart to 0 and opens the result popup.
                    if (clickCount <= 50) {
                        userHeart = userHeart - 1;
                    }
                    startShake(v);
                    startShake(btnMainOne);
                    if (md != null) {
                        md.release();
                    }
                    readMedia(R.raw.lose);
                    txtHeart.setText(String.valueOf(userHeart));
                    inVisible();
                }
            }
            if (v.getId() == R.id.btnqtwo) {
                clickCount = clickCount + 1;
                String name = getNameResource(imageTwoResource);
                if (nameRaw.equals(name) && clickCount < 50) {
                    //doğrunun değişkeni(nameRaw) / name
                    if (md != null) {
                        md.release();
                    }
                    rawId = setImagewithVoice();
                    readMedia(rawId);
                    score = score + 1;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                } else if (clickCount == 50 && nameRaw.equals(name)) {
                    score = score + 1;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                    inVisible();
                } else if (clickCount == 50) {
                    inVisible();
                } else {
                    if (clickCount <= 50) {
                        userHeart = userHeart - 1;
                    }
                    startShake(v);
                    startShake(btnMainTwo);
                    if (md != null) {
                        md.release();
                    }
                    readMedia(R.raw.lose);
                    txtHeart.setText(String.valueOf(userHeart));
                    inVisible();
                }
            }
        }
    };

    String getNameResource(int id) {
        // getResourceName gives "package:type/entry", so index 1 is the entry name, e.g.
        // "com.branoro.elifba:mipmap/abc" gives "abc".
        return getResources().getResourceName(id).split("/")[1];
    }

    /**
     * The game ends only when hearts are exactly 0 or taps are exactly 50. Otherwise this does
     * nothing, which lets wrong taps call it every time.
     */
    void inVisible() {
        if (userHeart == 0 || clickCount == 50) {
            startFadeOutAnimation(img1);
            startFadeOutAnimation(img2);
            startFadeOutAnimation(img3);
            startFadeOutAnimation(voice);
            startFadeOutAnimation(btnqone);
            startFadeOutAnimation(btnqtwo);
            startFadeOutAnimation(btnMainOne);
            startFadeOutAnimation(btnMainTwo);
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            voice.setVisibility(View.INVISIBLE);
            btnqone.setVisibility(View.INVISIBLE);
            btnqtwo.setVisibility(View.INVISIBLE);
            btnMainOne.setVisibility(View.INVISIBLE);
            btnMainTwo.setVisibility(View.INVISIBLE);
            popupMenu();
        }
    }

    public void popupMenu() {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.popup_window, null);
        // A new popup is built for each finished game, and playBtnListener dismisses it on replay.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button play = (Button) popupView.findViewById(R.id.btnPlayPopUp);
        play.setOnClickListener(playBtnListener);
        Button btnCLose = (Button) popupView.findViewById(R.id.btnClosePopUp);
        btnCLose.setOnClickListener(close);
        ImageView starOne = (ImageView) popupView.findViewById(R.id.starOneComplate);
        ImageView starTwo = (ImageView) popupView.findViewById(R.id.starTwoComplate);
        ImageView starThree = (ImageView) popupView.findViewById(R.id.starThreeComplate);
        TextView txtScoreComplate = (TextView) popupView.findViewById(R.id.txtScore);
        // Stars by score: 0 to 9 shows none, 10 to 19 one, 20 to 34 two, and 35 to 50 three.
        // Applause plays whenever at least one star shows. For example, a score of 27 falls in the
        // second range and shows two stars.
        if (score >= 10 && score < 20) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            alkis();
        } else if (score >= 20 && score < 35) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            alkis();
        } else if (score >= 35 && score <= 50) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            alkis();
        } else {
            starOne.setVisibility(View.INVISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }
        txtScoreComplate.setText(String.valueOf(score));
        // The best score is saved before the popup appears, so it is kept even if the player
        // closes the popup right away.
        sharedSave(score);
        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    Button.OnClickListener close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing the popup finishes the activity; onDestroy then dismisses the popup and
            // frees the player.
            finish();
        }
    };

    /**
     * Applause shares md with the other sounds, so it stops whatever was playing.
     */
    void alkis() {
        if (md != null) {
            md.release();
        }
        md = MediaPlayer.create(getApplication(), R.raw.alkis);
        md.start();
    }

    /**
     * Loads an interstitial for REKLAM_ID and shows it as soon as it has loaded. A failure only
     * prints a stack trace, and the game goes on without an ad.
     */
    public void bigBaner() {
        try {
            interstitial = new InterstitialAd(getApplication());
            interstitial.setAdUnitId(REKLAM_ID);
            AdRequest request = new AdRequest.Builder().build();
            interstitial.loadAd(request);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the highest score. If 15 is stored, a score of 12 leaves 15 in place, while 18
     * overwrites it. commit writes synchronously.
     */
    private void sharedSave(int score) {
        int scoreOtre = pref.getInt("score_otre", 0); //0 is the default value.
        if (score > scoreOtre) {
            editor.putInt("score_otre", score);
            editor.commit();
        }
    }
}
