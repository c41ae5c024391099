/*
 * Checks the language screen. Picking an entry and touching Finish sends the code zero-padded to
 * four digits, stores it for the host and clears the cached zone names. Finishing without a pick
 * resends the stored code and leaves the zones cached.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import com.meltazo.entity.GShare;
import com.meltazo.entity.TypeZone;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends Screens {

	/**
	 * Finish reacts to a touch-down rather than a click, so the event is dispatched directly.
	 */
	static void done(Language a) {
		a.Finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test
	public void chosenLanguageIsStoredAndSentAndClearsTheZoneNames() {
		host("Home", "5551234", "1");
		GShare.setShareZone(app, "Home", new ArrayList<TypeZone>());
		Language a = start(Language.class);
		// Entry 3 sends code 7, and its position 3 is saved under choose.
		a.ShowText[3].performClick();
		done(a);
		assertEquals("5551234|0007", sms(a));
		assertEquals("7", db.STATUE("language", "Home"));
		assertEquals(3, prefs().getInt("choose", -1));
		assertNull(GShare.getShareZone(app, "Home"));
	}

	@Test
	public void doneWithoutAChoiceResendsTheStoredLanguage() {
		host("Home", "5551234", "49");
		// The fallback here is the value preference, so it is set to 49 to match the host row.
		prefs().edit().putString("value", "49").commit();
		GShare.setShareZone(app, "Home", new ArrayList<TypeZone>());
		Language a = start(Language.class);
		done(a);
		assertEquals("5551234|0049", sms(a));
		assertEquals("49", db.STATUE("language", "Home"));
		assertNotNull(GShare.getShareZone(app, "Home"));
	}
}
