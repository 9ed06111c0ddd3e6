package com.bratavan.android.zodiac;

import static com.bratavan.android.zodiac.ZodiacSignCalculator.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZodiacSignCalculatorTest {

	@Test
	public void westernSignChangesOnBorderDays() {
		assertEquals(CAPRICORN, getZodiacSign(20, 0));
		assertEquals(AQUARIUS, getZodiacSign(21, 0));
		assertEquals(SAGITTARIUS, getZodiacSign(21, 11));
		assertEquals(CAPRICORN, getZodiacSign(22, 11));
	}

	@Test
	public void chineseSignFollowsTheNewYearDate() {
		// New Year 2018 fell on 16 February
		assertEquals(ROOSTER, getChineseZodiacSign(15, 1, 2018));
		assertEquals(DOG, getChineseZodiacSign(17, 1, 2018));
		// Early January belongs to the year before: 1990 is HORSE, 1989 SNAKE
		assertEquals(SNAKE, getChineseZodiacSign(5, 0, 1990));
	}
}
