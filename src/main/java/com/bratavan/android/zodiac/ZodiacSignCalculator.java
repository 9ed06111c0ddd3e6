package com.bratavan.android.zodiac;

import java.util.GregorianCalendar;
import java.util.Hashtable;

public class ZodiacSignCalculator {
	public static final int ARIES = 0;
	public static final int TAURUS = 1; 
	public static final int GEMINI = 2; 
	public static final int CANCER = 3; 
	public static final int LEO = 4; 
	public static final int VIRGO = 5; 
	public static final int LIBRA = 6; 
	public static final int SCORPIO = 7; 
	public static final int SAGITTARIUS = 8; 
	public static final int CAPRICORN = 9; 
	public static final int AQUARIUS = 10; 
	public static final int PISCES = 11;
	
	/**
	 * Chinese signs reuse the western index space in reverse order, from RAT = 0 up to PIG = 11.
	 */
	public static final int RAT = ARIES; 
	public static final int OX = PISCES; 
	public static final int TIGER = AQUARIUS; 
	public static final int RABBIT = CAPRICORN; 
	public static final int DRAGON = SAGITTARIUS; 
	public static final int SNAKE = SCORPIO; 
	public static final int HORSE = LIBRA; 
	public static final int SHEEP = VIRGO; 
	public static final int MONKEY = LEO; 
	public static final int ROOSTER = CANCER; 
	public static final int DOG = GEMINI; 
 	public static final int PIG = TAURUS;
	
	/**
	 * The distance to this year, modulo 12, gives the Chinese index. For example 1990 gives 54 %
	 * 12 = 6, HORSE.
	 */
	private static final int RAT_YEAR = 2044;
	// Chinese New Year date as (month, day) pair for each year from 1924 on
	private static Hashtable <Integer, byte[]> newYearTable = new Hashtable <Integer, byte[]> ();
	
	private static byte[] monthTable = {1,0,1,1,0,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,0,
		1,0,1,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,0,1,1,1,1,0,
		1,1,0,1,1,0,1,0,1,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,0,1,0,1,1,0,1,1,
		0};
	private static byte[] dayTable = {5, 24, 13, 2, 23, 10, 30, 17, 6, 26, 14, 4, 24, 11, 31, 19, 8,
			27, 15, 5, 25, 13, 2, 22, 10, 29, 17, 6, 27, 14, 3, 24, 12, 
			31, 18, 8, 28, 15, 5, 25, 13, 2, 21, 9, 30, 17, 6, 27, 15,
			3, 23, 11, 31, 18, 7, 28, 16, 5, 25, 13, 2, 20, 9, 29, 17, 
			6, 27, 15, 4, 23, 10, 31, 19, 7, 28, 16, 5, 24, 12, 1, 22,
			9, 29, 18, 7, 26, 14, 3, 23, 10, 31, 19, 8, 28, 16, 5, 25};
	
	// Initilizes the newYearTable
	static{
		// i is a byte, so monthTable must stay under 128 entries. dayTable must be at least as
		// long.
		byte i;
		byte[] parejaM;
		int year = 1924;
		for(i = 0; i < monthTable.length; i++){
			parejaM = new byte[2];
			parejaM[0] = monthTable[i];
			parejaM[1] = dayTable[i];
			// Keys run from 1924 to 1924 + monthTable.length - 1. Each value holds a 0-based month
			// and a day.
			newYearTable.put(year + i , parejaM);
		}
	}
	
	public ZodiacSignCalculator(){
		
	}

	// Getting the western sign by the (day, month)
	public static int getZodiacSign(int day, int month){
		int zodiacSign;
		// Month is 0-based as in Calendar. The branches depend on their order: each test assumes
		// earlier ones caught the border days. So day 20 of month 0 is CAPRICORN and day 21 is
		// AQUARIUS.
		zodiacSign = month;
		// The tricky part if when the passed day is a limit day (border day)
		if((month == 0 && day <= 20) || (month == 11 && day >= 22)) // Capricorn
			zodiacSign = CAPRICORN;
		else if (month == 0 || (month == 1 && day <= 19)) // Aquarius
			zodiacSign = AQUARIUS;
		else if (month == 1 || (month == 2 && day <= 20)) // Pisces
			zodiacSign = PISCES;
		else if (month == 2 || (month == 3 && day <= 19)) // Aries
			zodiacSign = ARIES;
		else if (month == 3 || (month == 4 && day <= 20)) // Taurus
			zodiacSign = TAURUS;
		else if (month == 4 || (month == 5 && day <= 20)) // Gemini
			zodiacSign = GEMINI;
		else if (month == 5 || (month == 6 && day <= 21)) // Cancer
			zodiacSign = CANCER;
		else if (month == 6 || (month == 7 && day <= 21)) // Leo
			zodiacSign = LEO;
		else if (month == 7 || (month == 8 && day <= 21)) // Virgo
			zodiacSign = VIRGO;
		else if (month == 8 || (month == 9 && day <= 21)) // Libra
			zodiacSign = LIBRA;
		else if (month == 9 || (month == 10 && day <= 22)) // Scorpio
			zodiacSign = SCORPIO;
		else zodiacSign = SAGITTARIUS; // Sagittarius
		return zodiacSign;
	}
	// Calculate the chinese zodiac sign
	public static int getChineseZodiacSign(int day, int month, int year){
		int zodiacSign;
		// Get the distance to the Rat sign
		zodiacSign = Math.abs(RAT_YEAR - year)%12;
		// In case of nearby years, Jan 1st has to be corrected with the New Year's date
		if(month == 0 && day < 21){
			// Early January always counts as the previous Chinese year, without a table lookup.
			zodiacSign += 1;
		}else if(month == 0 || month == 1 && day < 20){
			// && binds tighter, so this covers the rest of January and February before the 20th.
			if(bornBeforeNewYear(day, month, year))
			zodiacSign += 1;
		}
		// Make sure the value is within range
		if(zodiacSign < 0) zodiacSign = RAT + 1;
		else if(zodiacSign > 11) zodiacSign = ARIES;

		// A base of 11 plus one becomes 12 and wraps to ARIES, the same index as RAT.
		return zodiacSign;
	}
	/* Evaluates if the birth date is before the New Year
	 */
	private static boolean bornBeforeNewYear(int day, int month, int year){
		boolean result = false;
		// A year outside the table gives null, and the date then counts as on or after New Year.
		byte[] fecha = newYearTable.get(year);
		GregorianCalendar bornDate, newYear;
		bornDate = new GregorianCalendar(year, month, day);
		if(fecha != null){
			newYear = new GregorianCalendar(year, fecha[0], fecha[1]);
			result = bornDate.before(newYear);
		}
		return result;
	}
}
