/*
 * Shows a screen of 28 image buttons and plays a bundled raw audio clip: one clip as soon as the
 * screen is built, then a different clip for each button pressed. onCreate binds the layout,
 * builds one shared click listener and calls onInitilize, which looks up the buttons, attaches
 * that listener to each and starts the opening clip. Every press goes through onClicks, which
 * releases the current player and then picks a clip by the pressed view's id and hands it to
 * readMedia. One MediaPlayer is held at a time, in md, and onDestroy releases whatever instance is
 * left there.
 */
package com.branoro.elifba;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class WordsEsreActivity extends Activity {

	/**
	 * The single player shared by readMedia, onClicks and onDestroy; null until onInitilize plays
	 * the opening clip, afterwards the most recently created instance.
	 */
	MediaPlayer md;

	/**
	 * Held as fields only so onInitilize can attach the listener; onClicks tells the buttons apart
	 * by view id, not by which field holds them.
	 */
	ImageView btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
			btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19,
			btn20, btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28;

	/**
	 * One listener shared by all 28 buttons, forwarding the pressed view to onClicks.
	 */
	OnClickListener clickListeners;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_words_esre);

		// Must be assigned before onInitilize runs, because that method hands this field to every
		// button; with the order reversed each button would get null and no press would reach
		// onClicks.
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
		// Releases the player still held when the activity ends, so a clip in progress does not
		// keep its media resources after the screen is gone.
		if (md != null) {
			md.release();
		}
		super.onDestroy();
	}

	private void onInitilize() {

		// Each lookup is cast to ImageView, so every id below must exist in activity_words_esre as
		// an ImageView; a missing id yields null and its setOnClickListener call below throws.
		btn1 = (ImageView) findViewById(R.id.btn1_esre);
		btn2 = (ImageView) findViewById(R.id.btn2_esre);
		btn3 = (ImageView) findViewById(R.id.btn3_esre);
		btn4 = (ImageView) findViewById(R.id.btn4_esre);
		btn5 = (ImageView) findViewById(R.id.btn5_esre);
		btn6 = (ImageView) findViewById(R.id.btn6_esre);
		btn7 = (ImageView) findViewById(R.id.btn7_esre);
		btn8 = (ImageView) findViewById(R.id.btn8_esre);
		btn9 = (ImageView) findViewById(R.id.btn9_esre);
		btn10 = (ImageView) findViewById(R.id.btn10_esre);
		btn11 = (ImageView) findViewById(R.id.btn11_esre);
		btn12 = (ImageView) findViewById(R.id.btn12_esre);
		btn13 = (ImageView) findViewById(R.id.btn13_esre);
		btn14 = (ImageView) findViewById(R.id.btn14_esre);
		btn15 = (ImageView) findViewById(R.id.btn15_esre);
		btn16 = (ImageView) findViewById(R.id.btn16_esre);
		btn17 = (ImageView) findViewById(R.id.btn17_esre);
		btn18 = (ImageView) findViewById(R.id.btn18_esre);
		btn19 = (ImageView) findViewById(R.id.btn19_esre);
		btn20 = (ImageView) findViewById(R.id.btn20_esre);
		btn21 = (ImageView) findViewById(R.id.btn21_esre);
		btn22 = (ImageView) findViewById(R.id.btn22_esre);
		btn23 = (ImageView) findViewById(R.id.btn23_esre);
		btn24 = (ImageView) findViewById(R.id.btn24_esre);
		btn25 = (ImageView) findViewById(R.id.btn25_esre);
		btn26 = (ImageView) findViewById(R.id.btn26_esre);
		btn27 = (ImageView) findViewById(R.id.btn27_esre);
		btn28 = (ImageView) findViewById(R.id.btn28_esre);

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
		// The clip starts as soon as the layout is bound; the first button press cuts it off,
		// because onClicks releases md.
		readMedia(R.raw.bismillah);
	}

	/**
	 * Creates a new player for the given raw resource, stores it in md and starts it at once; any
	 * earlier player must already have been released, as onClicks does before calling here.
	 */
	private void readMedia(int Id) {

		md = MediaPlayer.create(this, Id);
		md.start();

	}

	/**
	 * Public so the shared listener can call it; releasing first means a new press cuts off any
	 * clip still playing instead of overlapping it.
	 */
	public void onClicks(View v) {

		if (md != null) {
			md.release();
		}

		// Each listed id maps to exactly one clip; for example a press on btn3_esre releases the
		// current player and then readMedia plays R.raw.be_esre.
		switch (v.getId()) {

		case R.id.btn1_esre:
			readMedia(R.raw.se_peltek_esre);
			break;
		case R.id.btn2_esre:
			readMedia(R.raw.te_esre);
			break;
		case R.id.btn3_esre:
			readMedia(R.raw.be_esre);
			break;
		case R.id.btn4_esre:
			readMedia(R.raw.elif_esre);
			break;
		case R.id.btn5_esre:
			readMedia(R.raw.dal_esre);
			break;
		case R.id.btn6_esre:
			readMedia(R.raw.hi_esre);
			break;
		case R.id.btn7_esre:
			readMedia(R.raw.ha_esre);
			break;
		case R.id.btn8_esre:
			readMedia(R.raw.cim_esre);
			break;
		case R.id.btn9_esre:
			readMedia(R.raw.sin_esre);
			break;
		case R.id.btn10_esre:
			readMedia(R.raw.ze_esre);
			break;
		case R.id.btn11_esre:
			readMedia(R.raw.ra_esre);
			break;
		case R.id.btn12_esre:
			readMedia(R.raw.zel_esre);
			break;
		case R.id.btn13_esre:
			readMedia(R.raw.ti_esre);
			break;
		case R.id.btn14_esre:
			readMedia(R.raw.zad_esre);
			break;
		case R.id.btn15_esre:
			readMedia(R.raw.sad_esre);
			break;
		case R.id.btn16_esre:
			readMedia(R.raw.sinn_esre);
			break;
		case R.id.btn17_esre:
			readMedia(R.raw.fe_esre);
			break;
		case R.id.btn18_esre:
			readMedia(R.raw.gayin_esre);
			break;
		case R.id.btn19_esre:
			readMedia(R.raw.ayin_esre);
			break;
		case R.id.btn20_esre:
			readMedia(R.raw.zi_esre);
			break;
		case R.id.btn21_esre:
			readMedia(R.raw.mim_esre);
			break;
		case R.id.btn22_esre:
			readMedia(R.raw.lam_esre);
			break;
		case R.id.btn23_esre:
			readMedia(R.raw.kef_esre);
			break;
		case R.id.btn24_esre:
			readMedia(R.raw.kaf_esre);
			break;
		case R.id.btn25_esre:
			readMedia(R.raw.ye_esre);
			break;
		case R.id.btn26_esre:
			readMedia(R.raw.he_esre);
			break;
		case R.id.btn27_esre:
			readMedia(R.raw.vav_esre);
			break;
		case R.id.btn28_esre:
			readMedia(R.raw.nun_esre);
			break;
		// An id not listed lands here and plays nothing, though the player was already released
		// above.
		default:
			break;

		}

	}

}
