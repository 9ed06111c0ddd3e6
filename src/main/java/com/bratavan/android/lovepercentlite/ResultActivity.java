package com.bratavan.android.lovepercentlite;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Result screen with an Overview tab and a Details tab. Both get the extras "partner1",
 * "partner2" and "result" that SelectionActivity sent.
 */
public class ResultActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();  // The activity TabHost

		// Tab for the overview
		TabHost.TabSpec overviewSpec = tabHost.newTabSpec("overview");
		overviewSpec.setIndicator(getText(R.string.t_overview));
		overviewSpec.setContent(new Intent(this, OverviewActivity.class).putExtras(getIntent()));

		// Tab for the details
		TabHost.TabSpec detailsSpec = tabHost.newTabSpec("details");
		detailsSpec.setIndicator(getText(R.string.t_details));
		detailsSpec.setContent(new Intent(this, DetailsActivity.class).putExtras(getIntent()));

		// Adding all TabSpec to TabHost
		tabHost.addTab(overviewSpec); // Adding overview tab
		tabHost.addTab(detailsSpec); // Adding details tab

		tabHost.setCurrentTab(0);
	}
}
