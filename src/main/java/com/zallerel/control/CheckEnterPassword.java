/*
 * Shows the password prompt and compares the typed text with the string stored under "words". A
 * match starts the activity whose class name is stored under "classname", with ShowEdit as the
 * fallback, and closes the prompt. A mismatch shows a toast and empties the field so the next try
 * starts blank.
 */
package com.zallerel.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The lock BaseActivity shows when the app comes back while a password is set. The right password
 * reopens the screen named under "classname". It is a plain Activity, so it neither overwrites
 * "classname" nor locks itself.
 */
public class CheckEnterPassword extends Activity {

	Button cancel, done;
	EditText editText;
	TextView Account;
	SharedPreferences sp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.enterpassword);
		// This is the same preferences file the other screens write, so the "words" and
		// "classname" values stored elsewhere are read here.
		sp = getSharedPreferences(Constants.FileName, MODE_PRIVATE);
		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		editText = (EditText) findViewById(R.id.edittext);
		Account = (TextView) findViewById(R.id.account);
		Account.setText(getResources().getString(R.string.enterpassword));
		Listeners();
	}

	public void Listeners() {
		// Leaves the app locked
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plain equals on the whole text, so case and every character count.
				if (editText.getText().toString().equals(sp.getString("words", ""))) {
					Intent intent = new Intent();
					// setClassName with this context looks the stored name up as a class in this
					// app's package; ShowEdit's name is used when "classname" was never stored.
					intent.setClassName(CheckEnterPassword.this, sp.getString("classname", ShowEdit.class.getName()));
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(CheckEnterPassword.this, getResources().getString(R.string.wrongpassword), Toast.LENGTH_SHORT).show();
					editText.setText("");
				}
			}
		});
	}
}
