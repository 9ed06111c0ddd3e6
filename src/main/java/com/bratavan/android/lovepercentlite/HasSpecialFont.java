package com.bratavan.android.lovepercentlite;

import android.view.ViewGroup;

/**
 * An interface that if implemented changes the font of everything into root. 
 */
public interface HasSpecialFont {
	/**
	 * Applies the special font to every text view anywhere under root.
	 */
	public void changeFonts(ViewGroup root);
}
