/*
 * OneCard's initializer runs first, so the text input type stays; this one then overrides the
 * column, prefix and title.
 */
package com.zallerel.control;

/**
 * The panel's password (PASSWORD), one field edited as OneCard edits its value.
 */
public class Password extends OneCard {
	{
		columns = new String[] { Constants.PASSWORD };
		command = MESSAGE.CPasswordSMS;
		title = R.string.password;
	}
}
