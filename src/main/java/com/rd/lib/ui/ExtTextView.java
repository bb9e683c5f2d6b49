/*
 * A TextView that adds nothing; its three constructors only forward to the base class so it can be
 * created in code or inflated with or without a style.
 */
package com.rd.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's text view. */
public class ExtTextView extends TextView {
	public ExtTextView(Context context) {
		super(context);
	}

	public ExtTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
