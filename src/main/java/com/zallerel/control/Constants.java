/*
 * Gathers the string constants the screens share: the preferences file name, the suffix that turns
 * a host name into its zone-data key, the column names used as keys into the host table, a mutable
 * padding read by WheelView, and helpers that build a zone's default name in each language. These
 * strings are what ends up stored or queried, so changing one changes where existing data is
 * found. The Java names can change freely; the string values cannot.
 */
package com.zallerel.control;

/**
 * Names the app shares: its preferences file, the suffix of each host's zone file, the columns of
 * DBhelp's table, and the default zone names of each language.
 */
public class Constants {

	/** The preferences file of every screen; also the package every screen's class name holds. */
	public static final String FileName = "com.zallerel.control";
	/** Suffix of a host's zone file in GShare: host name + APPNAME. */
	public static final String APPNAME = "_zones";

	/**
	 * Column names passed as the first argument to DBhelp's STATUE and UPDATE by the settings
	 * screens. StoreNumber's subclasses use NAME1 to NAME4, ONECRAD, PASSWORD, VOLUNM and
	 * RINGTIME.
	 */
	public static final String ISMES1 = "ismes1";
	public static final String ISMES2 = "ismes2";
	public static final String ISMES3 = "ismes3";
	public static final String ISMES4 = "ismes4";
	public static final String ISMES5 = "ismes5";
	public static final String ISNUM1 = "isnum1";
	public static final String ISNUM2 = "isnum2";
	public static final String ISNUM3 = "isnum3";
	public static final String ISNUM4 = "isnum4";
	public static final String ISNUM5 = "isnum5";
	public static final String RFIDNUM = "rfidnum";
	public static final String ONECRAD = "onecard";
	public static final String ZONE1 = "zone1";
	public static final String ZONE2 = "zone2";
	public static final String ZONE3 = "zone3";
	public static final String ZONE4 = "zone4";
	public static final String ZONE5 = "zone5";
	public static final String ZONE6 = "zone6";
	public static final String ZONE7 = "zone7";
	public static final String ZONE8 = "zone8";
	public static final String ZONE9 = "zone9";
	public static final String NAME1 = "name1";
	public static final String NAME2 = "name2";
	public static final String NAME3 = "name3";
	public static final String NAME4 = "name4";
	public static final String ITEM1 = "item1";
	public static final String ITEM2 = "item2";
	public static final String ITEM3 = "item3";
	public static final String ITEM4 = "item4";
	public static final String DELAYTIME = "delaytime";
	public static final String RINGTIME = "ringtime";
	public static final String VOLUNM = "volume";
	public static final String PASSWORD = "password";
	public static final String DISARM = "disarm";
	public static final String ARM = "arm";
	public static final String ATHONE = "athome";
	public static final String DIALOG = "dialog";
	public static final String ALONEDELAY = "alonedelay";

	/** Space in pixels between a WheelView's items and its label; SYSTEMActivity sets it per row. */
	public static int Padding = 10;

	// Zone n's default name in each language
	public static String zonezh_2(int n) { return "防区" + n; }
	/**
	 * Each builder appends n in decimal after the word, for example zoneen_2(3) gives "Zone 3". n
	 * is not range-checked, so 0 or a negative number comes through as written.
	 */
	public static String zoneen_2(int n) { return "Zone " + n; }
	public static String zoneru_2(int n) { return "Зона " + n; }
	public static String zonefr_2(int n) { return "Zone " + n; }
	public static String zonede_2(int n) { return "Zone " + n; }
	public static String zonenl_2(int n) { return "Zone " + n; }
	public static String zoneit_2(int n) { return "Zona " + n; }
	public static String zonees_2(int n) { return "Zona " + n; }
	public static String zonept_2(int n) { return "Zona " + n; }
	public static String zoneth_2(int n) { return "โซน " + n; }
	public static String zoneda_2(int n) { return "Zone " + n; }
	public static String zonept_pt_2(int n) { return "Zona " + n; }
	public static String zonesw_2(int n) { return "Zon " + n; }
	public static String zoneno_2(int n) { return "Sone " + n; }
	public static String zonefi_2(int n) { return "Vyöhyke " + n; }
	public static String zonepl_2(int n) { return "Strefa " + n; }
	public static String zonesk_2(int n) { return "Zóna " + n; }
	public static String zonebg_2(int n) { return "Зона " + n; }
	public static String zonehu_2(int n) { return "Zóna " + n; }
	public static String zonecs_2(int n) { return "Zóna " + n; }
	public static String zonegr_2(int n) { return "Ζώνη " + n; }
}
