/*
 * Opens ResultActivity under Robolectric with the three extras the form sends, then reaches each
 * tab's own activity through the LocalActivityManager and checks the names, percentage, sign
 * buttons, hearts, details text and store link. Each test gets a fresh result screen from the
 * @Before method, so clicks and toasts from one test do not carry into another.
 */
package com.bratavan.android.lovepercentlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	/**
	 * Expected sign symbols, compared with button and toast texts as plain strings.
	 */
	private static final String LEO = "\u264C", CANCER = "\u264B";

	private ResultActivity result;

	// Started as the form starts it: Ana, Leo, and Luis, Cancer, give 51% (names 2 stars,
	// signs 1 star)
	@Before
	public void startWithTheFormsExtras() {
		Partner ana = new Partner("Ana", null, 1989, 7, 15);
		Partner luis = new Partner("Luis", null, 1990, 6, 15);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("partner1", ana).putExtra("partner2", luis)
				.putExtra("result", AffinityCalculator.compute(ana, luis));
		// setup() takes the activity through create, start and resume, so onCreate has built both
		// tabs and the first tab's activity is running before any test reads it.
		result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	/**
	 * Selects the tab first so that its activity has been started, then looks it up by the same
	 * tag given to newTabSpec; the details activity exists only after this switch.
	 */
	private Activity tab(String tag) {
		result.getTabHost().setCurrentTabByTag(tag);
		return result.getLocalActivityManager().getActivity(tag);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// One letter a heart: F for full, E for empty
	private static String hearts(Activity activity, int panelId) {
		ViewGroup panel = (ViewGroup) activity.findViewById(panelId);
		StringBuilder hearts = new StringBuilder();
		for (int i = 0; i < panel.getChildCount(); i++) {
			if (panel.getChildAt(i) instanceof ImageView) {
				// getCreatedFromResId tells which drawable resource the image was loaded from; an
				// unknown drawable shows as ? so the string comparison fails.
				int res = shadowOf(((ImageView) panel.getChildAt(i)).getDrawable()).getCreatedFromResId();
				hearts.append(res == R.drawable.full_heart ? "F" : res == R.drawable.empty_heart ? "E" : "?");
			}
		}
		return hearts.toString();
	}

	@Test
	public void overviewShowsNamesPercentageSignsAndHearts() {
		View overview = tab("overview").getWindow().getDecorView();
		assertEquals("ANA\n + \nLUIS", text(overview, R.id.text_names));
		assertEquals("51%", text(overview, R.id.text_percentage));
		assertEquals(LEO, text(overview, R.id.signOcc1));
		assertEquals(CANCER, text(overview, R.id.signOcc2));
		// Two stars for names give two full hearts out of three; one star for signs gives one.
		assertEquals("FFE", hearts(tab("overview"), R.id.p_names));
		assertEquals("FEE", hearts(tab("overview"), R.id.p_western));
	}

	@Test
	public void tappingASignShowsItsNameAndBlocksBothSignsFor2Seconds() {
		Activity overview = tab("overview");
		Button sign1 = (Button) overview.findViewById(R.id.signOcc1);
		Button sign2 = (Button) overview.findViewById(R.id.signOcc2);

		sign1.performClick();
		assertEquals("", sign1.getText().toString());
		assertFalse(sign1.isClickable());
		assertFalse(sign2.isClickable());
		View toast = ShadowToast.getLatestToast().getView();
		assertEquals("ANA:", text(toast, R.id.toast_name));
		assertEquals("Leo", text(toast, R.id.toast_sign));
		assertEquals(LEO, text(toast, R.id.toast_symbol));

		// Advancing the main looper by 2 seconds runs the delayed step that restores the symbol
		// and makes both buttons clickable again.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(LEO, sign1.getText().toString());
		assertTrue(sign1.isClickable());
		assertTrue(sign2.isClickable());

		sign2.performClick();
		toast = ShadowToast.getLatestToast().getView();
		assertEquals("LUIS:", text(toast, R.id.toast_name));
		assertEquals("Cancer", text(toast, R.id.toast_sign));
	}

	@Test
	public void detailsShowTheNamesLineAndTheSignsLine() {
		Activity details = tab("details");
		assertEquals("51%", text(details.getWindow().getDecorView(), R.id.text_percentage));
		// Each line of the details text ends in a newline, the last one included.
		assertEquals("ANA and LUIS have names that fit well together.\n"
				+ "The combination of Leo and Cancer is a normal one.\n",
				text(details.getWindow().getDecorView(), R.id.details));
	}

	@Test
	public void fullVersionLinkOpensTheStorePage() {
		for (String tag : new String[] { "overview", "details" }) {
			// The started intent is read right after each click, and the tag is the assertion
			// message, so a failure names the tab whose link broke.
			tab(tag).findViewById(R.id.b_link).performClick();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(tag, Intent.ACTION_VIEW, next.getAction());
			assertEquals(tag, "market://details?id=com.bratavan.android.lovepercent", next.getDataString());
		}
	}
}
