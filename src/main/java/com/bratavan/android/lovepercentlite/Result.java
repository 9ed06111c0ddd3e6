/*
 * Serializable container that AffinityCalculator.compute fills and both activities read from the
 * result extra: the summed percentage, a 0 to 3 star rating for each of the two scores, and both
 * partners' western sign values.
 */
package com.bratavan.android.lovepercentlite;

import java.io.Serializable;

public class Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private int percentage;
	/**
	 * A byte is enough, since computeStars only yields 0 to 3.
	 */
	private byte starsNames, starsWestern;
	private int signWestern1, signWestern2;
	
	public int getSignWestern1() {
		return signWestern1;
	}

	public void setSignWestern1(int signWestern1) {
		this.signWestern1 = signWestern1;
	}

	public int getSignWestern2() {
		return signWestern2;
	}

	public void setSignWestern2(int signWestern2) {
		this.signWestern2 = signWestern2;
	}

	public byte getStarsWestern() {
		return starsWestern;
	}

	public void setStarsWestern(byte starsWestern) {
		this.starsWestern = starsWestern;
	}

	public byte getStarsNames() {
		return starsNames;
	}

	public void setStarsNames(byte starsNames) {
		this.starsNames = starsNames;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

}
