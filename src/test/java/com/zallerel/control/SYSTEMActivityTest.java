/*
 * Exercises the panel screen of the current host. The state, monitor and info buttons each open an
 * SMS with their code. The armed state is stored and shown again through the button backgrounds.
 * Deleting RFID cards needs a confirmation, the page is remembered until Back, and touching a row
 * opens a settings screen.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SYSTEMActivityTest extends Screens {

	@Before
	public void setUp() {
		host("Home", "5551234", null);
	}

	/**
	 * Reads which drawable resource a button's background was created from, so highlighting can be
	 * compared by resource id.
	 */
	static int drawable(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void stateButtonsSendTheirCodeAndStayHighlighted() {
		SYSTEMActivity a = start(SYSTEMActivity.class);
		// A host without a language gets the phone's, English here
		assertEquals("1", db.STATUE("language", "Home"));
		a.Arm.performClick();
		assertEquals("5551234|1", sms(a));
		// Arm writes 1 to ARM, and Athome later overwrites it with 2. Disarm's stored value is not
		// checked.
		assertEquals("1", db.STATUE(Constants.ARM, "Home"));
		a.Disarm.performClick();
		assertEquals("5551234|0", sms(a));
		a.Athome.performClick();
		assertEquals("5551234|2", sms(a));
		assertEquals("2", db.STATUE(Constants.ARM, "Home"));

		// A fresh instance reads ARM back, so only Athome shows its clicked drawable and the other
		// two show their defaults.
		SYSTEMActivity reopened = start(SYSTEMActivity.class);
		assertEquals(R.drawable.o3_btn2_click, drawable(reopened.Athome));
		assertEquals(R.drawable.o3_btn1_default, drawable(reopened.Arm));
		assertEquals(R.drawable.o3_btn3_default, drawable(reopened.Disarm));
	}

	@Test
	public void messageMonitorAndInfoSendTheirCodes() {
		SYSTEMActivity a = start(SYSTEMActivity.class);
		a.message.performClick();
		assertEquals("5551234|4", sms(a));
		a.phone.performClick();
		assertEquals("5551234|3", sms(a));
		a.Info2.performClick();
		// Info sends the two characters 00, not a single digit.
		assertEquals("5551234|00", sms(a));
	}

	@Test
	public void rfidCardsAreDeletedOnlyAfterConfirming() {
		SYSTEMActivity a = start(SYSTEMActivity.class);
		a.Framelayout[3].performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling sends nothing and starts no screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(next(a));
		a.Framelayout[3].performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("5551234|22", sms(a));
	}

	@Test
	public void pageIsKeptUntilBack() {
		SYSTEMActivity a = start(SYSTEMActivity.class);
		((ViewPager) a.findViewById(R.id.guidePages)).setCurrentItem(2);
		SYSTEMActivity reopened = start(SYSTEMActivity.class);
		assertEquals(2, ((ViewPager) reopened.findViewById(R.id.guidePages)).getCurrentItem());
		reopened.Back3.performClick();
		assertEquals(ShowEdit.class.getName(), next(reopened));
		assertEquals(0, prefs().getInt("item", -1));
	}

	@Test
	public void rowOpensItsScreenWithTheWheelPadding() {
		SYSTEMActivity a = start(SYSTEMActivity.class);
		// On touch-down the row sets Constants.Padding to 100 dp in pixels, for example 200 at
		// density 2. The screen opens only on touch-up.
		a.Framelayout[7].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals((int) (100 * a.getResources().getDisplayMetrics().density), Constants.Padding);
		a.Framelayout[7].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(Delay.class.getName(), next(a));
		a.EnterIpc.performClick();
		assertEquals(MainActivity.class.getName(), next(a));
	}
}
