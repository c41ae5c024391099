/*
 * Checks the host list. It shows one row per host, and a tap makes that host current and opens its
 * panel. A long press offers a menu whose first item edits the host and whose second deletes it
 * after a confirmation.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowEditTest extends Screens {

	@Test
	public void hostsAreListedAndATapOpensTheirPanel() {
		host("Home", "5551234", null);
		host("Shop", "5559999", null);
		ShowEdit a = start(ShowEdit.class);
		assertEquals(2, a.hosts.getAdapter().getCount());
		// A tap writes the host's name into the name preference before the panel opens.
		shadowOf(a.hosts).performItemClick(0);
		assertEquals("Home", prefs().getString("name", ""));
		assertEquals(SYSTEMActivity.class.getName(), next(a));
	}

	@Test
	public void aHostIsDeletedAfterConfirming() {
		host("Home", "5551234", null);
		host("Shop", "5559999", null);
		ShowEdit a = start(ShowEdit.class);
		// The listener is called directly with a null view. Position 1 is Shop, the second host
		// inserted.
		a.hosts.getOnItemLongClickListener().onItemLongClick(a.hosts, null, 1, 1);
		// Menu item 1 is delete, and it opens a second dialog that has to be confirmed.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The confirm handler runs on the main looper, so the looper is idled before the rows are
		// counted.
		idle();
		assertEquals(1, a.hosts.getAdapter().getCount());
		assertEquals("", db.STATUE("host_number", "Shop"));
		assertEquals("5551234", db.STATUE("host_number", "Home"));
	}

	@Test
	public void editOpensEditAccountForThatHost() {
		host("Home", "5551234", null);
		ShowEdit a = start(ShowEdit.class);
		a.hosts.getOnItemLongClickListener().onItemLongClick(a.hosts, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The intent is read directly so the account extra that EditAccount loads can be checked.
		android.content.Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals("Home", edit.getStringExtra("account"));
		assertEquals(EditAccount.class.getName(), edit.getComponent().getClassName());
	}
}
