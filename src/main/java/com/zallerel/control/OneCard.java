/*
 * Reuses StoreNumber unchanged. An instance initializer, which runs before onCreate, swaps in a
 * single column, its command prefix, its title and a plain-text input type.
 */
package com.zallerel.control;

import android.text.InputType;

/**
 * The one-card value (ONECRAD) of the current host, one field edited as StoreNumber edits the
 * numbers.
 */
public class OneCard extends StoreNumber {
	{
		columns = new String[] { Constants.ONECRAD };
		command = MESSAGE.COneCardSMS;
		title = R.string.onecard;
		inputType = InputType.TYPE_CLASS_TEXT;
	}
}
