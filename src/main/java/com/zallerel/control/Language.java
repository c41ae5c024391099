/*
 * Shows a list of 21 languages, highlights the chosen row, and on Done saves the choice and opens
 * an SMS composer with a four-digit code. onCreate builds and sizes the views, wires the
 * listeners, then reads the current language code from the database row keyed by the saved name
 * and restores the highlighted index. Each row tap commits a numeric code to the "value"
 * preference, sets IsChoose and posts message 1, which repaints every row. Done saves the index,
 * zero-pads the code, writes it to the database and prefills an SMS to the row's host number.
 * Reply posts message 10, which shows a dialog and then returns to SYSTEMActivity.
 */
package com.zallerel.control;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltazo.entity.GShare;

/**
 * 软件语言选择界面
 */
public class Language extends BaseActivity{
	TextView Account;
	Button Cancel,Finish;
	/**
	 * ShowText and ShowView are parallel arrays: index i is the same language row in both, in
	 * IsChoose, and in the listener that sets IsChoose to i.
	 */
	TextView[] ShowText = new TextView[21];
	ImageView[] ShowView = new ImageView[21];
	RelativeLayout TopBgLayout;
	FrameLayout TopMargin;
	DBhelp bhelp;
	/**
	 * Set by Reply and read by Dialog when message 10 is handled, so it must be assigned before
	 * the message is posted.
	 */
	String ReciverMessage = null;
	ProgressDialog myprogress;
	SharedPreferences preferences;
	myhandler handler;
	/**
	 * Index into ShowText/ShowView of the highlighted row. Only values 0 to 20 highlight a row.
	 * Any other value leaves every row unhighlighted.
	 */
	int IsChoose= 0;
	/**
	 * Language code from the database row for this name. Done compares it with the tapped code and
	 * falls back to it when no known code was tapped.
	 */
	String storedValue;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.language);
		
		
		bhelp = new DBhelp(this);
		preferences = getSharedPreferences(Constants.FileName,MODE_PRIVATE);
		
		
		
		// The handler is bound to the looper of the thread running onCreate, the UI thread. Work
		// posted to it from Reply or the row listeners therefore touches views on that thread.
		handler = new myhandler(Looper.myLooper());
		
		
		// FindView must run first, because LayoutParams and Listeners dereference the view fields
		// it fills. If the order changes, they throw NullPointerException.
		FindView();
		LayoutParams();
		Listeners();
		
		//获得语言数据库的当前语言值
		storedValue = bhelp.STATUE("language", Strings(filename()));
		// IsChoose is the row index restored from the last Done tap, and it defaults to 1 (the
		// English row) when nothing is saved. storedValue, read just above, is the language code
		// stored in the database row keyed by filename(). It is compared against the tapped code
		// later in FINISH.
		IsChoose = preferences.getInt("choose", 1);
		// what=1 makes the handler repaint all rows from IsChoose. This shows the restored
		// selection as soon as the screen opens.
		Message messages = new Message();
		messages.what=1;
		handler.sendMessage(messages);
		
	}
	
	
	/**
	 * Returns "" when no "name" has been saved. Callers pass the result through Strings before
	 * using it as the database key.
	 */
	public String filename(){
		//获得喜爱的图标文件的名称
		return preferences.getString("name", "");
	}
	
	

	/**
	 * The order here fixes the index of each language. The IsChoose value in each row listener and
	 * the default of 1 for English depend on it, so reordering means updating both.
	 */
	public void FindView(){
		Cancel = (Button) findViewById(R.id.cancel);
		Finish = (Button) findViewById(R.id.done);
		ShowText[0] = (TextView) findViewById(R.id.chinese);
		ShowText[1] = (TextView) findViewById(R.id.english);
		ShowText[2] = (TextView) findViewById(R.id.french);
		ShowText[3] = (TextView) findViewById(R.id.russian);
		ShowText[4] = (TextView) findViewById(R.id.deutsch);
		ShowText[5] = (TextView) findViewById(R.id.dutch);
		ShowText[6] = (TextView) findViewById(R.id.italian);
		ShowText[7] = (TextView) findViewById(R.id.spanish);
		ShowText[8] = (TextView) findViewById(R.id.portugues);
		ShowText[9] = (TextView) findViewById(R.id.thai);
		ShowText[10] = (TextView) findViewById(R.id.bxportugues);
		ShowText[11] = (TextView) findViewById(R.id.xila);
		ShowText[12] = (TextView) findViewById(R.id.Swedish);
		ShowText[13] = (TextView) findViewById(R.id.Norwegian);
		ShowText[14] = (TextView) findViewById(R.id.Finnish);
		ShowText[15] = (TextView) findViewById(R.id.Dansk);
		ShowText[16] = (TextView) findViewById(R.id.Polski);
		ShowText[17] = (TextView) findViewById(R.id.Slovensky);
		ShowText[18] = (TextView) findViewById(R.id.Bulgarian);
		ShowText[19] = (TextView) findViewById(R.id.Magyar);
		ShowText[20] = (TextView) findViewById(R.id.Cesky);
		
		
		
		ShowView[0] = (ImageView) findViewById(R.id.chi);
		ShowView[1] = (ImageView) findViewById(R.id.eng);
		ShowView[2] = (ImageView) findViewById(R.id.fre);
		ShowView[3] = (ImageView) findViewById(R.id.rus);
		ShowView[4] = (ImageView) findViewById(R.id.deu);
		ShowView[5] = (ImageView) findViewById(R.id.dut);
		ShowView[6] = (ImageView) findViewById(R.id.ita);
		ShowView[7] = (ImageView) findViewById(R.id.span);
		ShowView[8] = (ImageView) findViewById(R.id.port);
		ShowView[9] = (ImageView) findViewById(R.id.th);
		ShowView[10] = (ImageView) findViewById(R.id.bxport);
		ShowView[11] = (ImageView) findViewById(R.id.xi);
		ShowView[12] = (ImageView) findViewById(R.id.swe);
		ShowView[13] = (ImageView) findViewById(R.id.nor);
		ShowView[14] = (ImageView) findViewById(R.id.fin);
		ShowView[15] = (ImageView) findViewById(R.id.dan);
		ShowView[16] = (ImageView) findViewById(R.id.pol);
		ShowView[17] = (ImageView) findViewById(R.id.slo);
		ShowView[18] = (ImageView) findViewById(R.id.bul);
		ShowView[19] = (ImageView) findViewById(R.id.mag);
		ShowView[20] = (ImageView) findViewById(R.id.ces);
		
		
		
		Account = (TextView) findViewById(R.id.account);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		TopMargin = (FrameLayout) findViewById(R.id.topmargin);
		
	}
	

	
	@SuppressLint("RtlHardcoded")
	public void LayoutParams(){	
		
		//按屏幕尺寸计算各控件大小
				DisplayMetrics dm = new DisplayMetrics();    
				// All sizes below are pixels derived from the current screen width and height, so
				// the layout scales with the display rather than using fixed dp values.
				getWindowManager().getDefaultDisplay().getMetrics(dm);   
				int Width = dm.widthPixels;
				int Height = dm.heightPixels;
				
				LinearLayout.LayoutParams TopBgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(104f,Height));
				TopBgLayoutParams.topMargin = Constant.GetHeight(20f, Height);
				TopBgLayout.setLayoutParams(TopBgLayoutParams);
				
				
				
				// Both sides are computed from the width, so the Cancel button stays square on any
				// aspect ratio.
				RelativeLayout.LayoutParams CancelParams = new RelativeLayout.LayoutParams(Constant.GetWidth(101f,Width), Constant.GetWidth(101f,Width));
				CancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
				CancelParams.leftMargin = Constant.GetHeight(15f, Height);
				Cancel.setLayoutParams(CancelParams);
				
				RelativeLayout.LayoutParams FinishParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101f,Width));
				FinishParams.addRule(RelativeLayout.CENTER_VERTICAL);
				FinishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL);
				FinishParams.rightMargin = Constant.GetWidth(30f, Width);
				Finish.setLayoutParams(FinishParams);
				
				
				
				// One LayoutParams instance is shared by all 21 text rows. Changing it for one row
				// changes every row.
				FrameLayout.LayoutParams ShowTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, Constant.GetHeight(120f,Height));
				ShowTextParams.gravity = Gravity.CENTER_VERTICAL;
				for(int i=0;i<ShowText.length;i++){
					ShowText[i].setLayoutParams(ShowTextParams);
				}
						
						
						
						
			
				
				
				// The check icon is sized inline, and the +0.5 before the cast rounds to the
				// nearest pixel. On a 720x1280 screen: 0.04027*720 = 28.99, +0.5 gives 29;
				// 0.01796875*1280 = 23.0, +0.5 gives 23. The icon is 29x23. Like the text params,
				// one instance is shared by every icon.
				FrameLayout.LayoutParams ShowViewParams = new FrameLayout.LayoutParams((int)(0.04027f*Width+0.5f), (int)(0.01796875f*Height+0.5f));
				ShowViewParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
				ShowViewParams.rightMargin = Constant.GetWidth(50f, Width);
				for(int i=0 ;i<ShowView.length;i++){
					ShowView[i].setLayoutParams(ShowViewParams);
				}

				LinearLayout.LayoutParams AccountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				AccountParams.topMargin = Constant.GetHeight(90f, Height);
				Account.setLayoutParams(AccountParams);
		
		
	}
	
	
	
	
	
	
	
	
	/**
	 * Done uses a touch listener rather than a click listener, so its action fires on finger-down
	 * instead of after release.
	 */
	public void Listeners(){
		Cancel.setOnClickListener(CANCEL);
		Finish.setOnTouchListener(FINISH);
		
		ShowText[0].setOnClickListener(CHINESE);
		ShowText[1].setOnClickListener(ENGLISH);
		ShowText[2].setOnClickListener(FRENCH);
		ShowText[3].setOnClickListener(RUSSIAN);
		ShowText[4].setOnClickListener(DEUTSH);
		ShowText[5].setOnClickListener(DUTCH);
		ShowText[6].setOnClickListener(ITALIAN);
		ShowText[7].setOnClickListener(SPANISH);
		ShowText[8].setOnClickListener(PORTUGUES);
		ShowText[9].setOnClickListener(THAI);
		ShowText[10].setOnClickListener(BXPORTUGUES);
		ShowText[11].setOnClickListener(XILAYU);
		ShowText[12].setOnClickListener(SWEDISH);
		ShowText[13].setOnClickListener(NORWEGIAN);
		ShowText[14].setOnClickListener(FINNISH);
		ShowText[15].setOnClickListener(DANSK);
		ShowText[16].setOnClickListener(POLSKI);
		ShowText[17].setOnClickListener(SLOVENSKY);
		ShowText[18].setOnClickListener(BULHARIAN);
		ShowText[19].setOnClickListener(MAGYAR);
		ShowText[20].setOnClickListener(CESKY);
	}
	
	
	
	@Override
	void Reply(String message) {
		ReciverMessage = message;
		handler.sendEmptyMessage(10);
	}

	/**
	 * 1：刷新语言的选中状态；10：弹出提示对话框
	 */
	class myhandler extends Handler{

		public myhandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Case 10 shows the reply dialog. Case 1 repaints the rows. Other codes are ignored.
			switch (msg.what) {
			case 10:	
				Dialog();
				break;
			case 1:
				// Exactly one row gets the selected colours and a visible check icon. The rest are
				// reset every time, so earlier highlights never linger.
				for(int i=0;i<ShowText.length;i++){
					if(i==IsChoose){
						//选中的语言高亮显示，并显示勾选图标
						ShowText[i].setBackgroundResource(R.color.trans);
						ShowText[i].setTextColor(getResources().getColor(R.color.whitecolor));
						ShowView[i].setVisibility(View.VISIBLE);
						
					}else{
						ShowText[i].setBackgroundResource(R.color.backgroundcolor);
						ShowText[i].setTextColor(getResources().getColor(R.color.sliptextcolor));
						ShowView[i].setVisibility(View.INVISIBLE);
					}
				}
				break;

			default:
				break;
			}
		}
		
	}
	
	

	

	
	
	
	
	
	
	
	//返回系统设置界面
	private OnClickListener CANCEL = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
				// Returns without writing the database or "choose". Row taps have already
				// committed their code to "value", and Cancel leaves that preference as it is.
				Intent intent = new Intent(Language.this,SYSTEMActivity.class);
				startActivity(intent);
				finish();
			
		}
	};
	
	@SuppressLint("ClickableViewAccessibility")
	private OnTouchListener FINISH = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Work happens only on ACTION_DOWN. Returning true for every event consumes the whole
			// gesture, so UP and MOVE do nothing.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {	
				// Saving the index lets the next onCreate restore the same highlighted row.
				preferences.edit().putInt("choose", IsChoose).commit();
				// The code of the last tapped row, or "" if no row has ever been tapped.
				String value = preferences.getString("value", "");
				String ChangeValue = null;
				String NewValue = null;
				// Runs only when the tapped code differs from the language stored in the database
				// for this name.
				if(!value.equals(storedValue)){
					//清空ShareFile的内容
					GShare.getClearShare(Language.this, filename());
				}
				// Each of the 21 known codes is zero-padded to four digits and kept as NewValue.
				// For example, "7" becomes "0007" and "351" becomes "0351".
				if(value.equals("86")){
					ChangeValue ="0086";
					NewValue = value;
				}else if (value.equals("1")){
					ChangeValue ="0001";
					NewValue = value;
				}else if (value.equals("7")){
					ChangeValue ="0007";
					NewValue = value;
				}else if (value.equals("49")){
					ChangeValue ="0049";
					NewValue = value;
				}else if (value.equals("33")){
					ChangeValue ="0033";
					NewValue = value;					
				}else if(value.equals("31")){
					ChangeValue ="0031";
					NewValue = value;					
				}else if(value.equals("39")){
					ChangeValue ="0039";
					NewValue = value;					
				}else if(value.equals("34")){
					ChangeValue ="0034";
					NewValue = value;					
				}else if(value.equals("55")){
					ChangeValue ="0055";
					NewValue = value;					
				}else if(value.equals("66")){
					ChangeValue ="0066";
					NewValue = value;					
				}else if(value.equals("351")){
					ChangeValue ="0351";
					NewValue = value;					
				}else if(value.equals("30")){
					ChangeValue ="0030";
					NewValue = value;					
				}else if(value.equals("45")){
					ChangeValue ="0045";
					NewValue = value;					
				}else if(value.equals("46")){
					ChangeValue ="0046";
					NewValue = value;					
				}else if(value.equals("47")){
					ChangeValue ="0047";
					NewValue = value;					
				}else if(value.equals("358")){
					ChangeValue ="0358";
					NewValue = value;					
				}else if(value.equals("48")){
					ChangeValue ="0048";
					NewValue = value;					
				}else if(value.equals("421")){
					ChangeValue ="0421";
					NewValue = value;					
				}else if(value.equals("359")){
					ChangeValue ="0359";
					NewValue = value;					
				}else if(value.equals("36")){
					ChangeValue ="0036";
					NewValue = value;					
				}else if(value.equals("420")){
					ChangeValue ="0420";
					NewValue = value;					
				}
				else{
					// Reached when "value" is "" or not in the list. The stored language is resent
					// unchanged, padded by NotChange. NotChange calls length() on its argument, so
					// storedValue must be non-null here.
					ChangeValue = NotChange(storedValue);
					NewValue = storedValue;
				}
				
				// The database row is updated before host_number is read from the same row keyed
				// by the same escaped name.
				bhelp.UPDATE("language", NewValue, Strings(filename()));
				// A smsto: URI with ACTION_SENDTO and the "sms_body" extra opens an SMS app
				// addressed to the host number with the code prefilled. The user still sends it,
				// and this activity stays open.
				Uri uri = Uri.parse("smsto:"+bhelp.STATUE("host_number", Strings(filename())));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				intent.putExtra("sms_body", ChangeValue);
				startActivity(intent);
			}
			
			return true;
		}
	};
	/**
	 * Every row listener follows the same three steps: commit the language code to "value", set
	 * IsChoose to its row index, and post what=1 to repaint. Index 0 here is ShowText[0].
	 */
	public OnClickListener CHINESE = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "86").commit();
			IsChoose = 0;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};

	/**
	 * Index 1 is also the default that onCreate restores when "choose" has never been saved.
	 */
	public OnClickListener ENGLISH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "1").commit();
			IsChoose = 1;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener RUSSIAN = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "7").commit();
			IsChoose = 3;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener DUTCH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "31").commit();
			IsChoose = 5;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener ITALIAN = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "39").commit();
			IsChoose = 6;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener FRENCH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "33").commit();
			IsChoose = 2;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener SPANISH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "34").commit();
			IsChoose = 7;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	
	/**
	 * "351" is a three-digit code. Done pads it with a single zero to "0351".
	 */
	public OnClickListener PORTUGUES = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "351").commit();
			IsChoose = 8;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener THAI = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "66").commit();
			IsChoose = 9;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	
	
	//PortugueseBrazil
	public OnClickListener BXPORTUGUES = new OnClickListener() {
		
		// Code "55" and index 10 belong to the bxportugues row found in FindView.
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "55").commit();
			IsChoose = 10;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	//西腊语 Greek
	public OnClickListener XILAYU = new OnClickListener() {
		
		// Code "30" and index 11 belong to the xila row.
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "30").commit();
			IsChoose = 11;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener SWEDISH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "46").commit();
			IsChoose = 12;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener NORWEGIAN = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "47").commit();
			IsChoose = 13;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener FINNISH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "358").commit();
			IsChoose = 14;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	//Dansk ,Denmark Danish
	public OnClickListener DANSK = new OnClickListener() {
		
		// Code "45" and index 15 belong to the Dansk row.
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "45").commit();
			IsChoose = 15;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	/**
	 * Index 4 is declared out of order here. What matters is that it matches ShowText[4], the
	 * deutsch row.
	 */
	public OnClickListener DEUTSH = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "49").commit();
			IsChoose = 4;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener POLSKI = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "48").commit();
			IsChoose = 16;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener SLOVENSKY = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "421").commit();
			IsChoose = 17;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener BULHARIAN = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "359").commit();
			IsChoose = 18;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	public OnClickListener MAGYAR = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "36").commit();
			IsChoose = 19;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	/**
	 * Index 20 is the last slot, equal to ShowText.length - 1. Adding a language means growing
	 * both arrays and extending the Done code chain.
	 */
	public OnClickListener CESKY = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			preferences.edit().putString("value", "420").commit();
			IsChoose = 20;
			Message messages = new Message();
			messages.what=1;
			handler.sendMessage(messages);
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like Cancel and leaves without saving.
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			
			Intent intent = new Intent(Language.this,SYSTEMActivity.class);
			startActivity(intent);
			finish();
		}
		// Returns false for every key, including Back, so the key event is never reported as
		// consumed.
		return false;
		
	}
	
	
	
	
	/**
	 * Shows the text stored by Reply in a custom-view dialog. Pressing OK starts a thread that
	 * waits one second, then opens SYSTEMActivity and finishes this screen.
	 */
	public void Dialog(){
		LayoutInflater inflater = getLayoutInflater();
		
		View layout = inflater.inflate(R.layout.dialog_1, (ViewGroup) findViewById(R.id.dialog_1));
		AlertDialog.Builder builder = new AlertDialog.Builder(Language.this);
		builder.setView(layout).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new Thread(){
					public void run() {
						try {
							// If the sleep is interrupted, the stack trace is printed and
							// navigation still happens straight away.
							sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						Intent intent = new Intent(Language.this,SYSTEMActivity.class);
						startActivity(intent);
						finish();
					};
				}.start();
				
				
			}
		}).show();
		
		// The text is set after show(). layout is the same view the dialog displays, so the
		// message still appears in it.
		TextView tv = (TextView) layout.findViewById(R.id.diaview);
		tv.setText(ReciverMessage);
	}
	
	
	
	/**
	 * Doubles every single quote so the name can sit inside a single-quoted SQL literal. For
	 * example, a'b becomes a''b.
	 */
	public String Strings(String Strings){
		return Strings.replace("\'", "\'\'");
	}
	
	
	
	
	/**
	 * Left-pads a one- to three-character code with zeros to four characters: "1" becomes "0001",
	 * "86" becomes "0086", "420" becomes "0420". Any other length, including "" and four or more
	 * characters, returns null, which then becomes the SMS body.
	 */
	public String NotChange(String Changes){
		String ChangeS = null;
		if(Changes.length()==1){
			ChangeS ="000"+Changes;
		}else if(Changes.length()==2){
			ChangeS ="00"+Changes;
		}
		else if(Changes.length()==3){
			ChangeS ="0"+Changes;
		}
		return ChangeS;
		
		
	}
	
	
	
	
	
	
}
