/*
 * Presents a menu of four image buttons, each opening a different activity, with a banner ad
 * loaded on the same screen. onCreate builds the four click listeners, requests the ad and only
 * then calls initilize, which finds the images and gives each both a touch listener from
 * SettingsHelper and its own click listener.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.branoro.elifba.helper.SettingsHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WordsMenuActivity extends Activity {

	ImageView imgfirst;
	ImageView imgsecond;
	ImageView imgthird;
	ImageView imgfourth;

	/**
	 * Assigned in onCreate before initilize attaches them; first opens WordsAvtivity, second
	 * WordsUstunActivity, third WordsEsreActivity, fourth WordsOtreActivity.
	 */
	OnClickListener firstClick, secondClick, thirdClick, fourthClick;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_words_menu);

		firstClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The application context here only names the target class; startActivity runs on
				// this activity, so the chosen screen opens on top of the menu.
				Intent firstIntent = new Intent(getApplication(),
						WordsAvtivity.class);
				startActivity(firstIntent);
			}
		};

		secondClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent secondIntent = new Intent(getApplication(),
						WordsUstunActivity.class);
				startActivity(secondIntent);
			}
		};

		thirdClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent thirdIntent = new Intent(getApplication(),
						WordsEsreActivity.class);
				startActivity(thirdIntent);
			}
		};

		fourthClick = new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent fourthIntent = new Intent(getApplication(),
						WordsOtreActivity.class);
				startActivity(fourthIntent);
			}
		};

		// Admob implemententation code segment.
		AdView adView = (AdView) findViewById(R.id.adViewMenu2);
		// A default request built with no options; the AdView with id adViewMenu2 must exist in
		// activity_words_menu, or loadAd throws on null.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		initilize();
	}

	private void initilize() {

		imgfirst = (ImageView) findViewById(R.id.imgfirst);
		imgsecond = (ImageView) findViewById(R.id.imgsecond);
		imgthird = (ImageView) findViewById(R.id.imgthird);
		imgfourth = (ImageView) findViewById(R.id.imgfourth);

		// Each image gets its own touch listener, built from that image and this activity, in
		// addition to the click listener set below.
		imgfirst.setOnTouchListener(SettingsHelper.listenerButton(imgfirst,
				WordsMenuActivity.this));
		imgsecond.setOnTouchListener(SettingsHelper.listenerButton(imgsecond,
				WordsMenuActivity.this));
		imgthird.setOnTouchListener(SettingsHelper.listenerButton(imgthird,
				WordsMenuActivity.this));
		imgfourth.setOnTouchListener(SettingsHelper.listenerButton(imgfourth,
				WordsMenuActivity.this));

		imgfirst.setOnClickListener(firstClick);
		imgsecond.setOnClickListener(secondClick);
		imgthird.setOnClickListener(thirdClick);
		imgfourth.setOnClickListener(fourthClick);

	}

}
