/*
 * Runs a listen-and-pick quiz round: a random sound plays and the player taps whichever of two
 * images matches it. Play resets score, hearts and answer count. setImagewithVoice then picks the
 * sound, keeps its entry name in nameRaw and puts the matching image on a random side with a
 * random image on the other. btnClickQuiz compares the tapped image's resource name with nameRaw.
 * A round ends after 50 answers or when hearts reach 0, when inVisible hides the board and
 * popupMenu shows stars, plays applause and stores the best score.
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
import android.view.ViewGroup.LayoutParams;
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

public class QActivityTwo extends Activity {

    /**
     * imageSide is 0 or 1, the button that holds the correct image; rawId is the current
     * question's sound, replayed by the voice button; clickCount counts every answer in the round,
     * right or wrong, up to 50.
     */
    int imageOneResource,imageTwoResource,imageSide,userHeart,rawId,score=0,clickCount=0;
    ImageView img1,img2,img3;
    ImageView btnqone,btnqtwo,btnMainOne,btnMainTwo,imgHeart, imgStar;
    Random random;
    /**
     * Entry name of the current sound, the key both image buttons are compared against and also
     * the mipmap name looked up for the correct image.
     */
    String nameRaw;
    Button voice,play;
    TextView txtHeart,txtScore;
    PopupWindow popupWindow;
    View popupView;
    /**
     * At most one player is kept, because every call site that plays a sound releases the previous
     * md first.
     */
    MediaPlayer md;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Resources res;

    boolean status=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_one);
        onInit();
        // Hearts start at 3; the play listener sets the same value again at the start of every
        // round.
        userHeart=3;
    }

    @Override
    protected void onDestroy() {
        // Releases the player and closes a popup that may still be showing, so neither outlives
        // the activity.
        if (md != null) {
            md.release();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Must run after setContentView, since every findViewById here searches that layout. The image
     * buttons get no listener here; setImagewithVoice attaches btnClickQuiz when the first round
     * starts, so they do nothing before that.
     */
    void onInit()
    {

        Typeface font = Typeface.createFromAsset( getAssets(), "grobold.ttf" );
        res = getResources();
        // Same preferences file that QMENU reads to draw its stars.
        pref=getApplicationContext().getSharedPreferences("Score",MODE_PRIVATE);
        editor=pref.edit();
        AdView mAdView=(AdView)findViewById(R.id.adviewq);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        play=(Button)findViewById(R.id.btnPlay);
        btnMainOne=(ImageView)findViewById(R.id.btnMainOne);
        btnMainTwo=(ImageView)findViewById(R.id.btnMainTwo);
        btnqone=(ImageView)findViewById(R.id.btnqone);
        btnqtwo=(ImageView)findViewById(R.id.btnqtwo);
        imgHeart=(ImageView)findViewById(R.id.heart);
        imgStar=(ImageView)findViewById(R.id.star);
        txtHeart=(TextView)findViewById(R.id.txtheart);
        txtHeart.setTypeface(font);
        txtScore=(TextView)findViewById(R.id.txtscore);
        txtScore.setTypeface(font);
        img1=(ImageView)findViewById(R.id.img1);
        img2=(ImageView)findViewById(R.id.img2);
        img3=(ImageView)findViewById(R.id.img3);
        voice=(Button)findViewById(R.id.voice_btn_voice);
        startHeartAnimation(imgHeart);
        voice.setOnClickListener(voices);
        play.setOnClickListener(playBtnListener);
    }

    /**
     * Starts a round from both the start button and the popup's play button, so it first clears
     * the score, hearts and answer count that a previous round left behind.
     */
    View.OnClickListener playBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            score=0;
            userHeart=3;
            clickCount=0;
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
            // popupView is only set once a round has ended, so the popup is closed and an
            // interstitial ad requested only on a replay, not on the first start.
            if (popupView != null && popupWindow != null) {
               popupWindow.dismiss();
                bigBaner();
            }
            if (md != null)
                md.release();
            // setImagewithVoice picks the question and returns its sound id, kept in rawId for the
            // voice button.
            rawId=setImagewithVoice();
            readMedia(rawId);
        }
    };

    /**
     * Replays the current question's sound without choosing a new question.
     */
    View.OnClickListener voices=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(md!=null)
                md.release();
            readMedia(rawId);
        }
    };


    public void startShake(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);
        v.startAnimation(a);
    }
    public void startFadeInAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        v.startAnimation(a);
    }
    public void startFadeOutAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_out);
        v.startAnimation(a);
    }
    public void startLeftToRighAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_to_right);
        v.startAnimation(a);
    }
    public void startRightToLeftAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.right_to_left);
        v.startAnimation(a);
    }
    public void startHeartAnimation(View v)
    {
        final Animation a= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart);
        v.startAnimation(a);
    }
    public void startBigSmallAnimation(View v)
    {
        final Animation a=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.big_small);
        v.startAnimation(a);
    }

    /**
     * Shared by both image buttons, told apart by view id. A right answer below 50 moves straight
     * to a new question; a wrong one keeps the same question, costs a heart and plays the lose
     * sound.
     */
    View.OnClickListener btnClickQuiz=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.btnqone)
            {
                // clickCount is increased before the checks. The 50th answer therefore ends the
                // round, and adds a point only when it matched, e.g. 49 points before it end as 50.
                clickCount++;
                String getResourceOne=getNameResource(imageOneResource);
                if(nameRaw.equals(getResourceOne) && clickCount<50){
                    if(md!=null)
                        md.release();
                    rawId=setImagewithVoice();
                    readMedia(rawId);
                    score=score+1;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score)+"/50");
                }
                else if (clickCount==50 && nameRaw.equals(getResourceOne))
                {
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score)+"/50");
                    inVisible();
                }
                else
                {
                    if(clickCount <= 50)
                    userHeart--;
                    startShake(v);
                    startShake(btnMainOne);
                    if(md!=null)
                        md.release();
                    readMedia(R.raw.lose);
                    txtHeart.setText(String.valueOf(userHeart));
                    // inVisible ends the round only if this loss took the last heart or this was
                    // the 50th answer; e.g. with 1 heart left a wrong tap sets it to 0 and shows
                    // the result popup.
                    inVisible();
                }
            }
            if (v.getId()==R.id.btnqtwo)
            {
                clickCount++;
                String getResourceTwo=getNameResource(imageTwoResource);
                if(nameRaw.equals(getResourceTwo) && clickCount<50){
                    if(md!=null)
                        md.release();
                    rawId=setImagewithVoice();
                    readMedia(rawId);
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score)+"/50");
                }
                else if (clickCount==50 && nameRaw.equals(getResourceTwo))
                {
                    score++;
                    startBigSmallAnimation(txtScore);
                    txtScore.setText(String.valueOf(score)+"/50");
                    inVisible();
                }
                else if (clickCount==50)
                {
                    inVisible();
                }
                else{
                    if(clickCount <=50)
                    userHeart--;
                    startShake(v);
                    startShake(btnMainTwo);
                    if(md!=null)
                        md.release();
                    readMedia(R.raw.lose);
                    txtHeart.setText(String.valueOf(userHeart));
                    inVisible();
                }
            }
        }
    };

    /**
     * 0 picks a name from the image-name array, any other value from the sound-name array; the
     * result is an entry name for getIdentifier, which gives 0 when no such resource exists.
     */
    String randomWordsAndVoice(int i)
    {
        String dizi[];
        if(i==0)
            dizi=res.getStringArray(R.array.arabic_words_ustun);
        else
            dizi=res.getStringArray(R.array.arabic_words_voice_ustun);
        random=new Random();
        return dizi[random.nextInt(dizi.length)];
    }
    /**
     * With i 0 returns a mipmap id for the given side: the correct image on side this.imageSide,
     * otherwise a random one. Any other i returns a random raw sound id. imageSide is only unboxed
     * in the image branch, so a caller asking for a sound can pass null.
     */
    int idImagesAndVoice(int i,Integer imageSide)
    {
        int a;
        if(i==0) {
            // the side chosen for the correct answer shows the spoken word's image
            if (!nameRaw.isEmpty() && imageSide==this.imageSide)
                a = getResources().getIdentifier(nameRaw, "mipmap", getPackageName());
            else {
                a = getResources().getIdentifier(randomWordsAndVoice(0), "mipmap", getPackageName());
            }
        }
        else
            a=getResources().getIdentifier(randomWordsAndVoice(1),"raw",getPackageName());

        return a;
    }
    /**
     * Returns 0 or 1, the side that will hold the correct image.
     */
    int randomOneTwo()
    {
        random=new Random();
        return random.nextInt(2);
    }
    /**
     * Creates and starts a new player for raw resource i and stores it in md; callers release the
     * old md before calling.
     */
    private void readMedia(int i) {
        md=MediaPlayer.create(this,i);
        md.start();
    }


    /**
     * Order matters: nameRaw must be set from the chosen sound before the two idImagesAndVoice(0,
     * ...) calls, which read it to place the correct image. For example with imageSide 1, btnqtwo
     * shows the image named nameRaw and btnqone a random one.
     */
    int setImagewithVoice(){
        imageSide=randomOneTwo();
        int c=idImagesAndVoice(1,null);
        nameRaw=getResources().getResourceEntryName(c);
        // The sound entry hi_ustun goes with the image named hi, so nameRaw is rewritten to the
        // image name before the lookup and before answers are compared.
        if (nameRaw.equals("hi_ustun"))
            nameRaw="hi";
        startLeftToRighAnimation(btnMainOne);
        startRightToLeftAnimation(btnMainTwo);
        startLeftToRighAnimation(btnqone);
        startRightToLeftAnimation(btnqtwo);
        imageOneResource=idImagesAndVoice(0,0);
        imageTwoResource=idImagesAndVoice(0,1);
        btnqone.setImageResource(imageOneResource);
        btnqtwo.setImageResource(imageTwoResource);
        btnqone.setOnClickListener(btnClickQuiz);
        btnqtwo.setOnClickListener(btnClickQuiz);
        return c;
    }

    /**
     * getResourceName returns "package:type/entry"; the part after "/" is the bare entry name,
     * e.g. "com.branoro.elifba:mipmap/hi" gives "hi". An id of 0 throws
     * Resources.NotFoundException.
     */
    String getNameResource(int i)
    {
        return getResources().getResourceName(i).split("/")[1];
    }
    /**
     * Called after wrong answers and after a right 50th answer. It does nothing until hearts reach
     * 0 or 50 answers are counted, then hides the board, which also stops it taking taps, and
     * shows the result popup.
     */
    void inVisible()
    {
        if(userHeart ==0 || clickCount ==50) {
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
     * Builds a fresh popup each time a round ends; its play button reuses playBtnListener and its
     * close button finishes the activity.
     */
    public void popupMenu()
    {
        LayoutInflater layoutInflater
                = (LayoutInflater)getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.popup_window, null);
        popupWindow = new PopupWindow(
                popupView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        Button btnPlayPopUp = (Button)popupView.findViewById(R.id.btnPlayPopUp);
        btnPlayPopUp.setOnClickListener(playBtnListener);
        Button btnClose=(Button)popupView.findViewById(R.id.btnClosePopUp);
        btnClose.setOnClickListener(close);
        ImageView starOne=(ImageView)popupView.findViewById(R.id.starOneComplate);
        ImageView starTwo=(ImageView)popupView.findViewById(R.id.starTwoComplate);
        ImageView starThree=(ImageView)popupView.findViewById(R.id.starThreeComplate);
        TextView txtScore=(TextView)popupView.findViewById(R.id.txtScore);
        // Stars by score: 10 to 19 gives one, 20 to 34 two, 35 to 50 three, and below 10 none and
        // no applause; e.g. 27 shows two stars.
        if(score>=10 && score <20)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            alkis();
        }
        else if(score >=20 && score <35)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.INVISIBLE);
            alkis();
        }
        else if(score >=35 && score <=50)
        {
            starOne.setVisibility(View.VISIBLE);
            starTwo.setVisibility(View.VISIBLE);
            starThree.setVisibility(View.VISIBLE);
            alkis();
        }
        else {
            starOne.setVisibility(View.INVISIBLE);
            starTwo.setVisibility(View.INVISIBLE);
            starThree.setVisibility(View.INVISIBLE);
        }
        txtScore.setText(String.valueOf(score));
        // Stores the result as best score if it beats the saved one, before the popup appears.
        sharedSave(score);
        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.showAtLocation(popupView,Gravity.CENTER, 0, 0);
    }

    View.OnClickListener close=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Applause for results of 10 or more; it releases whatever md held, such as the last answer's
     * sound, before playing.
     */
    void alkis()
    {
        if (md!=null)
            md.release();
        md=MediaPlayer.create(getApplication(),R.raw.alkis);
        md.start();
    }
    private InterstitialAd interstitial;
    private static final String REKLAM_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Requests an interstitial ad and shows it once it has loaded; any exception while setting it
     * up is printed and the new round still starts.
     */
    public void bigBaner() {
        try {
            interstitial = new InterstitialAd(getApplication());
            interstitial.setAdUnitId(REKLAM_ID);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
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
     * Keeps only the highest result under score_ustun, e.g. a saved 30 and a new 25 leaves 30;
     * commit writes synchronously, so QMENU sees the value as soon as it resumes.
     */
    private void sharedSave(int i)
    {
        if(i> pref.getInt("score_ustun",0))
        {
            editor.putInt("score_ustun",i);
            editor.commit();
        }
    }


}
