/*
 * Shows a screen of 28 image buttons that each play their own bundled raw audio clip, after one
 * opening clip starts automatically. onCreate binds the layout, creates a single click listener
 * and calls onInitilize, which finds the buttons, attaches the listener and starts the opening
 * clip through readMedia. Every press is routed to onClicks, which releases the player in md and
 * then selects a clip by the pressed view's id. Only one MediaPlayer lives in md at a time, and
 * onDestroy releases whichever one remains.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class WordsOtreActivity extends Activity {

	/**
	 * Shared player: null until the opening clip is created in onInitilize, then replaced by each
	 * readMedia call.
	 */
	MediaPlayer md;

	/**
	 * Fields used only to attach the shared listener; onClicks distinguishes buttons by view id.
	 */
	ImageView btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
			btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19,
			btn20, btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28;

	/**
	 * Single listener for all 28 buttons; it just passes the view on to onClicks.
	 */
	OnClickListener clickListeners;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_words_otre);

		// Has to exist before onInitilize is called, since every button receives this field; set
		// later, the buttons would hold null and ignore presses.
		clickListeners = new OnClickListener() {

			@Override
			public void onClick(View v) {
				onClicks(v);
			}
		};

		onInitilize();
	}

	@Override
	protected void onDestroy() {
		// Frees the remaining player when the activity is destroyed so the playing clip does not
		// outlive the screen.
		if (md != null) {
			md.release();
		}
		super.onDestroy();
	}

	private void onInitilize() {

		// Every id must be an ImageView in activity_words_otre; a lookup returning null makes the
		// matching setOnClickListener call below throw.
		btn1 = (ImageView) findViewById(R.id.btn1_otre);
		btn2 = (ImageView) findViewById(R.id.btn2_otre);
		btn3 = (ImageView) findViewById(R.id.btn3_otre);
		btn4 = (ImageView) findViewById(R.id.btn4_otre);
		btn5 = (ImageView) findViewById(R.id.btn5_otre);
		btn6 = (ImageView) findViewById(R.id.btn6_otre);
		btn7 = (ImageView) findViewById(R.id.btn7_otre);
		btn8 = (ImageView) findViewById(R.id.btn8_otre);
		btn9 = (ImageView) findViewById(R.id.btn9_otre);
		btn10 = (ImageView) findViewById(R.id.btn10_otre);
		btn11 = (ImageView) findViewById(R.id.btn11_otre);
		btn12 = (ImageView) findViewById(R.id.btn12_otre);
		btn13 = (ImageView) findViewById(R.id.btn13_otre);
		btn14 = (ImageView) findViewById(R.id.btn14_otre);
		btn15 = (ImageView) findViewById(R.id.btn15_otre);
		btn16 = (ImageView) findViewById(R.id.btn16_otre);
		btn17 = (ImageView) findViewById(R.id.btn17_otre);
		btn18 = (ImageView) findViewById(R.id.btn18_otre);
		btn19 = (ImageView) findViewById(R.id.btn19_otre);
		btn20 = (ImageView) findViewById(R.id.btn20_otre);
		btn21 = (ImageView) findViewById(R.id.btn21_otre);
		btn22 = (ImageView) findViewById(R.id.btn22_otre);
		btn23 = (ImageView) findViewById(R.id.btn23_otre);
		btn24 = (ImageView) findViewById(R.id.btn24_otre);
		btn25 = (ImageView) findViewById(R.id.btn25_otre);
		btn26 = (ImageView) findViewById(R.id.btn26_otre);
		btn27 = (ImageView) findViewById(R.id.btn27_otre);
		btn28 = (ImageView) findViewById(R.id.btn28_otre);

		btn1.setOnClickListener(clickListeners);
		btn2.setOnClickListener(clickListeners);
		btn3.setOnClickListener(clickListeners);
		btn4.setOnClickListener(clickListeners);
		btn5.setOnClickListener(clickListeners);
		btn6.setOnClickListener(clickListeners);
		btn7.setOnClickListener(clickListeners);
		btn8.setOnClickListener(clickListeners);
		btn9.setOnClickListener(clickListeners);
		btn10.setOnClickListener(clickListeners);

		btn11.setOnClickListener(clickListeners);
		btn12.setOnClickListener(clickListeners);
		btn13.setOnClickListener(clickListeners);
		btn14.setOnClickListener(clickListeners);
		btn15.setOnClickListener(clickListeners);
		btn16.setOnClickListener(clickListeners);
		btn17.setOnClickListener(clickListeners);
		btn18.setOnClickListener(clickListeners);
		btn19.setOnClickListener(clickListeners);
		btn20.setOnClickListener(clickListeners);

		btn21.setOnClickListener(clickListeners);
		btn22.setOnClickListener(clickListeners);
		btn23.setOnClickListener(clickListeners);
		btn24.setOnClickListener(clickListeners);
		btn25.setOnClickListener(clickListeners);
		btn26.setOnClickListener(clickListeners);
		btn27.setOnClickListener(clickListeners);
		btn28.setOnClickListener(clickListeners);

		// ilk acilishta bismillah demek icin kod parcasi
		// Starts as the screen opens; the first press on any button stops it, since onClicks
		// releases md before anything else.
		readMedia(R.raw.bismillah);
	}

	/**
	 * Builds a fresh player for the raw resource, overwrites md with it and starts playback
	 * immediately; callers release the previous player first, as onClicks does.
	 */
	private void readMedia(int Id) {

		md = MediaPlayer.create(this, Id);
		md.start();

	}

	/**
	 * Public so the listener can call it; the release at the top stops the current clip, so
	 * presses never play two clips at once.
	 */
	public void onClicks(View v) {

		if (md != null) {
			md.release();
		}

		// One clip per listed id; a press on btn21_otre, for example, releases the current player
		// and then plays R.raw.mim_otre.
		switch (v.getId()) {

		case R.id.btn1_otre:
			readMedia(R.raw.se_peltek_otre);
			break;
		case R.id.btn2_otre:
			readMedia(R.raw.te_otre);
			break;
		case R.id.btn3_otre:
			readMedia(R.raw.be_otre);
			break;
		case R.id.btn4_otre:
			readMedia(R.raw.elif_otre);
			break;
		case R.id.btn5_otre:
			readMedia(R.raw.dal_otre);
			break;
		case R.id.btn6_otre:
			readMedia(R.raw.hi_otre);
			break;
		case R.id.btn7_otre:
			readMedia(R.raw.ha_otre);
			break;
		case R.id.btn8_otre:
			readMedia(R.raw.cim_otre);
			break;
		case R.id.btn9_otre:
			readMedia(R.raw.sin_otre);
			break;
		case R.id.btn10_otre:
			readMedia(R.raw.ze_otre);
			break;
		case R.id.btn11_otre:
			readMedia(R.raw.ra_otre);
			break;
		case R.id.btn12_otre:
			readMedia(R.raw.zel_otre);
			break;
		case R.id.btn13_otre:
			readMedia(R.raw.ti_otre);
			break;
		case R.id.btn14_otre:
			readMedia(R.raw.zad_otre);
			break;
		case R.id.btn15_otre:
			readMedia(R.raw.sad_otre);
			break;
		case R.id.btn16_otre:
			readMedia(R.raw.sinn_otre);
			break;
		case R.id.btn17_otre:
			readMedia(R.raw.fe_otre);
			break;
		case R.id.btn18_otre:
			readMedia(R.raw.gayin_otre);
			break;
		case R.id.btn19_otre:
			readMedia(R.raw.ayin_otre);
			break;
		case R.id.btn20_otre:
			readMedia(R.raw.zi_otre);
			break;
		case R.id.btn21_otre:
			readMedia(R.raw.mim_otre);
			break;
		case R.id.btn22_otre:
			readMedia(R.raw.lam_otre);
			break;
		case R.id.btn23_otre:
			readMedia(R.raw.kef_otre);
			break;
		case R.id.btn24_otre:
			readMedia(R.raw.kaf_otre);
			break;
		case R.id.btn25_otre:
			readMedia(R.raw.ye_otre);
			break;
		case R.id.btn26_otre:
			readMedia(R.raw.he_otre);
			break;
		case R.id.btn27_otre:
			readMedia(R.raw.vav_otre);
			break;
		case R.id.btn28_otre:
			readMedia(R.raw.nun_otre);
			break;

		// Any other id ends here with no clip started after the release above.
		default:
			break;

		}

	}

}
