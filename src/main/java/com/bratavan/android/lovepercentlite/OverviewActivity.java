/*
 * Shows a compact result screen: both names, the percentage, a zodiac glyph button per partner,
 * and two rows of hearts for the names and western star ratings. onCreate fills these from the
 * intent extras and keeps the signs and uppercase names in fields. Tapping a sign button saves its
 * glyph, blanks the button, disables both sign buttons and shows a custom toast with the partner's
 * name, sign name and glyph. After 2000 ms a Handler runs setClikeable, which restores the saved
 * glyph and background and re-enables both buttons, so that restore depends on onClick having set
 * clickedButton and buttonText first.
 */
package com.bratavan.android.lovepercentlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavan.android.zodiac.ZodiacSignCalculator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OverviewActivity extends Activity implements View.OnClickListener, HasSpecialFont {
	/**
	 * Created in onCreate on the main thread, so the delayed restore runs on the UI thread, where
	 * views may be changed.
	 */
	private Handler mHandler;

	// western zodiac sign of each partner
	private int westernSign1, westernSign2;
	/**
	 * Tells showToast which name to print: true after a tap on the first partner's button, false
	 * after one on the second.
	 */
	private boolean isFirst;
	
	private String name1, name2;
	
	// button clicked last and its text, restored after a delay
	private Button clickedButton;
	private String buttonText;

	/**
	 * Posted only by onClick; it reads clickedButton and buttonText, so it is valid only after a
	 * tap has set them.
	 */
	final private Runnable mUpdateTimeTask = new Runnable() {
		
		@Override
		public void run() {
			setClikeable();
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.overview);

		// Handler to restore the clicked button
		mHandler = new Handler();

		changeFonts((ViewGroup) findViewById(R.id.id_overview));
		
		createAd();

		// The zodiac face is applied after changeFonts, so if the sign views sit inside the
		// overview root it replaces the nymphs face that changeFonts gave them.
		Typeface font = Typeface.createFromAsset(getAssets(), "zodiac.ttf");
		TextView signOcc1 = (TextView) findViewById(R.id.signOcc1);
		TextView signOcc2 = (TextView) findViewById(R.id.signOcc2);
		signOcc1.setTypeface(font);
		signOcc2.setTypeface(font);

		
		
		if ( getIntent() != null ){
			Bundle extras = getIntent().getExtras();
			
			Result result = (Result) extras.get("result");
			Partner partner1 = (Partner) extras.get("partner1");
			Partner partner2 = (Partner) extras.get("partner2");
			
			setNames(partner1.getName(),partner2.getName());
			setAffinity(result.getPercentage());

			westernSign1 = result.getSignWestern1();
			westernSign2 = result.getSignWestern2();

			setWesternSign(1, westernSign1);
			setWesternSign(2, westernSign2);
			
			setStars(result);
			
			// Listeners are attached only inside this branch, so without an intent the buttons do
			// nothing.
			setOnClick();
		}
	
	}
	private void createAd(){
		// Create the adView
		AdView adView = (AdView)this.findViewById(R.id.adView3);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		
		adView.loadAd(adRequest);
	}
	private void setNames(String name, String name2){
		TextView names = (TextView) findViewById(R.id.text_names);
		names.setText(name.toUpperCase() + "\n + \n" + name2.toUpperCase());
		
		// The uppercase names are kept for the heading of the toast.
		this.name1 = name.toUpperCase();
		this.name2 = name2.toUpperCase();
	}
	
	private void setOnClick(){
		Button wes1 = (Button) findViewById(R.id.signOcc1);
		wes1.setOnClickListener(this);
	
		Button wes2 = (Button) findViewById(R.id.signOcc2);
		wes2.setOnClickListener(this);
		
		Button link = (Button) findViewById(R.id.b_link);
		link.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				/* link with full version at market */
				linkToFull();
			}});
	}
	
	protected void linkToFull(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.bratavan.android.lovepercent"));
		
		startActivity(intent);
	}
	private void setAffinity(int percentage){
		TextView affinity = (TextView) findViewById(R.id.text_percentage);
		affinity.setText(percentage+"%");
	}
	private void setStars(Result result){
		ViewGroup panel = (ViewGroup) findViewById(R.id.p_names);
		int stars = result.getStarsNames();
		setPanelStars(panel, stars);

		panel = (ViewGroup) findViewById(R.id.p_western);
		stars = result.getStarsWestern();
		setPanelStars(panel, stars);
	}
	/**
	 * Counts ImageView children in layout order and fills the first stars of them; with 2 stars
	 * and three hearts the result is full, full, empty. Other child views are skipped and are not
	 * counted.
	 */
	private void setPanelStars(ViewGroup panel, int stars){
		int num_heart = 0;
	    for(int i = 0; i < panel.getChildCount(); i++) {
	        View v = panel.getChildAt(i);
	        if(v instanceof ImageView){
	        	num_heart++;
	        	if ( num_heart <= stars ){
	        		((ImageView) v).setImageResource(R.drawable.full_heart);
	        	}else{
	        		((ImageView) v).setImageResource(R.drawable.empty_heart);
	        	}
	        }
	    }
	}
	@Override
	public void changeFonts(ViewGroup root) {
		Typeface tf = Typeface.createFromAsset(getAssets(), "nymphs.ttf");

	    for(int i = 0; i < root.getChildCount(); i++) {
	        View v = root.getChildAt(i);
	        if(v instanceof TextView) {
	            ((TextView) v).setTypeface(tf);
	        }
	        else if(v instanceof ViewGroup) {
	            changeFonts((ViewGroup)v);
	        }
	    }
	}
	/**
	 * Partner 1 selects the first button and any other value selects the second. The size is reset
	 * to 32 first because Libra shrinks it to 26, and a reused button would otherwise keep that
	 * size. A sign matching no case leaves the button text unchanged.
	 */
	private void setWesternSign(int partner, int occSign) {
		Button text_occSign;
		if (partner == 1) {
			text_occSign = (Button) findViewById(R.id.signOcc1);
		} else {
			text_occSign = (Button) findViewById(R.id.signOcc2);
		}
		//set default zodiac sign properties
		text_occSign.setTextSize(32);
		
		// set the text to the corresponding occident zodiac sign
		switch (occSign) {
		case ZodiacSignCalculator.ARIES:
			text_occSign.setText(R.string.s_aries);
			break;
		case ZodiacSignCalculator.TAURUS:
			text_occSign.setText(R.string.s_taurus);
			break;
		case ZodiacSignCalculator.GEMINI:
			text_occSign.setText(R.string.s_gemini);
			break;
		case ZodiacSignCalculator.CANCER:
			text_occSign.setText(R.string.s_cancer);
			break;
		case ZodiacSignCalculator.LEO:
			text_occSign.setText(R.string.s_leo);
			break;
		case ZodiacSignCalculator.VIRGO:
			text_occSign.setText(R.string.s_virgo);
			break;
		case ZodiacSignCalculator.LIBRA:
			text_occSign.setText(R.string.s_libra);
			text_occSign.setTextSize(26);
			break;
		case ZodiacSignCalculator.SCORPIO:
			text_occSign.setText(R.string.s_scorpio);
			break;
		case ZodiacSignCalculator.SAGITTARIUS:
			text_occSign.setText(R.string.s_sagittarius);
			break;
		case ZodiacSignCalculator.CAPRICORN:
			text_occSign.setText(R.string.s_capricorn);
			break;
		case ZodiacSignCalculator.AQUARIUS:
			text_occSign.setText(R.string.s_aquarius);
			break;
		case ZodiacSignCalculator.PISCES:
			text_occSign.setText(R.string.s_pisces);
			break;
		}
	}

	/**
	 * Restores the clicked button and makes the sign buttons clickable again.
	 */
	protected void setClikeable() {
		findViewById(R.id.signOcc1).setClickable(true);
		findViewById(R.id.signOcc2).setClickable(true);
		clickedButton.setBackgroundResource(R.drawable.post_it);
		clickedButton.setText(buttonText);

	}

	@Override
	public void onClick(View v) {
		int sign = 0;
		boolean isChinese = false;
		
		// The view is compared with each sign button to pick the sign and the partner; only the
		// two sign buttons use this listener, because the link button has its own.
		if ( v.equals(findViewById(R.id.signOcc1))){
			sign = this.westernSign1;
			this.isFirst = true;
		}
		else if (v.equals(findViewById(R.id.signOcc2))){
			sign = this.westernSign2;
			this.isFirst = false;
		}
		
		clickedButton = (Button) v;
		clickedButton.setBackgroundResource(R.drawable.no_post_it);

		// capture the info of the button and make it unvisible
		this.buttonText = clickedButton.getText().toString();
		clickedButton.setText("");

		// disable all zodiac signs buttons
		findViewById(R.id.signOcc1).setClickable(false);
		findViewById(R.id.signOcc2).setClickable(false);
		
		// Restart the timer that restores the button
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, 2000);
		
		// show zodiac sign name
		showToast(sign, isChinese);
	}
	/**
	 * onClick is the only caller and always passes false for isChinese, so the zodiac face is
	 * always applied to the symbol. An unknown sign leaves the message empty.
	 */
	private void showToast(int sign, boolean isChinese) {
		String message="";
		switch( sign ){
		case ZodiacSignCalculator.ARIES:
			message = this.getString(R.string.aries); break;
			
		case ZodiacSignCalculator.TAURUS:
			message = this.getString(R.string.taurus); break;
			
		case ZodiacSignCalculator.GEMINI:
			message = this.getString(R.string.gemini); break;
			
		case ZodiacSignCalculator.CANCER:
			message = this.getString(R.string.cancer); break;
			
		case ZodiacSignCalculator.LEO:
			message = this.getString(R.string.leo); break;
			
		case ZodiacSignCalculator.VIRGO:
			message = this.getString(R.string.virgo); break;
			
		case ZodiacSignCalculator.LIBRA:
			message = this.getString(R.string.libra); break;
			
		case ZodiacSignCalculator.SCORPIO:
			message = this.getString(R.string.scorpio); break;
			
		case ZodiacSignCalculator.SAGITTARIUS:
			message = this.getString(R.string.sagittarius); break;
			
		case ZodiacSignCalculator.CAPRICORN:
			message = this.getString(R.string.capricorn); break;
			
		case ZodiacSignCalculator.AQUARIUS:
			message = this.getString(R.string.aquarius); break;
			
		case ZodiacSignCalculator.PISCES:
			message = this.getString(R.string.pisces); break;
		}

		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,
		                               (ViewGroup) findViewById(R.id.toast_layout_root));
		
		TextView text = (TextView) layout.findViewById(R.id.toast_sign);
		text.setText(message);
		
		text = (TextView) layout.findViewById(R.id.toast_name);
		if ( this.isFirst ){
			text.setText(this.name1+":");
		}
		else {
			text.setText(this.name2+":");
		}
		
		text = (TextView) layout.findViewById(R.id.toast_symbol);
		text.setText(this.buttonText);
		
		// changeFonts gives every text in the toast the nymphs face, so the symbol view, which
		// text still points to here, must receive the zodiac face afterwards.
		this.changeFonts((ViewGroup) layout.findViewById(R.id.toast_layout_root));

		if ( isChinese ){			
		}else{
			Typeface font = Typeface.createFromAsset(getAssets(), "zodiac.ttf");
			text.setTypeface(font);
		}
		
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 200);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
}
