/*
 * Collects the bride's and groom's rashi and nakshatra from four spinners and starts
 * HoroResultsActivity with them. onCreate fills the two rashi spinners, each with a placeholder at
 * position 0, and hands each list to a selection listener along with this activity. getNakshatras
 * builds a placeholder-led list of nakshatra and pada labels for one rashi from the rashi_nakshtra
 * table. analyze reads all four spinners, strips the English name from each rashi and runs
 * validateInputs. Only when every check passes does it send the four values as extras and play a
 * slide animation.
 */
package com.solrito.kundlimatcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class HoroMatchActivity extends Activity {

	Spinner s1,s2;
	/**
	 * Reassigned by each getNakshatras call and closed before that call returns.
	 */
	private HoroDatabaseHelper db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horo_match_screen);

		s1 = findViewById(R.id.vadhu_rashi_spinner);

		s2 = findViewById(R.id.vara_rashi_spinner);
		
		
		// Position 0 is the placeholder and positions 1 to 12 hold the twelve rashis in zodiac
		// order, each as "Name (English name)"; the groom list below has the same entries apart
		// from its placeholder.
		List<String> vadhurashi = new ArrayList<String>();
		vadhurashi.add("<<Select Vadhu(Bride) Rashi>>");
		vadhurashi.add("Mesha (Aries)");
		vadhurashi.add("Vrishabha (Taurus)");
		vadhurashi.add("Mithuna (Gemini)");
		vadhurashi.add("Karka (Cancer)");
		vadhurashi.add("Simha (Leo)");
		vadhurashi.add("Kanya (Virgo)");
		vadhurashi.add("Tula (Libra)");
		vadhurashi.add("Vrischika (Scorpio)");
		vadhurashi.add("Dhanasu (Sagittarius)");
		vadhurashi.add("Makara (Capricorn)");
		vadhurashi.add("Kumbha (Aquarius)");
		vadhurashi.add("Meena (Pisces)");
		
		List<String> varaRashi = new ArrayList<String>();
		
		
		varaRashi.add("<<Select Vara(Groom) Rashi>>");
		varaRashi.add("Mesha (Aries)");
		varaRashi.add("Vrishabha (Taurus)");
		varaRashi.add("Mithuna (Gemini)");
		varaRashi.add("Karka (Cancer)");
		varaRashi.add("Simha (Leo)");
		varaRashi.add("Kanya (Virgo)");
		varaRashi.add("Tula (Libra)");
		varaRashi.add("Vrischika (Scorpio)");
		varaRashi.add("Dhanasu (Sagittarius)");
		varaRashi.add("Makara (Capricorn)");
		varaRashi.add("Kumbha (Aquarius)");
		varaRashi.add("Meena (Pisces)");
		
		
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, vadhurashi);

		// The closed spinner uses the platform item layout, while the rows of the open dropdown
		// use this resource.
		adp.setDropDownViewResource(R.drawable.spinner_item );		
		s1.setAdapter(adp);
		s1.setPrompt("SELECT VADHU RASHI");
		s1.setSelected(false);
		// The listener gets the same list that backs the adapter, so a position the spinner
		// reports indexes straight into vadhurashi.
		s1.setOnItemSelectedListener(new VadhuRashiSelectedListener(this,vadhurashi));
				
		ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, varaRashi);
		adp2.setDropDownViewResource(R.drawable.spinner_item );
		s2.setAdapter(adp2);
		s2.setPrompt("SELECT VARA RASHI");
		s2.setSelected(false);
		s2.setOnItemSelectedListener(new VaraRashiSelectedListener(this,varaRashi));
	}

	
	/**
	 * Arguments are vadhu rashi, vara rashi, vadhu nakshatra, vara nakshatra. They are checked in
	 * the order vadhuRashi, vadhuNakshatra, varaRashi, varaNakshatra, and only the first
	 * failure is shown.
	 */
	private boolean validateInputs(String vadhuRashi,String varaRashi,String vadhuNakshatra,String varaNakshatra)
	{
		boolean retVal = true;
		
		// Each test fails for an empty string or for the exact placeholder text; the length > 1
		// guard only skips the comparison for one-character strings, which could never equal a
		// placeholder anyway.
		if (vadhuRashi.length() <1 || (vadhuRashi.length() > 1 && vadhuRashi.equals("<<Select Vadhu(Bride) Rashi>>")) ) {
			Toast t = Toast.makeText(getApplicationContext(),
					"Invalid Vadhu Rashi. Please check", Toast.LENGTH_LONG);
			t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			t.show();
			
			retVal = false;
		}
		else if (vadhuNakshatra.length() <1 || (vadhuNakshatra.length() > 1 && vadhuNakshatra.equals("<<Select Nakshatra>>")) ) {
			Toast t = Toast.makeText(getApplicationContext(),
					"Invalid Vadhu Nakshatra. Please check", Toast.LENGTH_LONG);
		
			t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			t.show();
			
			retVal = false;
		}
		else if (varaRashi.length() <1 || (varaRashi.length() > 1 && varaRashi.equals("<<Select Vara(Groom) Rashi>>")) ) {
			Toast t = Toast.makeText(getApplicationContext(),
					"Invalid Vara Rashi. Please check", Toast.LENGTH_LONG);
			t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			t.show();
		retVal = false;
		}
		else			if (varaNakshatra.length() <1 || (varaNakshatra.length() > 1 && varaNakshatra.equals("<<Select Nakshatra>>")) ) {
					Toast t = Toast.makeText(getApplicationContext(),
							"Invalid Vara Nakshatra. Please check", Toast.LENGTH_LONG);
					t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					t.show();

				retVal = false;
				}
			
		
		// True only when none of the four branches fired.
		return retVal ;
	}
	
	
	//get nakshatra for selected rashi.
	final String[] getNakshatras(String rashi) {

		// The placeholder goes first, so position 0 of any spinner built from this result is the
		// entry that validateInputs rejects.
		List<String> ret = new ArrayList<String>();
		
		ret.add("<<Select Nakshatra>>");
		db = new HoroDatabaseHelper(getApplicationContext());
		// The query unions four SELECTs, one per pada column flagged '1' for the rashi, and each
		// appends that pada's label to the nakshatra name. UNION drops duplicate rows and order by
		// 1 sorts by label text, so a nakshatra flagged in pada3 and pada4 yields two entries
		// labelled 3 and 4.
		String qry = C
				.replaceAll(
						"select Nakshatra || \" ( Pada/Charana 1 ) \" from rashi_nakshtra where  rashi =':?' and pada1='1' union select  Nakshatra || \" ( Pada/Charana 2 ) \" from rashi_nakshtra where  rashi =':?' and pada2='1' union select  Nakshatra || \" ( Pada/Charana 3 ) \" from rashi_nakshtra where  rashi =':?' and pada3='1' union select  Nakshatra || \" ( Pada/Charana 4 ) \" from rashi_nakshtra where  rashi =':?' and pada4='1' order by 1",
						":?", rashi);
		
		// No bind arguments are passed, so the finished query text runs as is.
		Cursor cur = db.getReadableDatabase().rawQuery(qry, null);

		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			ret.add(cur.getString(0));
			cur.moveToNext();
		}
		cur.close();

		db.close();
		// With no matching rows the array holds only the placeholder.
		String[] reta = ret.toArray(new String[ret.size()] );
		
		
		return reta;
	}

	
	

	
	
	
	public void analyze(View v) {

		Spinner vadhuRashiSpinner = findViewById(R.id.vadhu_rashi_spinner);
		Spinner varaRashiSpinner = findViewById(R.id.vara_rashi_spinner);
		
		Spinner vadhuNakshatraSpinner = findViewById(R.id.vadhu_nakshatra_spinner);
		Spinner varaNakshatraSpinner = findViewById(R.id.vara_nakshatra_spinner);
		
		
		// The || chain stops at the first true test, so each spinner is checked for null before
		// its selected item is read; a null selected item means that spinner has nothing selected,
		// as with an empty nakshatra spinner.
		if (vadhuRashiSpinner == null || vadhuRashiSpinner.getSelectedItem().toString() == null || varaRashiSpinner == null || varaRashiSpinner.getSelectedItem().toString() == null || vadhuNakshatraSpinner == null || vadhuNakshatraSpinner.getSelectedItem() == null || varaNakshatraSpinner == null || varaNakshatraSpinner.getSelectedItem() == null) {
			
			Toast t = Toast.makeText(getApplicationContext(),
					"Invalid. Please check all values.", Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				t.show();
				
		}
		else {
		
		// keep only the rashi name, dropping the bracketed English name
		String vadhuRashi = vadhuRashiSpinner.getSelectedItem().toString().substring(0,vadhuRashiSpinner.getSelectedItem().toString().indexOf('(')).trim();
		String vadhuNakshatra =vadhuNakshatraSpinner.getSelectedItem().toString();
		// Every rashi entry contains '(', the placeholder included, so indexOf is never -1 here;
		// for example, "Tula (Libra)" has '(' at index 5, which gives "Tula " and then "Tula"
		// after trim.
		String varaRashi = varaRashiSpinner.getSelectedItem().toString().substring(0,varaRashiSpinner.getSelectedItem().toString().indexOf('(')).trim();
		String varaNakshatra = varaNakshatraSpinner.getSelectedItem().toString();
		
		
		if (validateInputs(vadhuRashi,varaRashi,vadhuNakshatra,varaNakshatra)) {
			Intent intent = new Intent(this, HoroResultsActivity.class);
			intent.putExtra("vadhu_rashi", vadhuRashi);
			
			// The nakshatra extras carry the full spinner text with the pada label, while the
			// rashi extras carry only the trimmed name.
			intent.putExtra("vadhu_nakshatra", vadhuNakshatraSpinner.getSelectedItem().toString());
				
			intent.putExtra("vara_rashi", varaRashi);
			intent.putExtra("vara_nakshatra",varaNakshatraSpinner.getSelectedItem().toString());

			startActivity(intent);
			
			// The transition override must come right after startActivity to apply to that launch.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

		}
		}

	}

	/**
	 * Closes this screen; like analyze, its View parameter fits a layout onClick binding.
	 */
	public void back(View v) {
		finish();
	}


	
}
