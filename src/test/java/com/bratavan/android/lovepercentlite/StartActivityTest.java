/*
 * Starts StartActivity under Robolectric, clicks its b_start button and checks by component class
 * name that the next activity it asked to start is SelectionActivity.
 */
package com.bratavan.android.lovepercentlite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void startButtonOpensTheForm() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.findViewById(R.id.b_start).performClick();
		assertEquals(SelectionActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}
}
