/*
 * Shows 28 letter images in a reflected cover-flow strip, repeats the selected one in a large
 * image, and plays the sound for the selected letter when a button is tapped. LetterAdapter
 * supplies the covers from an array of mipmap ids, and the selection listener reads the selected
 * item back as an id for img_abl. The click listener releases the MediaPlayer held in md, then
 * picks a raw resource through a 28-branch else-if chain on the selected position. After each tap
 * one live player remains in md, and onDestroy releases it.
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

public class QuizActivity extends Activity {
    /**
     * Both listeners read this strip: its selected item sets the large image and its selected
     * position picks the sound.
     */
    FancyCoverFlow fancyCoverFlow;
    ImageView img_abl;
    Button voiceButton;
    /**
     * Null until the first tap; after that it always points to the latest player, which each tap
     * replaces.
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
        // A new adapter is made for each activity instance; as a static nested class it holds no
        // reference to the activity.
        LetterAdapter adapter = new LetterAdapter();
        fancyCoverFlow.setAdapter(adapter);

        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem returns the adapter's getItem result, a boxed drawable id, so
                // the cast to Integer matches what LetterAdapter returns.
                img_abl.setImageResource((Integer) fancyCoverFlow.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                img_abl.setImageResource((Integer) fancyCoverFlow.getSelectedItem());
            }
        });

        // Sound is tied only to this button, so moving through the strip makes no sound.
        voiceButton.setOnClickListener(voiceBtnMetod);
    }

    @Override
    protected void onDestroy() {
        // Skips the release when no tap ever created a player.
        if (md != null) {
            md.release();
        }
        super.onDestroy();
    }

    /**
     * Makes a new player for res_id and starts it right away; releasing the old player is left to
     * the caller.
     */
    private void media(int res_id)
    {
        md=MediaPlayer.create(this,res_id);
        md.start();
    }

    /**
     * Position n plays the raw file whose name matches letterImages[n]. For example, position 8
     * shows R.mipmap.zee_ustun and plays R.raw.zee_ustun, and position 10 uses zel_ustun for both.
     * Positions with no branch, such as -1, play nothing.
     */
    private View.OnClickListener voiceBtnMetod = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Release comes before media() so the old sound stops and its player is freed before
            // md points to the new one.
            if(md!=null)
                md.release();

             if(fancyCoverFlow.getSelectedItemPosition()==0) //ELİFF
            {
                media(R.raw.elif_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==1) //BE
            {
                media(R.raw.be_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==2) //TE
            {
                media(R.raw.te_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==3) //SE
            {
                media(R.raw.se_peltek_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==4) //CİM
            {
                media(R.raw.cim_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==5) //HAAAUSTUN
            {
                media(R.raw.ha_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==6) //HİİİİUSTUN
            {
                media(R.raw.hi_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==7) //DAL
            {
                media(R.raw.dal_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==8) //ZEE
            {
                media(R.raw.zee_ustun);
            }
             else if(fancyCoverFlow.getSelectedItemPosition()==9) //RAAA
             {
                 media(R.raw.ra_ustun);

             }
             else if(fancyCoverFlow.getSelectedItemPosition()==10) //ZEELLL
             {
                 media(R.raw.zel_ustun);

             }

            else if(fancyCoverFlow.getSelectedItemPosition()==11) //SİİİİİNNNN
            {
                media(R.raw.sin_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==12) //SİİİİNNNNN
            {
                media(R.raw.sinn_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==13) //SADDD
            {
                media(R.raw.sad_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==14) //ZADDD
            {
                media(R.raw.zad_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==15) //TIII
            {
                media(R.raw.ti_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==16) //Zİİİİİİİİİİİİİİİİ
            {
                media(R.raw.zi_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==17) //AYİİİİİIIIIIINNNNN
            {
                media(R.raw.ayin_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==18) //GAİİİİİİIIIİNNNNNN
            {
                media(R.raw.gayin_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==19) //FEEE
            {
                media(R.raw.fe_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==20) //KAAAFFF
            {
                media(R.raw.kaf_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==21) //KEEFFFF
            {
                media(R.raw.kef_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==22) //LAAAAAMMMMM
            {
                media(R.raw.lam_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==23) //MİİİİİİİİİİİM
            {
                media(R.raw.mim_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==24) //NUUUUUUNNNNNNNN
            {
                media(R.raw.nun_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==25) //VAAAAAAAAAAAAAAAAVVVVV
            {
                media(R.raw.vav_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==26) //HEEEEEEEEEEEE
            {
                media(R.raw.he_ustun);
            }
            else if(fancyCoverFlow.getSelectedItemPosition()==27) //YEEE
            {
                media(R.raw.ye_ustun);
            }
        }
    };

    /**
     * One cover: a vertical LinearLayout with a single ImageView that fills it, uses bottom
     * gravity and CENTER scale, and so draws the image at its own size without scaling.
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
         * Gives getCoverFlowItem access to the image view so a reused cover can be given a new
         * picture.
         */
        private ImageView getimg() {
            return letterImage;
        }

    }

    private static class LetterAdapter extends FancyCoverFlowAdapter {

        /**
         * Index order is the contract with voiceBtnMetod: position n shows letterImages[n], and
         * branch n picks its sound. For example, position 3 shows R.mipmap.se_peltek_ustun and
         * plays R.raw.se_peltek_ustun. Any change in length or order has to be mirrored in the
         * click chain.
         */
        private int[] letterImages = {R.mipmap.elif_ustun,R.mipmap.be_ustun,R.mipmap.te_ustun,R.mipmap.se_peltek_ustun,R.mipmap.cim_ustun,R.mipmap.ha_ustun,R.mipmap.hi_ustun,R.mipmap.dal_ustun,R.mipmap.zee_ustun,R.mipmap.ra_ustun,R.mipmap.zel_ustun,R.mipmap.sin_ustun,R.
                mipmap.sinn_ustun,R.mipmap.sad_ustun,R.mipmap.zad_ustun,R.mipmap.ti_ustun, R.mipmap.zi_ustun,R.mipmap.ayin_ustun,R.mipmap.gayin_ustun,R.mipmap.fe_ustun,R.mipmap.kaf_ustun,R.mipmap.kef_ustun,R.mipmap.lam_ustun,R.mipmap.mim_ustun,R.mipmap.nun_ustun,R.mipmap.vav_ustun,R.mipmap.he_ustun,R.mipmap.ye_ustun};


        @Override
        public int getCount() {
            return letterImages.length;
        }

        @Override
        public Object getItem(int i) {
            // Boxes the id as an Integer, which callers cast back before setImageResource; an
            // index outside 0 to 27 throws ArrayIndexOutOfBoundsException.
            return letterImages[i];
        }

        @Override
        public long getItemId(int i) {

            // The position is used as the id, so ids shift if the array order changes.
            return i;
        }

        /**
         * Reuses reuseableView when one is given, and the cast assumes the strip passes back only
         * covers made here. A new cover is sized with FancyCoverFlow layout params of 350 by 270,
         * set once when it is created. The picture is set on every call because a reused cover may
         * still show another letter.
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
