/*
 * Drives the host form through its checks. An empty field, a name already in use and a number
 * already in use are each refused with a toast, and only a new name with a new number is saved
 * before ShowEdit opens. Editing loads the chosen host from the intent extras and moves its row to
 * the new name.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditAccountTest extends Screens {

	/**
	 * Types both fields and taps Done, then returns the same screen so that several attempts run
	 * on one instance.
	 */
	EditAccount fill(EditAccount a, String name, String number) {
		a.hostname.setText(name);
		a.hostnumber.setText(number);
		a.done.performClick();
		return a;
	}

	@Test
	public void aNewHostIsInsertedOnlyWithANewNameAndNumber() {
		host("Home", "5551234", null);
		EditAccount a = start(EditAccount.class);
		fill(a, "Shop", "");
		assertEquals("Enter the host name and number", ShadowToast.getTextOfLatestToast());
		fill(a, "Home", "5559999");
		assertEquals("This host name is already in use", ShadowToast.getTextOfLatestToast());
		// A duplicate name also clears the name field, so the next fill has to set it again.
		assertEquals("", a.hostname.getText().toString());
		fill(a, "Shop", "5551234");
		assertEquals("This number is already in use", ShadowToast.getTextOfLatestToast());
		assertNull(next(a));
		// The refused number left no Shop row behind, and a missing row reads as an empty string
		// here.
		assertEquals("", db.Hostname("host_name", "Shop"));

		fill(a, "Shop", "5559999");
		assertEquals(ShowEdit.class.getName(), next(a));
		assertEquals("5559999", db.STATUE("host_number", "Shop"));
	}

	@Test
	public void anExistingHostIsEdited() {
		host("Home", "5551234", null);
		EditAccount a = controller(EditAccount.class,
				new Intent().putExtra("account", "Home").putExtra("editaccount", "edit")).get();
		assertEquals("Edit host", a.Account.getText().toString());
		assertEquals("5551234", a.hostnumber.getText().toString());
		fill(a, "Cabin", "5550000");
		assertEquals(ShowEdit.class.getName(), next(a));
		assertEquals("5550000", db.STATUE("host_number", "Cabin"));
		// The old name's row is gone rather than kept beside the new one, so an edit renames the
		// host instead of adding one.
		assertEquals("", db.STATUE("host_number", "Home"));
	}
}
