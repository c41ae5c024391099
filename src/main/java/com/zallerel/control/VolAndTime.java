package com.zallerel.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * The siren's volume (0 to 9, VOLUNM) and ring time (1 to 30 minutes, RINGTIME) on two wheels:
 * Done stores them and opens the SMS composer with the command, the volume and the minutes.
 */
public class VolAndTime extends BaseActivity {

	Button cancel, done;
	WheelView Volume, RingTime;
	DBhelp bhelp;
	SharedPreferences sp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.volandtime);
		sp = getSharedPreferences(Constants.FileName, MODE_PRIVATE);
		bhelp = new DBhelp(this);
		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		Volume = (WheelView) findViewById(R.id.volume);
		RingTime = (WheelView) findViewById(R.id.ringtime);
		Volume.setAdapter(new NumericWheelAdapter(0, 9));
		Volume.setLabel(getResources().getString(R.string.volume));
		Volume.setVisibleItems(5);
		RingTime.setAdapter(new NumericWheelAdapter(1, 30));
		RingTime.setLabel(getResources().getString(R.string.minutes));
		RingTime.setVisibleItems(5);
		// Index 0 is volume 0 and ring time 1 minute; a value never stored leaves the wheel at 0.
		String volume = bhelp.STATUE(Constants.VOLUNM, Strings(filename()));
		String ringtime = bhelp.STATUE(Constants.RINGTIME, Strings(filename()));
		if (volume != null && !volume.equals("")) Volume.setCurrentItem(Integer.parseInt(volume));
		if (ringtime != null && !ringtime.equals("")) RingTime.setCurrentItem(Integer.parseInt(ringtime) - 1);
		Listeners();
	}

	public String filename() {
		return sp.getString("name", "");
	}

	public void Listeners() {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(VolAndTime.this, SYSTEMActivity.class));
				finish();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String volume = String.valueOf(Volume.getCurrentItem());
				String ringtime = String.valueOf(RingTime.getCurrentItem() + 1);
				bhelp.UPDATE(Constants.VOLUNM, volume, Strings(filename()));
				bhelp.UPDATE(Constants.RINGTIME, ringtime, Strings(filename()));
				Uri uri = Uri.parse("smsto:" + bhelp.STATUE("host_number", Strings(filename())));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body", MESSAGE.CVolAndTimeSMS + volume + "," + ringtime);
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
