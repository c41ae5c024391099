/*
 * Lets the user edit an RFID card number stored per account and send it to a host phone by SMS.
 * onCreate loads the saved value for the account named in preferences into the text field. Done
 * rejects input over 20 characters; otherwise it saves the number through DBhelp, builds a message
 * in the stored language and opens the SMS composer addressed to the stored host number. A reply
 * arriving through Reply is passed to myhandler, which shows it in a dialog whose OK returns to
 * SYSTEMActivity after one second. Cancel and back also return there.
 */
package com.zallerel.control;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class RFID extends BaseActivity {
	Button cancel, finish;
	EditText editText;
	ImageView Shadow;
	TextView Account;
	RelativeLayout TopBgLayout;
	ProgressDialog myprogress;
	DBhelp bhelp;
	SharedPreferences sp;
	myhandler handler;
	String ReciverMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frid);
		sp = getSharedPreferences(Constants.FileName, Context.MODE_PRIVATE);
		bhelp = new DBhelp(this);
		FindView();
		Listeners();
		Layoutparams();
		// Reply uses this field, so Reply must not run before onCreate reaches this line. The
		// handler is bound to the looper of the thread running onCreate.
		handler = new myhandler(Looper.myLooper());
		// The lookup key is the account name from filename, with its quotes escaped by Strings.
		String str = bhelp.STATUE(Constants.RFIDNUM, Strings(filename()));
		editText.setText(str);
	}

	public void FindView() {
		cancel = (Button) findViewById(R.id.cancel);
		finish = (Button) findViewById(R.id.done);
		editText = (EditText) findViewById(R.id.edittext);
		Shadow = (ImageView) findViewById(R.id.shadow);
		Account = (TextView) findViewById(R.id.account);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		Shadow = (ImageView) findViewById(R.id.shadow);
	}

	public void Listeners() {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RFID.this, SYSTEMActivity.class);
				startActivity(intent);
				RFID.this.finish();
			}
		});
		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = 20;
				// The length is checked first: 20 characters pass, while 21 show the notice toast
				// with 20 formatted into it, and nothing is saved or sent.
				if (editText.getText().toString().length() > num) {
					String str = String.format(getResources().getString(R.string.notice), num);
					Toast toast = Toast.makeText(RFID.this, str, Toast.LENGTH_SHORT);
					toast.show();
				} else {
					// The number is saved before the SMS is composed, so it persists even if the
					// user never sends the message.
					bhelp.UPDATE(Constants.RFIDNUM, editText.getText().toString(), Strings(filename()));
					// the stored language is the country dialling code, which picks the SMS text
					String languageNo = bhelp.STATUE("language", Strings(filename()));
					// Each test below overwrites message only on a match and otherwise keeps it,
					// so the one matching code picks the text. A code matching none of them leaves
					// message null when the composer opens.
					String message = null;
					if (languageNo.equals("86")) {
						message = MESSAGE.CRFIDCardPhoneSMS_zh+editText.getText().toString();
					}
					message = languageNo.equals("1") ? MESSAGE.CRFIDCardPhoneSMS_en+editText.getText().toString():message;
					message = languageNo.equals("7") ? MESSAGE.CRFIDCardPhoneSMS_ru+editText.getText().toString():message;
					message = languageNo.equals("33") ? MESSAGE.CRFIDCardPhoneSMS_fr+editText.getText().toString():message;
					message = languageNo.equals("49") ? MESSAGE.CRFIDCardPhoneSMS_de+editText.getText().toString():message;
					message = languageNo.equals("31") ? MESSAGE.CRFIDCardPhoneSMS_nl+editText.getText().toString():message;
					message = languageNo.equals("39") ? MESSAGE.CRFIDCardPhoneSMS_it+editText.getText().toString():message;
					message = languageNo.equals("34") ? MESSAGE.CRFIDCardPhoneSMS_es+editText.getText().toString():message;
					message = languageNo.equals("55") ? MESSAGE.CRFIDCardPhoneSMS_pt+editText.getText().toString():message;
					message = languageNo.equals("66") ? MESSAGE.CRFIDCardPhoneSMS_th+editText.getText().toString():message;
					message = languageNo.equals("351") ? MESSAGE.CRFIDCardPhoneSMS_pt_pt+editText.getText().toString():message;
					message = languageNo.equals("30") ? MESSAGE.CRFIDCardPhoneSMS_gr+editText.getText().toString():message;
					message = languageNo.equals("45") ? MESSAGE.CRFIDCardPhoneSMS_da+editText.getText().toString():message;
					message = languageNo.equals("46") ? MESSAGE.CRFIDCardPhoneSMS_sw+editText.getText().toString():message;
					message = languageNo.equals("47") ? MESSAGE.CRFIDCardPhoneSMS_no+editText.getText().toString():message;
					message = languageNo.equals("358") ? MESSAGE.CRFIDCardPhoneSMS_fi+editText.getText().toString():message;
					message = languageNo.equals("48") ? MESSAGE.CRFIDCardPhoneSMS_pl+editText.getText().toString():message;
					message = languageNo.equals("421") ? MESSAGE.CRFIDCardPhoneSMS_sk+editText.getText().toString():message;
					message = languageNo.equals("359") ? MESSAGE.CRFIDCardPhoneSMS_bg+editText.getText().toString():message;
					message = languageNo.equals("36") ? MESSAGE.CRFIDCardPhoneSMS_hu+editText.getText().toString():message;
					message = languageNo.equals("420") ? MESSAGE.CRFIDCardPhoneSMS_cs+editText.getText().toString():message;
					String number = bhelp.STATUE("host_number", Strings(filename()));  
					Uri uri = Uri.parse("smsto:" + number);
					// ACTION_SENDTO with an smsto: URI opens an SMS app with the recipient filled
					// in and sms_body as the draft. The user still has to send it, and this
					// activity stays open.
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					intent.putExtra("sms_body", message);
					startActivity(intent);
				}
			}
		});
	}
	
	@Override
	void Reply(String message) {
		ReciverMessage = message;
		handler.sendEmptyMessage(10);
	}

	 /**
	  * Only what 10 is acted on; any other value falls through to Handler's default handling.
	  */
	 class myhandler extends Handler{

			public myhandler(Looper looper) {
				super(looper);
			}
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == 10){
					Dialog();
				}
			}
			
		}

	
	
	/**
	 * Returns the stored account name, or an empty string if none has been saved. This name,
	 * passed through Strings, keys each DBhelp read and write in this class.
	 */
	public String filename() {
		return sp.getString("name", "");
	}

	public void Layoutparams() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		// Sizes come from Constant helpers given the screen's pixel width or height. The cancel
		// button takes width-based values on both axes, so it is square.
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(Constant.GetWidth(101, widthPixels), Constant.GetWidth(101, widthPixels));
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelParams.leftMargin = Constant.GetHeight(15, heightPixels);
		cancel.setLayoutParams(cancelParams);
		RelativeLayout.LayoutParams finishParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101,
						widthPixels));
		finishParams.addRule(RelativeLayout.CENTER_VERTICAL);
		finishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.CENTER_VERTICAL);
		finishParams.rightMargin = Constant.GetWidth(30, widthPixels);
		finish.setLayoutParams(finishParams);
		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(Constant.GetWidth(564, widthPixels), Constant.GetHeight(90, heightPixels));
		editTextParams.gravity = Gravity.CENTER;
		editText.setLayoutParams(editTextParams);
		LinearLayout.LayoutParams shadowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(68, heightPixels));
		Shadow.setLayoutParams(shadowParams);
		LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		accountParams.gravity = Gravity.CENTER;
		accountParams.topMargin = Constant.GetHeight(90, heightPixels);
		Account.setLayoutParams(accountParams);
		LinearLayout.LayoutParams topBgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(104,heightPixels));
		topBgParams.topMargin = Constant.GetHeight(20, heightPixels);
		TopBgLayout.setLayoutParams(topBgParams);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leads to SYSTEMActivity, as Cancel does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, SYSTEMActivity.class);
			startActivity(intent);
			RFID.this.finish();
		}
		return false;
	}

	/**
	 * The dialog's text is filled in after show(), from the view it was built with, using
	 * ReciverMessage as it stands when Dialog is called.
	 */
	public void Dialog() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.dialog_1,
				(ViewGroup) findViewById(R.id.dialog_1));
		new AlertDialog.Builder(this).setView(view)
				.setPositiveButton(getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The one-second sleep runs on a new thread so the UI thread is
								// not blocked. An interrupt only prints the stack trace, and the
								// navigation still happens.
								Thread thread = new Thread() {
									@Override
									public void run() {
										try {
											sleep(1000);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										Intent intent = new Intent(RFID.this, SYSTEMActivity.class);
										startActivity(intent);
										RFID.this.finish();
									}
								};
								thread.start();
							}
						}).show();
		TextView diaview = (TextView) view.findViewById(R.id.diaview);
		diaview.setText(ReciverMessage);

	}
	/**
	 * Doubles each single quote, the escape used inside quoted SQL literals: a'b becomes a''b.
	 * Text without quotes is returned unchanged.
	 */
	public  String Strings(String string) {
		return string.replace("'", "''");
	 }
}
