/*
 * Fills in the selection form under Robolectric and checks that pressing button2 starts
 * ResultActivity carrying both partners and the computed result, while pressing button1 with a
 * blank name gives an info toast and starts nothing. A fresh form is built for each test, since
 * JUnit creates a new test instance per method.
 */
package com.bratavan.android.lovepercentlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {
	private SelectionActivity form = Robolectric.setupActivity(SelectionActivity.class);

	// Types each name in its own tab, as a user would
	private void typeNames(String man, String woman) {
		((EditText) form.findViewById(R.id.editName1)).setText(man);
		form.getTabHost().setCurrentTabByTag("woman");
		((EditText) form.findViewById(R.id.editName2)).setText(woman);
	}

	@Test
	public void computeOpensTheResultWithBothPartners() {
		typeNames("Ana", "Luis");
		// 21 March 1985 is Aries; the woman keeps the default 15 July 1990, Cancer
		((DatePicker) form.findViewById(R.id.datePicker1)).updateDate(1985, 2, 21);
		form.findViewById(R.id.button2).performClick();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		Partner man = (Partner) next.getExtras().get("partner1");
		Partner woman = (Partner) next.getExtras().get("partner2");
		assertEquals("Ana", man.getName());
		// Month 2 is March, as months are 0-based in both DatePicker and GregorianCalendar, so the
		// stored date equals the one set on the picker.
		assertEquals(new GregorianCalendar(1985, 2, 21), man.getBirthDate());
		assertEquals("Luis", woman.getName());
		assertEquals(new GregorianCalendar(1990, 6, 15), woman.getBirthDate());
		// Names: vowels A, I, U 12 + 3 (short) = 15, matches 0 + 6 (under 10 distinct letters) = 6,
		// spaces 10: 31. Aries with Cancer gives 5: 36.
		assertEquals(36, ((Result) next.getExtras().get("result")).getPercentage());
	}

	@Test
	public void blankNameShowsInfoAndOpensNothing() {
		// Three spaces count as blank here, so the form treats the name as missing even though the
		// field is not empty.
		typeNames("Ana", "   ");
		form.findViewById(R.id.button1).performClick();

		assertEquals(form.getString(R.string.m_info), ShadowToast.getTextOfLatestToast());
		// Null means no activity start was recorded after the click.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
