/*
 * Shows a three-page swipeable control screen for one stored account: page one sends fixed SMS
 * bodies (arm, disarm, at home, message, monitor, info) to the host number read from DBhelp, and
 * pages two and three list eleven settings rows that open other activities. onCreate inflates the
 * pages, binds every widget into fields and arrays, sizes them in LayoutParams, wires handlers in
 * Listeners, then restores the last page and the stored armed state. The account key comes from
 * the "name" preference and is quote-doubled by Strings before each DBhelp call, while the "item"
 * preference carries the current page between visits. Text passed to Reply is shown in a dialog
 * through MessageHandler.
 */
package com.zallerel.control;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Widgets from all three pages are held in fields so that onCreate, LayoutParams and Listeners can
 * work on them without looking them up again.
 */
public class SYSTEMActivity extends BaseActivity {
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private View layout1,layout2,layout3;
	private ImageView imageView,imageView1;
	private ImageView[] imageViews;
	ImageView onecard,language,password,username,delay,volandtime,
	DeleteRfid,callandmessage,Rfidnum,changezone,alonedelay;
	Button Arm,Disarm,Athome,message,phone,Back1,Back2,Back3;
	Button Info1,Info2,Info3,EnterIpc;
	private ViewGroup main,group;
	LayoutInflater inflater;
	/**
	 * Indexes 0 to 5 are rows on page two and 6 to 10 are rows on page three. Arrow and
	 * showTextView use the same index for the same row, and EnterNextUI compares against entries
	 * 7, 8 and 10.
	 */
	FrameLayout[] Framelayout = new FrameLayout[11];// 11 Layout
	ImageView[] Arrow = new ImageView[11];// 11 Arrow
	DBhelp bhelp;
	MessageHandler handler;
	/**
	 * Reply overwrites this before it posts the message that leads to Dialog.
	 */
	String ReciverMessage = "123";
	TextView[] showTextView = new TextView[11];
	/**
	 * Page to open on start, read from the "item" preference in onCreate.
	 */
	int currentItem=0;
	TextView BTarm,BTdisarm,BTathome,BTmessage,BTmonitor;
	SharedPreferences preferences;
	Button phones;
	/**
	 * The pages are inflated with a null parent, so their views exist before setContentView. Each
	 * findViewById searches only the page it is called on, so a lookup must use the page that owns
	 * the id. LayoutParams runs before Listeners so that density is set before any touch;
	 * otherwise the row handler would use the 1.5 default.
	 */
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉程序标题
		preferences = this.getSharedPreferences(Constants.FileName,MODE_PRIVATE);
		// Bound to the looper of the thread running onCreate, so messages posted by Reply are
		// handled on that thread.
		handler = new MessageHandler(Looper.myLooper());
		bhelp = new DBhelp(this);
		
		inflater = this.getLayoutInflater();
		pageViews = new ArrayList<View>();
		layout1 = inflater.inflate(R.layout.layout1, null);
		layout2 = inflater.inflate(R.layout.layout2, null);
		layout3 = inflater.inflate(R.layout.layout3, null);
		pageViews.add(layout1);
		pageViews.add(layout2);
		pageViews.add(layout3);
		
		/** Back */
		Back1 = (Button) layout1.findViewById(R.id.back1);
		Back2 = (Button) layout2.findViewById(R.id.back2);
		Back3 = (Button) layout3.findViewById(R.id.back3);

		Info1= (Button) layout1.findViewById(R.id.info1);
		Info2= (Button) layout2.findViewById(R.id.info2);
		Info3= (Button) layout3.findViewById(R.id.info3);
		
		/** UI-1 */
		EnterIpc = (Button) layout1.findViewById(R.id.enteripc);

		/** UI-2 */
		DeleteRfid = (ImageView)layout2.findViewById(R.id.picdeleterfid);
		language = (ImageView)layout2.findViewById(R.id.piclanguage);
		callandmessage = (ImageView)layout2.findViewById(R.id.picstoreno);
		Rfidnum = (ImageView)layout2.findViewById(R.id.picreminder);
		onecard = (ImageView)layout2.findViewById(R.id.piconecard);
		changezone = (ImageView)layout2.findViewById(R.id.picchangezonename);
		
		/** UI-3 */
		username = (ImageView)layout3.findViewById(R.id.picusername);
		delay = (ImageView)layout3.findViewById(R.id.picdelaytime);
		volandtime = (ImageView)layout3.findViewById(R.id.picvolandtime);
		password = (ImageView)layout3.findViewById(R.id.picpassword);
		alonedelay = (ImageView)layout3.findViewById(R.id.picalonedelay);
		
		/** 11 Frame */
		Framelayout[0] = (FrameLayout)layout2.findViewById(R.id.language);
		Framelayout[1] = (FrameLayout)layout2.findViewById(R.id.storeno);
		Framelayout[2] = (FrameLayout)layout2.findViewById(R.id.reminder);
		Framelayout[3] = (FrameLayout)layout2.findViewById(R.id.deleterfid);
		Framelayout[4] = (FrameLayout)layout2.findViewById(R.id.onecard);
		Framelayout[5] = (FrameLayout)layout2.findViewById(R.id.changezonename);
		//--------------------------------------------------------------
		Framelayout[6] = (FrameLayout)layout3.findViewById(R.id.username);
		Framelayout[7] = (FrameLayout)layout3.findViewById(R.id.delaytime);
		Framelayout[8] = (FrameLayout)layout3.findViewById(R.id.volandtime);
		Framelayout[9] = (FrameLayout)layout3.findViewById(R.id.password);
		Framelayout[10] = (FrameLayout)layout3.findViewById(R.id.alonedelay);
		
		/** 11 Arrow-picture */
		Arrow[0] = (ImageView)layout2.findViewById(R.id.arrow1);
		Arrow[1] = (ImageView)layout2.findViewById(R.id.arrow2);
		Arrow[2] = (ImageView)layout2.findViewById(R.id.arrow3);
		Arrow[3] = (ImageView)layout2.findViewById(R.id.arrow4);
		Arrow[4] = (ImageView)layout2.findViewById(R.id.arrow5);
		Arrow[5] = (ImageView)layout2.findViewById(R.id.arrow6);
		Arrow[6] = (ImageView)layout3.findViewById(R.id.arrow7);
		Arrow[7] = (ImageView)layout3.findViewById(R.id.arrow8);
		Arrow[8] = (ImageView)layout3.findViewById(R.id.arrow9);
		Arrow[9] = (ImageView)layout3.findViewById(R.id.arrow10);
		Arrow[10] = (ImageView)layout3.findViewById(R.id.arrow11);
		
		/** 5 Button */
		Arm = (Button) layout1.findViewById(R.id.arm);
		Disarm = (Button) layout1.findViewById(R.id.disarm);
		Athome = (Button) layout1.findViewById(R.id.athome);
		message = (Button) layout1.findViewById(R.id.leavemess);
		phones = (Button) layout1.findViewById(R.id.monitors);
		phone = (Button) layout1.findViewById(R.id.monitor);
		
		/** 5 TextView */
		BTarm = (TextView) layout1.findViewById(R.id.btarm);
		BTdisarm = (TextView) layout1.findViewById(R.id.btdisarm);
		BTathome = (TextView) layout1.findViewById(R.id.btathome);
		BTmessage = (TextView) layout1.findViewById(R.id.btmessage);
		BTmonitor = (TextView) layout1.findViewById(R.id.btmonitor);
		
		/** 11 TextView-Show */
		showTextView[0] =(TextView) layout2.findViewById(R.id.textlanguage);
		showTextView[1] =(TextView) layout2.findViewById(R.id.textcallandmessage);
		showTextView[2] =(TextView) layout2.findViewById(R.id.textreminder);
		showTextView[3] =(TextView) layout2.findViewById(R.id.textrfid);
		showTextView[4] =(TextView) layout2.findViewById(R.id.textonecard);
		showTextView[5] =(TextView) layout2.findViewById(R.id.textchangezonename);
		//---------------------------------------------------------------------------------
		showTextView[6] =(TextView) layout3.findViewById(R.id.textusername);
		showTextView[7] =(TextView) layout3.findViewById(R.id.textdelaytime);
		showTextView[8] =(TextView) layout3.findViewById(R.id.textvolandtime);
		showTextView[9] =(TextView) layout3.findViewById(R.id.textpassword);
		showTextView[10] =(TextView) layout3.findViewById(R.id.textalonedelay);
		// One indicator dot per page, filled in by the loop below.
		imageViews = new ImageView[pageViews.size()];

		// 轮播
		main = (ViewGroup) inflater.inflate(R.layout.main, null);
		group = (ViewGroup) main.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) main.findViewById(R.id.guidePages);
		imageView1=(ImageView)main.findViewById(R.id.backview0);

		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(SYSTEMActivity.this);
			DisplayMetrics outMetrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			int width = outMetrics.widthPixels;
			float k = 0.03175f;
			// The dot side is 3.175% of the screen width, rounded to the nearest pixel. A 1080 px
			// wide screen gives 0.03175 × 1080 = 34.29, plus 0.5 is 34.79, which is cast to 34.
			int dip = (int) ((k * width) + 0.5f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip, dip);
			layoutParams.rightMargin = 10;
			imageView.setLayoutParams(layoutParams);
			imageViews[i] = imageView;

			// point_b marks the selected page and point_a the others, the same pair that
			// onPageSelected uses.
			if (i == 0) {
				// 默认选中第一张图片
				imageViews[i].setBackgroundResource(R.drawable.point_b);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.point_a);
			}
			group.addView(imageViews[i]);
		}
		setContentView(main);
		viewPager.setAdapter(new GuidePageAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		// Falls back to page 0 when no "item" was stored. The back buttons store 0 before leaving,
		// so only leaving another way keeps the page.
		currentItem = preferences.getInt("item", 0);
		viewPager.setCurrentItem(currentItem);
		LayoutParams();// 定义适应不同屏幕的布局
		Listeners();
		// The device language code picks a string stored under "language" and an int stored under
		// "choose". Any language not listed keeps "1" and 1, the same as "en".
		String a = Locale.getDefault().getLanguage();
		String language = "1";
		int ch = 1;
		if (a.equals("en")) {
			language = "1";
			ch = 1;
		} else if (a.equals("fr")) {
			language = "33";
			ch = 2;
		} else if (a.equals("ru")) {
			language = "7";
			ch = 3;
		} else if (a.equals("de")) {
			language = "49";
			ch = 4;
		} else if (a.equals("nl")) {
			language = "31";
			ch = 5;
		} else if (a.equals("es")) {
			language = "34";
			ch = 7;
		} else if (a.equals("pl")) {
			language = "48";
			ch = 16;
		} else if (a.equals("hu")) {
			language = "36";
			ch = 19;
		} else if (a.equals("cs")) {
			language = "420";
			ch = 20;
		} else if (a.equals("sv")) {
			language = "46";
			ch = 12;
		} else if (a.equals("nb")) {
			ch = 13;
			language = "47";
		} else if (a.equals("fi")) {
			ch = 14;
			language = "358";
		} else if (a.equals("el")) {
			ch = 11;
			language = "30";
		} else if (a.equals("da")) {
			language = "45";
			ch = 15;
		}
		// Written only when this account has no stored language yet, so a value saved later is not
		// overwritten on the next visit.
		if (bhelp.STATUE("language", Strings(filename())) == null) {
			bhelp.UPDATE("language", language, Strings(filename()));
			PutInt("choose", ch);
		}
		// Highlights the button matching the stored status "0", "1" or "2". A null or any other
		// value leaves the drawables set by the layout.
		if (bhelp.STATUE(Constants.ARM, Strings(filename())) != null) {
			if (bhelp.STATUE(Constants.ARM, Strings(filename())).equals("0")) {
				Disarm.setBackgroundResource(R.drawable.o3_btn3_click);
				Arm.setBackgroundResource(R.drawable.o3_btn1_default);
				Athome.setBackgroundResource(R.drawable.o3_btn2_default);
			} else if (bhelp.STATUE(Constants.ARM, Strings(filename())).equals(
					"1")) {
				Disarm.setBackgroundResource(R.drawable.o3_btn3_default);
				Arm.setBackgroundResource(R.drawable.o3_btn1_click);
				Athome.setBackgroundResource(R.drawable.o3_btn2_default);
			} else if (bhelp.STATUE(Constants.ARM, Strings(filename())).equals(
					"2")) {
				Disarm.setBackgroundResource(R.drawable.o3_btn3_default);
				Arm.setBackgroundResource(R.drawable.o3_btn1_default);
				Athome.setBackgroundResource(R.drawable.o3_btn2_click);
			}
		}
	}
	/**
	 * commit writes synchronously, so the value is stored before a following startActivity or
	 * finish.
	 */
	private void PutInt(String Key, int Value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(Key, Value);
		editor.commit();// 提交数据
	}
	/**
	 * Current account name, or an empty string when none was saved. Callers pass it through
	 * Strings before using DBhelp.
	 */
	public String filename() {
		return preferences.getString("name", "");
	}
	/**
	 * Ten of the eleven rows open another screen on touch; row 3 instead asks for confirmation in
	 * DeleteRFID. The handlers close over phonenumber, which is read once below, so a host number
	 * changed while this screen is open is not seen until the screen is recreated.
	 */
	public void Listeners() {
		EnterNextUI(Framelayout[0], Language.class);

		EnterNextUI(Framelayout[1], StoreNumber.class);

		EnterNextUI(Framelayout[2], RFID.class);
		
		EnterNextUI(Framelayout[4], OneCard.class);

		EnterNextUI(Framelayout[5], Zone1.class);

		EnterNextUI(Framelayout[6], UserName.class);
		
		EnterNextUI(Framelayout[7], Delay.class);

		EnterNextUI(Framelayout[8], VolAndTime.class);

		EnterNextUI(Framelayout[9], Password.class);

		EnterNextUI(Framelayout[10], AloneDelay.class);
		//返回箭头图标监听器
		Back1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three back buttons reset the saved page to 0 and return to ShowEdit without
				// the "account" extra that the back key adds.
				PutInt("item", 0);
				Intent intent = new Intent(SYSTEMActivity.this, ShowEdit.class);
				startActivity(intent);
				finish();
			}
		});
		Back2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PutInt("item", 0);
				Intent intent = new Intent(SYSTEMActivity.this, ShowEdit.class);
				startActivity(intent);
				finish();
			}
		});
		Back3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PutInt("item", 0);
				Intent intent = new Intent(SYSTEMActivity.this, ShowEdit.class);
				startActivity(intent);
				finish();
			}
		});
		//IP camera
		EnterIpc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the other exits this one does not finish, so returning from the camera
				// screen comes back here.
				Intent intent = new Intent(SYSTEMActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});
		//获取控制号码
		final String phonenumber = bhelp.STATUE("host_number", Strings(filename()));
		//Disarm
		Disarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status "0" is saved before the messaging app opens, so the highlight and the
				// stored state change even if the message is never sent.
				Disarm.setBackgroundResource(R.drawable.o3_btn3_click);
				Arm.setBackgroundResource(R.drawable.o3_btn1_default);
				Athome.setBackgroundResource(R.drawable.o3_btn2_default);
				bhelp.UPDATE(Constants.ARM, "0",
						Strings(filename()));
				// ACTION_SENDTO with an smsto: URI opens a messaging app with the body prefilled;
				// nothing is sent directly from this code.
				Uri uri = Uri.parse("smsto:" + phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "0");
				startActivity(it);
			}
		});
		//ARM
		Arm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as Disarm, with status and body "1".
				Disarm.setBackgroundResource(R.drawable.o3_btn3_default);
				Arm.setBackgroundResource(R.drawable.o3_btn1_click);
				Athome.setBackgroundResource(R.drawable.o3_btn2_default);
				bhelp.UPDATE(Constants.ARM, "1",
						Strings(filename()));
				Uri uri = Uri.parse("smsto:" + phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "1");
				startActivity(it);
			}
		});
		//At home
		Athome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern, with status and body "2".
				Arm.setBackgroundResource(R.drawable.o3_btn1_default);
				Disarm.setBackgroundResource(R.drawable.o3_btn3_default);
				Athome.setBackgroundResource(R.drawable.o3_btn2_click);
				bhelp.UPDATE(Constants.ARM, "2",
						Strings(filename()));
				Uri uri = Uri.parse("smsto:" + phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "2");
				startActivity(it);
			}
		});
		// Leave message
		message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Message and monitor send bodies "4" and "3" but change neither the highlight nor
				// the stored status.
				Uri uri = Uri.parse("smsto:" + phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "4");
				startActivity(it);
			}
		});
		// Monitor
        phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("smsto:"+phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "3");
				startActivity(it);
			}
		});
		//一卡通删除
		Framelayout[3].setOnClickListener(new View.OnClickListener() {			
			// Uses a click listener rather than the touch handler, so this row gets no pressed
			// background and does not close the screen.
			@Override
			public void onClick(View v) {
				DeleteRFID();				
			}
		});
		//获取设备信息的指令
		Info1.setOnClickListener(new View.OnClickListener() {
			// All three info buttons send the same body "00"; there is one per page so it can be
			// reached from each.
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("smsto:"+phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "00");
				startActivity(it);
			}
		});
		Info2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("smsto:"+phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "00");
				startActivity(it);
			}
		});
		Info3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("smsto:"+phonenumber);
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "00");
				startActivity(it);
			}
		});
	}

	/**
	 * Every touch is consumed by returning true, so a click listener on the row would never fire.
	 * The background is set to the same colour on down, up and cancel.
	 */
	public void EnterNextUI(final FrameLayout Layout, final Class<?> cls) {
		Layout.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Layout.setBackgroundResource(R.color.backgroundcolor);
					// Sets the shared static Constants.Padding before the next screen opens: 10
					// for row 8, and 100 × density for rows 7 and 10 (density 2.0 gives 200).
					// Other rows leave the previous value in place.
					if (Layout.equals(Framelayout[8])) {
						Constants.Padding = 10;
					} else if (Layout.equals(Framelayout[7])
							|| Layout.equals(Framelayout[10])) {
						Constants.Padding = (int) (100 * density);
					}
					break;
				// The up position is not checked, so a gesture that starts on the row and ends
				// anywhere still opens the screen.
				case MotionEvent.ACTION_UP:
					Layout.setBackgroundResource(R.color.backgroundcolor);
					// A second UP after the screen was opened is ignored; see ACTION_POINTER_UP.
					if (isFinishing()) break;
					Intent intent = new Intent(SYSTEMActivity.this, cls);
					startActivity(intent);
					finish();
					break;
				case MotionEvent.ACTION_CANCEL:
					Layout.setBackgroundResource(R.color.backgroundcolor);
					break;
				// getAction() keeps the pointer index bits, so this case matches only when the
				// lifted pointer has index 0. The event is then sent back through the view as a
				// plain UP, so it opens the next screen the same way, and the last finger's UP
				// later finds this screen finishing.
				case MotionEvent.ACTION_POINTER_UP:
					// 当作抬起事件重新分发
					event.setAction(MotionEvent.ACTION_UP);
					v.dispatchTouchEvent(event);
					break;
				}
				return true;
			}
		});
	}

	/**
	 * Screen density, set in LayoutParams; the 1.5 value holds only until that runs.
	 */
	double density = 1.5;
	@SuppressLint("RtlHardcoded")
	public void LayoutParams() {
		// Every size comes from Constant.GetWidth or GetHeight, given a number and the display
		// width or height. Each params object is shared by several views, so changing one of its
		// fields later changes all of those views.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);// 得到手机的大小
		int Width = dm.widthPixels;
		int Height = dm.heightPixels;
		density = dm.density;
		// 返回箭头图标大小
		RelativeLayout.LayoutParams backtitle = new RelativeLayout.LayoutParams(
				Constant.GetWidth(101.0f, Width),Constant.GetWidth(101.0f, Width));
		// The left margin is derived from the height, as the top margin is, not from the width.
		backtitle.topMargin = Constant.GetHeight(20.0f, Height);
		backtitle.leftMargin = Constant.GetHeight(15.0f,Height);
		Back1.setLayoutParams(backtitle);
		Back2.setLayoutParams(backtitle);
		Back3.setLayoutParams(backtitle);
		//Info图标大小
		RelativeLayout.LayoutParams infolayout = new RelativeLayout.LayoutParams(
				Constant.GetWidth(66.0f, Width),Constant.GetHeight(60.0f, Height));
		infolayout.addRule(RelativeLayout.CENTER_VERTICAL);
		infolayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		infolayout.topMargin = Constant.GetHeight(20.0f, Height);
		infolayout.rightMargin = Constant.GetHeight(50.0f,Height);
		Info1.setLayoutParams(infolayout);
		Info2.setLayoutParams(infolayout);
		Info3.setLayoutParams(infolayout);
		// 5大图标
		LinearLayout.LayoutParams topbtn = new LinearLayout.LayoutParams(
				Constant.GetWidth(180.0f, Width), Constant.GetWidth(180.0f,
						Width));
		topbtn.gravity = Gravity.CENTER;
		Arm.setLayoutParams(topbtn);
		Disarm.setLayoutParams(topbtn);
		Athome.setLayoutParams(topbtn);
		message.setLayoutParams(topbtn);
		phone.setLayoutParams(topbtn);
		// 5个按钮文字
		LinearLayout.LayoutParams btmbtn = new LinearLayout.LayoutParams(
				Constant.GetWidth(180.0f, Width), LinearLayout.LayoutParams.WRAP_CONTENT);
		btmbtn.topMargin = Constant.GetHeight(10.0f, Height);
		btmbtn.gravity = Gravity.CENTER;
		BTarm.setLayoutParams(btmbtn);
		BTdisarm.setLayoutParams(btmbtn);
		BTathome.setLayoutParams(btmbtn);
		LinearLayout.LayoutParams btmbtn1 = new LinearLayout.LayoutParams(
				Constant.GetWidth(250.0f, Width), LinearLayout.LayoutParams.WRAP_CONTENT);
		btmbtn1.topMargin = Constant.GetHeight(10.0f, Height);
		btmbtn1.gravity = Gravity.CENTER;
		BTmessage.setLayoutParams(btmbtn1);
		BTmonitor.setLayoutParams(btmbtn1);
		// 11图标
		FrameLayout.LayoutParams imgPar = new FrameLayout.LayoutParams(
				Constant.GetWidth(50.0f, Width), Constant.GetWidth(50.0f, Width));
		imgPar.gravity = Gravity.CENTER_VERTICAL;// 垂直方向居中
		imgPar.leftMargin = Constant.GetWidth(50.0f, Width);

		language.setLayoutParams(imgPar);
		changezone.setLayoutParams(imgPar);
		callandmessage.setLayoutParams(imgPar);
		DeleteRfid.setLayoutParams(imgPar);
		Rfidnum.setLayoutParams(imgPar);
		onecard.setLayoutParams(imgPar);
		
		username.setLayoutParams(imgPar);
		delay.setLayoutParams(imgPar);
		volandtime.setLayoutParams(imgPar);
		password.setLayoutParams(imgPar);
		alonedelay.setLayoutParams(imgPar);

		// 11布局
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				Constant.GetHeight(120.0f, Height));
		linearParams.gravity = Gravity.CENTER;
		// These loops expect all eleven array slots to have been filled in onCreate; a slot left
		// null would throw here.
		for (int i = 0; i < 11; i++) {
			Framelayout[i].setLayoutParams(linearParams);
		}
		// 11选项文字
		FrameLayout.LayoutParams txtPar = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txtPar.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;// 垂直方向居中
		txtPar.leftMargin = Constant.GetWidth(120.0f, Width);
		txtPar.rightMargin = Constant.GetWidth(60.0f, Width);
		for (int i = 0; i < 11; i++) {
			showTextView[i].setLayoutParams(txtPar);
		}
		// 11箭头
		FrameLayout.LayoutParams arrowPar = new FrameLayout.LayoutParams(Constant.GetWidth(17.0f, Width),Constant.GetHeight(28.0f, Height));
		arrowPar.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;// 垂直方向居中
		arrowPar.rightMargin = Constant.GetWidth(40.0f, Width);
		for (int i = 0; i < 11; i++) {
			Arrow[i].setLayoutParams(arrowPar);
		}
	}

	/**
	 * Serves the three pre-inflated pages. instantiateItem adds the stored view itself and returns
	 * it, which is why isViewFromObject can compare by identity.
	 */
	class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		/**
		 * Removes the page view so it can be added again when the pager brings that position back;
		 * the views are reused, never inflated again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returning null means the pager keeps no adapter state; the page is restored from the
		 * "item" preference instead.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int state) {
		}
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		/**
		 * Saves the page so the next visit opens on it, then sets point_b on the selected dot and
		 * point_a on every other one. For example, selecting 2 leaves dots 0 and 1 as point_a.
		 */
		public void onPageSelected(int position) {
			PutInt("item", position);

			for (int i = 0; i < imageViews.length; i++) {
				imageViews[position].setBackgroundResource(R.drawable.point_b);
				if (position != i) {
					imageViews[i].setBackgroundResource(R.drawable.point_a);
				}
			}
		}

	}

	@Override
	//屏蔽掉退出键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to ShowEdit, passing the account name, and does not reset "item", unlike
		// the back buttons. super.onKeyDown is never called for any key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(SYSTEMActivity.this, ShowEdit.class);
			intent.putExtra("account", filename());
			startActivity(intent);
			finish();
		}

		return false;
		
	}
	/**
	 * Builds the reply dialog. After show, the text view is looked up in the inflated layout and
	 * set to ReciverMessage; OK only closes the dialog.
	 */
	public void Dialog() {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_1, (ViewGroup)
		findViewById(R.id.dialog_1));
		new AlertDialog.Builder(this).setView(layout)
				.setPositiveButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
				TextView diaview = (TextView) layout
				.findViewById(R.id.diaview);
				diaview.setText(ReciverMessage);
			}

	/**
	 * Doubles each single quote, the escaping used inside a quoted SQL string literal; for
	 * example, a'b becomes a''b. An empty name stays empty.
	 */
	public String Strings(String string) {

		return string.replace("'", "''");
	}
	// 点击一卡通删除创建对话框
	public void DeleteRFID() {
		// Confirmation for row 3. Only OK sends body "22", and it reads the host number fresh at
		// that moment; Cancel just closes the dialog.
		AlertDialog.Builder bder = new AlertDialog.Builder(this);
		bder.setMessage(getResources().getString(R.string.rfid));
		bder.setPositiveButton(getResources().getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String adress = bhelp.STATUE("host_number",Strings(filename()));
						Uri uri = Uri.parse("smsto:" + adress);
						Intent it = new Intent(Intent.ACTION_SENDTO, uri);
						it.putExtra("sms_body", "22");
						startActivity(it);
					}
				});
		bder.setNegativeButton(getResources().getString(R.string.Cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
		bder.create().show();
	}

	/**
	 * Stores the reply text and posts message 1, so Dialog runs on the handler's looper whatever
	 * thread calls Reply. A second reply that arrives before the first is handled overwrites
	 * ReciverMessage, so both dialogs show the later text.
	 */
	@Override
	void Reply(String message) {
		ReciverMessage = message;
		handler.sendEmptyMessage(1);
	}

	// 收到标志1时弹出对话框
	class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 1 is acted on; other codes are ignored.
			if (msg.what == 1) {
				Dialog();
			}
		}
	}
}
