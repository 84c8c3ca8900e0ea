/*
 * A key listener that, on Enter, asks the system input method manager to hide the soft keyboard
 * for the given field's window and consumes the key. Other keys return false and are handled as
 * usual.
 */
package com.solrito.kundlimatcher;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

/** On Enter in the last field, hides the soft keyboard. */
public class HideKeyboardOnEnterListener implements View.OnKeyListener {

	private final Activity activity;
	private final AutoCompleteTextView field;

	public HideKeyboardOnEnterListener(Activity activity, AutoCompleteTextView field) {
		this.activity = activity;
		this.field = field;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field's window token tells the manager which window's keyboard to hide.
		imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
		return true;
	}
}
