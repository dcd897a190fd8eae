/*
 * Runs a two-choice listening quiz: a random sound clip plays and the player taps whichever of two
 * images matches it. setImagewithVoice picks the clip and fills both image buttons, btnClickQuiz
 * compares the tapped image's resource entry name with the clip's entry name, and inVisible ends
 * the game after 50 answers or when hearts reach zero. The fields score, clickCount, userHeart,
 * nameRaw, rawId and md are shared by all the listeners. The play button must be pressed before
 * any answer, because it is what first sets nameRaw and the two image resources. popupMenu shows
 * stars for the final score and keeps the best score in preferences.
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
import android.view.View.OnClickListener;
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

public class QActivityThree extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_q_one);
		onInit();
		// Runs after onInit, so the heart count is 3 even before play is pressed; playBtnListener
		// sets it to 3 again at the start of every game.
		userHeart = 3;
 
	}

	@Override
	protected void onDestroy() {
		// The player and the popup may still be live when the activity closes, so both are
		// released here before super.onDestroy.
		if (md != null) {
			md.release();
		}
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}

	// Genel Tanimlamalar...
	View popupView;
	PopupWindow popupWindow;
	ImageView btnMainOne, btnMainTwo, btnqone, btnqtwo, imgHeart,imgStar;
	TextView txtHeart, txtScore;
	ImageView img1, img2, img3;
	Button play, voice;
	Random random;
	Resources res;
	int rawId;

	String nameRaw;
	MediaPlayer md;   
	SharedPreferences pref;
	SharedPreferences.Editor editor;

	// Sayaçlar...
	int score = 0;
	int clickCount = 0;
	/**
	 * Lives left. A wrong answer lowers it by one, and at 0 inVisible ends the game.
	 */
	int userHeart = 0;

	// Random Kontrol Degiskenleri...
	int imageSide;
	int imageOneResource;
	int imageTwoResource;

	// Reklam Sabiti
	final private static String REKLAM_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitial;
	boolean status = false;
	
	void onInit() {  
			Typeface tf = Typeface.createFromAsset(getAssets(), "grobold.ttf");
			res = getResources();
			// The "Score" preferences hold only the best result, under the key "score_esre" (see
			// sharedSave).
			pref = this.getApplicationContext().getSharedPreferences("Score",
					MODE_PRIVATE);
			editor = pref.edit();
			
			AdView mAdView = (AdView) this.findViewById(R.id.adviewq);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			
			play = (Button) findViewById(R.id.btnPlay);
			btnMainOne = (ImageView) findViewById(R.id.btnMainOne);
			btnMainTwo = (ImageView) findViewById(R.id.btnMainTwo);
			btnqone = (ImageView) findViewById(R.id.btnqone);
			btnqtwo = (ImageView) findViewById(R.id.btnqtwo);
			imgHeart = (ImageView) findViewById(R.id.heart);
			imgStar = (ImageView) findViewById(R.id.star);
			txtHeart = (TextView) findViewById(R.id.txtheart);
			txtHeart.setTypeface(tf);
			txtScore = (TextView) findViewById(R.id.txtscore);
			txtScore.setTypeface(tf);

			img1 = (ImageView) findViewById(R.id.img1);
			img2 = (ImageView) findViewById(R.id.img2);
			img3 = (ImageView) findViewById(R.id.img3);
			voice = (Button) findViewById(R.id.voice_btn_voice);
			
			// The heart animation is started once, here, not once per round.
			startHeartAnimation(imgHeart);
			voice.setOnClickListener(voices);
			play.setOnClickListener(playBtnListener);
		 
	}

	// Shake Translate Animasyon...
	public void startShake(View view) {
		Animation animShake = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.shake);
		view.startAnimation(animShake);
	}

	// Fade In Animasyon...
	public void startFadeInAnimation(View view) {
		Animation animFadein = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);
		view.startAnimation(animFadein);
	}

	// Fade Out Animasyon...
	public void startFadeOutAnimation(View view) {
		Animation animFadeOut = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_out);
		view.startAnimation(animFadeOut);
	}

	// leftToRight Animasyon...
	public void startLeftToRighAnimation(View view) {
		Animation leftToRight = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.left_to_right);
		view.startAnimation(leftToRight);
	}

	// RightToLeft Animasyon...
	public void startRightToLeftAnimation(View view) {
		Animation rightToLeft = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.right_to_left);
		view.startAnimation(rightToLeft);
	}

	// Heart Animasyon...
	public void startHeartAnimation(View view) {
		Animation hertAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.heart);
		view.startAnimation(hertAnim);
	}

	// Big / Small animation...
	public void startBigSmallAnimation(View view) {

		Animation bigSmallAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.big_small);

		view.startAnimation(bigSmallAnim);
	}

	// Random Words in String..
	String randomWordsAndVoice(int indexDizi) {
		String question = "";

		String[] dizi;

		if (indexDizi == 0) {
			// Resimler..
			dizi = res.getStringArray(R.array.arabic_words_esre);
		} else {
			// Resim&Voice
			dizi = res.getStringArray(R.array.arabic_words_voice_esre);
		}
		// Random Number in Image lenght..
		random = new Random();
		// nextInt throws IllegalArgumentException when the array is empty, so each array must have
		// at least one entry. The loop then simply takes dizi[index].
		int index = random.nextInt(dizi.length);
		for (int i = 0; i < dizi.length; i++) {
			if (index == i) {
				question = dizi[i];
			}
		}
		return question;
	}

	// Random Rasgele Resimler ve Sesler Ekrana Bastırma...
	int idImagesAndVoice(int imageOrVoice, Integer durum) {

		int strId;

		// durum is read only when imageOrVoice is 0, so the sound lookup passes null. For an
		// image, the button whose side equals imageSide gets the mipmap named like the clip
		// (nameRaw), and the other button gets a random word. Example: with imageSide 1, the call
		// with durum 0 is random and the call with durum 1 uses nameRaw.
		if (imageOrVoice == 0) {
			strId = getResources().getIdentifier(
					nameRaw.isEmpty() || imageSide != durum ? randomWordsAndVoice(0) : nameRaw, "mipmap",
					getPackageName());
		} else {
			strId = getResources().getIdentifier(randomWordsAndVoice(1), "raw",
					getPackageName());
		}
		return strId;
	}

	// Random Resim Konum Belirlemesi = 0 = Left , 1 = Right
	int randomOneTwo() {
		// Returns 0 or 1, each with equal chance.
		random = new Random();
		return random.nextInt(2);
	}          
  
	// Random Rasgele Yazıları okuma...
	private void readMedia(int rawId) {

		// Each call makes a new player and stores it in md, so callers release the old md first.
		md = MediaPlayer.create(QActivityThree.this, rawId);
		md.start();

	}

	// Set Images And Write Name in Button..
	int setImagewithVoice() {
		
		
		// Random one Two Set location
		imageSide = randomOneTwo();

		int mydrawableVoiceID = idImagesAndVoice(1, null);

		// nameRaw must be set before the two image lookups below, because idImagesAndVoice(0, ...)
		// reads it to pick the matching image.
		nameRaw = getResources().getResourceEntryName(mydrawableVoiceID);

		startLeftToRighAnimation(btnMainOne);
		startRightToLeftAnimation(btnMainTwo);

		startLeftToRighAnimation(btnqone);
		startRightToLeftAnimation(btnqtwo);

		// Stored in fields so that btnClickQuiz can later check the tapped image's entry name
		// against nameRaw.
		imageOneResource = idImagesAndVoice(0, 0);
		imageTwoResource = idImagesAndVoice(0, 1);

		btnqone.setImageResource(imageOneResource);
		btnqtwo.setImageResource(imageTwoResource);

		btnqone.setOnClickListener(btnClickQuiz);
		btnqtwo.setOnClickListener(btnClickQuiz);
		
		return mydrawableVoiceID;
	}

	// Resource ID'sine Göre Dosya Adını Dönderen Metot
	String getNameResource(int resource) {
		// Resource names look like "package:type/entry"; e.g. "com.branoro.elifba:mipmap/foo" gives
		// "foo". An answer counts as right only when its mipmap entry name equals the raw name in
		// nameRaw.
		return getResources().getResourceName(resource).split("/")[1];
	}

	// Start Button Listener..
	OnClickListener playBtnListener = new OnClickListener() {
		

		@Override
		public void onClick(View v) {

			// Resets every counter, so the same listener can start a first game and also a replay
			// from the popup.
			score = 0;
			userHeart = 3;
			clickCount = 0;
			txtScore.setText("" + score + "/" + 50);

			txtHeart.setText("" + userHeart);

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
			
			// The popup exists only after a game has ended, so the interstitial ad is loaded only
			// on a replay.
			if(popupView != null && popupWindow != null){
				popupWindow.dismiss();
				bigBaner();
			}
				
		
				
			if(md != null){ md.release();}

			rawId = setImagewithVoice();
			
				
			// rawId is kept so that the voice button can play the same clip again.
			readMedia(rawId);
	 
			
		}
	};

	// Setting Sound..
	OnClickListener voices = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			if(md != null){ md.release();}   
			// Plays the current round's clip again. No new question is drawn.
			readMedia(rawId);

		}
	};

	// Animasyon Görünürlüğü !!
	void inVisible() {
		// Ends the game when hearts run out or when the 50th answer has been counted. Otherwise it
		// does nothing, so it is safe to call after every answer.
		if (userHeart == 0 || clickCount == 50) {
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
	
	// Ses Efekt 
	void alkis() {
		if(md != null){ md.release();}
		// Releases the clip player and then plays applause. popupMenu calls this only when the
		// score is 10 or more.
		md = MediaPlayer.create(getApplication(), R.raw.alkis );
		md.start();
	}
	
	// Popup Menü
	public void popupMenu() {

		LayoutInflater inflater = (LayoutInflater) this.getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.popup_window, null);

		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		Button btnTapMe = (Button) popupView.findViewById(R.id.btnPlayPopUp);
		btnTapMe.setOnClickListener(playBtnListener);

		Button close = (Button) popupView.findViewById(R.id.btnClosePopUp);
		close.setOnClickListener(QActivityThree.this.close);

		ImageView starOne = (ImageView) popupView
				.findViewById(R.id.starOneComplate);
		ImageView starTwo = (ImageView) popupView
				.findViewById(R.id.starTwoComplate);
		ImageView starThree = (ImageView) popupView
				.findViewById(R.id.starThreeComplate);
		TextView txtScore = (TextView) popupView.findViewById(R.id.txtScore);

		// Star bands: 10–19 gives one star, 20–34 two, and 35–50 three. Below 10 no star is shown
		// and no applause plays. Example: a score of 22 shows starOne and starTwo.
		if (score >= 10 && score < 20) {
			starOne.setVisibility(View.VISIBLE);
			starTwo.setVisibility(View.INVISIBLE);
			starThree.setVisibility(View.INVISIBLE);
			
				alkis();
			 
		} else if (score >= 20 && score < 35) {
			starOne.setVisibility(View.VISIBLE);
			starTwo.setVisibility(View.VISIBLE);
			starThree.setVisibility(View.INVISIBLE);
			
			alkis();
		} else if (score >= 35 && score <= 50) {
			starOne.setVisibility(View.VISIBLE);
			starTwo.setVisibility(View.VISIBLE);
			starThree.setVisibility(View.VISIBLE);
			
			alkis();
		} else {
			starOne.setVisibility(View.INVISIBLE);
			starTwo.setVisibility(View.INVISIBLE);
			starThree.setVisibility(View.INVISIBLE);
		}
		txtScore.setText(String.valueOf(score));
			// The score is saved before the popup appears. sharedSave keeps it only if it beats
			// the stored best.
			sharedSave(score);	
		popupWindow.setAnimationStyle(R.style.Animation);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}
	
	public void bigBaner(){
		try {
			interstitial = new InterstitialAd(getApplication());        
			interstitial.setAdUnitId(REKLAM_ID);
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);
			// The ad is shown as soon as it loads. Any exception while setting it up is only
			// printed, and the game goes on.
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
	OnClickListener btnClickQuiz = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnqone) {
				// clickCount goes up before the checks, so the 50th answer is checked with
				// clickCount == 50. A right answer on clicks 1–49 scores a point and draws a new
				// round.
				clickCount++;
				if (nameRaw.equals(getNameResource(imageOneResource))
						&& clickCount < 50) {

					if(md != null){ md.release();}

					rawId = setImagewithVoice();
					readMedia(rawId);

					score++;
					startBigSmallAnimation(txtScore);
					txtScore.setText("" + score + "/" + 50);

				} else if (clickCount == 50
						&& nameRaw.equals(getNameResource(imageOneResource))) {
					score++;
					startBigSmallAnimation(txtScore);
					txtScore.setText("" + score + "/" + 50);
					inVisible();

				} else {
	
					// A wrong answer costs a heart only while clickCount is at most 50. The round
					// is not redrawn, so the player answers the same clip again.
					if(clickCount <= 50){
					userHeart--;
					}
					startShake(v);
					startShake(btnMainOne);
					if(md != null){ md.release();}

					readMedia(R.raw.lose);
					txtHeart.setText("" + userHeart + "");
					inVisible();
				}
			}
			if (v.getId() == R.id.btnqtwo) {
				clickCount++;

				if (nameRaw.equals(getNameResource(imageTwoResource))
						&& clickCount < 50) {
					if(md != null){ md.release();}
					rawId = setImagewithVoice();
					 
					readMedia(rawId);
					score++;
					startBigSmallAnimation(txtScore);
					txtScore.setText("" + score + "/" + 50);

				} else if (clickCount == 50
						&& nameRaw.equals(getNameResource(imageTwoResource))) {
					score++;
					startBigSmallAnimation(txtScore);
					txtScore.setText("" + score + "/" + 50);
					inVisible();

				} else if (clickCount == 50) {
					inVisible();

				} else {
			
					if(clickCount <= 50){
						userHeart--;
						}
					startShake(v);
					startShake(btnMainTwo);
					if(md != null){ md.release();} 
					readMedia(R.raw.lose);
					txtHeart.setText("" + userHeart + "");
					inVisible();
				}

			}

		}
	};

	OnClickListener close = new OnClickListener() {
		public void onClick(View v) {
			// This button is in the popup. It closes the activity, and onDestroy then releases the
			// player and dismisses the popup.
			QActivityThree.this.finish();
		}
	};

	// Shared Preference ..
	private void sharedSave(int score) {

		// Writes only a new high score. Example: with 30 stored, a score of 25 is ignored and a
		// score of 31 replaces it. commit writes it at once.
		if (score > pref.getInt("score_esre", 0)) {
			editor.putInt("score_esre", score);
			editor.commit();
		 
		} 
	}
}
