package com.zallerel.control;

import android.content.Intent;
import android.content.SharedPreferences;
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
 * opens the SMS composer with the command and the numbers.
 */
public class StoreNumber extends BaseActivity {

	Button cancel, done;
	TextView Account;
	LinearLayout zoneLinear;
	List<EditText> fields = new ArrayList<EditText>();
	DBhelp bhelp;
	SharedPreferences sp;
	String[] columns = { "number1", "number2", "number3", "number4", "number5" };
	String command = MESSAGE.CStoreNumberSMS;
	int title = R.string.storeno;
	int inputType = InputType.TYPE_CLASS_PHONE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zone1);
		sp = getSharedPreferences(Constants.FileName, MODE_PRIVATE);
		bhelp = new DBhelp(this);
		FindView();
		Account.setText(getResources().getString(title));
		for (String column : columns) {
			View view = LayoutInflater.from(this).inflate(R.layout.zoneadapter, zoneLinear, false);
			EditText zText = (EditText) view.findViewById(R.id.zText);
			zText.setInputType(inputType);
			zText.setText(bhelp.STATUE(column, Strings(filename())));
			Constant.IsChangeTextColor(this, zText);
			zoneLinear.addView(view);
			fields.add(zText);
		}
		Listeners();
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
				String values = "";
				for (int i = 0; i < columns.length; i++) {
					String value = fields.get(i).getText().toString();
					bhelp.UPDATE(columns[i], Strings(value), Strings(filename()));
					values += (i > 0 ? "," : "") + value;
				}
				Uri uri = Uri.parse("smsto:" + bhelp.STATUE("host_number", Strings(filename())));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body", command + values);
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
