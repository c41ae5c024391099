package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meltazo.entity.GShare;
import com.meltazo.entity.TypeZone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Zone1Test extends Screens {

	@Test
	public void defaultNamesAreInTheHostsLanguage() {
		host("Home", "5551234", "7");
		Zone1 a = start(Zone1.class);
		List<TypeZone> zones = GShare.getShareZone(app, "Home");
		assertEquals(50, zones.size());
		assertEquals("Зона 50", zones.get(49).getName());
		assertEquals("Зона 1", ((EditText) a.findViewById(R.id.zText)).getText().toString());
	}

	@Test
	public void anEditedNameIsSavedAndSentOnce() throws Exception {
		host("Home", "5551234", "1");
		Zone1 a = start(Zone1.class);
		EditText third = (EditText) ((LinearLayout) a.findViewById(R.id.zone1Linear)).getChildAt(2).findViewById(R.id.zText);
		third.setText("Kitchen");
		a.findViewById(R.id.done).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Kitchen", GShare.getShareZone(app, "Home").get(2).getName());
		String sent = null;
		for (int i = 0; i < 50 && sent == null; i++) {
			Thread.sleep(20);
			idle();
			if (shadowOf(a).peekNextStartedActivity() != null) sent = sms(a);
		}
		assertEquals("5551234|" + MESSAGE.Zone_en(3) + "\r\nKitchen", sent);
		a.timer.cancel();
	}
}
