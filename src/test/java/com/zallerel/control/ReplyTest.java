/*
 * Feeds built SMS broadcasts to open screens. A message from the current host's number is shown in
 * a dialog, and a message from any other number is ignored. OK in that dialog leads to the panel
 * screen, SYSTEMActivity.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReplyTest extends Screens {

	/** An SMS as the phone broadcasts it: one GSM SMS-DELIVER PDU, text in UCS-2. */
	static Intent sms(String from, String text) {
		// The bytes follow the 3GPP SMS-DELIVER layout: no service centre, the first octet, the
		// sender length in digits and the address type, the sender digits, the protocol
		// identifier, data coding 0x08 for UCS-2, a fixed seven-byte timestamp, and then the body
		// length in bytes followed by the body.
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0);
		pdu.write(0x04);
		pdu.write(from.length());
		pdu.write(0x81);
		// Digits are written in swapped pairs and padded with F when the count is odd. For
		// example, 5551234 becomes 5551234F and is written as 0x55, 0x15, 0x32, 0xF4.
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		pdu.write(0);
		pdu.write(0x08);
		pdu.writeBytes(new byte[] { 0x62, 0x10, 0x10, 0, 0, 0, 0 });
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		// The length counts octets, two per character in UTF-16BE, so "Delay 30 OK" writes 22.
		pdu.write(body.length);
		pdu.writeBytes(body);
		return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
	}

	@Before
	public void setUp() {
		// Every test has Home as the current host, so only its number, 5551234, counts as a reply.
		host("Home", "5551234", "1");
	}

	@Test
	public void theHostsReplyIsShownAndOkReturnsToThePanel() throws Exception {
		Delay a = start(Delay.class);
		app.sendBroadcast(sms("5551234", "Delay 30 OK"));
		// The receiver and the dialog run on the main looper, so the looper is idled before the
		// dialog is looked up.
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delay 30 OK", ((TextView) shadowOf(dialog).getView().findViewById(R.id.diaview)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		String next = null;
		// The panel may be started after idle returns, so the next started screen is polled up to
		// 100 times, 30 ms apart, for about three seconds in all.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(30);
			next = next(a);
		}
		assertEquals(SYSTEMActivity.class.getName(), next);
	}

	@Test
	public void anSmsFromAnotherNumberShowsNothing() {
		start(Delay.class);
		app.sendBroadcast(sms("5559876", "Delay 30 OK"));
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void thePanelScreenShowsTheReplyToInfo() {
		start(SYSTEMActivity.class);
		app.sendBroadcast(sms("5551234", "Armed"));
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Armed", ((TextView) shadowOf(dialog).getView().findViewById(R.id.diaview)).getText().toString());
	}
}
