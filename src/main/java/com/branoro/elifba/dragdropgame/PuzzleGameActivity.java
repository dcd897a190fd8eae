/*
 * Runs a drag-and-drop word-matching round: each pair of word images is picked at random from a
 * string array chosen by the "level" extra. The player long-presses a piece and drops it on its
 * matching target, first tartgetWord on target1 and then tartgetWordTwo on target2. Long-click and
 * drag listeners share the fields for the current pair, the dragged view and one MediaPlayer that
 * each new sound replaces. Completing a pair adds a point and builds the next pair; at 10 points a
 * popup shows stars, the best score is saved, and closing it may request an interstitial ad before
 * finishing.
 */
package com.branoro.elifba.dragdropgame;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branoro.elifba.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class PuzzleGameActivity extends Activity {

    /**
     * target1 and target2 are the drop zones holding the wordOne and wordTwo placeholders, while
     * targetLinear holds the piece currently waiting to be dragged.
     */
    LinearLayout target1, target2, targetLinear;

    /**
     * score counts completed pairs and stops at 10; stage comes from the intent and selects both
     * the word list and the preferences key.
     */
    int score = 0, stage;
    Random random;

    Resources res;

    /**
     * Single shared player: every path that plays a sound releases the previous player first, so
     * at most one stays alive.
     */
    MediaPlayer md;

    /**
     * draggedView is remembered at long-click so ACTION_DRAG_ENDED can make it visible again
     * wherever it ended up.
     */
    View draggedView, popupView;
    PopupWindow popupWindow;
    String firstVoiceSource, secondVoiceSource;

    boolean statusImgSecond = true;

    private InterstitialAd interstitial;
    private static final String REKLAM_ID = "ca-app-pub-0000000000000000/0000000000";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    //region DRAG - DROP

    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // The clip data is empty because the dragged view itself travels as the local state,
            // which onDrag reads back with getLocalState.
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder builder = new ImageDragShadowBuilder(view);
            view.startDrag(data, builder, view, 0);
            // Hiding the real piece leaves only the drag shadow on screen during the drag.
            view.setVisibility(View.INVISIBLE);

            draggedView = view;

            return true;
        }
    };

    /**
     * Mipmap ids of the current pair, looked up from the random word names.
     */
    int firtImageId, secondImageId;
    /**
     * tartgetWordTwo is created in code rather than the layout and enters targetLinear only after
     * the first piece has been placed.
     */
    Button tartgetWord, tartgetWordTwo, wordOne, wordTwo;
    TextView txtscorePuzzle;


    View.OnDragListener dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            // Returning true for every event keeps both targets registered for the rest of the
            // drag, including ACTION_DROP.
            final int action = event.getAction();
            View v = (View) event.getLocalState();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    if (md != null)
                        md.release();

                    // Each drag start plays a short sound; releasing the old player first avoids
                    // leaking one player per drag.
                    md = MediaPlayer.create(getApplication(), R.raw.tiny);
                    md.start();
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // A drop counts only when the matching button lands on its matching target;
                    // any other pairing, or a placed piece dropped where it already is, is ignored.
                    if (v.getId() == R.id.tartgetWord && view.getId() == R.id.target1
                            && v.getParent() != view) {
                        ((LinearLayout) v.getParent()).removeAllViews();

                        LinearLayout container = (LinearLayout) view;

                        // The piece has just been detached from targetLinear, so it can now
                        // replace the hidden placeholder inside target1.
                        wordOne.setVisibility(View.GONE);
                        container.addView(v);

                        statusImgSecond = true;

                        if (md != null)
                            md.release();

                        readMedia(getRawResource(firstVoiceSource));

                        // targetLinear is empty at this point, so the second piece, showing the
                        // second image, becomes the next thing to drag.
                        tartgetWordTwo.setBackgroundResource(secondImageId);
                        tartgetWordTwo.setGravity(Gravity.CENTER);

                        targetLinear.addView(tartgetWordTwo);

                    } else if (v.getId() == R.id.tartgetWordTwo && view.getId() == R.id.target2) {
                        ((LinearLayout) v.getParent()).removeAllViews();

                        LinearLayout container = (LinearLayout) view;

                        wordTwo.setVisibility(View.GONE);
                        container.addView(v);

                        statusImgSecond = false;

                        if (md != null)
                            md.release();

                        // Plays the second word, whose raw resource has the same name as its
                        // image.
                        readMedia(getRawResource(secondVoiceSource));

                        // Example: score goes 0→1 on the first completed pair; on the tenth it
                        // reaches 10 and the popup opens, after which further drops no longer
                        // change the score.
                        if (score < 10) {
                            score++;
                            txtscorePuzzle.setText(String.valueOf(score));

                            // This must run before setPuzzlePair. It clears both targets, restores
                            // the placeholders and puts tartgetWord back for the next pair.
                            resetMenu();
                            setPuzzlePair();
                            tartgetWord.setBackgroundResource(firtImageId);

                            if (score == 10) popupMenu();
                        }

                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // This event arrives whether or not the drop was accepted, so the piece
                    // reappears either inside its target or back in targetLinear.
                    draggedView.setVisibility(View.VISIBLE);
                    break;
            }
            return true;
        }
    };

    View.OnClickListener close = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On even stages an interstitial is requested; the request is asynchronous, and
            // finish() runs right after it.
            if (stage % 2 == 0) bigBaner();

            finish();
        }
    };

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_game);

        AdView adView = findViewById(R.id.adViewMainPuzzle);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Reads the level and builds the first pair; the layout must be set first because onInit
        // looks up its views.
        onInit();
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
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // A missing "level" key yields 0, which selects the last word list and the "puzzle9" save
        // key.
        stage = b.getInt("level");

        pref = getApplicationContext().getSharedPreferences("Puzzle", MODE_PRIVATE);
        editor = pref.edit();

        res = getResources();

        target1 = (LinearLayout) findViewById(R.id.target1);
        target2 = (LinearLayout) findViewById(R.id.target2);

        targetLinear = (LinearLayout) findViewById(R.id.targetLinear);

        txtscorePuzzle = findViewById(R.id.txtscorePuzzle);

        tartgetWordTwo = new Button(getApplicationContext());
        // The resource id lets onDrag recognise this code-created button exactly as it recognises
        // the layout's tartgetWord.
        tartgetWordTwo.setId(R.id.tartgetWordTwo);

        tartgetWord = (Button) findViewById(R.id.tartgetWord);

        wordOne = (Button) findViewById(R.id.wordOne);
        wordTwo = (Button) findViewById(R.id.wordTwo);

        target1.setOnDragListener(dragListener);
        target2.setOnDragListener(dragListener);

        tartgetWordTwo.setOnLongClickListener(onLongClickListener);
        tartgetWord.setOnLongClickListener(onLongClickListener);

        setPuzzlePair();
    }

    /**
     * Maps the stage to a word list (1–2 base, 3–4 ustun, 5–6 esre, any other otre) and returns
     * one random entry. The entry is used as a resource name for both an image and a sound.
     */
    String randomWords() {
        String[] resList;

        if (stage == 1 || stage == 2) resList = res.getStringArray(R.array.arabic_words);
        else if (stage == 3 || stage == 4) resList = res.getStringArray(R.array.arabic_words_ustun);
        else if (stage == 5 || stage == 6) resList = res.getStringArray(R.array.arabic_words_esre);
        else resList = res.getStringArray(R.array.arabic_words_otre);

        random = new Random();
        return resList[random.nextInt(resList.length)];
    }

    /**
     * Resolves a random word to a mipmap id, which is 0 when no resource has that name. For i == 1
     * it repeats the draw until the id differs from firtImageId, so the two pieces of a pair never
     * match. status chooses which voice field receives the word name.
     */
    int idImages(int i, boolean status) {
        String source = randomWords();

        int imageId = getResources().getIdentifier(source, "mipmap", getPackageName());

        if (i == 1 && firtImageId == imageId) return idImages(1, false);
        else if (status) firstVoiceSource = source;
        else secondVoiceSource = source;

        return imageId;
    }

    int getRawResource(String raw) {
        return getResources().getIdentifier(raw, "raw", getPackageName());
    }

    private void setPuzzlePair() {
        // firtImageId must be assigned before the second call so that call can reject a duplicate
        // of it.
        firtImageId = idImages(0, true);
        secondImageId = idImages(1, false);

        tartgetWord.setBackgroundResource(firtImageId);

        wordOne.setBackgroundResource(firtImageId);
        wordTwo.setBackgroundResource(secondImageId);
    }

    /**
     * Clears both targets, which also detaches the placed pieces. It then puts the placeholders
     * back and returns tartgetWord to targetLinear for the next pair.
     */
    private void resetMenu() {
        target1.removeAllViews();
        target2.removeAllViews();

        target1.addView(wordOne);
        target2.addView(wordTwo);

        wordOne.setVisibility(View.VISIBLE);
        wordTwo.setVisibility(View.VISIBLE);

        tartgetWord.setGravity(Gravity.CENTER);

        targetLinear.addView(tartgetWord);
    }

    /**
     * Callers release md before calling this, because the field is overwritten here.
     */
    private void readMedia(int source) {
        md = MediaPlayer.create(this, source);
        md.start();
    }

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
        // The play button is hidden, leaving close as the popup's only action.
        btnPlayPopUp.setVisibility(View.INVISIBLE);

        Button btnClose = (Button) popupView.findViewById(R.id.btnClosePopUp);
        btnClose.setOnClickListener(close);

        ImageView one = popupView.findViewById(R.id.starOneComplate);
        ImageView two = popupView.findViewById(R.id.starTwoComplate);
        ImageView three = popupView.findViewById(R.id.starThreeComplate);

        TextView txtScore = popupView.findViewById(R.id.txtScore);

        // Stars by score: 1–2 gives one, 3–5 two, 6–10 three, anything else none; for example 10
        // shows all three.
        if (score >= 1 && score < 3) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.INVISIBLE);
            three.setVisibility(View.INVISIBLE);

        } else if (score >= 3 && score < 6) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.INVISIBLE);

        } else if (score >= 6 && score <= 10) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);

        } else {
            one.setVisibility(View.INVISIBLE);
            two.setVisibility(View.INVISIBLE);
            three.setVisibility(View.INVISIBLE);
        }

        txtScore.setText(String.valueOf(score));
        // Stores the score only if it beats this stage's saved best.
        sharedSave(score);

        if (md != null)
            md.release();

        md = MediaPlayer.create(getApplication(), R.raw.alkis);
        md.start();

        popupWindow.setAnimationStyle(R.style.Animation);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a fresh interstitial on each call and shows it from onAdLoaded once loading
     * completes. Any exception is printed and swallowed, so the caller's finish() still runs.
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
        } catch (Exception ec) {
            ec.printStackTrace();
        }
    }

    private void sharedSave(int score) {
        String saveTxt;

        // Stages 1–8 map to "puzzle1" to "puzzle8"; any other stage shares "puzzle9".
        if (stage == 1) saveTxt = "puzzle1";
        else if (stage == 2) saveTxt = "puzzle2";
        else if (stage == 3) saveTxt = "puzzle3";
        else if (stage == 4) saveTxt = "puzzle4";
        else if (stage == 5) saveTxt = "puzzle5";
        else if (stage == 6) saveTxt = "puzzle6";
        else if (stage == 7) saveTxt = "puzzle7";
        else if (stage == 8) saveTxt = "puzzle8";
        else saveTxt = "puzzle9";

        // The stored value defaults to 0, so a first score of at least 1 is saved. commit() writes
        // synchronously before returning.
        if (score > pref.getInt(saveTxt, 0)) {
            editor.putInt(saveTxt, score);
            editor.commit();
        }
    }
}
