/*
 * Shows a strip of 28 letter images with reflections, repeats the selected one in a large image
 * view, and plays a matching sound when the voice button is tapped. onCreate builds the strip from
 * LetterAdapter, whose array of mipmap ids sets both how many covers there are and their order.
 * The selection listener reads the selected adapter item back to fill img_abl. The click listener
 * maps the selected position to a raw sound through a chain of 28 comparisons. The field md holds
 * the current MediaPlayer, which each tap releases and replaces and onDestroy releases at the end.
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

public class GameActivityThird extends Activity {
    /**
     * The selected position of this strip drives both the large image and the sound choice; it is
     * set in onCreate before either listener is attached.
     */
    FancyCoverFlow fancyCoverFlow;
    ImageView img_abl;
    Button voiceButton;
    /**
     * Null before the first tap; after that it is the most recently created player, since each tap
     * replaces it, so only the latest one is reachable for release.
     */
    MediaPlayer md;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        img_abl=(ImageView)findViewById(R.id.img_alp);
        voiceButton=(Button)findViewById(R.id.voice_btn_bird);

        fancyCoverFlow = (FancyCoverFlow)findViewById(R.id.fancyCoverFlow_alp);

        fancyCoverFlow.setReflectionEnabled(true);
        fancyCoverFlow.setReflectionRatio(0.3f);
        fancyCoverFlow.setReflectionGap(0);
        // The adapter is the only source of covers, and its array order must match the branch
        // order in voiceBtnMetod.
        LetterAdapter adapter = new LetterAdapter();
        fancyCoverFlow.setAdapter(adapter);

        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem returns the adapter's getItem value, an Integer drawable id from
                // letterImages, so the large image always mirrors the selected cover.
                img_abl.setImageResource((Integer) fancyCoverFlow.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                img_abl.setImageResource((Integer) fancyCoverFlow.getSelectedItem());
            }
        });

        // Sound plays only on a button tap and never on selection, so scrolling through the covers
        // stays silent.
        voiceButton.setOnClickListener(voiceBtnMetod);
    }

    @Override
    protected void onDestroy() {
        // md stays null if the button was never tapped, so the check avoids a
        // NullPointerException; otherwise the last player made by a tap is released here.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh player for the given raw resource and starts it at once; it does not release
     * the old one, so the caller has to do that first, as onClick does.
     */
    private void media(int res_id)
    {
        md=MediaPlayer.create(this,res_id);
        md.start();
    }

    /**
     * Position n plays the raw resource named like letterImages[n]; for example, position 9 shows
     * R.mipmap.ra_otre and plays R.raw.ra_otre. Only positions 0 to 27 have a branch, so any other
     * value, such as -1 when nothing is selected, plays nothing.
     */
    private View.OnClickListener voiceBtnMetod = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Releasing first stops any sound still playing, so quick taps never overlap, and it
            // frees the player before md is overwritten.
            if(md!=null)
                md.release();

             // getSelectedItemPosition is read again in each else-if, but the selection does not
             // change during one click, so the chain acts like a switch on a single value.
             if(fancyCoverFlow.getSelectedItemPosition()==0) //ELİFF
            {
                media(R.raw.elif_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==1) //BE
            {
                media(R.raw.be_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==2) //TE
            {
                media(R.raw.te_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==3) //SE
            {
                media(R.raw.se_peltek_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==4) //CİM
            {
                media(R.raw.cim_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==5) //ha otre
            {
                media(R.raw.ha_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==6) //Hİİİİ
            {
                media(R.raw.hi_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==7) //DALLL
            {
                media(R.raw.dal_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==8) //ZELLLL
            {
                media(R.raw.zel_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==9) //RAAA
            {
                media(R.raw.ra_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==10) //ZEEEEE
            {
                media(R.raw.ze_otre);
            }

            else if(fancyCoverFlow.getSelectedItemPosition()==11) //SİİİNNN
            {
                media(R.raw.sin_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==12) //SİİNNNN
            {
                media(R.raw.sinn_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==13) //SADDD
            {
                media(R.raw.sad_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==14) //zad
            {
                media(R.raw.zad_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==15) //tiiii
            {
                media(R.raw.ti_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==16) //ZEİİİİİ
            {
                media(R.raw.zi_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==17) //ayiiin
            {
                media(R.raw.ayin_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==18) //gaiiiiiin
            {
                media(R.raw.gayin_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==19) //feeee
            {
                media(R.raw.fe_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==20) //kaffff
            {
                media(R.raw.kaf_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==21) //KEFFFF
            {
                media(R.raw.kef_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==22) //lammmm
            {
                media(R.raw.lam_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==23) //MİMMM
            {
                media(R.raw.mim_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==24) //NUNNNN
            {
                media(R.raw.nun_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==25) //VAVVVV
            {
                media(R.raw.vav_otre);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==26) //HEEEEE
            {
                media(R.raw.he_otre);
            }

           else if(fancyCoverFlow.getSelectedItemPosition()==27) //YEEEEE
            {
                media(R.raw.ye_otre);
            }



        }
    };

    /**
     * One cover: a vertical LinearLayout holding a single ImageView that fills it, anchored to the
     * bottom and drawn unscaled in the centre.
     */
    private static class CustomViewGroup extends LinearLayout {

        private ImageView letterImage;

        public CustomViewGroup(Context context) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            this.setWeightSum(5.0f);

            letterImage = new ImageView(context);
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            imageViewLayoutParams.gravity = Gravity.BOTTOM;

            letterImage.setLayoutParams(imageViewLayoutParams);
            letterImage.setScaleType(ImageView.ScaleType.CENTER);
            letterImage.setAdjustViewBounds(true);

            this.addView(letterImage);

        }



        /**
         * Lets the adapter reach the image view of a reused cover so it can set a new picture.
         */
        private ImageView getimg() {
            return letterImage;
        }

    }

    private static class LetterAdapter extends FancyCoverFlowAdapter {

        /**
         * Twenty-eight mipmap ids in the order the covers appear; the index of each id is the
         * position that voiceBtnMetod matches to its sound.
         */
        private int[] letterImages = {R.mipmap.elif_otre,R.mipmap.be_otre,R.mipmap.te_otre,R.mipmap.se_peltek_otre,R.mipmap.cim_otre,R.mipmap.ha_otre,R.mipmap.hi_otre,R.mipmap.dal_otre,R.mipmap.zel_otre,R.mipmap.ra_otre,R.mipmap.ze_otre,R.mipmap.sin_otre,R.
                mipmap.sinn_otre,R.mipmap.sad_otre,R.mipmap.zad_otre,R.mipmap.ti_otre, R.mipmap.zi_otre,R.mipmap.ayin_otre,R.mipmap.gayin_otre,R.mipmap.fe_otre,R.mipmap.kaf_otre,R.mipmap.kef_otre,R.mipmap.lam_otre,R.mipmap.mim_otre,R.mipmap.nun_otre,R.mipmap.vav_otre,R.mipmap.he_otre,R.mipmap.ye_otre};


        @Override
        public int getCount() {
            return letterImages.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the id boxed as an Integer, which onItemSelected and getCoverFlowItem both
            // cast back before setting an image resource.
            return letterImages[i];
        }

        @Override
        public long getItemId(int i) {

            // The ids are the positions themselves, so they change if the array is reordered.
            return i;
        }

        /**
         * A non-null reuseableView is cast to CustomViewGroup, which works only while the strip
         * hands back views that this method made. New covers get FancyCoverFlow layout params of
         * 350 by 270, set once when they are created. The image is set on every call because a
         * reused cover still shows the letter it last held.
         */
        @Override
        public View getCoverFlowItem(final int i, View reuseableView, ViewGroup viewGroup) {
            CustomViewGroup customViewGroup = null;

            if (reuseableView != null) {

                customViewGroup = (CustomViewGroup) reuseableView;
            } else {
                customViewGroup = new CustomViewGroup(viewGroup.getContext());
                customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(350, 270));
            }

            customViewGroup.getimg().setImageResource((Integer) getItem(i));

            return customViewGroup;
        }



    }
}
