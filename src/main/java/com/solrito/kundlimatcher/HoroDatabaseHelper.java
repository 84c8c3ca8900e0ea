/*
 * Creates and seeds the app's SQLite database the first time it is opened. onCreate fills
 * gotra_gana with one row per gotra, naming the group it is listed under in GANAS. It fills
 * rashi_nakshtra with one row for each rashi and nakshatra that share a pada, marking with "1" or
 * "0" which of the nakshatra's four padas lie in that rashi. HoroResultsActivity maps chosen names
 * back to indexes through RASHIS and NAKSHATRAS, so their order must stay as it is.
 */
package com.solrito.kundlimatcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: gotra_gana for the gotra check, rashi_nakshtra for the horoscope match. */
public class HoroDatabaseHelper extends SQLiteOpenHelper {

	// rashis from Mesha and nakshatras from Ashwini, in order; their index is the one the match uses
	static final String[] RASHIS = { "Mesha", "Vrishabha", "Mithuna", "Karka", "Simha", "Kanya",
			"Tula", "Vrischika", "Dhanasu", "Makara", "Kumbha", "Meena" };
	static final String[] NAKSHATRAS = { "Ashwini", "Bharani", "Krittika", "Rohini",
			"Mrigashira", "Ardra", "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni",
			"Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha", "Jyeshtha",
			"Moola", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
			"Purva Bhadrapada", "Uttara Bhadrapada", "Revati" };

	// each rishi group (gana) with the gotras that share its pravara
	private static final String[][] GANAS = {
			{ "Bhrigu", "Aoushanasa,Arshtishena,Bhargava,Bida,Jamadagnya,Koumanda,Maunabhargava,"
					+ "Mitrayu,Shaunaka,Shrivatsa,Shunaka,Vaatsya,Vainava,Vainya,Vardoolasa,Vatsa,"
					+ "Vatsapurodhas,Vedavishwasjyotisha,Yaska" },
			{ "Angirasa", "Aayasya,Angirasa,Atithi,Aushija,Badarayana,Bharadwaja,Bruhaduktha,"
					+ "Deerghatamas,Garga,Gargeya,Gautama,Haritasa,Kanva,Kapi,Kutsa,Moudgalya,Mudgala,"
					+ "Paanika,Putamanasa,Raghugana,Raghuva,Rathitara,Ruksha,Sharadvata,Shatamarshana,"
					+ "Shatharamathara,Sumangala,Swantantra Kapila,Swantantrapi,Utathya,Vamadeva,"
					+ "Vishnuvardhana,Vishnuvriddha" },
			{ "Atri", "Aatreyasa,Atri,Gavishthi,Vabhdutak,Valeya,Vamarathya" },
			{ "Vishwamitra", "Aashmarathya,Aghamarshana,Aja,Devarat,Dhanajaya,Dhananjaya,Gaathina,"
					+ "Galava,Ghritakaushika,Hiranyaretas,IndraKaushika,Kaamakaayana,Kapotaretas,Kata,"
					+ "Kaushika,Kushika,Lohita,Rouhina,Roukshaka,Shaalaksha,Shhalankaayana,"
					+ "Suvarnaretas,Vishwamitra" },
			{ "Kashyapa", "Atmabhu,Kashyapa,Kathaka,Nidhruva,Reebha,Saahala,Shaandilya,Shravanaka" },
			{ "Vasishtha", "Baijamathita,Beejavapa,Karenupali,Kaundinya,Parashara,Upamanyu,"
					+ "Vaashishta" },
			{ "Agastya", "Agastya,Durbhavaaha,Himodaka,Idhmavaaha,Poornamaasa,Purana,Saambhavaaha,"
					+ "Saaravaaha,Somarajaka,Somavaaha,Yagnavaaha" } };

	public HoroDatabaseHelper(Context context) {
		// onCreate runs only when kundli.db does not yet exist, so edits to the seeding below
		// don't reach a database that is already there.
		super(context, "kundli.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table gotra_gana (gotra text, gana text)");
		for (String[] gana : GANAS) {
			// Each comma-separated name becomes its own row with its spaces kept, as in Swantantra
			// Kapila.
			for (String gotra : gana[1].split(",")) {
				db.execSQL("insert into gotra_gana values (?, ?)", new Object[] { gotra, gana[0] });
			}
		}

		// The 108 padas, from Ashwini's first, fill the twelve rashis nine at a time.
		db.execSQL("create table rashi_nakshtra (rashi text, Nakshatra text, pada1 text, pada2 text, pada3 text, pada4 text)");
		for (int r = 0; r < 12; r++) {
			// Rashi r holds padas 9r to 9r+8 and nakshatra n holds padas 4n to 4n+3, so n runs
			// from 9r/4 to (9r+8)/4. For Vrishabha (r=1) that is 2 to 4, Krittika to Mrigashira.
			for (int n = 9 * r / 4; n <= (9 * r + 8) / 4; n++) {
				Object[] row = { RASHIS[r], NAKSHATRAS[n], "0", "0", "0", "0" };
				for (int p = 0; p < 4; p++) {
					// Pada p is marked when its overall index 4n+p lies in rashi r. For Krittika
					// (n=2) the indexes 8, 9, 10 and 11 divided by 9 give 0, 1, 1 and 1, so its
					// Vrishabha row is 0111 and its Mesha row is 1000.
					if ((4 * n + p) / 9 == r) {
						row[2 + p] = "1";
					}
				}
				db.execSQL("insert into rashi_nakshtra values (?, ?, ?, ?, ?, ?)", row);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
