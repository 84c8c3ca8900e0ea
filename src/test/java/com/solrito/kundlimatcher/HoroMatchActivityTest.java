/*
 * Robolectric tests of HoroMatchActivity. Choosing a rashi must refill the matching nakshatra
 * spinner. Analyze must start HoroResultsActivity with the bare rashi names and the pada-suffixed
 * nakshatra labels, and a missing nakshatra must give a toast and start nothing.
 */
package com.solrito.kundlimatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HoroMatchActivityTest {

	private HoroMatchActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(HoroMatchActivity.class);
	}

	private Spinner choose(int spinner, int position) {
		Spinner s = activity.findViewById(spinner);
		s.setSelection(position);
		// Idling the main looper runs the posted selection callback, so the nakshatra spinner is
		// refilled before the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return s;
	}

	@Test
	public void analyzeStartsTheResultsWithTheChoices() {
		choose(R.id.vadhu_rashi_spinner, 1);
		// the placeholder, then Ashwini 1-4, Bharani 1-4 and Krittika 1, sorted
		assertEquals(10, choose(R.id.vadhu_nakshatra_spinner, 9).getCount());
		// Mithuna: Ardra 1-4, Mrigashira 3-4, Punarvasu 1-3
		choose(R.id.vara_rashi_spinner, 3);
		// Position 5 is Mrigashira pada 3, after the placeholder and Ardra's four padas.
		assertEquals(10, choose(R.id.vara_nakshatra_spinner, 5).getCount());

		activity.findViewById(R.id.analyze).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HoroResultsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Mesha", started.getStringExtra("vadhu_rashi"));
		// The label's spacing must stay exact, since HoroResultsActivity cuts the name at " (".
		assertEquals("Krittika ( Pada/Charana 1 ) ", started.getStringExtra("vadhu_nakshatra"));
		assertEquals("Mithuna", started.getStringExtra("vara_rashi"));
		assertEquals("Mrigashira ( Pada/Charana 3 ) ", started.getStringExtra("vara_nakshatra"));
	}

	@Test
	public void aNakshatraLeftUnchosenIsRejected() {
		choose(R.id.vadhu_rashi_spinner, 1);

		activity.findViewById(R.id.analyze).performClick();

		assertEquals("Invalid Vadhu Nakshatra. Please check", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity returns null when no activity was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
