/*
 * Reuses ShowPassword's layout, its cancel button and its Back navigation, and replaces only the
 * done action.
 */
package com.zallerel.control;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Turns password protection off: the stored password, typed again, clears "words".
 */
public class ReShowPassword extends ShowPassword {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Account.setText(getResources().getString(R.string.enterpassword));
		// Nothing to turn off
		if (sp.getString("words", "").length() == 0) {
			Back();
		}
	}

	@Override
	public void Listeners() {
		super.Listeners();
		// Set after super.Listeners, so this listener replaces the one that would store a new
		// password. A wrong entry shows a toast and keeps the typed text.
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editText.getText().toString().equals(sp.getString("words", ""))) {
					sp.edit().remove("words").commit();
					Back();
				} else {
					Toast.makeText(ReShowPassword.this, getResources().getString(R.string.wrongpassword), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
