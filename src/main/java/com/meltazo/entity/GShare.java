/*
 * Persists two lists in private SharedPreferences by Java-serializing a wrapper object (ObjZone
 * for zones, ObjUser for users), Base64-encoding the bytes and storing the text under a fixed key.
 * Zone data lives in a file named by the zone id plus Constants.APPNAME, and user data lives in
 * one named by the given id plus "1". Each id therefore gets its own file, and each getter must be
 * called with the same id its setter used. getClearShare wipes a whole zone file.
 */
package com.meltazo.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallerel.control.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class GShare {

	// Stores the zone list as a Base64-encoded serialized object
	public static void setShareZone(Context context, String zoneid, List<TypeZone> list) {
		SharedPreferences share = context.getSharedPreferences(zoneid + Constants.APPNAME,Context.MODE_PRIVATE);
		ObjZone model = new ObjZone();
		model.setTzObj(list);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// If serialization fails, the exception is swallowed and nothing is written, so any
		// earlier value stays in place.
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(model);
			// Base64 turns the binary stream into text so it fits a string preference;
			// getShareZone reverses the same steps.
			String oAuthBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
			SharedPreferences.Editor editor = share.edit();
			editor.putString("oAuth_1", oAuthBase64);
			editor.commit();
		} catch (IOException e) {;}
	}

	public static List<TypeZone> getShareZone(Context context, String zoneID) {
		SharedPreferences share = context.getSharedPreferences(zoneID + Constants.APPNAME, Context.MODE_PRIVATE);
		String oAuthBase64 = share.getString("oAuth_1", "");
		ObjZone objZone = new ObjZone();
		// With nothing stored, the empty default decodes to no bytes and the ObjectInputStream
		// constructor fails on the missing stream header. The catch then falls through to return
		// the list of the freshly built ObjZone.
		byte[] base64 = Base64.decodeBase64(oAuthBase64.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			objZone = (ObjZone) ois.readObject();
		} catch (Exception e) {e.printStackTrace();}
		return objZone.getTzObj();
	}
	
	public static void getClearShare(Context context, String zoneID) {
		SharedPreferences share = context.getSharedPreferences(zoneID + Constants.APPNAME,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// clear() removes every key in this zone's file, not only oAuth_1.
		editor.clear().commit();
	}
	
	public static void setUserName(Context context, String appIMEI, List<TypeUser> list) {
		SharedPreferences share = context.getSharedPreferences(appIMEI + "1",Context.MODE_PRIVATE);
		ObjUser model = new ObjUser();
		model.setList(list);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(model);
			String oAuthBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
			SharedPreferences.Editor editor = share.edit();
			editor.putString("oAuth_2", oAuthBase64);
			editor.commit();
		} catch (IOException e) {;}
	}

	public static List<TypeUser> getUserName(Context context, String appImei) {
		SharedPreferences share = context.getSharedPreferences(appImei + "1", Context.MODE_PRIVATE);
		String oAuthBase64 = share.getString("oAuth_2", "");
		ObjUser objUser = new ObjUser();
		byte[] base64 = Base64.decodeBase64(oAuthBase64.getBytes());
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			// This has the same fallback as getShareZone: a missing or unreadable value yields the
			// list of the new ObjUser built above.
			objUser = (ObjUser) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objUser.getList();
	}

}
