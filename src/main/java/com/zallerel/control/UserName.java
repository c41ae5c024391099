package com.zallerel.control;

import android.text.InputType;

/**
 * The four user names, NAME1 to NAME4, edited as StoreNumber edits the numbers.
 */
public class UserName extends StoreNumber {
	{
		columns = new String[] { Constants.NAME1, Constants.NAME2, Constants.NAME3, Constants.NAME4 };
		command = MESSAGE.CUserNameSMS;
		title = R.string.username;
		inputType = InputType.TYPE_CLASS_TEXT;
	}
}
