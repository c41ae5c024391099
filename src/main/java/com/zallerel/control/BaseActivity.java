/*
 * Serves as the base for the app's screens. onCreate saves the top activity's class name when it
 * contains Constants.FileName and reads the saved "words" value into ISon. After a pause, onResume
 * calls ShowPassword, and while the screen is in front an SMS receiver calls Reply.
 */
package com.zallerel.control;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

public class BaseActivity extends Activity {

	protected Activity context;
	SharedPreferences sp;
	String ISon = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		sp = getSharedPreferences(Constants.FileName, Activity.MODE_PRIVATE);
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String cnss = cn.getClassName();
		if (cnss.indexOf(Constants.FileName, 0) >= 0) sp.edit().putString("classname", cnss).commit();
		ISon = sp.getString("words", "");
		System.out.println("ISon --- > " + ISon);
	}

	/**
	 * This is set on the first onPause and never reset, so every later onResume calls
	 * ShowPassword.
	 */
	int paused = 0;

	// Ask for the password again when returning from the background
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("ba ---- > " + paused);
		if (paused == 1)ShowPassword();
		// The receiver is registered here and unregistered in onPause, so it is active only while
		// the screen is in front; the two calls must stay paired.
		registerReceiver(reply, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = 1;
		unregisterReceiver(reply);
	}

	// An SMS from the current host's number, while this screen is in front, is the panel's reply
	BroadcastReceiver reply = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
			String body = "";
			for (SmsMessage part : parts) body += part.getMessageBody();
			String host = new DBhelp(c).STATUE("host_number", sp.getString("name", "").replace("'", "''"));
			if (parts.length > 0 && PhoneNumberUtils.compare(parts[0].getOriginatingAddress(), host)) Reply(body);
		}
	};

	/**
	 * Shows the panel's reply; the screens that have a reply dialog override it.
	 */
	void Reply(String message) {
	}

	

	public void ShowPassword() {
		sp.edit().putInt("onetime", 1).commit();
		System.out.println("ISon --- > " + ISon);
		// The password screen opens only when the saved "words" value has exactly four characters.
		// Otherwise only the onetime flag is written and this screen stays.
		if (ISon.length() == 4) {
			Intent intent = new Intent(context, CheckEnterPassword.class);
			startActivity(intent);
			this.finish();
		} 
	}
}
