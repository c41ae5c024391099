/*
 * Builds one input row per entry of columns from the zoneadapter layout and fills each with the
 * stored value for the current host. On Done it writes every value back and opens an SMS composer
 * addressed to the host's host_number. Subclasses change only the fields set in their instance
 * initializers, which run before onCreate, so layout, columns, command, title and inputType must
 * be set there. The host is whatever name ShowEdit last saved under "name", passed through Strings
 * before each DBhelp call.
 */
package com.zallerel.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The five phone numbers the panel calls and texts: one field a column. Done stores them and
 * opens the SMS composer with the command and the numbers. The other settings screens (UserName,
 * OneCard, Password, VolAndTime) are this screen with their own columns, command and title.
 */
public class StoreNumber extends BaseActivity {

	Button cancel, done;
	TextView Account;
	LinearLayout zoneLinear;
	/**
	 * Filled in column order by LoadValues and read back by the same index in Values, so fields
	 * and columns stay the same length. VolAndTime overrides both methods and leaves this list
	 * empty.
	 */
	List<EditText> fields = new ArrayList<EditText>();
	DBhelp bhelp;
	String[] columns = { "number1", "number2", "number3", "number4", "number5" };
	String command = MESSAGE.CStoreNumberSMS;
	int title = R.string.storeno;
	int inputType = InputType.TYPE_CLASS_PHONE;
	int layout = R.layout.zone1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		bhelp = new DBhelp(this);
		FindView();
		Account.setText(getResources().getString(title));
		LoadValues();
		Listeners();
	}

	/**
	 * One field a column, showing the stored value.
	 */
	public void LoadValues() {
		for (String column : columns) {
			View view = LayoutInflater.from(this).inflate(R.layout.zoneadapter, zoneLinear, false);
			EditText zText = (EditText) view.findViewById(R.id.zText);
			zText.setInputType(inputType);
			zText.setText(bhelp.STATUE(column, Strings(filename())));
			Constant.IsChangeTextColor(this, zText);
			zoneLinear.addView(view);
			fields.add(zText);
		}
	}

	/**
	 * The values Done stores, in the order of columns.
	 */
	public String[] Values() {
		String[] values = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			values[i] = fields.get(i).getText().toString();
		}
		return values;
	}

	public String filename() {
		return sp.getString("name", "");
	}

	public void FindView() {
		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		Account = (TextView) findViewById(R.id.account);
		zoneLinear = (LinearLayout) findViewById(R.id.zone1Linear);
	}

	public void Listeners() {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StoreNumber.this, SYSTEMActivity.class));
				finish();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] values = Values();
				// Example: number1 to number5 holding 111, 222 and three empty fields give
				// "NUM:111,222,,,"; an empty field still adds its comma, so positions are kept.
				String body = command;
				for (int i = 0; i < columns.length; i++) {
					bhelp.UPDATE(columns[i], Strings(values[i]), Strings(filename()));
					body += (i > 0 ? "," : "") + values[i];
				}
				// Every value is written to the table before the composer opens, so cancelling the
				// SMS keeps them stored; ACTION_SENDTO only prepares the message, and this screen
				// stays open.
				Uri uri = Uri.parse("smsto:" + bhelp.STATUE("host_number", Strings(filename())));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body", body);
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
