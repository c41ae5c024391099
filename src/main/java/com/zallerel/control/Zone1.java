/*
 * Shows a screen for editing 50 zone names and sends each changed name as a text message to a
 * stored host number. init fills the shared list from the GShare cache or, on first use, from
 * per-language tables chosen by a DBhelp value, then copies it into listTemp as a snapshot.
 * linearListView binds one EditText to each list entry, and the done button queues the entries
 * that differ from the snapshot into listFinish. A Timer posts ticks to MessageHandler, which
 * opens one SMS compose screen per tick and advances fasongcishu. Reply routes a returned message
 * through the same handler to a dialog that leads back to SYSTEMActivity.
 */
package com.zallerel.control;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltazo.entity.GShare;
import com.meltazo.entity.TypeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Zone1 extends BaseActivity {

	private LinearLayout zone1Linear;
	private Button cancel, finish;
	RelativeLayout TopBgLayout;
	TextView Account;
	ScrollView scrollView;
	ArrayList<String> array;
	/**
	 * Working zone list; the text fields write into its entries, and it is what GShare saves.
	 */
	private List<TypeZone> list = new ArrayList<TypeZone>();
	ProgressDialog myprogress;
	DBhelp bhelp;
	/**
	 * Set by Reply and shown by Dialog.
	 */
	String ReciverMessage;// 返回信息
	/**
	 * Built on the looper that runs onCreate, so Timer ticks and Reply both reach handleMessage on
	 * that thread rather than on their own threads.
	 */
	MessageHandler handler;

	SharedPreferences sp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zone1);
		sp = getSharedPreferences(Constants.FileName, Context.MODE_PRIVATE);
		bhelp = new DBhelp(Zone1.this);
		// init must run before linearListView, which reads list by index; FindView must run before
		// Listeners and Layoutparams, which dereference the views.
		init();
		FindView();
		handler = new MessageHandler(Looper.myLooper());
		Listeners();
		Layoutparams();
		linearListView();
	}

	/**
	 * The stored "name" value, or "" if unset, keys both the GShare cache and the DBhelp lookups.
	 */
	public String filename() {
		return sp.getString("name", "");
	}

	// 数据初始化
	private void init() {
		// A null result means nothing is cached for this name yet, so the list is built from the
		// language tables and then saved.
		List<TypeZone> shareZone = GShare.getShareZone(Zone1.this, filename());
		String language;
		if (shareZone == null) {
			// The name is passed through Strings before the lookup. Each if below is checked on
			// its own; a value that matches none of them adds no entries.
			language = bhelp.STATUE("language", Strings(filename()));
			if (language.equals("86")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					// Table indices run from 1, so i = 0 reads entry 1 and i = 49 reads entry 50.
					entity.setNameName(MESSAGE.Zone_ch(i + 1));
					entity.setName(Constants.zonezh_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("1")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_en(i + 1));
					entity.setName(Constants.zoneen_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("7")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_ru(i + 1));
					entity.setName(Constants.zoneru_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("33")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_fr(i + 1));
					entity.setName(Constants.zonefr_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("49")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_de(i + 1));
					entity.setName(Constants.zonede_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("31")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_nl(i + 1));
					entity.setName(Constants.zonenl_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("39")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_it(i + 1));
					entity.setName(Constants.zoneit_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("34")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_es(i + 1));
					entity.setName(Constants.zonees_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("55")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_pt(i + 1));
					entity.setName(Constants.zonept_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("66")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_th(i + 1));
					entity.setName(Constants.zoneth_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("45")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_da(i + 1));
					entity.setName(Constants.zoneda_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("351")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_pt_pt(i + 1));
					entity.setName(Constants.zonept_pt_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("46")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_sw(i + 1));
					entity.setName(Constants.zonesw_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("47")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_no(i + 1));
					entity.setName(Constants.zoneno_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("358")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_fi(i + 1));
					entity.setName(Constants.zonefi_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("48")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_pl(i + 1));
					entity.setName(Constants.zonepl_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("421")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_sk(i + 1));
					entity.setName(Constants.zonesk_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("359")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_bg(i + 1));
					entity.setName(Constants.zonebg_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("36")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_hu(i + 1));
					entity.setName(Constants.zonehu_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("420")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_cs(i + 1));
					entity.setName(Constants.zonecs_2(i + 1));
					list.add(entity);
				}
			}
			if (language.equals("30")) {
				for (int i = 0; i < 50; i++) {
					TypeZone entity = new TypeZone();
					entity.setNameName(MESSAGE.Zone_gr(i + 1));
					entity.setName(Constants.zonegr_2(i + 1));
					list.add(entity);
				}
			}
			// Once saved, later openings take the else branch and reuse the cached list.
			GShare.setShareZone(Zone1.this, filename(), list);
		}else {
			list=GShare.getShareZone(Zone1.this, filename());
		}
		// The snapshot holds new TypeZone objects, so text edits that change list's entries leave
		// listTemp untouched and the done handler can detect them.
		for (int i = 0; i < list.size(); i++) {
			TypeZone listtem = new TypeZone();
			listtem.setName(list.get(i).getName());
			listtem.setNameName(list.get(i).getNameName());
			listTemp.add(listtem);
		}
	}

	// 查找Id
	public void FindView() {
		zone1Linear = (LinearLayout) findViewById(R.id.zone1Linear);
		cancel = (Button) findViewById(R.id.cancel);
		finish = (Button) findViewById(R.id.done);
		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		Account = (TextView) findViewById(R.id.account);
	}
	/**
	 * Returns 10 when the default locale language is "zh" and 30 otherwise; the done handler uses
	 * it as the longest name it will queue.
	 */
	public int UsernameLength(){
		int length = 30;// 所有语言用户名长度
		if (Locale.getDefault().getLanguage().equals("zh")) {
			length = 10;// 判断是否为中文
		} else {
			length = 30;
		}
		return length;
	}
	// 监听器
	public void Listeners() {
		// Pending send ticks are cancelled before leaving for SYSTEMActivity.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timer!=null) {
					timer.cancel();
				}
				Intent intent = new Intent(Zone1.this, SYSTEMActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		
		finish.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("StringFormatInvalid")
			@Override
			public void onClick(View v) {
				// Only zones whose name differs from the snapshot are queued, and the snapshot then
				// takes the queued name, so a later tap queues only newer edits. A changed name
				// longer than UsernameLength() shows the notice and is not queued.
				listFinish.clear();
				for (int i = 0; i < 50; i++) {
					if (!list.get(i).getName().equals(listTemp.get(i).getName())) {
						if (list.get(i).getName().length()>UsernameLength()) {
							Toast.makeText(Zone1.this, String.format(getResources().getString(R.string.notice),30), Toast.LENGTH_LONG).show();
						}else {
							listFinish.add(list.get(i));
							listTemp.get(i).setName(list.get(i).getName());
						}
					}
				}
				// The whole edited list is saved, then one send is scheduled per queued zone, in
				// place of any earlier sends. The first tick fires at once and the rest follow
				// every 20 s; for example, 3 queued zones give second = 60000 ms.
				if (listFinish.size()>0) {
					GShare.setShareZone(Zone1.this, filename(), list);
					second = 20*1000*listFinish.size();
					if (timer!=null) {
						timer.cancel();
					}
					// Restarts the send index so the first tick sends listFinish entry 0.
					fasongcishu = 0;
					timer=new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Message m = new Message();
							m.what = 1;
							handler.sendMessage(m);
						}
					}, 0,20*1000);
					Process();
				}
			}
		});
	}
	/**
	 * Recreated on each done tap that queues something. It is cancelled by the cancel button, by
	 * onDestroy, or by the handler once every queued zone is sent.
	 */
	Timer timer;
	/**
	 * Length of the Process spinner in ms; the done handler recomputes it before each Process
	 * call.
	 */
	int second = 3*1000;
	int count=0;
	/**
	 * Snapshot of the names as last loaded or queued.
	 */
	List<TypeZone> listTemp=new ArrayList<TypeZone>() ;
	/**
	 * Zones queued for sending by the latest done tap; the handler reads it by fasongcishu.
	 */
	List<TypeZone> listFinish=new ArrayList<TypeZone>();
	// 重新布局
	public void Layoutparams() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;

		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				Constant.GetWidth(101, mWidth), Constant.GetWidth(101, mWidth));
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelParams.leftMargin = Constant.GetHeight(15, mHeight);
		cancel.setLayoutParams(cancelParams);

		RelativeLayout.LayoutParams finishParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101, mWidth));
		finishParams.addRule(RelativeLayout.CENTER_VERTICAL);
		finishParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.CENTER_VERTICAL);
		finishParams.rightMargin = Constant.GetWidth(30, mWidth);
		finish.setLayoutParams(finishParams);

		LinearLayout.LayoutParams topBgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				Constant.GetHeight(104, mHeight));
		topBgParams.topMargin = Constant.GetHeight(20, mHeight);
		TopBgLayout.setLayoutParams(topBgParams);

		LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		accountParams.gravity = Gravity.CENTER;
		accountParams.topMargin = Constant.GetHeight(90, mHeight);
		Account.setLayoutParams(accountParams);
	}

	// 进度条
	public void Process() {
		myprogress = new ProgressDialog(Zone1.this);// Dialog
		myprogress.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格
		myprogress.setMessage(Zone1.this.getResources().getString(R.string.wait));// 进度条显示的文字
		myprogress.setIndeterminate(false);// 设置进度条是否明确
		myprogress.setCancelable(false);// 设置进度条是否可以按回退建取消
		myprogress.show();// 显示

		new Thread() {
			public void run() {
				try {
					sleep(second);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (myprogress.isShowing()) {
					myprogress.dismiss();
				}
			}
		}.start();// 开始
	}

	// Stops further send ticks however the screen is left: back, the reply dialog or the lock.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer!=null) {
			timer.cancel();
		}
	}

	/**
	 * Back opens SYSTEMActivity and finishes this screen. Every key returns false, so none is
	 * reported as consumed here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(Zone1.this, SYSTEMActivity.class);
			startActivity(intent);
			finish();
		}
		return false;
	}

	/**
	 * Inflates dialog_1 and shows ReciverMessage in it. OK waits 1 s on a new thread, then opens
	 * SYSTEMActivity and finishes this screen.
	 */
	public void Dialog() {
		LayoutInflater inflater = getLayoutInflater();
		View diaview = inflater.inflate(R.layout.dialog_1,
				(ViewGroup) findViewById(R.id.dialog_1));

		new AlertDialog.Builder(this)
				.setView(diaview)
				.setPositiveButton(Zone1.this.getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								new Thread() { 
									public void run() {
										try {
											sleep(1000);// 等待1秒
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										Intent intent = new Intent(
												Zone1.this,
												SYSTEMActivity.class);
										startActivity(intent);
										finish();
									}
								}.start();
							}
						}).show();

		// The text is set after show() on the same inflated view, so the dialog already on screen
		// displays it.
		TextView textview = (TextView) diaview.findViewById(R.id.diaview);
		textview.setText(ReciverMessage);
	}

	/**
	 * Only stores the message and posts what = 10, so Dialog runs on the handler's looper.
	 */
	@Override
	void Reply(String message) {
		ReciverMessage = message;
		handler.sendEmptyMessage(10);
	}

	class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Read on every message, including what = 10, which does not use it.
			String hostNumber = bhelp.STATUE("host_number", Strings(filename()));
			// 逐条发送短信
			if (msg.what == 1) {
				// Stops once the index passes the last queued entry. With 2 queued, the ticks with
				// fasongcishu 0 and 1 send, and the tick with 2 cancels the timer.
				if (listFinish.size()-1<fasongcishu && timer!=null) {
					timer.cancel();
					return;
				}
				// The body is the entry's NameName, a CRLF, and then the edited name.
				String body=listFinish.get(fasongcishu).getNameName()+"\r\n"+listFinish.get(fasongcishu).getName();
				Uri smsToUri = Uri.parse("smsto:"+ hostNumber);
				// ACTION_SENDTO with an smsto: URI opens a compose screen addressed to the host
				// number with the body filled in, so each tick hands one message to the messaging
				// app rather than sending it here.
				Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				intent.putExtra("sms_body", body);
				startActivity(intent);
				System.out.println(hostNumber);
				System.out.println(body);
				System.out.println(body.length());
				// Advanced only after a send, so the next tick moves to the next queued zone.
				fasongcishu++;
			}
			if (msg.what == 10) {
				Dialog();
			}
		}
	}
	
	/**
	 * Index into listFinish of the next zone to send; reset to 0 on each done tap that queues
	 * something.
	 */
	int fasongcishu=0;
	/**
	 * Doubles every single quote, so a'b becomes a''b; used on the name before each DBhelp lookup.
	 */
	public String Strings(String s) {
		return s.replace("'", "''");
	}

	@SuppressLint("InflateParams")
	private void linearListView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		// The loop counter is the field position, not a local variable.
		for (position = 0; position < 50; position++) {
			View view = LayoutInflater.from(this).inflate(R.layout.zoneadapter,
					null);
			EditText zText = (EditText) view.findViewById(R.id.zText);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					Constant.GetWidth(564, mWidth), Constant.GetHeight(90,
							mHeight));
			lp.topMargin = 5;
			lp.gravity = Gravity.CENTER;
			zText.setLayoutParams(lp);
			// The text is set before the watcher is attached, so filling the field does not write
			// back into list.
			zText.setText(list.get(position).getName());
			// The tag keeps this row's index. The watcher reads the tag because the field position
			// is already 50 by the time any edit happens.
			zText.setTag(position);
			Constant.IsChangeTextColor(this, zText);
			zText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					int index = (Integer) zText.getTag();
					// Each edit changes the entry's name in list in place, so the done handler
					// sees it as differing from listTemp.
					list.get(index).setName(s.toString());
				}
			});
			zone1Linear.addView(view);
		}
	}
	int position;
}
