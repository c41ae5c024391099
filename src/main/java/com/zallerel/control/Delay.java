/*
 * Lets the user pick a delay of 0 to 300 seconds for the currently selected host, store it, and
 * send it to the host by SMS. onCreate reads the selected host name from shared preferences, loads
 * that host's stored delay from DBhelp, and uses it to set the wheel and the label. The wheel
 * listeners keep the label in step with the wheel. Done recovers the number from the label, picks
 * a message prefix from the host's stored language code, saves the delay, and opens the messaging
 * app addressed to the host number. Replies come in through Reply and are passed through a handler
 * to a dialog, whose OK returns to SYSTEMActivity.
 */
package com.zallerel.control;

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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Delay extends BaseActivity {

	RelativeLayout TopBgLayout;
	Button cancle,done;
	TextView Account;
	ImageView Shadow;
	WheelView Second;
	TextView showvalue;
	String contant;
	DBhelp bhelp;
	SharedPreferences sp;
	myhandler handler;
	String ReciverMessage;
	ProgressDialog myprogress;						
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.delay);
		
		sp = getSharedPreferences(Constants.FileName, MODE_PRIVATE);
		
		inits();
		// onCreate runs on the main thread, so the handler is bound to the main looper and Dialog
		// runs there even when Reply is called from another thread.
		handler = new myhandler(Looper.myLooper());

		// LoadLayout sets params on the views that inits looked up, so it must come after inits.
		LoadLayout();

		bhelp = new DBhelp(Delay.this);
		Listen();

		// Strings doubles quotes in the host name because STATUE embeds it in a quoted literal. An
		// empty or null stored delay shows 0. Otherwise the stored digits pick the wheel item
		// directly, since the adapter starts at 0; for example "30" selects index 30, which shows
		// 30.
		String delay = bhelp.STATUE(Constants.DELAYTIME, Strings(filename()));
		if (delay==null||delay.equals("")) {
			showvalue.setText("0" + "  " + getResources().getString(R.string.Seconds));
			Second.setCurrentItem(0);
		}else {
			showvalue.setText(delay + "  " + getResources().getString(R.string.Seconds));
			Second.setCurrentItem(Integer.parseInt (delay));
		}

	}
	
	
	/**
	 * The currently selected host's name from the shared preferences file, or "" if none is
	 * stored.
	 */
	public String filename() {
		return sp.getString("name", "");
	}
	
	/**
	 * timeChanged is true only while a label update runs; timeScrolled is true from the start of a
	 * drag until it finishes.
	 */
	boolean timeChanged = false;
	// Scrolling flag
	private boolean timeScrolled = false;
	
	public void inits(){
		showvalue = (TextView) findViewById(R.id.textview);
		cancle = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		Account = (TextView) findViewById(R.id.account);
		Shadow = (ImageView) findViewById(R.id.shadow);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		Second = (WheelView) findViewById(R.id.second);
		// The range 0 to 300 is inclusive, and each item's index equals its seconds value.
		Second.setAdapter(new NumericWheelAdapter(0, 300));
		Second.setLabel("  "+getResources().getString(R.string.Seconds));
		Second.setVisibleItems(5);
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				
				// While a drag is in progress, change events leave the label alone, and
				// onScrollingFinished writes it once. Changes outside a drag, including
				// setCurrentItem in onCreate, update the label right away.
				if (!timeScrolled) {
					timeChanged = true;
					showvalue.setText(Second.getCurrentItem() + "  "
							+ getResources().getString(R.string.Seconds));

					timeChanged = false;
				}
			}
		};

		Second.addChangingListener(listener);
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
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
		Second.addScrollingListener(scrolledListener);
		

	}
	
	public void Listen(){
		
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Delay.this,SYSTEMActivity.class);
				
				startActivity(intent);
				
				Delay.this.finish();
			}
		});
		
		
		done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String showtime =showvalue.getText().toString();
                // The label reads "<n>  <Seconds text>", and removing every non-digit leaves n;
                // for example "45  Seconds" becomes "45".
                String delaytime = showtime.replaceAll("[^0-9]", "");
				
				// The language is stored per host as a numeric code string, and the chain below
				// matches it to a message prefix for that language.
				String language = bhelp.STATUE("language", Strings(filename()));
				
				
				String contant = null;
				
				// If no code matches, contant stays null and the SMS is opened with a null body
				// extra.
				if (language.equals("86")) {
					contant=MESSAGE.CDelayTimeSMS_zh+ delaytime ;
				}
				else if (language.equals("1")) {
					contant=MESSAGE.CDelayTimeSMS_en+ delaytime ;
				}else if (language.equals("7")) {
					contant=MESSAGE.CDelayTimeSMS_ru+ delaytime ;
				}else if (language.equals("33")) {
					contant=MESSAGE.CDelayTimeSMS_fr + delaytime;
				}else if (language.equals("49")) {
					contant=MESSAGE.CDelayTimeSMS_de + delaytime;
				}else if (language.equals("31")) {
					contant=MESSAGE.CDelayTimeSMS_nl + delaytime;
				}else if (language.equals("39")) {
					contant=MESSAGE.CDelayTimeSMS_it + delaytime;
				}else if (language.equals("34")) {
					contant=MESSAGE.CDelayTimeSMS_es + delaytime;
				}else if (language.equals("55")) {
					contant=MESSAGE.CDelayTimeSMS_pt + delaytime;
				}else if (language.equals("66")) {
					contant=MESSAGE.CDelayTimeSMS_th + delaytime;
				}else if (language.equals("351")) {
					contant=MESSAGE.CDelayTimeSMS_pt_pt + delaytime;
				}else if (language.equals("30")) {
					contant=MESSAGE.CDelayTimeSMS_gr + delaytime;
				}else if (language.equals("45")) {
					contant=MESSAGE.CDelayTimeSMS_da + delaytime;
				}else if (language.equals("46")) {
					contant=MESSAGE.CDelayTimeSMS_sw + delaytime;
				}else if (language.equals("47")) {
					contant=MESSAGE.CDelayTimeSMS_no + delaytime;
				}else if (language.equals("358")) {
					contant=MESSAGE.CDelayTimeSMS_fi + delaytime;
				}else if (language.equals("48")) {
					contant=MESSAGE.CDelayTimeSMS_pl + delaytime;
				}else if (language.equals("421")) {
					contant=MESSAGE.CDelayTimeSMS_sk + delaytime;
				}else if (language.equals("359")) {
					contant=MESSAGE.CDelayTimeSMS_bg + delaytime;
				}else if (language.equals("36")) {
					contant=MESSAGE.CDelayTimeSMS_hu + delaytime;
				}else if (language.equals("420")) {
					contant=MESSAGE.CDelayTimeSMS_cs + delaytime;
				}

				String phonenum = bhelp.STATUE("host_number", Strings(filename()));
				
				// The delay is saved before the messaging app opens, so it is stored whether or
				// not the user actually sends the SMS.
				bhelp.UPDATE(Constants.DELAYTIME, delaytime, Strings(filename()));
				
				// ACTION_SENDTO with an smsto: URI opens a messaging app with recipient and body
				// filled in; the user still has to send it.
				Uri uri = Uri.parse("smsto:"+phonenum);   

				Intent it = new Intent(Intent.ACTION_SENDTO, uri);   
				it.putExtra("sms_body", contant);   
				startActivity(it);

			}
		});
		
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to SYSTEMActivity. The method returns false without calling super for every
		// key, so no default key handling runs here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			startActivity(new Intent(Delay.this, SYSTEMActivity.class));

			Delay.this.finish();
		}
		return false;
	}
	
	public void LoadLayout() {

		// Each size comes from a fixed number and the screen's pixel width or height passed to the
		// Constant helpers. The cancel button is square with both sides derived from the width,
		// but its left margin uses the height helper.
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		int width = d.widthPixels;
		int height = d.heightPixels;

		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				Constant.GetWidth(101, width), Constant.GetWidth(101, width));
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelParams.leftMargin = Constant.GetHeight(15, height);
		cancle.setLayoutParams(cancelParams);

		RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101, width));
		doneParams.addRule(RelativeLayout.CENTER_VERTICAL);
		doneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.CENTER_VERTICAL);
		doneParams.rightMargin = Constant.GetWidth(30, width);
		done.setLayoutParams(doneParams);
		
		LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
				Constant.GetWidth(450, width),
				Constant.GetHeight( 90, height));
		valueParams.gravity = Gravity.CENTER;
		showvalue.setLayoutParams(valueParams);
		
		LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		accountParams.gravity = Gravity.CENTER;
		accountParams.topMargin = Constant.GetHeight(90, height);
		Account.setLayoutParams(accountParams);
		
		LinearLayout.LayoutParams topBgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				Constant.GetHeight(104, height));
		topBgParams.topMargin = Constant.GetHeight(20, height);
		TopBgLayout.setLayoutParams(topBgParams);

		LinearLayout.LayoutParams shadowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Constant.GetHeight(68, height));
		Shadow.setLayoutParams(shadowParams);
		

	}
	
	@SuppressWarnings("deprecation")
	public void Dialog() {
		LayoutInflater inflater = getLayoutInflater();

		View view = inflater.inflate(
				R.layout.dialog_1,
			(ViewGroup) findViewById(R.id.dialog_1));
		new AlertDialog.Builder(Delay.this).setView(view).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// The one-second wait runs on a background thread so the UI is not blocked, and
				// startActivity and finish are then called from that thread.
				new Thread(){
					public void run(){
						try {
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						Intent intent = new Intent(Delay.this, SYSTEMActivity.class);
						
						startActivity(intent);
						
						Delay.this.finish();
					}
				}.start();
			}
		}).show();

		TextView diaview = (TextView) view.findViewById(R.id.diaview);
		diaview.setText(ReciverMessage);


	}
	
	@Override
	void Reply(String message) {
		ReciverMessage = message;
		handler.sendEmptyMessage(10);
	}

	class myhandler extends Handler
	{

		public myhandler(Looper looper)
		{
			super(looper);


		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			// 10 is the only message code handled; any other code is ignored.
			if (msg.what == 10) {

				Dialog();
				
			}

		}

	}

	// Escapes single quotes for use inside SQL string literals
	public String Strings(String ss){
		String PATTERN = "'";
		String REPLACE = "''";

		ss = ss.replace(PATTERN, REPLACE);
		return ss;
	}
	
	int a = 0;

	
}
