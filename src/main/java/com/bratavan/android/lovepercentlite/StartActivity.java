/*
 * Shows the main layout with a single start button. A click on it opens SelectionActivity through
 * startActivityForResult with request code 0.
 */
package com.bratavan.android.lovepercentlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class StartActivity extends Activity{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        setButtonHandler();
	}
	
	private void setButtonHandler(){
		Button mButton = (Button) findViewById(R.id.b_start);
		// The anonymous listener only delegates to beginSelection, so the launch logic stays in
		// one method.
		mButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				beginSelection();
			}
		});
	}
	
	//Called when the start button is clicked
	protected void beginSelection(){
		Intent i = new Intent(this, SelectionActivity.class);
		startActivityForResult(i, 0);
	}
	
	
}
