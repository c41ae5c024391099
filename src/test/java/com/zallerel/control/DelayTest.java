/*
 * Checks the two delay screens: each opens on the seconds stored for the current host, and Done
 * sends the wheel's value by SMS and writes it back to the host row.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayTest extends Screens {

	@Test
	public void delayShowsStoredSecondsAndDoneSendsThem() {
		host("Home", "5551234", "1");
		db.UPDATE(Constants.DELAYTIME, "45", "Home");
		Delay a = start(Delay.class);
		// The label joins the stored value and its unit with two spaces, and the wheel index
		// equals the seconds, so item 45 means 45 seconds.
		assertEquals("45  Seconds", a.showvalue.getText().toString());
		assertEquals(45, a.Second.getCurrentItem());
		a.Second.setCurrentItem(120);
		a.done.performClick();
		assertEquals("5551234|" + MESSAGE.CDelayTimeSMS_en + "120", sms(a));
		assertEquals("120", db.STATUE(Constants.DELAYTIME, "Home"));
	}

	@Test
	public void aloneDelayShowsStoredSecondsAndDoneSendsThem() {
		host("Home", "5551234", "31");
		db.UPDATE(Constants.ALONEDELAY, "90", "Home");
		AloneDelay a = start(AloneDelay.class);
		assertEquals("90  Seconds", a.showvalue.getText().toString());
		a.Second.setCurrentItem(15);
		a.done.performClick();
		// Host language "31" selects the _nl message prefix here, where language "1" in the test
		// above selects _en.
		assertEquals("5551234|" + MESSAGE.CIndependentDelayTimeSMS_nl + "15", sms(a));
		assertEquals("15", db.STATUE(Constants.ALONEDELAY, "Home"));
	}
}
