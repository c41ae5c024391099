/*
 * Keeps one remembered string under the key "password" in the private "Data" preferences.
 * setJizhumima saves it, setBujizhumima erases it, getJizhumima reads it back or returns null, and
 * isJizhumima reports whether one is saved.
 */
package com.meltazo.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class UnitSuo {

	public static String account = "";
	public static int cishu = 1;
	public static boolean shuru;

	public static void setJizhumima(Context context, String account) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("Data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("password", account);
		editor.commit();
	}
	
	public static void setBujizhumima(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("Data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Android treats a null value as removing the key, so afterwards getJizhumima returns null
		// and isJizhumima returns false.
		editor.putString("password", null);
		editor.commit();
	}

	public static String getJizhumima(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("Data",
				Context.MODE_PRIVATE);
		return sharedPreferences.getString("password", null);
	}
	
	public static boolean isJizhumima(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("Data",
				Context.MODE_PRIVATE);
		return !(sharedPreferences.getString("password", null) == null);
	}
	
}
