package com.zallerel.control;

/**
 * The panel's password (PASSWORD), edited as OneCard edits its value.
 */
public class Password extends OneCard {
	{
		column = Constants.PASSWORD;
		command = MESSAGE.CPasswordSMS;
		title = R.string.password;
	}
}
