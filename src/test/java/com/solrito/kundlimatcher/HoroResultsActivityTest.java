/*
 * Robolectric tests of HoroResultsActivity's scoring. Each case starts the screen with two rashis
 * and two nakshatras and compares the whole text of its TextView, every line and the total
 * included.
 */
package com.solrito.kundlimatcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoroResultsActivityTest {

	// starts the screen as analyze() does, with the pada suffix on the nakshatras
	private static String shown(String vadhuRashi, String vadhuNakshatra, String varaRashi,
			String varaNakshatra) {
		// The pada numbers differ between bride and groom, but they never change a score, because
		// only the name before " (" is used.
		Intent intent = new Intent()
				.putExtra("vadhu_rashi", vadhuRashi)
				.putExtra("vadhu_nakshatra", vadhuNakshatra + " ( Pada/Charana 1 ) ")
				.putExtra("vara_rashi", varaRashi)
				.putExtra("vara_nakshatra", varaNakshatra + " ( Pada/Charana 2 ) ");
		HoroResultsActivity activity = Robolectric
				.buildActivity(HoroResultsActivity.class, intent).setup().get();
		// setContentView placed the result TextView as the first child of the content frame.
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void showsEachKootaAndTheTotal() {
		// For Mesha with Ashwini (0) and Bharani (1), equal varna gives 2 and tara gives 3+3=6.
		// Bhakoot index 0 reads 'e', which is 14, and the nadi digits 0 and 1 differ, giving 16.
		// Halved, these show as 1, 3, 7 and 8.
		assertEquals("Varna: 1\nVashya: 2\nTara: 3\nYoni: 2\nGraha Maitri: 5\nGana: 5\n"
				+ "Bhakoot: 7\nNadi: 8\nTotal: 33 / 36", shown("Mesha", "Ashwini", "Mesha", "Bharani"));
	}

	@Test
	public void halfPointsAndZeroPointRules() {
		assertEquals("Varna: 1\nVashya: 1\nTara: 1.5\nYoni: 2\nGraha Maitri: 4\nGana: 6\n"
				+ "Bhakoot: 0\nNadi: 8\nTotal: 23.5 / 36",
				shown("Mithuna", "Ardra", "Makara", "Shravana"));
		assertEquals("Varna: 1\nVashya: 1\nTara: 3\nYoni: 0\nGraha Maitri: 5\nGana: 6\n"
				+ "Bhakoot: 0\nNadi: 0\nTotal: 16 / 36", shown("Simha", "Magha", "Karka", "Ashlesha"));
	}
}
