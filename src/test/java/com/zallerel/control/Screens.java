/*
 * Shared base for the screen tests. It seeds hosts into the app's database and preferences, builds
 * activities through Robolectric with the running task pointing at them, and reads back what a
 * screen started, either an SMS composer or another screen. Each reader takes away the intent it
 * returns, so calls must follow the order in which the screen started things.
 */
package com.zallerel.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: hosts in the app's table and screens started as the device starts them, with the
 * running task's top activity set to the screen being created.
 */
abstract class Screens {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Opened on the same application the screens use, so the rows written here are the rows they
	 * read.
	 */
	final DBhelp db = new DBhelp(app);

	/** A host row, made the current host as ShowEdit makes it. */
	void host(String name, String number, String language) {
		db.insert(name, number);
		// A null language leaves the column unset, and SYSTEMActivityTest relies on that to see
		// the phone's language applied.
		if (language != null) db.UPDATE("language", language, name);
		// The name preference selects the current host for every screen.
		prefs().edit().putString("name", name).commit();
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences(Constants.FileName, Context.MODE_PRIVATE);
	}

	<T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
		// The task's top activity is set before the screen is built, so any call that asks
		// ActivityManager for it sees the screen under test.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, cls);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// setup runs create, start, resume and the steps after them, so the screen is visible when
		// it is returned.
		return Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup();
	}

	<T extends Activity> T start(Class<T> cls) {
		return controller(cls, new Intent()).get();
	}

	/** The SMS composer the screen opened last: its number and body. */
	static String sms(Activity activity) {
		// Takes the next started intent and removes it from the queue. If the screen started
		// nothing this is null and the getAction call throws a NullPointerException.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		// An smsto:5551234 URI with body 1 gives the string 5551234|1.
		return intent.getData().getSchemeSpecificPart() + "|" + intent.getStringExtra("sms_body");
	}

	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static void idle() {
		// Runs the tasks queued on the main looper, such as dialog button handlers.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
