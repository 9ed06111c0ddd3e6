/*
 * Scores how well two partners match from their names and birth dates, and packs the outcome into
 * a Result. compute normalizes both names with unifyWord and adds vowel, shared-letter and space
 * points into a names score of at most 50; identical names score 10 instead. It then looks up a
 * table score of 5, 20, 30 or 50 from the two western signs. computeStars turns each score into 0
 * to 3 stars, and the two scores added together give the percentage. All methods are static and
 * share no state.
 */
package com.bratavan.android.lovepercentlite;

import com.bratavan.android.zodiac.ZodiacSignCalculator;

import java.util.Arrays;
import java.util.GregorianCalendar;

public class AffinityCalculator {
	public static final int MAX_NAME = 50;
	public static final int MAX_ESP = 10;
	public static final int MAX_LETTER_HITS = 20;

	/**
	 * Cell values of the horoscope table; computeStars maps 5, 20, 30 and 50 to 0, 1, 2 and 3
	 * stars.
	 */
	public static final int HOR_NADA = 5;
	public static final int HOR_AMIS = 20;
	public static final int HOR_AVEN = 30;
	public static final int HOR_AMOR = 50;

	public static Result compute(Partner partner1, Partner partner2) {
		Result res = new Result();
		int resultNames = resultNames(partner1, partner2);
		byte stars = computeStars(resultNames);

		res.setStarsNames(stars);

		int wesSign1 = computeWesternSign(partner1.getBirthDate());
		int wesSign2 = computeWesternSign(partner2.getBirthDate());

		res.setSignWestern1(wesSign1);
		res.setSignWestern2(wesSign2);

		int resultWestern = resultWesternHoroscope(wesSign1, wesSign2);
		stars = computeStars(resultWestern);
		res.setStarsWestern(stars);

		// Each part is at most 50, so the percentage never exceeds 100; the star ratings come from
		// each part alone.
		res.setPercentage(resultWestern + resultNames);

		return res;
	}

	/**
	 * Uppercasing first means only the capital accented forms need mapping, so José and JOSE earn
	 * the same points.
	 */
	public static String unifyWord(String s) {
		return s.toUpperCase().replaceAll("[ÈÉÊË]", "E")
				.replaceAll("[ÛÙÚÜ]", "U").replaceAll("[ÏÎÍ]", "I")
				.replaceAll("[ÀÂÁÃ]", "A").replaceAll("[ÔÓ]", "O")
				.replaceAll("[Ñ]", "N").replaceAll("[Ç]", "C");
	}

	private static int resultNames(Partner partner1, Partner partner2) {
		String name1 = unifyWord(partner1.getName());
		String name2 = unifyWord(partner2.getName());

		return getNamePoints(name1, name2);
	}

	private static int getNamePoints(String name1, String name2) {
		int result = 0;
		int resVocales = 0;

		int resCoincidencias = 0;

		int resEspacios = 0;

		if (name1.equals(name2))
			result = MAX_ESP;
		else {
			resVocales = getVowelPoints(name1, name2);

			resCoincidencias = getMatchPoints(name1, name2);

			resEspacios = getSpacePoints(name1, name2);

			result = resVocales + resCoincidencias + resEspacios;
		}

		return (result);
	}

	/**
	 * Gives 3 points per distinct letter of name1 that also appears in name2, then adjusts for the
	 * combined distinct length, clamped to 0..20. Example: "ANA" and "ANNA" both reduce to "AN",
	 * giving 2 matches = 6; length 4 is under 10, so +6 = 12.
	 */
	private static int getMatchPoints(String name1, String name2) {
		int resultado = 0;

		// ELIMINO LOS CARACTERES REPETIDOS
		name1 = borraRepetidos(name1);
		name2 = borraRepetidos(name2);
		int longitud = 0;

		for (int i = 0; i < name1.length(); i++)
			if (name2.contains(name1.charAt(i) + ""))
				resultado += 3;

		// Bands on the combined distinct count: over 20 loses 3, 15 to 20 is unchanged, 10 to 14
		// gains 3, under 10 gains 6. A space in both names also counts as a shared character.
		longitud = name1.length() + name2.length(); // LONGITUD DESPUES DE HABER ELIMINADO
		// LOS REPETIDOS
		if (longitud > 20)
			resultado -= 3;
		else if (longitud < 10)
			resultado += 6;
		else if (longitud < 15)
			resultado += 3;

		if (resultado > MAX_LETTER_HITS) {
			resultado = MAX_LETTER_HITS;
		} else if (resultado < 0) {
			resultado = 0;
		}

		return resultado;

	}
	/**
	 * Returns the sorted distinct characters: ANNA sorts to AANN and collapses to AN. The index
	 * advances only when neighbours differ, so longer runs also shrink to one.
	 */
	private static String borraRepetidos(String cadena) {
		char[] arrStr = cadena.toCharArray();
		Arrays.sort(arrStr);
		StringBuilder str = new StringBuilder();
		// PASO LA CADENA A ARRAY PARA PODER ORDENARLO
		for (int i = 0; i < arrStr.length; i++)
			str.append(arrStr[i]);
		// BORRO LOS CARACTERES REPETIDOS
		for (int i = 0; i < str.length() - 1;) {
			if (str.charAt(i + 1) == str.charAt(i)) {
				str.deleteCharAt(i);
			} else
				i++;
		}
		return str.toString();
	}
	/**
	 * Gives 10 when both names contain a space or neither does, and 0 when only one does.
	 */
	private static int getSpacePoints(String name1, String name2) {

		if (!(name1.contains(" ") || name2.contains(" ")))
			return MAX_ESP;
		else if (name1.contains(" ") && name2.contains(" "))
			return MAX_ESP;
		else
			return 0;

	}

	private static int getVowelPoints(String name1, String name2) {
		int result = 0;

		if (name1.contains("A") || name2.contains("A"))
			result += 4;
		if (name1.contains("E") || name2.contains("E"))
			result += 4;
		if (name1.contains("I") || name2.contains("I"))
			result += 4;
		if (name1.contains("O") || name2.contains("O"))
			result += 4;
		if (name1.contains("U") || name2.contains("U"))
			result += 4;
		if ((name1.length() + name2.length()) < 14)
			result += 3;
		if (result > 20)
			result = 20;
		return result;
	}

	/**
	 * MONTH is 0-based (January is 0) and is passed on exactly as the calendar returns it.
	 */
	private static int computeWesternSign(GregorianCalendar birthDate) {
		return ZodiacSignCalculator.getZodiacSign(
				birthDate.get(GregorianCalendar.DAY_OF_MONTH),
				birthDate.get(GregorianCalendar.MONTH));
	}

	/**
	 * Under 15 is 0 stars, 15 to 24 is 1, 25 to 34 is 2, and 35 or more is 3; a names score of 27
	 * gives 2 stars.
	 */
	private static byte computeStars(int result) {
		byte stars;
		if (result < 15) // NO ENCAJAN
			stars = 0;
		else if (result < 25) // NORMAL
			stars = 1;
		else if (result < 35) // BUENO
			stars = 2;
		else
			// MUY BUENO
			stars = 3;

		return stars;
	}

	/**
	 * Rows are indexed by the first sign and columns by the second, each 0 to 11; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static int resultWesternHoroscope(int sign1, int sign2) {
		final byte tablaHoroscopos[][] = { 
				{ HOR_AMIS, HOR_AMIS, HOR_AVEN, HOR_NADA, HOR_AMOR, HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMIS }, 
				{ HOR_AMIS, HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AVEN, HOR_AVEN, HOR_AMOR, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AVEN },
				{ HOR_AVEN, HOR_AVEN, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AVEN, HOR_AVEN, HOR_AVEN, HOR_NADA, HOR_AMIS, HOR_AVEN }, 
				{ HOR_NADA, HOR_AMOR, HOR_AMIS, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMOR, HOR_AMOR, HOR_AMIS, HOR_AMIS, HOR_AMIS, HOR_AVEN },
				{ HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AMIS, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_NADA, HOR_AMOR, HOR_AVEN, HOR_AVEN, HOR_AMIS }, 
				{ HOR_AMIS, HOR_AVEN, HOR_NADA, HOR_AVEN, HOR_AVEN, HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AMIS, HOR_AVEN },
				{ HOR_AMOR, HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AMOR, HOR_AMIS }, 
				{ HOR_NADA, HOR_AVEN, HOR_AVEN, HOR_AMOR, HOR_NADA, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMOR, HOR_AMIS, HOR_AMIS, HOR_AMOR },
				{ HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_AVEN, HOR_AMOR, HOR_AMOR, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_NADA }, 
				{ HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AMIS, HOR_AVEN, HOR_AMOR, HOR_NADA, HOR_AMIS, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMIS },
				{ HOR_AVEN, HOR_NADA, HOR_AMIS, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_AMOR }, 
				{ HOR_AMIS, HOR_AVEN, HOR_AVEN, HOR_AVEN, HOR_AMIS, HOR_AVEN, HOR_AMIS, HOR_AMOR, HOR_NADA, HOR_AMIS, HOR_AMOR, HOR_AMOR }
		};

		return tablaHoroscopos[sign1][sign2];
	}
}
