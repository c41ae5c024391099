/*
 * Checks the preference stores that sit outside the screens. Zone lists are kept and cleared per
 * host, user lists round-trip by key, and the remembered value in UnitSuo is set, read and
 * forgotten.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltazo.entity.GShare;
import com.meltazo.entity.TypeUser;
import com.meltazo.entity.TypeZone;
import com.meltazo.entity.UnitSuo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends Screens {

	@Test
	public void zoneListsAreKeptPerHostUntilCleared() {
		// A host with nothing saved reads null, not an empty list.
		assertNull(GShare.getShareZone(app, "Home"));
		TypeZone zone = new TypeZone();
		zone.setName("Hall");
		zone.setNameName(MESSAGE.Zone_en(1));
		GShare.setShareZone(app, "Home", Arrays.asList(zone));
		// Saving for Home leaves Shop unset, so the storage key includes the host name.
		assertNull(GShare.getShareZone(app, "Shop"));
		assertEquals("Hall", GShare.getShareZone(app, "Home").get(0).getName());
		assertEquals(MESSAGE.Zone_en(1), GShare.getShareZone(app, "Home").get(0).getNameName());
		GShare.getClearShare(app, "Home");
		assertNull(GShare.getShareZone(app, "Home"));
	}

	@Test
	public void userListsRoundTrip() {
		assertNull(GShare.getUserName(app, "imei"));
		GShare.setUserName(app, "imei", Arrays.asList(new TypeUser(), new TypeUser()));
		assertEquals(2, GShare.getUserName(app, "imei").size());
	}

	@Test
	public void rememberedValueIsKeptUntilForgotten() {
		UnitSuo.setJizhumima(app, "");
		assertTrue(UnitSuo.isJizhumima(app));
		UnitSuo.setJizhumima(app, "1234");
		assertEquals("1234", UnitSuo.getJizhumima(app));
		UnitSuo.setBujizhumima(app);
		assertFalse(UnitSuo.isJizhumima(app));
		// After setBujizhumima, isJizhumima is false and the getter gives null rather than the old
		// value.
		assertNull(UnitSuo.getJizhumima(app));
	}
}
