/*
 * Stores per-host settings in one SQLite table, one row per host, keyed in practice by host_name,
 * with every column except id held as TEXT. Readers fetch one column of a row matched by host name
 * (STATUE) or by any column (the two-argument Hostname). Writers set one column by host name
 * (UPDATE) or rewrite name and number by id (nameandnumber). The query-building methods paste
 * arguments into quoted SQL literals, so the activities shown double single quotes first, while
 * insert and delete bind their values and take raw strings.
 */
package com.zallerel.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelp extends SQLiteOpenHelper {


	public DBhelp(Context context) {
		
		// Database file name and schema version 1; raising the version runs onUpgrade, which
		// discards all stored rows.
		super(context, "O2system.db", null, 1);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) throws SQLException {
		
		// Every setting is TEXT, so delay times and flags come back as strings that callers parse;
		// id is an INTEGER PRIMARY KEY, so SQLite assigns it when insert leaves it out.
		db.execSQL(" CREATE TABLE table_name ( id INTEGER PRIMARY KEY, " +
				"host_name TEXT, " +
				"host_number TEXT, "+
				
				"number1 TEXT, " + "number2 TEXT, " + "number3 TEXT, " + "number4 TEXT, " + "number5 TEXT, "+
				
				Constants.ISMES1 + " TEXT, " + Constants.ISMES2 + " TEXT, " + Constants.ISMES3 + " TEXT, "+
				Constants.ISMES4 + " TEXT, " + Constants.ISMES5 + " TEXT, " +
				Constants.ISNUM1 + " TEXT, " + Constants.ISNUM2 + " TEXT, " + Constants.ISNUM3 + " TEXT, "+
				Constants.ISNUM4 + " TEXT, " + Constants.ISNUM5 + " TEXT, " + Constants.RFIDNUM + " TEXT, " + Constants.ONECRAD + " TEXT, " +
				
				Constants.ZONE1 + " TEXT, " + Constants.ZONE2 + " TEXT, " + Constants.ZONE3 + " TEXT, "+
				Constants.ZONE4 + " TEXT, " + Constants.ZONE5 + " TEXT, " + Constants.ZONE6 + " TEXT, "+ Constants.ZONE7 + " TEXT, "+
				
				Constants.ZONE8 + " TEXT, " + Constants.ZONE9 + " TEXT, " +
				
				Constants.NAME1 + " TEXT, "+ Constants.NAME2 + " TEXT, "+Constants.NAME3 + " TEXT, "+Constants.NAME4 + " TEXT, " +
				Constants.ITEM1 + " TEXT, "+Constants.ITEM2 + " TEXT, "+Constants.ITEM3 + " TEXT, "+Constants.ITEM4 + " TEXT, "+
				Constants.DELAYTIME + " TEXT, "+
				
				Constants.RINGTIME + " TEXT, " + Constants.VOLUNM + " TEXT, " + "language TEXT, " + Constants.PASSWORD + " TEXT, " +
				Constants.DISARM + " TEXT, " + Constants.ARM + " TEXT, "+ Constants.ATHONE + " TEXT, " + Constants.DIALOG + " TEXT, "
				+ Constants.ALONEDELAY + " TEXT ); ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade drops the table rather than migrating it, then recreates it empty.
		db.execSQL("drop table if exists table_name");
		onCreate(db);

	}


	/**
	 * The loop overwrites hostname on each row, so the result is the host_name of the last row
	 * visited, or null when the table is empty.
	 */
	public String Hostname( ){

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from table_name", null);

		String hostname = null;

		if (cursor != null && cursor.moveToFirst()) {

			do {
				hostname = cursor.getString(cursor.getColumnIndex("host_name"));

			} while (cursor.moveToNext());
		}

		cursor.close();

		return hostname;

	}

	/**
	 * Returns column select of the row whose host_name equals name, the last one if several match,
	 * and "" when none does; for example STATUE("id", "Home") on a Home row with id 3 gives "3".
	 */
	public String STATUE(String select, String name)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		Cursor cursor = db.rawQuery("select " + select + " from table_name where host_name='" + name + "'", null);
		
		String value="";
		
		if (cursor != null && cursor.moveToFirst()) {

			do {
				value = cursor.getString(cursor.getColumnIndex(select));
				
			} while (cursor.moveToNext());
		}
		
		cursor.close();

		return value;
	}

	/**
	 * Sets column select to value on every row with that host name; if no row matches, nothing
	 * changes.
	 */
	public void UPDATE(String select, String value ,String name  )
	{
		SQLiteDatabase db = this.getWritableDatabase();

		db.execSQL("UPDATE table_name SET " + select + " = '" + value +
				"' where host_name='" + name + "'");

	}

	/**
	 * Works as an existence test: it returns host itself when some row holds that value in column
	 * selection, and "" otherwise.
	 */
	public String Hostname(String selection, String host){

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery("select * from table_name where "+selection+"='"+host+"'", null);

		String hostname = "";

		if (cursor != null && cursor.moveToFirst()) {

			do {
				hostname = cursor.getString(cursor.getColumnIndex(selection));

			} while (cursor.moveToNext());
		}

		cursor.close();

		return hostname;

	}

	/**
	 * Matches by id, so a renamed host keeps all its other columns.
	 */
	public void nameandnumber(String hostname, String hostnumber,String id){
		SQLiteDatabase db = this.getWritableDatabase();

		db.execSQL("UPDATE table_name SET host_name = '"+hostname+"',host_number = '"+hostnumber+"' where id='"+id+"'");
		
	}

	/**
	 * Returns an open cursor over every row and column; the caller has to close it.
	 */
	public Cursor select() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("table_name", null, null, null, null, null, null);
		return cursor;
	}

	/**
	 * The new row has only name and number; all other columns stay null until UPDATE sets them.
	 */
	public void insert(String hostname , String hostnumber){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("host_name", hostname);
		values.put("host_number", hostnumber);
		db.insert("table_name", null, values);
	}


	public void delete( String hostname){
		SQLiteDatabase db = this.getWritableDatabase();
		// The name is bound as a parameter, so it is passed without quote doubling.
		db.delete("table_name", "host_name = ?", new String[] { hostname });
	}

}
