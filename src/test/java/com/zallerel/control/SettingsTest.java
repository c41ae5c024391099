/*
 * Checks the form screens that fill text fields from the host row. On Done each screen stores
 * every field back and sends one SMS made of a prefix and the comma-joined values. Empty fields
 * still keep their place in the message.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Screens {

	@Before
	public void setUp() {
		host("Home", "5551234", "1");
	}

	@Test
	public void storeNumberStoresAndSendsTheFiveNumbers() {
		// number2 is filled in beforehand, so the second field shows what was loaded and goes into
		// the message untouched.
		db.UPDATE("number2", "5550002", "Home");
		StoreNumber a = start(StoreNumber.class);
		assertEquals("5550002", a.fields.get(1).getText().toString());
		a.fields.get(0).setText("5550001");
		a.fields.get(4).setText("5550005");
		a.done.performClick();
		// Fields 3 and 4 are empty, which gives adjacent commas: 5550001,5550002,,,5550005.
		assertEquals("5551234|NUM:5550001,5550002,,,5550005", sms(a));
		assertEquals("5550001", db.STATUE("number1", "Home"));
		assertEquals("5550005", db.STATUE("number5", "Home"));
	}

	@Test
	public void userNameStoresAndSendsTheFourNames() {
		UserName a = start(UserName.class);
		assertEquals(4, a.fields.size());
		a.fields.get(0).setText("Ann");
		a.fields.get(3).setText("O'Neil");
		a.done.performClick();
		// The apostrophe reaches both the SMS and the row exactly as typed.
		assertEquals("5551234|USER:Ann,,,O'Neil", sms(a));
		assertEquals("O'Neil", db.STATUE(Constants.NAME4, "Home"));
	}

	@Test
	public void oneCardStoresAndSendsItsValue() {
		OneCard a = start(OneCard.class);
		a.fields.get(0).setText("42");
		a.done.performClick();
		assertEquals("5551234|CARD:42", sms(a));
		assertEquals("42", db.STATUE(Constants.ONECRAD, "Home"));
	}

	@Test
	public void passwordStoresAndSendsThePanelPassword() {
		db.UPDATE(Constants.PASSWORD, "1111", "Home");
		Password a = start(Password.class);
		assertEquals("1111", a.fields.get(0).getText().toString());
		a.fields.get(0).setText("2580");
		a.done.performClick();
		assertEquals("5551234|PWD:2580", sms(a));
		assertEquals("2580", db.STATUE(Constants.PASSWORD, "Home"));
	}

	@Test
	public void volAndTimeStoresAndSendsVolumeAndMinutes() {
		db.UPDATE(Constants.RINGTIME, "5", "Home");
		VolAndTime a = start(VolAndTime.class);
		// A ring time of 5 sits at wheel index 4, so that wheel counts from 1, while the volume
		// wheel's index 7 is sent as 7.
		assertEquals(4, a.RingTime.getCurrentItem());
		a.Volume.setCurrentItem(7);
		a.done.performClick();
		// The message carries the volume first and then the ring time.
		assertEquals("5551234|SIREN:7,5", sms(a));
		assertEquals("7", db.STATUE(Constants.VOLUNM, "Home"));
		assertEquals("5", db.STATUE(Constants.RINGTIME, "Home"));
	}
}
