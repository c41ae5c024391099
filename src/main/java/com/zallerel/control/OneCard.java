package com.zallerel.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The one-card value (ONECRAD) of the current host: Done stores it and opens the SMS composer
 * with the command and the value.
 */
public class OneCard extends BaseActivity {

	Button cancel, done;
	EditText editText;
	TextView Account;
	DBhelp bhelp;
	SharedPreferences sp;
	String column = Constants.ONECRAD;
	String command = MESSAGE.COneCardSMS;
	int title = R.string.onecard;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frid);
		sp = getSharedPreferences(Constants.FileName, MODE_PRIVATE);
		bhelp = new DBhelp(this);
		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		editText = (EditText) findViewById(R.id.edittext);
		Account = (TextView) findViewById(R.id.account);
		Account.setText(getResources().getString(title));
		editText.setText(bhelp.STATUE(column, Strings(filename())));
		Listeners();
	}

	public String filename() {
		return sp.getString("name", "");
	}

	public void Listeners() {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OneCard.this, SYSTEMActivity.class));
				finish();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String value = editText.getText().toString();
				bhelp.UPDATE(column, Strings(value), Strings(filename()));
				Uri uri = Uri.parse("smsto:" + bhelp.STATUE("host_number", Strings(filename())));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body", command + value);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, SYSTEMActivity.class));
			finish();
		}
		return false;
	}

	// Doubles single quotes for use inside SQL string literals
	public String Strings(String s) {
		return s.replace("'", "''");
	}
}
