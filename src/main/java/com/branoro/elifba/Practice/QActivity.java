/*
 * Runs a listening quiz: a random word recording plays and two images appear, one of which matches
 * the recording by resource entry name. A play tap resets score, hearts and click count, reveals
 * the quiz views and calls setImagewithVoice to set up a round. btnClickQuiz compares the tapped
 * image's entry name with nameRaw; a match scores and starts a new round, while a miss costs a
 * heart and keeps the same pair. inVisible ends the game at zero hearts or fifty taps and opens
 * popupMenu, which shows stars, stores the best score and offers replay or close. score,
 * userHeart, clickCount, nameRaw, rawId, imageSide, both image ids and the single player md are
 * shared across these steps.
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

public class QActivity extends Activity {
    /**
     * Ad unit id handed to the full-screen ad in bigBaner.
     */
    private static final String REKLAM_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Opened in onInit on the "Score" file. sharedSave keeps the best score there under the key
     * "score".
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Resources res;
    MediaPlayer md;
    ImageView btnqone, btnqtwo, imgHeart, imgStar, btnMainOne, btnMainTwo;
    Button voice, play;
    TextView txtHeart, txtScore;
    /**
     * score counts correct picks out of 50. clickCount counts taps on either image and caps a game
     * at 50. The two resource fields hold the mipmap ids shown on btnqone and btnqtwo, which the
     * answer check uses.
     */
    int score = 0, clickCount = 0, imageOneResource, imageTwoResource;
    Random random;
    /**
     * imageSide is 0 or 1 and names the side that gets the matching image: 0 is btnqone and 1 is
     * btnqtwo. rawId is the current recording, kept so the voice button can replay it.
     */
    int userHeart = 0, rawId, imageSide;
    /**
     * Entry name of the current recording. The correct image has this same entry name under
     * mipmap.
     */
    String nameRaw;
    boolean status = false;
    private InterstitialAd interstitial;
    ImageView img1, img2, img3;
    View popupView;
    PopupWindow popupWindow;

    /**
     * Shared by the screen's play button and the popup's replay button. It resets the counters
     * before the first round is set up.
     */
    View.OnClickListener playBtnListener = new View.OnClickListener() {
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
            // The popup exists only after a finished game. So a replay from the popup dismisses it
            // and requests a full-screen ad, but the first play does neither.
            if (popupView != null && popupWindow != null) {
                popupWindow.dismiss();
                bigBaner();
            }
            if (md != null) {
                md.release();
            }
            // setImagewithVoice must run before readMedia because it picks the new recording id.
            rawId = setImagewithVoice();
            readMedia(rawId);
        }
    };

    /**
     * Replays the current recording without starting a new round.
     */
    View.OnClickListener voices = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (md != null) {
                md.release();
            }
            readMedia(rawId);
        }
    };

    View.OnClickListener btnClickQuiz = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both images share this listener, and the view id tells which side was tapped.
            if (v.getId() == R.id.btnqone) {

                // The counter goes up before the checks, so the fiftieth tap sees exactly 50. For
                // example, after 49 correct taps a correct fiftieth fails the first test (50 < 50)
                // and takes the second, so score reaches 50 and inVisible ends the game.
                clickCount++;
                String nameResource = getNameResource(imageOneResource);
                // A correct pick under 50 taps starts a fresh round and scores a point.
                if (nameRaw.equals(nameResource) && clickCount < 50) {
                    if (md != null) {
                        md.release();
                    }
                    rawId = setImagewithVoice();
                    readMedia(rawId);
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                } else if (clickCount == 50 && nameRaw.equals(nameResource)) {
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                    inVisible();
                } else { /* if the result is false */
                    if (clickCount <= 50) {
                        userHeart--;
                    }
                    startShake(v);
                    startShake(btnMainOne);
                    if (md != null) {
                        md.release();
                    }
                    readMedia(R.raw.lose);
                    txtHeart.setText(String.valueOf(userHeart));
                    // This only acts once hearts hit 0 or clicks hit 50. Otherwise play continues.
                    inVisible();
                }
            }
            if (v.getId() == R.id.btnqtwo) {
                clickCount++;
                String nameResource = getNameResource(imageTwoResource);
                if (nameRaw.equals(nameResource) && clickCount < 50) {
                    if (md != null) {
                        md.release();
                    }
                    rawId = setImagewithVoice();
                    readMedia(rawId);
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                } else if (clickCount == 50 && nameRaw.equals(nameResource)) {
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score) + "/50");
                    inVisible();
                } else if (clickCount == 50) {
                    inVisible();
                } else {
                    if (clickCount <= 50) {
                        userHeart--;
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

    /**
     * Attached to the popup's close button and leaves the screen.
     */
    View.OnClickListener close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_one);
        onInit();
        // Set after onInit. The play listener sets it to 3 again on every start.
        userHeart = 3;
    }

    @Override
    protected void onDestroy() {
        if (md != null) {
            md.release();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    void onInit() {
        Typeface type = Typeface.createFromAsset(getAssets(), "grobold.ttf");
        res = getResources();
        // Holds the best score that sharedSave writes.
        pref = getApplicationContext().getSharedPreferences("Score", MODE_PRIVATE);
        editor = pref.edit();
        AdView adView = (AdView) this.findViewById(R.id.adviewq);/* small baner */
        // Loads the small banner once, at creation.
        adView.loadAd(new AdRequest.Builder().build());
        play = (Button) findViewById(R.id.btnPlay);
        btnMainOne = (ImageView) findViewById(R.id.btnMainOne);
        btnMainTwo = (ImageView) findViewById(R.id.btnMainTwo);
        btnqone = (ImageView) findViewById(R.id.btnqone);
        btnqtwo = (ImageView) findViewById(R.id.btnqtwo);
        imgHeart = (ImageView) findViewById(R.id.heart);
        imgStar = (ImageView) findViewById(R.id.star);
        txtHeart = (TextView) findViewById(R.id.txtheart);
        txtHeart.setTypeface(type);
        txtScore = (TextView) findViewById(R.id.txtscore);
        txtScore.setTypeface(type);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        voice = (Button) findViewById(R.id.voice_btn_voice);
        startHeartAnimation(imgHeart);
        voice.setOnClickListener(voices);
        // The two answer images get their listener in setImagewithVoice, so they respond only
        // after a round has been set up.
        play.setOnClickListener(playBtnListener);
    }

    public void startShake(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
    }

    public void startFadeInAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
    }

    public void startFadeOutAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out));
    }

    public void startLeftToRighAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right));
    }

    public void startRightToLeftAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left));
    }

    public void startHeartAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart));
    }

    public void startBigSmallAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.big_small));
    }

    /**
     * type 0 draws from arabic_words, the image names. Any other type draws from
     * arabic_words_voice, the recording names. A new Random is made on every call.
     */
    String randomWordsAndVoice(int type) { /* random name of a word image or of a voice */
        String[] names;
        if (type == 0) {
            names = res.getStringArray(R.array.arabic_words);
        } else {
            names = res.getStringArray(R.array.arabic_words_voice);
        }
        this.random = new Random();
        return names[random.nextInt(names.length)];
    }

    /**
     * With type 0 it returns a mipmap id: the side equal to imageSide gets the image named
     * nameRaw, and the other side gets a random word image, which may by chance be that same name.
     * Any other type returns a random raw id and ignores side. That lets setImagewithVoice pass
     * null, since side is only unboxed in the type 0 branch.
     */
    int idImagesAndVoice(int type, Integer side) { /* get raw or mipmap images */
        int id;
        if (type == 0) {
            // nameRaw must already be set. setImagewithVoice assigns it before asking for images.
            if (!nameRaw.isEmpty()) {
                if (imageSide == side) {
                    id = getResources().getIdentifier(nameRaw, "mipmap", getPackageName());
                } else {
                    id = getResources().getIdentifier(randomWordsAndVoice(0), "mipmap", getPackageName());
                }
            } else {
                id = getResources().getIdentifier(randomWordsAndVoice(0), "mipmap", getPackageName());
            }
        } else {
            id = getResources().getIdentifier(randomWordsAndVoice(1), "raw", getPackageName());
        }
        return id;
    }

    int randomOneTwo() {
        this.random = new Random();
        // Yields 0 or 1, used as imageSide.
        return random.nextInt(2);
    }

    private void readMedia(int rawid) {
        md = MediaPlayer.create(this, rawid);
        md.start();
    }

    /**
     * The order matters: imageSide and nameRaw are chosen first because idImagesAndVoice(0, …)
     * reads both. For example, with imageSide 1 and a recording named x, btnqtwo shows mipmap x
     * and btnqone shows a random word.
     */
    int setImagewithVoice() { /* call idImagesAndVoice to set Image and Voice */
        int resultVoice;
        this.imageSide = randomOneTwo();
        resultVoice = idImagesAndVoice(1, null);
        nameRaw = getResources().getResourceEntryName(resultVoice);
        startLeftToRighAnimation(btnMainOne);
        startRightToLeftAnimation(btnMainTwo);
        startLeftToRighAnimation(btnqone);
        startRightToLeftAnimation(btnqtwo);
        imageOneResource = idImagesAndVoice(0, 0);
        imageTwoResource = idImagesAndVoice(0, 1);
        btnqone.setImageResource(imageOneResource);
        btnqtwo.setImageResource(imageTwoResource);
        // Reattached every round. The same listener object is reused, so nothing accumulates.
        btnqone.setOnClickListener(btnClickQuiz);
        btnqtwo.setOnClickListener(btnClickQuiz);
        return resultVoice;

    }

    /**
     * getResourceName returns "package:type/entry". Taking the part after "/" gives e.g. "abc"
     * from "com.branoro.elifba:mipmap/abc", matching getResourceEntryName.
     */
    String getNameResource(int ID) {
        return getResources().getResourceName(ID).split("/")[1];
    }

    /**
     * Ends the game when hearts run out or the fiftieth tap is reached, fading out and hiding the
     * quiz views before showing the result popup.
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

    /**
     * Builds a fresh popup every time a game ends. Its replay button reuses playBtnListener, which
     * dismisses this popup through the popupWindow field.
     */
    public void popupMenu() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);

        popupView = layoutInflater.inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnPlayPopUp = (Button) popupView.findViewById(R.id.btnPlayPopUp);
        btnPlayPopUp.setOnClickListener(playBtnListener);
        Button btnClosePopUp = (Button) popupView.findViewById(R.id.btnClosePopUp);
        btnClosePopUp.setOnClickListener(close);
        ImageView starOne = (ImageView) popupView.findViewById(R.id.starOneComplate);
        ImageView starTwo = (ImageView) popupView.findViewById(R.id.starTwoComplate);

        ImageView starThree = (ImageView) popupView.findViewById(R.id.starThreeComplate);
        // This local view shadows the field and shows the bare score without "/50".
        TextView txtScore = (TextView) popupView.findViewById(R.id.txtScore);
        // Scores of 10–19 earn one star, 20–34 two stars and 35–50 three stars. Below 10 there are
        // no stars and no celebration sound. For example, a score of 27 shows two stars.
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
        } else if (score >= 35 && 50 >= score) {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            alkis();
        } else {
            starOne.setVisibility(View.INVISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }

        txtScore.setText(String.valueOf(score));
        // The score is saved before showing, so the best score updates even if the popup is closed
        // at once.
        sharedSave(score);

        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

    }

    /**
     * Replaces any clip that is playing with the celebration sound. It builds the player from the
     * application context.
     */
    void alkis() {
        if (md != null) {
            md.release();
        }
        md = MediaPlayer.create(getApplication(), R.raw.alkis);
        md.start();
    }

    /**
     * Creates and loads a full-screen ad, which the listener shows once loading finishes. Any
     * exception is printed and swallowed, so the game goes on without the ad.
     */
    public void bigBaner() {
        try {
            interstitial = new InterstitialAd(this.getApplication());/* big baner */
            interstitial.setAdUnitId(REKLAM_ID);
            AdRequest re = new AdRequest.Builder().build();
            interstitial.loadAd(re);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {/* show big baner */
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only a new best score. For example, with 30 stored, a score of 25 changes nothing and
     * 40 replaces it. commit writes synchronously.
     */
    private void sharedSave(int score) {
        if (score > pref.getInt("score", 0)) {
            editor.putInt("score", score);
            editor.commit();
        }

    }


}
