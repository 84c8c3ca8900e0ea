/*
 * A key listener that, on Enter, moves the focus to the field passed as next and consumes the key.
 * Other keys return false and reach the field as usual.
 */
package com.solrito.kundlimatcher;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/** On Enter in the first field, moves the focus to the next one. */
public class FocusNextOnEnterListener implements View.OnKeyListener {

	private final AutoCompleteTextView next;

	public FocusNextOnEnterListener(Activity activity, AutoCompleteTextView field,
			AutoCompleteTextView next) {
		this.next = next;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER) {
			return false;
		}
		next.requestFocus();
		return true;
	}
}
