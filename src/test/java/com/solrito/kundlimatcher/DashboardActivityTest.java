/*
 * Robolectric tests of DashboardActivity's gotra screen. They cover the verdict toast for a bride
 * and groom gotra pair, the rejection of unknown or empty input, the autocomplete suggestions
 * after one letter, and the Enter handling that moves from the bride's field to the groom's and
 * then hides the keyboard. setUp gives each test a freshly created, started and resumed activity.
 */
package com.solrito.kundlimatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	private DashboardActivity activity;
	private AutoCompleteTextView vadhu;
	private AutoCompleteTextView vara;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(DashboardActivity.class);
		vadhu = activity.findViewById(R.id.vadhu_gotra);
		vara = activity.findViewById(R.id.vara_gotra);
	}

	private String check(String bride, String groom) {
		vadhu.setText(bride);
		vara.setText(groom);
		activity.findViewById(R.id.check).performClick();
		// After the click, the latest toast is the verdict for this pair.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void checkLooksUpTheGotraPair() {
		assertEquals("Sagotra or same gotra: Marriage not possible", check("Kashyapa", "kashyapa"));
		// Both gotras are listed under the Kashyapa group in HoroDatabaseHelper.GANAS.
		assertEquals("Same Gana, pravara : Marriage not possible", check("Kashyapa", "Shaandilya"));
		assertEquals("Gotras Qualify for Marriage.", check("Atri", "Kashyapa"));
	}

	@Test
	public void checkRejectsAnUnknownOrEmptyGotra() {
		assertEquals("Invalid input..Please check", check("Atri", "Smith"));
		assertEquals("Invalid Input. Please check", check("", "Atri"));
	}

	@Test
	public void oneLetterOffersTheMatchingGotras() {
		vara.setText("Y");
		// Idling the main looper lets the posted filter results reach the adapter before it is
		// counted. GANAS holds exactly two gotras starting with Y, Yaska and Yagnavaaha.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, vara.getAdapter().getCount());
		assertEquals("Yagnavaaha", vara.getAdapter().getItem(0));
	}

	@Test
	public void enterMovesToTheGroomAndThenHidesTheKeyboard() {
		vadhu.requestFocus();
		vadhu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(vadhu.hasFocus());
		vadhu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(vara.hasFocus());

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the final assertion proves that Enter in the groom's
		// field hid it.
		imm.showSoftInput(vara, 0);
		vara.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
