package com.zallerel.control;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * STAND-IN for the IP camera screen that SYSTEMActivity's EnterIpc opens. The camera and its
 * viewer can't be had here, so this screen only says so; Back returns to SYSTEMActivity.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("IP camera stand-in: no camera viewer in this build.");
		setContentView(text);
	}
}
