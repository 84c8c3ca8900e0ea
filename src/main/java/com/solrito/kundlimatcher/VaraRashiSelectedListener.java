/*
 * Reuses the bride's listener unchanged, aimed at the groom's nakshatra spinner through the
 * package-private constructor.
 */
package com.solrito.kundlimatcher;

import java.util.List;

/** Fills the groom's nakshatra spinner with the nakshatras of the chosen rashi. */
public class VaraRashiSelectedListener extends VadhuRashiSelectedListener {

	public VaraRashiSelectedListener(HoroMatchActivity activity, List<String> rashis) {
		super(activity, rashis, R.id.vara_nakshatra_spinner);
	}
}
