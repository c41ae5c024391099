/*
 * Shows a two-choice screen that turns the password lock on or off. onCreate reads the stored
 * "words" preference and posts a message to myhandler, which shows the arrow beside the matching
 * row. Tapping a row posts the same kind of message, saves the "flag" preference and moves on to
 * ShowPassword (on) or ReShowPassword (off). Cancel and the back key both return to ShowEdit.
 * LayoutParams sizes the found views from the screen's pixel dimensions, so FindView must run
 * first.
 */
package com.zallerel.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("RtlHardcoded")
public class Passwordison extends BaseActivity {

	Button Cancel ,Done;
	RelativeLayout TopBgLayout;
	FrameLayout Frame1 ,Frame2;
	TextView Textview1 ,Textview2 , PasswordLock;
	ImageView Rarrow1 , Rarrow2 ;
	myhandler handler;
	SharedPreferences sp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.passwordison);
		// The handler is bound to the looper of the thread running onCreate, so handleMessage can
		// touch the arrow views. It must exist before the first sendMessage below.
		handler = new myhandler(Looper.myLooper());
		// FindView must come before SetListener and LayoutParams, because both use the views it
		// assigns. sp is only set after the listeners are attached, which works because they read
		// it only when clicked.
		FindView();
		SetListener();
		LayoutParams();
		sp = getSharedPreferences(Constants.FileName, Context.MODE_PRIVATE);
		// A non-empty stored "words" value selects state 1 (on). A missing or empty value selects
		// 2 (off).
		int key = sp.getString("words", "").length() > 0 ? 1 : 2;
		// The initial arrow state goes through the handler instead of being set directly, so
		// startup and both row clicks share one switch.
		Message msg = new Message();
		msg.what = key;
		handler.sendMessage(msg);
	}
	private void FindView(){
		Cancel = (Button) findViewById(R.id.cancel);
		Done = (Button) findViewById(R.id.done);
		Textview1 = (TextView) findViewById(R.id.texton);
		Textview2 = (TextView) findViewById(R.id.textoff);
		Rarrow1 = (ImageView) findViewById(R.id.on);
		Rarrow2 = (ImageView) findViewById(R.id.off);
		Frame1 = (FrameLayout) findViewById(R.id.framelayout1);
		Frame2 = (FrameLayout) findViewById(R.id.framelayout2);
		PasswordLock = (TextView) findViewById(R.id.Lock);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
	}
	/**
	 * Each row handler marks its arrow and saves its choice with commit, a synchronous write. It
	 * then finishes this activity so the activity is not left on the back stack.
	 */
	private void SetListener(){
		Frame1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				sp.edit().putBoolean("flag", true).commit();
				Intent intent = new Intent(Passwordison.this, ShowPassword.class);
				startActivity(intent);
				Passwordison.this.finish();
			}
		});
		Frame2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 2;
				handler.sendMessage(msg);
				sp.edit().putBoolean("flag", false).commit();
				// Turning the lock off also resets the integer "key" preference to 0, in its own
				// commit.
				sp.edit().putInt("key", 0).commit();
				Intent intent = new Intent(Passwordison.this, ReShowPassword.class);
				startActivity(intent);
				Passwordison.this.finish();
			}
		});
		Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(Passwordison.this, ShowEdit.class);
				startActivity(intent);
				Passwordison.this.finish();
			}
		});
	}
	/**
	 * A message with what 1 shows Rarrow1 and what 2 shows Rarrow2, hiding the other arrow; any
	 * other value is ignored. INVISIBLE keeps the hidden arrow's space, so the rows don't shift.
	 */
	class myhandler extends Handler{

		public myhandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Rarrow1.setVisibility(View.VISIBLE);
				Rarrow2.setVisibility(View.INVISIBLE);
				break;
			case 2:
				Rarrow2.setVisibility(View.VISIBLE);
				Rarrow1.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
		}
	
		
	}
	private void LayoutParams(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		LinearLayout.LayoutParams topBgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(104,heightPixels));
		topBgParams.topMargin = Constant.GetHeight(20, heightPixels);
		TopBgLayout.setLayoutParams(topBgParams);
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(Constant.GetWidth(101,widthPixels), Constant.GetHeight(101,heightPixels));
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelParams.leftMargin = Constant.GetHeight(15, heightPixels);
		Cancel.setLayoutParams(cancelParams);
		RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101,widthPixels));
		doneParams.addRule(RelativeLayout.CENTER_VERTICAL);
		doneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
		doneParams.rightMargin = Constant.GetWidth(30, widthPixels);
		Done.setLayoutParams(doneParams);
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel. At 720 px
		// wide: 720*0.04027 = 28.99, plus 0.5 is 29.49, cast to 29.
		int  scale1 = (int)(widthPixels * 0.04027f + 0.5f);
		int scale3 = (int)(heightPixels * 0.01796875f + 0.5f);
		// Both arrows share one params object and both texts share another, so a change to either
		// applies to both rows.
		FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(scale1,scale3);
		arrowParams.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		// scale2 is both the arrows' right margin and the texts' left margin, which gives each row
		// equal insets; at 720 px it is 30.
		int scale2 = (int)(widthPixels * 0.0417f + 0.5f);
		arrowParams.rightMargin = scale2;
		Rarrow1.setLayoutParams(arrowParams);
		Rarrow2.setLayoutParams(arrowParams);
		FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
		textParams.leftMargin = scale2;
		Textview1.setLayoutParams(textParams);
		Textview2.setLayoutParams(textParams);
		// scale1 is reused here as the row height: at 1280 px tall, 110.4 + 0.5 gives 110. Below
		// it becomes the lock label's top margin, 64 at that height.
		scale1 = (int)(heightPixels * 0.08625f + 0.5f);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, scale1);
		frameParams.gravity = Gravity.CENTER;
		Frame1.setLayoutParams(frameParams);
		Frame2.setLayoutParams(frameParams);
		LinearLayout.LayoutParams lockParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lockParams.gravity = Gravity.CENTER;
		scale1 = (int)(heightPixels * 0.05f + 0.5f);
		lockParams.topMargin = scale1;
		PasswordLock.setLayoutParams(lockParams);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to ShowEdit, the same target as Cancel. False is returned for every key,
		// so no key is reported as handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(this, ShowEdit.class);
			startActivity(intent);
			Passwordison.this.finish();
		}
		return false;
	}
	
	
}
