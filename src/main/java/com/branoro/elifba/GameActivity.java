/*
 * Runs a letter-browsing screen: a cover flow lists 28 letter images, the selected one is copied
 * into a large image view, and a button plays the audio clip for the selected letter. onCreate
 * binds the views, configures the cover flow and attaches LetterAdapter, whose items are drawable
 * ids. The selection listener copies the selected item's id into img_abl, while the click listener
 * reads the selected position and maps it to a raw clip through media. The field md is the one
 * player shared by the click handler, media and onDestroy, and each click releases the previous
 * player before media creates the next.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branoro.elifba.helperGame.FancyCoverFlow;
import com.branoro.elifba.helperGame.FancyCoverFlowAdapter;

public class GameActivity extends Activity {

    /**
     * Large preview of the letter currently selected in the cover flow.
     */
    ImageView img_abl;
    Button voiceButton;
    FancyCoverFlow fancyCoverFlow;
    /**
     * Player for the last clip started; null until the first click, then reassigned by media and
     * released by the next click or by onDestroy.
     */
    MediaPlayer md;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        img_abl = (ImageView) findViewById(R.id.img_alp);
        voiceButton = (Button) findViewById(R.id.voice_btn_bird);

        fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow_alp);
        fancyCoverFlow.setReflectionEnabled(true);
        fancyCoverFlow.setReflectionRatio(0.3f);
        fancyCoverFlow.setReflectionGap(0);

        // The adapter's items are drawable ids, which lets the selection listener pass them
        // straight to setImageResource.
        LetterAdapter adapter = new LetterAdapter();
        fancyCoverFlow.setAdapter(adapter);

        // set listener
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // getSelectedItem returns the adapter's item for the current selection, a boxed
                // drawable id that the cast unboxes; selecting position 1 yields R.mipmap.be.
                img_abl.setImageResource((int) fancyCoverFlow.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                img_abl.setImageResource((int) fancyCoverFlow.getSelectedItem());
            }

        });
        // set listener
        voiceButton.setOnClickListener(voiceBtnMetod);
    }

    /**
     * Releases the last player so its native resources do not outlive the activity; this runs
     * before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    /**
     * Built by a field initializer, which runs during construction, so it already exists when
     * onCreate attaches it to voiceButton.
     */
    private View.OnClickListener voiceBtnMetod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Frees the previous player, which also stops a clip still playing, so only one player
            // is held at a time.
            if (md != null)
                md.release();
            // This branch order must match letterImages index by index: position 3 shows
            // R.mipmap.se_peltek and plays R.raw.se_peltek. A position outside 0 to 27 plays
            // nothing.
            if (fancyCoverFlow.getSelectedItemPosition() == 0) {
                media(R.raw.elif);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 1) {
                media(R.raw.be);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 2) {
                media(R.raw.te);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 3) {
                media(R.raw.se_peltek);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 4) {
                media(R.raw.cim);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 5) {
                media(R.raw.haaa);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 6) {
                media(R.raw.hi);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 7) {
                media(R.raw.dal);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 8) {
                media(R.raw.zel);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 9) {
                media(R.raw.ra);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 10) {
                media(R.raw.ze);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 11) {
                media(R.raw.sin);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 12) {
                media(R.raw.sinn);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 13) {
                media(R.raw.sad);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 14) {
                media(R.raw.zad);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 15) {
                media(R.raw.ti);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 16) {
                media(R.raw.zi);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 17) {
                media(R.raw.ayin);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 18) {
                media(R.raw.gayin);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 19) {
                media(R.raw.fe);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 20) {
                media(R.raw.kaf);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 21) {
                media(R.raw.kef);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 22) {
                media(R.raw.lam);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 23) {
                media(R.raw.mim);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 24) {
                media(R.raw.nun);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 25) {
                media(R.raw.vav);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 26) {
                media(R.raw.he);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 27) {
                media(R.raw.ye);
            }

        }
    };

    /**
     * Creates a player for the given raw clip in this activity's context, keeps it in md so a
     * later click or onDestroy can release it, and starts playback once, with no looping set.
     */
    private void media(int rawId) {
        md = MediaPlayer.create(GameActivity.this, rawId);
        md.start();
    }

    /**
     * Cover-flow cell: a vertical LinearLayout holding a single ImageView that the adapter fills
     * with a letter.
     */
    private static class CustomViewGroup extends LinearLayout {
        private ImageView letterImage;

        public CustomViewGroup(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setWeightSum(5.0f);

            letterImage = new ImageView(context);
            // FILL_PARENT on both axes makes the image span the whole cell.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            imageParams.gravity = Gravity.BOTTOM;
            letterImage.setLayoutParams(imageParams);
            // CENTER draws the drawable at its own size in the middle of the view, without
            // scaling.
            letterImage.setScaleType(ImageView.ScaleType.CENTER);
            letterImage.setAdjustViewBounds(true);

            addView(letterImage);


        }

        /**
         * Exposes the image so the adapter can set a drawable without a view lookup.
         */
        private ImageView getimg() {
            return letterImage;
        }
    }

    private static class LetterAdapter extends FancyCoverFlowAdapter {
        /**
         * Twenty-eight drawable ids in cover-flow order: index i is the image shown at position i
         * and the value getItem(i) returns.
         */
        private int[] letterImages = new int[]{
                R.mipmap.elif, R.mipmap.be, R.mipmap.te, R.mipmap.se_peltek, R.mipmap.cim, R.mipmap.haaa, R.mipmap.hi,
                R.mipmap.dal, R.mipmap.zel, R.mipmap.ra, R.mipmap.ze, R.mipmap.sin, R.mipmap.sinn, R.mipmap.sad,
                R.mipmap.zad, R.mipmap.ti, R.mipmap.zi, R.mipmap.ayin, R.mipmap.gayin, R.mipmap.fe, R.mipmap.kaf,
                R.mipmap.kef, R.mipmap.lam, R.mipmap.mim, R.mipmap.nun, R.mipmap.vav, R.mipmap.he, R.mipmap.ye};

        @Override
        public int getCount() {
            return letterImages.length;
        }

        @Override
        public Object getItem(int i) {
            return letterImages[i];
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id; the array never changes, so ids stay stable.
            return i;
        }

        @Override
        public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
            CustomViewGroup customViewGroup = null;

            // A recycled view is cast back to CustomViewGroup, which holds as long as the cover
            // flow only hands back views this adapter created.
            if (reuseableView != null) {
                customViewGroup = (CustomViewGroup) reuseableView;
            } else {
                customViewGroup = new CustomViewGroup(viewGroup.getContext());
                // New cells get a fixed 350 by 270 size through the cover flow's own layout
                // params.
                customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(350, 270));
            }
            // The drawable is set on every call, because a recycled cell still shows the letter it
            // held before.
            customViewGroup.getimg().setImageResource((Integer) getItem(i));

            return customViewGroup;
        }
    }
}
