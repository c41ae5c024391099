/*
 * Lists every host_name from the DBhelp select cursor, in cursor order, and routes from there to
 * the other screens. A tap saves that name under "name" in the inherited preferences, where
 * StoreNumber and its subclasses later read it to find the host's row, then opens SYSTEMActivity.
 * Add and the edit choice open EditAccount, and lock opens Passwordison. Each of these finishes
 * this screen, so coming back means starting ShowEdit again, as ShowPassword's Back does. Delete
 * asks for confirmation, removes the host and reloads the list.
 */
package com.zallerel.control;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host list, the app's first screen. A tap opens that host's SYSTEMActivity; a long press
 * offers to edit or delete it.
 */
public class ShowEdit extends BaseActivity {

	Button add, lock;
	ListView hosts;
	DBhelp bhelp;
	/**
	 * Kept in the same order as the adapter's rows, so a click position indexes the host name
	 * directly; LoadHosts refills it in place.
	 */
	List<String> names = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showedit);
		bhelp = new DBhelp(this);
		FindView();
		Listeners();
		LoadHosts();
		// The panel's replies arrive by SMS
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.RECEIVE_SMS)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { android.Manifest.permission.RECEIVE_SMS }, 1);
		}
	}

	public void FindView() {
		add = (Button) findViewById(R.id.add);
		lock = (Button) findViewById(R.id.lock);
		hosts = (ListView) findViewById(R.id.hosts);
	}

	public void LoadHosts() {
		// The list is cleared first so a reload after a delete drops the old names. A new adapter
		// is then set rather than notifying the old one.
		names.clear();
		Cursor cursor = bhelp.select();
		while (cursor.moveToNext()) {
			names.add(cursor.getString(cursor.getColumnIndex("host_name")));
		}
		cursor.close();
		hosts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	public void Listeners() {
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ShowEdit.this, EditAccount.class));
				finish();
			}
		});
		lock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ShowEdit.this, Passwordison.class));
				finish();
			}
		});
		hosts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				sp.edit().putString("name", names.get(position)).commit();
				startActivity(new Intent(ShowEdit.this, SYSTEMActivity.class));
				finish();
			}
		});
		hosts.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final String name = names.get(position);
				String[] actions = { getResources().getString(R.string.edit), getResources().getString(R.string.delete) };
				new AlertDialog.Builder(ShowEdit.this).setTitle(name).setItems(actions, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into actions: 0 edits, any other value goes to the
						// delete confirmation.
						if (which == 0) {
							Intent intent = new Intent(ShowEdit.this, EditAccount.class);
							// Passes the host name under "account" and the marker "edit" under
							// "editaccount"; the add button starts EditAccount with neither extra.
							intent.putExtra("account", name);
							intent.putExtra("editaccount", "edit");
							startActivity(intent);
							finish();
						} else {
							Delete(name);
						}
					}
				}).show();
				// Returning true consumes the long press, so the item's plain click does not also
				// fire.
				return true;
			}
		});
	}

	public void Delete(final String name) {
		// The host name fills the format argument of the deletehost string.
		new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.deletehost, name))
				.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs only on OK. The list is rebuilt from the database rather than
						// edited in place, so it shows what is still stored.
						bhelp.delete(name);
						LoadHosts();
					}
				}).setNegativeButton(getResources().getString(R.string.Cancel), null).show();
	}
}
