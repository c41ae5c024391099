/*
 * A form for adding a host or editing an existing one. It is started with an optional "account"
 * extra, the host name to edit, and an optional "editaccount" extra that changes the heading. On
 * Done both fields must be filled. If the passed name has no row, the name and then the number are
 * checked against existing rows and a new row is inserted. Otherwise the existing row is rewritten
 * by its id. Every exit starts ShowEdit and finishes this screen.
 */
package com.zallerel.control;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EditAccount extends BaseActivity {

	RelativeLayout TopBgLayout;
	LinearLayout MainBgLayout;
	LinearLayout HostNameLayout,HostNumberLayout;
	EditText hostname,hostnumber;
	Button cancel,done;
	String stringname,stringnumber,username,EditAccount;
	TextView texthost,texthostno,Account;
	DBhelp bhelp;
	SharedPreferences preferences;
	ImageView Shadow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.editaccount);

		FindViews();
		Listener();
		
		bhelp = new DBhelp (this);
		
		Intent intent =getIntent();
		
		username=intent.getStringExtra("account");
		
		EditAccount = intent.getStringExtra("editaccount");
		
		// When no account extra is given, the name field stays empty.
		hostname.setText(username);
		
		// Strings cannot take null, so a null name is passed unchanged. The query then compares
		// host_name with the text null, which matches no row unless a host really has that name,
		// so the number field stays empty.
		if (username!=null) {
			hostnumber.setText(bhelp.STATUE("host_number", Strings(username)));
		}else {
			hostnumber.setText(bhelp.STATUE("host_number", username));	
		}

		// Only whether the extra is present matters here, not its value.
		if (EditAccount!=null) {
			Account.setText(getResources().getString(R.string.EditAccount));
		}
		
		LoadLayout();
		
		// Smaller text is used only for fields that were filled in from the database.
		if (hostname.getText().length()>0) {
			hostname.setTextSize(15f);
		}
		
		if (hostnumber.getText().length()>0) {
			hostnumber.setTextSize(15f);
		}
	}
	
	public void FindViews(){

		preferences = getSharedPreferences(Constants.FileName, MODE_PRIVATE);

		cancel = (Button) findViewById(R.id.cancel);
		done = (Button) findViewById(R.id.done);
		hostname = (EditText) findViewById(R.id.enterhost);
		hostnumber = (EditText) findViewById(R.id.enterhostno);
		texthost = (TextView) findViewById(R.id.texthost);
		texthostno = (TextView) findViewById(R.id.texthostno);
		Account = (TextView) findViewById(R.id.account);

		TopBgLayout = (RelativeLayout) findViewById(R.id.topbg);
		MainBgLayout = (LinearLayout) findViewById(R.id.mainbg);

		HostNameLayout = (LinearLayout) findViewById(R.id.hostnamelayout);
		HostNumberLayout = (LinearLayout) findViewById(R.id.hostnumberlayout);

		Shadow = (ImageView) findViewById(R.id.shadow);
	}


	public void Listener()
	{

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(EditAccount.this, ShowEdit.class);
				
				startActivity(intent);
				
				EditAccount.this.finish();

			}
		});
		
		done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				stringname = hostname.getText().toString();
				stringnumber = hostnumber.getText().toString();
				
				// Both lookups run before the emptiness check. Each returns the typed value when
				// some row already holds it, and "" otherwise.
				String hostnames = bhelp.Hostname("host_name", Strings(stringname));
				String hostnumbers = bhelp.Hostname("host_number", Strings(stringnumber));
				if ("".equals(stringname)||"".equals(stringnumber)) {
					Toast.makeText(EditAccount.this, getResources().getString(R.string.message), Toast.LENGTH_SHORT).show();
				}else if (!"".equals(stringname)&&!"".equals(stringnumber)) {

					String lastid=null;
					// lastid is "" when there is no row for the passed name, which includes the
					// case with no name; "" selects the add branch below.
					if (username!=null) {
						lastid=bhelp.STATUE("id", Strings(username));
					}else {
						lastid=bhelp.STATUE("id", username);
					}

					if (lastid.length()<1) {
						
						// The name is checked before the number, so one tap gives at most one
						// duplicate toast and clears only that field. For example, typing "Home"
						// while a Home row exists returns "Home", which matches, so the name is
						// rejected.
						if (hostname.getText().toString().equals(hostnames)) {
							Toast.makeText(EditAccount.this, getResources().getString(R.string.hostnameexists), Toast.LENGTH_SHORT).show();
							
							hostname.setText("");
						}else if (hostnumber.getText().toString().equals(hostnumbers)) {
							Toast.makeText(EditAccount.this, getResources().getString(R.string.hostnoexists), Toast.LENGTH_SHORT).show();

							hostnumber.setText("");
							
						}else {
							// insert binds its values, so it gets the raw strings, unlike
							// nameandnumber below, which embeds them and so gets copies with
							// doubled quotes.
							bhelp.insert(stringname, stringnumber);
							
							Intent intent=new Intent(EditAccount.this,ShowEdit.class);
							
							startActivity(intent);
							
							EditAccount.this.finish();		
						}
						

					}else {
						
						// The edit path does not run the duplicate checks and updates the row by
						// id, so the host keeps its other settings.
						bhelp.nameandnumber(Strings(stringname), Strings(stringnumber), lastid);
						Intent intent = new Intent(EditAccount.this, ShowEdit.class);
						startActivity(intent);
						EditAccount.this.finish();
						
					}

				}
			}
			
		});

		
	}

	/**
	 * Sizes are scaled to the screen through the Constant helpers. The same params object is
	 * shared by both labels, by both edit fields, and by both host row layouts.
	 */
	public void LoadLayout() {

		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		int width = d.widthPixels;
		int height = d.heightPixels;

		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				Constant.GetWidth(101, width), Constant.GetWidth(101, width));
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelParams.leftMargin = Constant.GetHeight(15, height);
		cancel.setLayoutParams(cancelParams);

		RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, Constant.GetWidth(101, width));
		doneParams.addRule(RelativeLayout.CENTER_VERTICAL);
		doneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.CENTER_VERTICAL);
		doneParams.rightMargin = Constant.GetWidth(30, width);
		done.setLayoutParams(doneParams);

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				Constant.GetWidth(585, width), LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = Constant.GetWidth(5, width);
		texthost.setLayoutParams(textParams);
		texthostno.setLayoutParams(textParams);

	

		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
				Constant.GetWidth(585, width), Constant.GetHeight(92, height));
		hostname.setLayoutParams(editParams);
		hostnumber.setLayoutParams(editParams);

		LinearLayout.LayoutParams topBgParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				Constant.GetHeight(104, height));
		topBgParams.topMargin = Constant.GetHeight(20, height);
		TopBgLayout.setLayoutParams(topBgParams);

		LinearLayout.LayoutParams mainBgParams = new LinearLayout.LayoutParams(
				Constant.GetWidth(658, width),
				Constant.GetHeight(902, height));
		mainBgParams.gravity = Gravity.CENTER;
		MainBgLayout.setLayoutParams(mainBgParams);

		LinearLayout.LayoutParams shadowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Constant.GetHeight(68, height));
		Shadow.setLayoutParams(shadowParams);

		LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		accountParams.gravity = Gravity.CENTER;
		accountParams.topMargin = Constant.GetHeight(90, height);
		Account.setLayoutParams(accountParams);
		LinearLayout.LayoutParams hostLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		hostLayoutParams.gravity = Gravity.CENTER;
		hostLayoutParams.topMargin = Constant.GetHeight(50, height);
		HostNameLayout.setLayoutParams(hostLayoutParams);
		HostNumberLayout.setLayoutParams(hostLayoutParams);

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to ShowEdit. The method returns false without calling super for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			startActivity(new Intent(EditAccount.this, ShowEdit.class));
			EditAccount.this.finish();
		}
		return false;
	}

	// Escapes single quotes for use inside SQL string literals
	public String Strings(String ss){
		String PATTERN = "'";
		String REPLACE = "''";

		ss = ss.replace(PATTERN, REPLACE);
		return ss;
	}

}
