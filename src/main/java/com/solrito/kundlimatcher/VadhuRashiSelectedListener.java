/*
 * Handles selections on a rashi spinner. It strips the chosen label down to the rashi name, asks
 * HoroMatchActivity.getNakshatras for that rashi's entries, and sets them in a fresh adapter on
 * the nakshatra spinner whose id it holds. The public constructor targets the bride's spinner; the
 * package-private one lets VaraRashiSelectedListener aim it at the groom's.
 */
package com.solrito.kundlimatcher;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/** Fills the bride's nakshatra spinner with the nakshatras of the chosen rashi. */
public class VadhuRashiSelectedListener implements AdapterView.OnItemSelectedListener {

	private final HoroMatchActivity activity;
	private final List<String> rashis;
	private final int nakshatraSpinner;

	public VadhuRashiSelectedListener(HoroMatchActivity activity, List<String> rashis) {
		this(activity, rashis, R.id.vadhu_nakshatra_spinner);
	}

	VadhuRashiSelectedListener(HoroMatchActivity activity, List<String> rashis,
			int nakshatraSpinner) {
		this.activity = activity;
		this.rashis = rashis;
		this.nakshatraSpinner = nakshatraSpinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// keep only the rashi name, dropping the bracketed English name, as analyze() does
		String label = rashis.get(position);
		// Every label must contain '('; otherwise indexOf gives -1 and substring throws.
		String rashi = label.substring(0, label.indexOf('(')).trim();

		// A new adapter is built on each selection, so it replaces the former list together with
		// its chosen item.
		ArrayAdapter<String> adp = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, activity.getNakshatras(rashi));
		adp.setDropDownViewResource(R.drawable.spinner_item);
		((Spinner) activity.findViewById(nakshatraSpinner)).setAdapter(adp);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
