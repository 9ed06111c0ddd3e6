/*
 * Shows the detailed outcome of a compatibility check passed in through the intent extras result,
 * partner1 and partner2. It displays the uppercase names, the percentage, and a two-line text that
 * rates the names and the western signs. onCreate applies the decorative font, loads a banner ad,
 * fills the views from the extras and wires the link button that opens the store listing. Each
 * line of text is chosen from the matching star rating in Result, which selects one of four
 * verdict strings.
 */
package com.bratavan.android.lovepercentlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratavan.android.zodiac.ZodiacSignCalculator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailsActivity extends Activity implements HasSpecialFont{

	private int percentage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.details);

		// The typeface stays on each view, so the text filled in later keeps the decorative font.
		changeFonts((ViewGroup) findViewById(R.id.id_details));

		createAd();

		if ( getIntent() != null ){
			Bundle extras = getIntent().getExtras();
			
			// The extras are fetched by key and cast directly; Result is Serializable, which is
			// how it travels inside the Bundle.
			Result result = (Result) extras.get("result");
			Partner partner1 = (Partner) extras.get("partner1");
			Partner partner2 = (Partner) extras.get("partner2");
			
			
			percentage = result.getPercentage();
			setNames(partner1.getName(), partner2.getName());
			setAffinity(percentage);

			setInfo(result, partner1.getName(), partner2.getName());
		}
		
		Button link = (Button) findViewById(R.id.b_link);
		link.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				/* link with full version at market */
				linkToFull();
			}});
	}
	
	/**
	 * Create an ad from google and load it into the ad view.
	 */
	private void createAd(){
		// Create the adView
		AdView adView = (AdView)this.findViewById(R.id.adView4);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		
		// The emulator is registered as a test device, so it receives test ads instead of live
		// ones.
		adView.loadAd(adRequest);
	}
	
	protected void linkToFull(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.bratavan.android.lovepercent"));
		
		startActivity(intent);
	}
	
	/**
	 * Maps a ZodiacSignCalculator constant to its localized name; a value matching no case returns
	 * an empty string.
	 */
	private String getSign(int sign, boolean isChinese){
		String message = "";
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
		
		return message;
	}
	
	/**
	 * Builds one line from the names star rating and one from the western star rating, each
	 * choosing the bad, normal, good or great string for 0 to 3. A rating outside 0 to 3 appends
	 * nothing for its line, but the newline after it is still added.
	 */
	private void setInfo(Result result, String name1, String name2){
		StringBuilder message = new StringBuilder();

		/* Details about partners' names */
		int stars = result.getStarsNames();
		switch (stars) {
		case 0:
			message.append(name1.toUpperCase())
			.append(" ").append(this.getText(R.string.m_and)).append(" ")
			.append(name2.toUpperCase())
			.append(" ").append(this.getText(R.string.m_names_bad));
			break;
		case 1:
			message.append(name1.toUpperCase())
			.append(" ").append(this.getText(R.string.m_and)).append(" ")
			.append(name2.toUpperCase())
			.append(" ").append(this.getText(R.string.m_names_normal));
			break;
		case 2:
			message.append(name1.toUpperCase())
			.append(" ").append(this.getText(R.string.m_and)).append(" ")
			.append(name2.toUpperCase())
			.append(" ").append(this.getText(R.string.m_names_good));
			break;
		case 3:
			message.append(name1.toUpperCase())
			.append(" ").append(this.getText(R.string.m_and)).append(" ")
			.append(name2.toUpperCase())
			.append(" ").append(this.getText(R.string.m_names_great));
			break;
		}
		message.append("\n");
		
		
		/* Details about Western signs */
		switch (result.getStarsWestern()) {
		case 0:
			// Both sign names come from getSign, so an unknown sign leaves a blank between the
			// surrounding words.
			message.append(this.getText(R.string.m_combination)+" "+getSign(result.getSignWestern1(), false)+" "+this.getText(R.string.m_and)+" "+getSign(result.getSignWestern2(), false)+" " + this.getText(R.string.m_bad));
			break;
		case 1:
			message.append(this.getText(R.string.m_combination)+" "+getSign(result.getSignWestern1(), false)+" "+this.getText(R.string.m_and)+" "+getSign(result.getSignWestern2(), false)+" " + this.getText(R.string.m_normal));
			break;
		case 2:
			message.append(this.getText(R.string.m_combination)+" "+getSign(result.getSignWestern1(), false)+" "+this.getText(R.string.m_and)+" "+getSign(result.getSignWestern2(), false)+" " + this.getText(R.string.m_good));
			break;
		case 3:
			message.append(this.getText(R.string.m_combination)+" "+getSign(result.getSignWestern1(), false)+" "+this.getText(R.string.m_and)+" "+getSign(result.getSignWestern2(), false)+" " + this.getText(R.string.m_great));
			break;
		}

		message.append("\n");
		

		TextView info = (TextView) findViewById(R.id.details);
        info.setText(message.toString()); 
        // The scrolling movement method lets a message longer than the view scroll inside the
        // TextView.
        info.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	private void setNames(String name, String name2){
		TextView names = (TextView) findViewById(R.id.text_names);
		// The names are stacked on three lines with a plus sign between them.
		names.setText(name.toUpperCase() + "\n + \n" + name2.toUpperCase());
	}
	
	private void setAffinity(int percentage){
		TextView affinity = (TextView) findViewById(R.id.text_percentage);
		affinity.setText(percentage+"%");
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
}
