/*
 * Collects two partners' names and birth dates on two tabs, one form layout per tab. A click on
 * either button builds two Partner objects, computes a Result with AffinityCalculator and passes
 * all three to ResultActivity as intent extras. onCreate must bind the forms before the tabs are
 * shown, and bind the pickers and name fields before the click handlers are set, because onClick
 * reads them. If either trimmed name is empty, a short toast is shown instead.
 */
package com.bratavan.android.lovepercentlite;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectionActivity extends TabActivity implements
		HasSpecialFont, View.OnClickListener {
	
	private DatePicker date1, date2;
	private EditText name1, name2;
	private LinearLayout layout1, layout2;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.full_tab);
        
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
	    
        // These must be assigned before the tabs are added and selected, because the content
        // factories below return these fields.
        layout1 = (LinearLayout) findViewById(R.id.id_form1);
        layout2 = (LinearLayout) findViewById(R.id.id_form2);
	    
	    // Tab for the man
	    TabHost.TabSpec manSpec = tabHost.newTabSpec("man");
	    // setting Title and Icon for the Tab
	    manSpec.setIndicator(getText(R.string.t_man), res.getDrawable(R.drawable.ic_tab_male));
	    manSpec.setContent(new TabHost.TabContentFactory() {
	        @Override
	        public View createTabContent(String tag) {return layout1;}
	    });
	    
	    // Tab for the woman
	    TabHost.TabSpec womanSpec = tabHost.newTabSpec("woman");
	    womanSpec.setIndicator(getText(R.string.t_woman), res.getDrawable(R.drawable.ic_tab_female));
		womanSpec.setContent(new TabHost.TabContentFactory() {
	        @Override
	        public View createTabContent(String tag) {return layout2;}
	    });
	    
	    // Adding all TabSpec to TabHost
	    tabHost.addTab(manSpec); // Adding man tab
	    tabHost.addTab(womanSpec); // Adding woman tab
	    
	    // Selecting the second tab and then the first makes both content factories run, then
	    // leaves the man tab showing for the font pass below.
	    tabHost.setCurrentTab(1);
	    tabHost.setCurrentTab(0);
	    
	    changeFonts(layout1);
	    changeFonts(layout2);
	    
	    createAds();
	    
	    date1 = (DatePicker) findViewById(R.id.datePicker1);
	    date2 = (DatePicker) findViewById(R.id.datePicker2);
	    // DatePicker months are zero-based, so the pickers start at 15 August 1989 and 15 July
	    // 1990. The null listener means the dates are only read when a button is clicked.
	    date1.init(1989, 7, 15, null);
	    date2.init(1990, 6, 15, null);
	    
	    name1 = (EditText) findViewById(R.id.editName1);
	    name2 = (EditText) findViewById(R.id.editName2);
	    
	    setButtonHandlers();
	}
	
	
	/**
	 * Each ad view gets its own request, and both requests treat the emulator as a test device.
	 */
	private void createAds(){
	    // Look up the AdView as a resource and load a request.
	    AdView adView = (AdView)this.findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .build();
	    adView.loadAd(adRequest);
	    AdView adView2 = (AdView)this.findViewById(R.id.adView2);
	    AdRequest adRequest2 = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .build();
	    adView2.loadAd(adRequest2);
	}
	@Override
	public void onRestart(){
	    super.onRestart();
	    // Clears focus from both name fields when the activity comes back to the front, for
	    // example after returning from ResultActivity.
	    name1.clearFocus(); name2.clearFocus();
	}
	
	// Registers this activity as click listener of both buttons
	private void setButtonHandlers() {
		Button mButton1 = (Button) findViewById(R.id.button1);
		Button mButton2 = (Button) findViewById(R.id.button2);
		// Both buttons share onClick, which never looks at the clicked view, so they behave the
		// same.
		mButton1.setOnClickListener(this);
		mButton2.setOnClickListener(this);
	}
	
	@Override
	public void changeFonts(ViewGroup root){
		// The typeface asset is loaded again on every call, including each recursive call for a
		// nested group. The depth-first walk sets it on every TextView descendant, which includes
		// buttons and edit fields.
		Typeface tf = Typeface.createFromAsset(getAssets(), "nymphs.ttf");
		for (int i = 0; i < root.getChildCount(); i++) {
		        View v = root.getChildAt(i);
		        if (v instanceof TextView) {
		            ((TextView) v).setTypeface(tf);
		        }else if (v instanceof ViewGroup){
		        	changeFonts((ViewGroup) v);
		        }
		}
    }
	
	@Override
	public void onClick(View v) {
		String n1 = name1.getText().toString().trim();
		String n2 = name2.getText().toString().trim();
		
		date1.clearChildFocus(getCurrentFocus());
		date2.clearChildFocus(getCurrentFocus());
		// The names were trimmed, so a name made only of spaces counts as empty and shows the
		// toast.
		if(n1.length() >= 1 && n2.length() >= 1){
			// The picker's month is passed as it is, zero-based, and the second Partner argument
			// is left null.
			Partner p1 = new Partner(n1, null, date1.getYear(), date1.getMonth(), date1.getDayOfMonth());
			Partner p2 = new Partner(n2, null, date2.getYear(), date2.getMonth(), date2.getDayOfMonth());
			
			Result result = AffinityCalculator.compute(p1, p2);
			
			Intent i = new Intent(this, ResultActivity.class);
			i.putExtra("partner1", p1);
			i.putExtra("partner2", p2);
			i.putExtra("result", result);
			startActivity(i);
		}else{
			Toast.makeText(getBaseContext(),
	                R.string.m_info,
	                Toast.LENGTH_SHORT).show();
		}
		
	}
}
