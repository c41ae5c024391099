/*
 * Covers the app's own password lock: turning it on or off, setting a four-digit password,
 * removing it with the stored one, and the lock screen that takes over when a screen comes back
 * while a password is set. The state lives in the shared preferences: flag holds on or off, words
 * holds the password, and key is reset to zero when protection is switched off.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest extends Screens {

	@Test
	public void switchingProtectionOnAndOffOpensItsScreen() {
		Passwordison a = start(Passwordison.class);
		a.Frame1.performClick();
		assertTrue(prefs().getBoolean("flag", false));
		assertEquals(ShowPassword.class.getName(), next(a));
		// key is set to a non-zero value first, so the test can see that switching off resets it.
		prefs().edit().putInt("key", 3).commit();
		a = start(Passwordison.class);
		a.Frame2.performClick();
		assertFalse(prefs().getBoolean("flag", true));
		assertEquals(0, prefs().getInt("key", -1));
		assertEquals(ReShowPassword.class.getName(), next(a));
	}

	@Test
	public void onlyAFourDigitPasswordIsStored() {
		ShowPassword a = start(ShowPassword.class);
		a.editText.setText("123");
		a.done.performClick();
		assertEquals("The password has 4 digits", ShadowToast.getTextOfLatestToast());
		// A three-digit entry stores nothing, so words still reads as the default.
		assertEquals("", prefs().getString("words", ""));
		a.editText.setText("1234");
		a.done.performClick();
		assertEquals("1234", prefs().getString("words", ""));
		assertEquals(ShowEdit.class.getName(), next(a));
	}

	@Test
	public void protectionIsTurnedOffOnlyWithTheStoredPassword() {
		prefs().edit().putString("words", "1234").commit();
		ReShowPassword a = start(ReShowPassword.class);
		a.editText.setText("4321");
		a.done.performClick();
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertEquals("1234", prefs().getString("words", ""));
		// A wrong password keeps words unchanged and starts no screen.
		assertNull(next(a));
		a.editText.setText("1234");
		a.done.performClick();
		assertEquals("", prefs().getString("words", ""));
		assertEquals(ShowEdit.class.getName(), next(a));
	}

	@Test
	public void aScreenComingBackIsLockedUntilThePasswordIsGiven() {
		host("Home", "5551234", "1");
		prefs().edit().putString("words", "1234").commit();
		ActivityController<Delay> delay = controller(Delay.class, new android.content.Intent());
		// Pausing and resuming acts as leaving and returning. With words set, the screen starts
		// CheckEnterPassword and finishes itself.
		delay.pause().resume();
		assertEquals(CheckEnterPassword.class.getName(), next(delay.get()));
		assertTrue(delay.get().isFinishing());

		// Robolectric only records the intent read above and does not launch it, so the lock
		// screen is built here separately.
		CheckEnterPassword lock = start(CheckEnterPassword.class);
		lock.editText.setText("0000");
		lock.done.performClick();
		assertNull(next(lock));
		// A wrong code clears the field and opens nothing.
		assertEquals("", lock.editText.getText().toString());
		lock.editText.setText("1234");
		lock.done.performClick();
		// The right code opens Delay, the screen that was paused.
		assertEquals(Delay.class.getName(), next(lock));
	}
}
