/*
 * Collects a new password and stores it under "words" in the inherited preferences, but only when
 * it is exactly four characters long. Every exit, whether cancel, the back key or a successful
 * save, goes through Back, which starts ShowEdit and finishes this screen. ReShowPassword
 * subclasses this screen and overrides Listeners after FindView has set the fields, so the two
 * steps must stay separate and keep their order in onCreate.
 */
package com.zallerel.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Turns password protection on: a 4-digit password is stored under "words".
 */
public class ShowPassword extends BaseActivity {

	Button cancel, done;
	EditText editText;
	TextView Account;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.enterpassword);
		FindView();
		Account.setText(getResources().getString(R.string.newpassword));
		Listeners();
	}

	public void FindView() {
		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		editText = (EditText) findViewById(R.id.edittext);
		Account = (TextView) findViewById(R.id.account);
	}

	public void Listeners() {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Back();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String words = editText.getText().toString();
				// Only the length is checked here: "12345" is refused with a toast and "1234" is
				// stored.
				if (words.length() == 4) {
					sp.edit().putString("words", words).commit();
					Back();
				} else {
					Toast.makeText(ShowPassword.this, getResources().getString(R.string.fourdigits), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void Back() {
		startActivity(new Intent(this, ShowEdit.class));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so the default back handling is skipped and only
		// Back runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Back();
		}
		return false;
	}
}
