/*
 * Scales lengths designed for a 720 by 1280 screen to the actual width or height, and sets up an
 * EditText so its text colour follows focus.
 */
package com.zallerel.control;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Screen helpers: sizes are drawn for a 720 x 1280 screen and scaled to the real one.
 */
public class Constant {

	public static int GetWidth(float size, int width) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: size 100 on a 1080-wide
		// screen gives 100 * 1080 / 720 = 150.0, plus 0.5, which truncates to 150.
		return (int) (size * width / 720f + 0.5f);
	}

	public static int GetHeight(float size, int height) {
		return (int) (size * height / 1280f + 0.5f);
	}

	/**
	 * The focused field's text is drawn in the highlight colour, every other field's in the list
	 * text colour.
	 */
	public static void IsChangeTextColor(final Context context, final EditText editText) {
		// The unfocused colour is set first so the field is right before any focus change;
		// setOnFocusChangeListener replaces any focus listener the field already had.
		editText.setTextColor(context.getResources().getColor(R.color.sliptextcolor));
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				editText.setTextColor(context.getResources().getColor(
						hasFocus ? R.color.trans : R.color.sliptextcolor));
			}
		});
	}
}
