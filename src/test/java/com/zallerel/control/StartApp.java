/*
 * Finds the launcher activity through the package manager, builds it with the shared helper and
 * prints the text of every visible view on its first screen.
 */
package com.zallerel.control;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints the texts its first screen shows. Not a test:
 * run it by name, mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Screens {

	@Test
	public void start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launch target is not an Activity.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = controller(cls, launch).get();
		System.out.println("Started " + cls.getSimpleName() + ", showing:");
		print(screen.getWindow().getDecorView());
	}

	static void print(View view) {
		// A view that is not visible is skipped along with all its children, even children that
		// are visible themselves.
		if (view.getVisibility() != View.VISIBLE) return;
		// Text views with empty text are left out of the printout.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
