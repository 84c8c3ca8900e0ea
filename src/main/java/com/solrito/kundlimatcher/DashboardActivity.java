/*
 * Lets the user enter the bride's and groom's gotra in two autocomplete fields and reports whether
 * the pair may marry. Both fields share one suggestion adapter over the gotras array, and each
 * gets a key listener built from the field pair or from the second field. checkGotraCompatibility
 * reads both texts, opens a HoroDatabaseHelper and asks getGotraCompatibility for a message from
 * the gotra_gana table. It then closes the helper and shows that message, or an error, as a
 * centred toast.
 */
package com.solrito.kundlimatcher;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

public class DashboardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		// One adapter serves both fields, so both offer the same suggestions; gotras is an
		// instance field set at construction, before onCreate runs, so it is already filled here
		// even though it is declared further down.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.drawable.custom_dropdown, gotras);
		AutoCompleteTextView vadhuGotra = findViewById(R.id.vadhu_gotra);
		// A threshold of 1 starts suggestions after the first typed character.
		vadhuGotra.setThreshold(1);
		vadhuGotra.setAdapter(adapter);
		
		AutoCompleteTextView varaGotra = findViewById(R.id.vara_gotra);
		
		vadhuGotra.setOnKeyListener(new FocusNextOnEnterListener(this,vadhuGotra,varaGotra));
		
		varaGotra.setThreshold(1);
		varaGotra.setAdapter(adapter);

		varaGotra.setOnKeyListener(new HideKeyboardOnEnterListener(this,
				varaGotra));
		
	}

	/**
	 * Reassigned on every check and closed right after the query, so no connection is held between
	 * taps.
	 */
	private HoroDatabaseHelper db;

	// looks up the compatibility message for the two gotras in gotra_gana
	private String getGotraCompatibility(SQLiteDatabase db, String vgotra,
			String kgotra) {

		String result = null;

		// The table is joined to itself: v and k each pick the rows whose gotra matches one input,
		// ignoring case. Same gotra gives the sagotra message, otherwise same gana gives the
		// pravara message, otherwise the qualifying message. Both tests are equalities, so which
		// input binds to v and which to k does not change the result.
		String qry = "select case when k.gotra=v.gotra then \"Sagotra or same gotra: Marriage not possible\" when k.gana=v.gana then \"Same Gana, pravara : Marriage not possible\" else  \"Gotras Qualify for Marriage.\" end from gotra_gana v,gotra_gana k where UPPER(v.gotra)=UPPER(?) and UPPER(k.gotra)=UPPER(?)";

		Cursor cur = db.rawQuery(qry, new String[] { kgotra, vgotra });

		// If either name has no row the join is empty and null is returned; if several rows match,
		// the loop keeps the last row's message.
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			result = cur.getString(0);
			cur.moveToNext();
		}
		cur.close();
		return result;
	}

	/**
	 * Ends this screen; the View parameter matches the signature a layout onClick attribute needs,
	 * as with checkGotraCompatibility.
	 */
	public void back(View v) {

		finish();

	}

	public void checkGotraCompatibility(View v) {

		AutoCompleteTextView vg = findViewById(R.id.vadhu_gotra);
		AutoCompleteTextView vr = findViewById(R.id.vara_gotra);

		// Only an empty field is rejected here; a name with no table row passes this test and is
		// caught by the null result below, which shows the long toast instead of the short one.
		if (vg.getText().toString().length() >= 1
				&& vr.getText().toString().length() >= 1 ) {
			db = new HoroDatabaseHelper(getApplicationContext());

			String res = getGotraCompatibility(db.getReadableDatabase(), vg
					.getText().toString(), vr.getText().toString());

			db.close();

			if (res == null) {
				Toast t = Toast.makeText(getApplicationContext(),
						"Invalid input..Please check", Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				t.show();
			} else {
				Toast t = Toast.makeText(getApplicationContext(), res,
						Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				t.show();
			}

		} else {
			Toast t = Toast.makeText(getApplicationContext(),
					"Invalid Input. Please check", Toast.LENGTH_SHORT);
			t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			t.show();
		}
	}

	// gotra names offered as suggestions
	String[] gotras = { "Aashmarathya", "Aatreyasa", "Aayasya", "Agastya",
			"Aghamarshana", "Aja", "Angirasa", "Aoushanasa", "Arshtishena",
			"Atithi", "Atmabhu", "Atri", "Aushija", "Badarayana",
			"Baijamathita", "Beejavapa", "Bharadwaja", "Bhargava", "Bida",
			"Bruhaduktha", "Deerghatamas", "Devarat", "Dhanajaya",
			"Dhananjaya", "Durbhavaaha", "Gaathina", "Galava", "Garga",
			"Gargeya", "Gautama", "Gavishthi", "Ghritakaushika", "Haritasa",
			"Himodaka", "Hiranyaretas", "Idhmavaaha", "IndraKaushika",
			"Jamadagnya", "Kaamakaayana", "Kanva", "Kapi", "Kapotaretas",
			"Karenupali", "Kashyapa", "Kata", "Kathaka", "Kaundinya",
			"Kaushika", "Koumanda", "Kushika", "Kutsa", "Lohita",
			"Maunabhargava", "Mitrayu", "Moudgalya", "Mudgala", "Nidhruva",
			"Paanika", "Parashara", "Poornamaasa", "Purana", "Putamanasa",
			"Raghugana", "Raghuva", "Rathitara", "Reebha", "Rouhina",
			"Roukshaka", "Ruksha", "Saahala", "Saambhavaaha", "Saaravaaha",
			"Shaalaksha", "Shaandilya", "Sharadvata", "Shatamarshana",
			"Shatharamathara", "Shaunaka", "Shhalankaayana", "Shravanaka",
			"Shrivatsa", "Shunaka", "Somarajaka", "Somavaaha", "Sumangala",
			"Suvarnaretas", "Swantantra Kapila", "Swantantrapi", "Upamanyu",
			"Utathya", "Vaashishta", "Vaatsya", "Vabhdutak", "Vainava",
			"Vainya", "Valeya", "Vamadeva", "Vamarathya", "Vardoolasa",
			"Vatsa", "Vatsapurodhas", "Vedavishwasjyotisha",
			"Vishnuvardhana", "Vishnuvriddha", "Vishwamitra", "Yagnavaaha",
			"Yaska" };

}
