/*
 * Holds the fixed texts that start each SMS command to the panel. The delay, independent delay and
 * RFID commands have one constant per language. The settings screens use prefixes that are the
 * same in every language, and the zone-rename line has a builder per language. StoreNumber and its
 * subclasses use the language-free prefixes: Done appends the field values, separated by commas,
 * straight after the prefix. The text is exactly what the panel receives, so editing a string
 * changes the command it sees.
 */
package com.zallerel.control;

/**
 * Texts of the SMS commands sent to the panel. A screen puts the value after the prefix of the
 * host's language; Zone_xx(n) is the first line of the SMS that renames zone n.
 */
public class MESSAGE {

	// Delay time (Delay)
	public static final String CDelayTimeSMS_zh = "延时时间:";
	/**
	 * Each suffix names a language; _pt and _pt_pt are separate entries, and here their texts
	 * differ ("Tempo de atraso:" against "Tempo de retardo:"), so the two must be picked
	 * separately.
	 */
	public static final String CDelayTimeSMS_en = "Delay time:";
	public static final String CDelayTimeSMS_ru = "Время задержки:";
	public static final String CDelayTimeSMS_fr = "Temporisation:";
	public static final String CDelayTimeSMS_de = "Verzögerungszeit:";
	public static final String CDelayTimeSMS_nl = "Vertragingstijd:";
	public static final String CDelayTimeSMS_it = "Tempo di ritardo:";
	public static final String CDelayTimeSMS_es = "Tiempo de retardo:";
	public static final String CDelayTimeSMS_pt = "Tempo de atraso:";
	public static final String CDelayTimeSMS_th = "เวลาหน่วง:";
	public static final String CDelayTimeSMS_pt_pt = "Tempo de retardo:";
	public static final String CDelayTimeSMS_gr = "Χρόνος καθυστέρησης:";
	public static final String CDelayTimeSMS_da = "Forsinkelsestid:";
	public static final String CDelayTimeSMS_sw = "Fördröjningstid:";
	public static final String CDelayTimeSMS_no = "Forsinkelsestid:";
	public static final String CDelayTimeSMS_fi = "Viiveaika:";
	public static final String CDelayTimeSMS_pl = "Czas opóźnienia:";
	public static final String CDelayTimeSMS_sk = "Čas oneskorenia:";
	public static final String CDelayTimeSMS_bg = "Време за забавяне:";
	public static final String CDelayTimeSMS_hu = "Késleltetési idő:";
	public static final String CDelayTimeSMS_cs = "Doba zpoždění:";

	// Independent delay time (AloneDelay)
	public static final String CIndependentDelayTimeSMS_zh = "独立延时:";
	/**
	 * This group uses the same 21 language suffixes as the delay texts, so a screen can pick the
	 * host's language the same way in both groups. Every text again ends in a colon with no
	 * trailing space.
	 */
	public static final String CIndependentDelayTimeSMS_en = "Independent delay:";
	public static final String CIndependentDelayTimeSMS_ru = "Отдельная задержка:";
	public static final String CIndependentDelayTimeSMS_fr = "Temporisation indépendante:";
	public static final String CIndependentDelayTimeSMS_de = "Unabhängige Verzögerung:";
	public static final String CIndependentDelayTimeSMS_nl = "Onafhankelijke vertraging:";
	public static final String CIndependentDelayTimeSMS_it = "Ritardo indipendente:";
	public static final String CIndependentDelayTimeSMS_es = "Retardo independiente:";
	public static final String CIndependentDelayTimeSMS_pt = "Atraso independente:";
	public static final String CIndependentDelayTimeSMS_th = "หน่วงเวลาอิสระ:";
	public static final String CIndependentDelayTimeSMS_pt_pt = "Retardo independente:";
	public static final String CIndependentDelayTimeSMS_gr = "Ανεξάρτητη καθυστέρηση:";
	public static final String CIndependentDelayTimeSMS_da = "Uafhængig forsinkelse:";
	public static final String CIndependentDelayTimeSMS_sw = "Oberoende fördröjning:";
	public static final String CIndependentDelayTimeSMS_no = "Uavhengig forsinkelse:";
	public static final String CIndependentDelayTimeSMS_fi = "Itsenäinen viive:";
	public static final String CIndependentDelayTimeSMS_pl = "Niezależne opóźnienie:";
	public static final String CIndependentDelayTimeSMS_sk = "Nezávislé oneskorenie:";
	public static final String CIndependentDelayTimeSMS_bg = "Независимо забавяне:";
	public static final String CIndependentDelayTimeSMS_hu = "Független késleltetés:";
	public static final String CIndependentDelayTimeSMS_cs = "Nezávislé zpoždění:";

	// RFID card number (RFID)
	public static final String CRFIDCardPhoneSMS_zh = "RFID卡号:";
	/**
	 * Several languages share the same RFID text (_da, _sw and _no; _ru and _bg; _pt and _pt_pt;
	 * _sk and _cs), yet each is its own constant, so each can change alone.
	 */
	public static final String CRFIDCardPhoneSMS_en = "RFID card:";
	public static final String CRFIDCardPhoneSMS_ru = "RFID карта:";
	public static final String CRFIDCardPhoneSMS_fr = "Carte RFID:";
	public static final String CRFIDCardPhoneSMS_de = "RFID-Karte:";
	public static final String CRFIDCardPhoneSMS_nl = "RFID-kaart:";
	public static final String CRFIDCardPhoneSMS_it = "Scheda RFID:";
	public static final String CRFIDCardPhoneSMS_es = "Tarjeta RFID:";
	public static final String CRFIDCardPhoneSMS_pt = "Cartão RFID:";
	public static final String CRFIDCardPhoneSMS_th = "บัตร RFID:";
	public static final String CRFIDCardPhoneSMS_pt_pt = "Cartão RFID:";
	public static final String CRFIDCardPhoneSMS_gr = "Κάρτα RFID:";
	public static final String CRFIDCardPhoneSMS_da = "RFID-kort:";
	public static final String CRFIDCardPhoneSMS_sw = "RFID-kort:";
	public static final String CRFIDCardPhoneSMS_no = "RFID-kort:";
	public static final String CRFIDCardPhoneSMS_fi = "RFID-kortti:";
	public static final String CRFIDCardPhoneSMS_pl = "Karta RFID:";
	public static final String CRFIDCardPhoneSMS_sk = "RFID karta:";
	public static final String CRFIDCardPhoneSMS_bg = "RFID карта:";
	public static final String CRFIDCardPhoneSMS_hu = "RFID kártya:";
	public static final String CRFIDCardPhoneSMS_cs = "RFID karta:";

	// The settings screens' commands, the same in every language
	public static final String CStoreNumberSMS = "NUM:";
	public static final String COneCardSMS = "CARD:";
	public static final String CUserNameSMS = "USER:";
	public static final String CVolAndTimeSMS = "SIREN:";
	public static final String CPasswordSMS = "PWD:";

	// First line of the SMS that renames zone n
	public static String Zone_ch(int n) { return "防区" + n + "名称:"; }
	/**
	 * Unlike the fixed prefixes, these place n inside the sentence in each language's word order:
	 * Zone_en(4) gives "Zone 4 name:" and Zone_fi(4) gives "Vyöhykkeen 4 nimi:". The builder whose
	 * text matches the _zh entries of the other groups is named Zone_ch.
	 */
	public static String Zone_en(int n) { return "Zone " + n + " name:"; }
	public static String Zone_ru(int n) { return "Имя зоны " + n + ":"; }
	public static String Zone_fr(int n) { return "Nom de la zone " + n + ":"; }
	public static String Zone_de(int n) { return "Name der Zone " + n + ":"; }
	public static String Zone_nl(int n) { return "Naam zone " + n + ":"; }
	public static String Zone_it(int n) { return "Nome zona " + n + ":"; }
	public static String Zone_es(int n) { return "Nombre de zona " + n + ":"; }
	public static String Zone_pt(int n) { return "Nome da zona " + n + ":"; }
	public static String Zone_th(int n) { return "ชื่อโซน " + n + ":"; }
	public static String Zone_da(int n) { return "Navn på zone " + n + ":"; }
	public static String Zone_pt_pt(int n) { return "Nome da zona " + n + ":"; }
	public static String Zone_sw(int n) { return "Namn på zon " + n + ":"; }
	public static String Zone_no(int n) { return "Navn på sone " + n + ":"; }
	public static String Zone_fi(int n) { return "Vyöhykkeen " + n + " nimi:"; }
	public static String Zone_pl(int n) { return "Nazwa strefy " + n + ":"; }
	public static String Zone_sk(int n) { return "Názov zóny " + n + ":"; }
	public static String Zone_bg(int n) { return "Име на зона " + n + ":"; }
	public static String Zone_hu(int n) { return "Zóna " + n + " neve:"; }
	public static String Zone_cs(int n) { return "Název zóny " + n + ":"; }
	public static String Zone_gr(int n) { return "Όνομα ζώνης " + n + ":"; }
}
