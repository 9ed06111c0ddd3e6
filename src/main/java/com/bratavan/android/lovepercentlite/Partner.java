package com.bratavan.android.lovepercentlite;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Serializable so it can travel in intent extras and be read back with extras.get("partner1").
 */
public class Partner implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	// The form passes null: it asks for no surname.
	private String surname;
	private GregorianCalendar birthDate;

	/**
	 * Month is 0-based, as DatePicker and GregorianCalendar give it.
	 */
	public Partner(String name, String surname, int year, int month, int day) {
		this.name = name;
		this.surname = surname;
		this.birthDate = new GregorianCalendar(year, month, day);
	}

	public String getName() {
		return name;
	}

	public GregorianCalendar getBirthDate() {
		return birthDate;
	}

}
