/*
 * Menu screen that shows a banner ad and opens one of six practice screens. onCreate inflates the
 * layout and asks the banner to load an ad. It then calls onInitilize, which loads a font from the
 * app assets, applies it to the six buttons and gives each button its own listener. Each listener
 * builds an explicit Intent naming one practice activity and starts it. No state passes between
 * this menu and the screens it opens.
 */
package com.branoro.elifba.Practice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.branoro.elifba.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PracticeMenuActivity extends Activity{
    Button practice_one,practice_two,practice_three,practice_four,practice_five,practice_six;


    public PracticeMenuActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_menu);
        // The banner view comes from the layout just inflated, so this lookup must follow
        // setContentView.
        AdView adViewbanner =(AdView)findViewById(R.id.adViewsPractice2);
        // A default request with no extra targeting; loadAd fetches an ad and shows it in the
        // banner.
        AdRequest adRequest2 =new AdRequest.Builder().build();
        adViewbanner.loadAd(adRequest2);



        onInitilize();
    }

    void onInitilize(){
        // Loaded once and shared by all six buttons; the file name must match an entry in the
        // app's assets folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"grobold.ttf");

        practice_one =(Button)findViewById(R.id.btn_practice1);
        practice_two =(Button)findViewById(R.id.btn_practice2);
        practice_three =(Button)findViewById(R.id.btn_practice3);
        practice_four =(Button)findViewById(R.id.btn_practice4);
        practice_five =(Button)findViewById(R.id.btn_practice5);
        practice_six =(Button)findViewById(R.id.btn_practice6);

        // Same typeface on every button, so the menu text looks uniform.
        practice_one.setTypeface(typeface);
        practice_two.setTypeface(typeface);
        practice_three.setTypeface(typeface);
        practice_four.setTypeface(typeface);
        practice_five.setTypeface(typeface);
        practice_six.setTypeface(typeface);

        // Button one opens PracticeOneActivity, button two PracticeTwoActivity, and so on up to
        // six. Changing a listener here changes which screen that button opens.
        practice_one.setOnClickListener(listenerOpen);
        practice_two.setOnClickListener(listenertwo);
        practice_three.setOnClickListener(listenerthree);
        practice_four.setOnClickListener(listenerOpenFour);
        practice_five.setOnClickListener(listenerFive);
        practice_six.setOnClickListener(listenerSix);

    }
    /**
     * Listener fields are set when the activity is constructed, so they exist before onInitilize
     * attaches them.
     */
    View.OnClickListener listenerOpen =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The application object serves as the Context; only the target class differs among
            // the six listeners.
            Intent intent =new Intent(getApplication(),PracticeOneActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener listenertwo=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),PracticeTwoActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener listenerthree =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getApplication(),PracticeThreeActivity.class);
            startActivity(intent);
        }
    };
    View.OnClickListener listenerOpenFour =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent =new Intent(getApplication(),PracticeFourActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener listenerFive =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent =new Intent(getApplication(),PracticeFiveActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Sixth button's listener; opens PracticeSixActivity the same way as the others.
     */
    View.OnClickListener listenerSix =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent =new Intent(getApplication(),PracticeSixActivity.class);
            startActivity(intent);
        }
    };
}
