/*
 * Drives a second letter-browsing screen on the same activity_game layout, using the _esre set of
 * images and clips. A cover flow backed by LetterAdapter holds 28 drawable ids; selecting one
 * copies its id into img_abl, and the voice button looks up the selected position to pick a raw
 * clip and play it through media. The shared field md holds at most one live player: the click
 * handler releases it before media creates a replacement, and onDestroy releases whatever remains
 * when the screen closes.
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

public class GameActivityFourth extends Activity {

    /**
     * Large image mirroring whichever letter the cover flow has selected.
     */
    ImageView img_abl;
    Button voiceButton;
    FancyCoverFlow fancyCoverFlow;
    /**
     * Current player; null before the first click, replaced by media on each click and released by
     * the following click or by onDestroy.
     */
    MediaPlayer md;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_game layout, so the view ids looked up below are the same ones
        // GameActivity uses.
        setContentView(R.layout.activity_game);

        img_abl = (ImageView) findViewById(R.id.img_alp);
        voiceButton = (Button) findViewById(R.id.voice_btn_bird);

        fancyCoverFlow = (FancyCoverFlow) findViewById(R.id.fancyCoverFlow_alp);
        fancyCoverFlow.setReflectionEnabled(true);
        fancyCoverFlow.setReflectionRatio(0.3f);
        fancyCoverFlow.setReflectionGap(0);

        // Each activity instance builds its own adapter; its items are drawable ids rather than
        // views, so the listener can hand them directly to setImageResource.
        LetterAdapter adapter = new LetterAdapter();
        fancyCoverFlow.setAdapter(adapter);

        // set listener
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // getSelectedItem asks the adapter for the item at the selected position and the
                // cast unboxes the Integer; for position 7 the preview becomes R.mipmap.dal_esre.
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
     * Frees the remaining player before the activity is torn down, so audio resources are not held
     * past its lifetime.
     */
    @Override
    protected void onDestroy() {
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    /**
     * Assigned in a field initializer, which runs when the activity object is constructed, so
     * onCreate can attach it to voiceButton without a null check.
     */
    private View.OnClickListener voiceBtnMetod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Releasing first stops any clip still sounding and drops its resources before a new
            // player is created below.
            if (md != null)
                md.release();
            // Each branch pairs a position with the clip for the same letter as letterImages at that
            // index; for example, position 5 shows R.mipmap.ha_esre and plays R.raw.ha_esre.
            // Reordering one list without the other mismatches sound and picture. Positions
            // outside 0 to 27 fall through silently.
            if (fancyCoverFlow.getSelectedItemPosition() == 0) {
                media(R.raw.elif_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 1) {
                media(R.raw.be_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 2) {
                media(R.raw.te_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 3) {
                media(R.raw.se_peltek_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 4) {
                media(R.raw.cim_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 5) {
                media(R.raw.ha_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 6) {
                media(R.raw.hi_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 7) {
                media(R.raw.dal_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 8) {
                media(R.raw.zel_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 9) {
                media(R.raw.ra_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 10) {
                media(R.raw.ze_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 11) {
                media(R.raw.sin_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 12) {
                media(R.raw.sinn_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 13) {
                media(R.raw.sad_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 14) {
                media(R.raw.zad_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 15) {
                media(R.raw.ti_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 16) {
                media(R.raw.zi_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 17) {
                media(R.raw.ayin_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 18) {
                media(R.raw.gayin_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 19) {
                media(R.raw.fe_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 20) {
                media(R.raw.kaf_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 21) {
                media(R.raw.kef_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 22) {
                media(R.raw.lam_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 23) {
                media(R.raw.mim_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 24) {
                media(R.raw.nun_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 25) {
                media(R.raw.vav_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 26) {
                media(R.raw.he_esre);
            } else if (fancyCoverFlow.getSelectedItemPosition() == 27) {
                media(R.raw.ye_esre);
            }
        }
    };

    /**
     * Builds a player for rawId tied to this activity, stores it in md so it can be released
     * later, and starts it; playback runs once because looping is never enabled.
     */
    private void media(int rawId) {
        md = MediaPlayer.create(GameActivityFourth.this, rawId);
        md.start();
    }

    /**
     * One cover-flow cell: a vertical LinearLayout wrapping a single ImageView for a letter
     * drawable.
     */
    private static class CustomViewGroup extends LinearLayout {
        private ImageView letterImage;

        public CustomViewGroup(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setWeightSum(5.0f);

            letterImage = new ImageView(context);
            // The image fills the cell on both axes, anchored at the bottom by its gravity.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            imageParams.gravity = Gravity.BOTTOM;
            letterImage.setLayoutParams(imageParams);
            // CENTER keeps the drawable at its intrinsic size, centered, with no scaling.
            letterImage.setScaleType(ImageView.ScaleType.CENTER);
            letterImage.setAdjustViewBounds(true);

            addView(letterImage);


        }

        /**
         * Hands the inner image to the adapter so it can swap drawables on recycled cells.
         */
        private ImageView getimg() {
            return letterImage;
        }
    }

    private static class LetterAdapter extends FancyCoverFlowAdapter {
        /**
         * Twenty-eight drawable ids in display order; the position in the cover flow is the index
         * here, and getItem returns the entry unchanged.
         */
        private int[] letterImages = new int[]{
                R.mipmap.elif_esre, R.mipmap.be_esre, R.mipmap.te_esre, R.mipmap.se_peltek_esre, R.mipmap.cim_esre,
                R.mipmap.ha_esre, R.mipmap.hi_esre, R.mipmap.dal_esre, R.mipmap.zel_esre, R.mipmap.ra_esre,
                R.mipmap.ze_esre, R.mipmap.sin_esre, R.mipmap.sinn_esre, R.mipmap.sad_esre, R.mipmap.zad_esre,
                R.mipmap.ti_esre, R.mipmap.zi_esre, R.mipmap.ayin_esre, R.mipmap.gayin_esre, R.mipmap.fe_esre,
                R.mipmap.kaf_esre, R.mipmap.kef_esre, R.mipmap.lam_esre, R.mipmap.mim_esre, R.mipmap.nun_esre,
                R.mipmap.vav_esre, R.mipmap.he_esre, R.mipmap.ye_esre};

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
            // Ids equal positions, which stays consistent because the array is fixed.
            return i;
        }

        @Override
        public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
            CustomViewGroup customViewGroup = null;

            // Recycled views are cast straight to CustomViewGroup, which only works if the cover
            // flow returns views this adapter produced.
            if (reuseableView != null) {
                customViewGroup = (CustomViewGroup) reuseableView;
            } else {
                customViewGroup = new CustomViewGroup(viewGroup.getContext());
                // Fresh cells get a fixed 350 by 270 size in the cover flow's layout params;
                // recycled ones keep the size set here.
                customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(350, 270));
            }
            // Setting the image on each call matters because a recycled cell would otherwise keep
            // the letter it showed earlier.
            customViewGroup.getimg().setImageResource((Integer) getItem(i));

            return customViewGroup;
        }
    }
}
