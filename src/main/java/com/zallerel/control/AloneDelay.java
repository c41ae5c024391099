/*
 * Lets the user choose a delay from 0 to 300 seconds on a wheel and send it to the host by SMS.
 * onCreate finds the views, sizes them to the screen and wires the buttons. It then preselects the
 * value stored in the DBhelp table for the current host name, or 30. Done strips the number from
 * the label, picks a message prefix by the stored language code, saves the number and opens the
 * messaging app addressed to the host number. A reply arriving through Reply is handed to
 * myhandler and shown in a dialog whose OK button returns to SYSTEMActivity.
 */
package com.zallerel.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AloneDelay extends BaseActivity {

	TextView showvalue, Account;
	Button cancle, done;
	WheelView Second;
	private boolean timeScrolled = false;
	boolean timeChanged = false;
	/**
	 * This is built on the looper of the thread running onCreate, so Dialog() always runs on the
	 * UI thread that owns the views.
	 */
	myhandler handler;
	ProgressDialog myprogress;
	String contant;
	/**
	 * Reply sets this just before posting the handler message, and Dialog reads it to fill the
	 * dialog text.
	 */
	String ReciverMessage;
	ImageView Shadow;
	RelativeLayout TopBgLayout;
	LinearLayout WheelViewBg;
	SharedPreferences sp;
	DBhelp bhelp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alonedelay);
		handler = new myhandler(Looper.myLooper());
		// inits must run before LoadLayout and Listen, because both use the views it looks up.
		inits();
		LoadLayout();
		bhelp = new DBhelp(AloneDelay.this);
		Listen();
		// The row key is the stored host name with its quotes doubled. A stored value of "45"
		// shows "45  Seconds" and selects item 45, while a missing or empty value falls back to
		// 30.
		String second = bhelp.STATUE(Constants.ALONEDELAY, Strings(filename()));
		if (null != second && !second.equals("")) {
			showvalue.setText(second + "  "
					+ getResources().getString(R.string.Seconds));
			// Item index equals seconds because the adapter starts at 0, and the stored value must
			// be a plain integer for parseInt.
			Second.setCurrentItem(Integer.parseInt(second));
		} else {
			showvalue.setText("30" + "  "
					+ getResources().getString(R.string.Seconds));
			Second.setCurrentItem(30);
		}

	}

	/**
	 * Returns the current host name saved under "name" in the Constants.FileName preferences, or
	 * an empty string. Callers escape it with Strings before using it as a DBhelp key.
	 */
	public String filename() {
		sp = getSharedPreferences(Constants.FileName, Activity.MODE_PRIVATE);
		return sp.getString("name", "");
	}

	public void inits() {
		showvalue = (TextView) findViewById(R.id.textview);
		cancle = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		Account = (TextView) findViewById(R.id.account);
		Shadow = (ImageView) findViewById(R.id.shadow);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		WheelViewBg = (LinearLayout) findViewById(R.id.wheelviewbg);

		Second = (WheelView) findViewById(R.id.second);
		// Values run from 0 to 300 inclusive, so a wheel index is the same number as its seconds
		// value.
		Second.setAdapter(new NumericWheelAdapter(0, 300));
		Second.setLabel("  "
				+ getResources().getString(R.string.Seconds));
		Second.setVisibleItems(5);

		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// While the wheel is being dragged, the label is left alone; onScrollingFinished
				// writes the final value once scrolling stops.
				if (!timeScrolled) {
					timeChanged = true;
					showvalue.setText(Second.getCurrentItem() + "  "
							+ getResources().getString(R.string.Seconds));
					timeChanged = false;
				}
			}
		};
		Second.addChangingListener(listener);
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				timeChanged = true;
				showvalue.setText(Second.getCurrentItem() + "  "
						+ getResources().getString(R.string.Seconds));
				timeChanged = false;
			}
		};
		Second.addScrollingListener(scrollListener);
	}

	public void Listen() {
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards the selection and goes back to SYSTEMActivity, finishing this
				// screen so it is not left on the back stack.
				Intent intent = new Intent(AloneDelay.this,
						SYSTEMActivity.class);
				startActivity(intent);
				AloneDelay.this.finish();
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is the only source of the chosen value: removing non-digits turns "120
				// Seconds" into "120", provided the Seconds string contains no digits.
				String second = showvalue.getText().toString()
						.replaceAll("[^0-9]", "");
				int number = 0;
				// lanId is the language code stored for this host. It maps to an internal number,
				// which then selects the matching localized command prefix.
				String lanId = bhelp.STATUE("language",
						Strings(filename()));
				if (lanId.equals("86")) {
					number = 1;
				} else if (lanId.equals("1")) {
					number = 2;
				} else if (lanId.equals("7")) {
					number = 3;
				} else if (lanId.equals("33")) {
					number = 4;
				} else if (lanId.equals("49")) {
					number = 5;
				} else if (lanId.equals("31")) {
					number = 41;
				} else if (lanId.equals("39")) {
					number = 42;
				} else if (lanId.equals("34")) {
					number = 6;
				} else if (lanId.equals("55")) {
					number = 7;
				} else if (lanId.equals("66")) {
					number = 8;
				} else if (lanId.equals("351")) {
					number = 9;
				} else if (lanId.equals("30")) {
					number = 10;
				} else if (lanId.equals("45")) {
					number = 11;
				} else if (lanId.equals("46")) {
					number = 12;
				} else if (lanId.equals("47")) {
					number = 13;
				} else if (lanId.equals("358")) {
					number = 14;
				} else if (lanId.equals("48")) {
					number = 15;
				} else if (lanId.equals("421")) {
					number = 16;
				} else if (lanId.equals("359")) {
					number = 17;
				} else if (lanId.equals("36")) {
					number = 18;
				} else if (lanId.equals("420")) {
					number = 19;
				}
				
				// An unmatched language code leaves number at 0, so the default case keeps
				// sendContent null and the SMS opens with no body.
				String sendContent = null;
				switch (number) {
				case 1:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_zh
					+ second;
					break;
				case 2:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_en
					+ second;
					break;
				case 3:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_ru
					+ second;
					break;
				case 4:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_fr
					+ second;
					break;
				case 5:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_de
					+ second;
					break;
				case 41:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_nl
					+ second;
					break;
				case 42:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_it
					+ second;
					break;
				case 6:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_es
					+ second;
					break;
				case 7:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_pt
					+ second;
					break;
				case 8:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_th
					+ second;
					break;
				case 9:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_pt_pt
					+ second;
					break;
				case 10:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_gr
					+ second;
					break;
				case 11:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_da
					+ second;
					break;
				case 12:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_sw
					+ second;
					break;
				case 13:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_no
					+ second;
					break;
				case 14:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_fi
					+ second;
					break;
				case 15:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_pl
					+ second;
					break;
				case 16:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_sk
					+ second;
					break;
				case 17:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_bg
					+ second;
					break;
				case 18:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_hu
					+ second;
					break;
				case 19:
					sendContent = MESSAGE.CIndependentDelayTimeSMS_cs
					+ second;
					break;
				default:
					break;
				}
				String alarmPhone = bhelp.STATUE("host_number",
						Strings(filename()));
				// The value is saved before the messaging app opens, so the stored delay changes
				// even if the user never sends the SMS.
				bhelp.UPDATE(Constants.ALONEDELAY, second,
						Strings(filename()));

				// ACTION_SENDTO with an smsto: URI only opens a messaging app with the recipient
				// and sms_body filled in; the user still has to send it.
				Uri uri = Uri.parse("smsto:" + alarmPhone);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", sendContent);
				startActivity(it);

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like Cancel, and the method returns false for every key, including Back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(AloneDelay.this, SYSTEMActivity.class);
			startActivity(intent);
			AloneDelay.this.finish();
		}
		return false;
	}

	public void LoadLayout() {
		// Sizes and margins come from Constant.GetWidth and Constant.GetHeight. Each call passes a
		// design number together with the screen's pixel width or height, so the layout follows
		// the display size.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		// Both sides of the Cancel button use the width helper, which keeps it square.
		RelativeLayout.LayoutParams Translayout = new RelativeLayout.LayoutParams(
				Constant.GetWidth(101, screenWidth),
				Constant.GetWidth(101, screenWidth));
		Translayout.addRule(RelativeLayout.CENTER_VERTICAL);
		Translayout.leftMargin = Constant.GetHeight(15, screenHeight);
		cancle.setLayoutParams(Translayout);

		RelativeLayout.LayoutParams Donelayout = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				Constant.GetWidth(101, screenWidth));
		Donelayout.addRule(RelativeLayout.CENTER_VERTICAL);
		Donelayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.CENTER_VERTICAL);
		Donelayout.rightMargin = Constant.GetWidth(30, screenWidth);
		done.setLayoutParams(Donelayout);

		LinearLayout.LayoutParams valuelayout = new LinearLayout.LayoutParams(
				Constant.GetWidth(450, screenWidth),
				Constant.GetHeight(90, screenHeight));
		valuelayout.gravity = Gravity.CENTER;
		showvalue.setLayoutParams(valuelayout);

		LinearLayout.LayoutParams Acountlayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		Acountlayout.gravity = Gravity.CENTER;
		Acountlayout.topMargin = Constant.GetHeight(90, screenHeight);
		Account.setLayoutParams(Acountlayout);

		LinearLayout.LayoutParams TopBglayout = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				Constant.GetHeight(104, screenHeight));
		TopBglayout.topMargin = Constant.GetHeight(20, screenHeight);
		TopBgLayout.setLayoutParams(TopBglayout);

		LinearLayout.LayoutParams Shadowlayout = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				Constant.GetHeight(68, screenHeight));
		Shadow.setLayoutParams(Shadowlayout);

	}

	public void Dialog() {
		LayoutInflater inflater = getLayoutInflater();
		// The layout is inflated here so its diaview can be filled after show().
		View layout = inflater.inflate(R.layout.dialog_1,
				(ViewGroup) findViewById(R.id.dialog_1));
		AlertDialog.Builder alertdialog = new AlertDialog.Builder(
				AloneDelay.this).setView(layout);
		alertdialog.setPositiveButton(
				getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// After OK, a background thread waits one second before starting
						// SYSTEMActivity and finishing this activity.
						new Thread() {
							@Override
							public void run() {
								try {
									sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								Intent intent = new Intent(AloneDelay.this,
										SYSTEMActivity.class);
								startActivity(intent);

								AloneDelay.this.finish();
							}
						}.start();
					}
				});

		alertdialog.show();
		TextView diaview = (TextView) layout.findViewById(R.id.diaview);
		// Setting the text after show() still takes effect because the dialog displays this same
		// inflated layout.
		diaview.setText(ReciverMessage);
	}

	@Override
	void Reply(String message) {
		// The message must be stored before the handler message is sent, because Dialog reads it
		// when message 10 is handled.
		ReciverMessage = message;
		handler.sendEmptyMessage(10);
	}

	class myhandler extends Handler {
		public myhandler(Looper loop) {
			super(loop);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 10, which Reply sends, opens the dialog; any other message is ignored.
			if (msg.what == 10) {
				Dialog();
			}
		}
	}

	// Doubles single quotes so the value can sit inside an SQL string literal
	public String Strings(String Strings) {
		Strings = Strings.replace("'", "''");
		return Strings;
	}

}
