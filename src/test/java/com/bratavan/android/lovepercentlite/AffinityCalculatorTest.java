package com.bratavan.android.lovepercentlite;

import static org.junit.Assert.assertEquals;

import com.bratavan.android.zodiac.ZodiacSignCalculator;

import org.junit.Test;

public class AffinityCalculatorTest {

	// Born on 1 April, Aries: two of them add 20 for the signs
	private static int percentageOfAries(String name1, String name2) {
		return AffinityCalculator.compute(new Partner(name1, null, 2000, 3, 1),
				new Partner(name2, null, 2001, 3, 1)).getPercentage();
	}

	@Test
	public void computeAddsNamesAndSigns() {
		Result result = AffinityCalculator.compute(new Partner("Ana", null, 1989, 7, 15),
				new Partner("Luis", null, 1990, 6, 15));

		// Names 31, matches 0 + 6 for under 10 distinct letters (2 stars); Leo with Cancer 20 (1 star)
		assertEquals(51, result.getPercentage());
		assertEquals(2, result.getStarsNames());
		assertEquals(1, result.getStarsWestern());
		assertEquals(ZodiacSignCalculator.LEO, result.getSignWestern1());
		assertEquals(ZodiacSignCalculator.CANCER, result.getSignWestern2());
	}

	@Test
	public void accentsAreUnifiedAndIdenticalNamesScoreTen() {
		assertEquals("JOSE NUNEZ", AffinityCalculator.unifyWord("José Núñez"));
		assertEquals(10 + 20, percentageOfAries("José", "jose"));
	}

	@Test
	public void onlyOneNameWithASpaceGetsNoSpacePoints() {
		// Vowels A, I, U 12 + 3 = 15, matches I 3 + 3 = 6, spaces 0
		assertEquals(21 + 20, percentageOfAries("Ana Maria", "Luis"));
	}

	@Test
	public void vowelAndMatchPointsAreCapped() {
		// Vowels 20 + 3 and matches 6 * 3 + 3 are both cut to 20; spaces 10
		assertEquals(50 + 20, percentageOfAries("Aeioub", "Buoiea"));
	}
}
