/*
 * Checks the card-number screen's 20-character limit. Twenty-one characters are refused with a
 * toast and leave the host row and the screen unchanged, while exactly 20 are stored and sent
 * after the CRFIDCardPhoneSMS_fr prefix that host language 33 selects.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RFIDTest extends Screens {

	@Test
	public void twentyCharactersAreSavedAndSentTwentyOneAreRefused() {
		host("Home", "5551234", "33");
		RFID a = start(RFID.class);
		a.editText.setText("123456789012345678901");
		a.finish.performClick();
		assertEquals("Enter at most 20 characters", ShadowToast.getTextOfLatestToast());
		// Nothing was ever saved, so the column reads null rather than an empty string.
		assertNull(db.STATUE(Constants.RFIDNUM, "Home"));
		assertNull(next(a));
		a.editText.setText("12345678901234567890");
		a.finish.performClick();
		assertEquals("5551234|" + MESSAGE.CRFIDCardPhoneSMS_fr + "12345678901234567890", sms(a));
		assertEquals("12345678901234567890", db.STATUE(Constants.RFIDNUM, "Home"));
	}
}
