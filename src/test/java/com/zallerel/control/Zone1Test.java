/*
 * Checks the zone-naming screen. On open it builds 50 default names in the host's language and
 * caches them per host. Done saves the edited names, shows a progress dialog and sends each edit
 * by SMS from a timer. Leaving the screen cancels that timer.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meltazo.entity.GShare;
import com.meltazo.entity.TypeZone;

import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Zone1Test extends Screens {

	@Test
	public void defaultNamesAreInTheHostsLanguage() {
		host("Home", "5551234", "7");
		Zone1 a = start(Zone1.class);
		List<TypeZone> zones = GShare.getShareZone(app, "Home");
		assertEquals(50, zones.size());
		// With language 7 the last zone is named Зона 50, and the first field shows Зона 1.
		assertEquals("Зона 50", zones.get(49).getName());
		assertEquals("Зона 1", ((EditText) a.findViewById(R.id.zText)).getText().toString());
		host("Baan", "5550000", "66");
		start(Zone1.class);
		// With language 66 the names come from Constants.zoneth_2, checked here for zone 50.
		assertEquals(Constants.zoneth_2(50), GShare.getShareZone(app, "Baan").get(49).getName());
	}

	@Test
	public void anEditedNameIsSavedAndSentOnce() throws Exception {
		host("Home", "5551234", "1");
		Zone1 a = start(Zone1.class);
		// The rows are children of zone1Linear, and child 2 is zone 3, which is why the message
		// uses Zone_en(3).
		EditText third = (EditText) ((LinearLayout) a.findViewById(R.id.zone1Linear)).getChildAt(2).findViewById(R.id.zText);
		third.setText("Kitchen");
		a.findViewById(R.id.done).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Kitchen", GShare.getShareZone(app, "Home").get(2).getName());
		// The SMS is the zone label, then CR LF, then the new name.
		assertEquals("5551234|" + MESSAGE.Zone_en(3) + "\r\nKitchen", sent(a));
		// a later tap sends only the newer edit
		((EditText) ((LinearLayout) a.findViewById(R.id.zone1Linear)).getChildAt(3).findViewById(R.id.zText)).setText("Hall");
		a.findViewById(R.id.done).performClick();
		// Only zone 4 goes out, and Kitchen, already sent, is not repeated.
		assertEquals("5551234|" + MESSAGE.Zone_en(4) + "\r\nHall", sent(a));
		// The timer is cancelled so its thread stops running after the test ends.
		a.timer.cancel();
	}

	@Test
	public void leavingStopsTheScheduledSends() {
		host("Home", "5551234", "1");
		ActivityController<Zone1> c = controller(Zone1.class, new Intent());
		Zone1 a = c.get();
		((EditText) a.findViewById(R.id.zText)).setText("Door");
		a.findViewById(R.id.done).performClick();
		// Back and then the full pause, stop and destroy both run after a send has been scheduled.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.pause().stop().destroy();
		// A cancelled java.util.Timer throws IllegalStateException on schedule, which shows that
		// leaving cancelled it.
		assertThrows(IllegalStateException.class, () -> a.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	static String sent(Zone1 a) throws Exception {
		// The send runs on the timer's thread and then on the main looper, so this waits up to 50
		// rounds of 20 ms, idling each time, until an intent is pending. peek leaves that intent
		// in place for sms to take.
		for (int i = 0; i < 50 && shadowOf(a).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		return sms(a);
	}
}
