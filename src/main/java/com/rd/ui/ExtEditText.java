/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it is focused and
 * holds text, empties the field when that icon area is tapped, and forces a Done action onto the
 * soft keyboard when its IME options are Done. Text edits and focus changes both call
 * updateClearIcon, which rewrites the compound drawables through the overridden setter. That
 * setter stores the icon and, on API 18 and above, holds back layout requests through the
 * settingIcons flag that requestLayout reads. Text changes and pre-IME key events are passed on to
 * optional listeners.
 */
package com.rd.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.landerix.lib.R;

public class ExtEditText extends EditText {
	private Drawable clearDrawable;
	private TextChangeListener textChangeListener;
	/**
	 * Set from the IME options in the constructor and in setImeOptions, and true only when the
	 * options equal Done exactly, with no flags combined.
	 */
	private boolean actionDone = false;
	/**
	 * Fixed in the constructor: true exactly when the initial IME options are not Done, and
	 * setImeOptions does not change it.
	 */
	private boolean clearEnabled = false;
	private KeyPreImeListener dispatchListener;
	/**
	 * True only during the superclass drawable update, so requestLayout can drop the request on
	 * API 18 and above.
	 */
	private boolean settingIcons = false;

	public ExtEditText(Context context) {
		// Delegates with null attributes, so the clear-icon setup in the two-argument constructor
		// also runs here.
		this(context, null);
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (dispatchListener != null) {
			// The listener only observes the key; its result is ignored, and the superclass still
			// decides whether the event is consumed.
			dispatchListener.dispatchKeyEventPreIme(event);
		}
		return super.dispatchKeyEventPreIme(event);
	}
	
	public void setDispatchKeyEventPreIme(KeyPreImeListener listener) {
		dispatchListener = listener;
	}
	
	public void setTextChangeListener(TextChangeListener listener) {
		textChangeListener = listener;
	}

	public ExtEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		actionDone = getImeOptions() == EditorInfo.IME_ACTION_DONE;
		if (!actionDone) {
			clearDrawable = context.getResources().getDrawable(
					R.drawable.moment_edit_list_img_del);
			clearEnabled = true;
		} else {
			clearEnabled = false;
		}
	}
	public void setRightClear(Context context) {
		// Swaps in a different icon, which is still shown only when clearEnabled is true and the
		// field is focused and holds text.
		clearDrawable = context.getResources().getDrawable(R.drawable.edit_clear);
		updateClearIcon();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clearEnabled && clearDrawable != null && isFocused()) {
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
				// The tap counts when x falls inside the right compound area. Example: width 400
				// and total right padding 60 (icon included) match x > 340.
				if ((int) event.getX() > this.getWidth()
						- this.getTotalPaddingRight()) {
					setText("");
					if (textChangeListener != null) {
						// Besides the notification that setText produces through onTextChanged,
						// the listener gets this call with empty text and zero offsets to mark the
						// clear tap.
						textChangeListener.onTextChanged2(this, "", 0, 0, 0);
					}
					// Turning the up event into a cancel makes the superclass treat the gesture as
					// aborted rather than as a normal tap on the text.
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		updateClearIcon();
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	protected void updateClearIcon() {
		Drawable[] drawable = getCompoundDrawables();
		if (clearEnabled) {
			// Drawables 0, 1 and 3 are the left, top and bottom ones and are kept; only the right
			// slot switches between the icon and null.
			if (getText().toString().length() != 0 && isFocused()) {
				this.setCompoundDrawablesWithIntrinsicBounds(drawable[0],
						drawable[1], clearDrawable, drawable[3]);
			} else {
				this.setCompoundDrawablesWithIntrinsicBounds(drawable[0],
						drawable[1], null, drawable[3]);
			}
		}
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

		InputConnection conn = super.onCreateInputConnection(outAttrs);
		if (actionDone) {
			// Keeps only the action bits (the EditorInfo.IME_MASK_ACTION byte), so the flag bits
			// are left untouched.
			int imeActions = outAttrs.imeOptions & 0xff;
			if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
				// clear the existing action
				outAttrs.imeOptions ^= imeActions;
				// set the DONE action
				outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
			}
			// Removing this flag lets the keyboard show the Done action on its enter key.
			if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
				outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
			}
		}
		return conn;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (textChangeListener != null) {
			textChangeListener
					.onTextChanged2(this, text, start, lengthBefore, lengthAfter);
		}
		updateClearIcon();
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
			Drawable top, Drawable right, Drawable bottom) {
		if (clearEnabled) {
			if (right != null) {
				// A null right drawable, as passed when hiding the icon, keeps the stored icon so
				// it can be shown again later.
				clearDrawable = right;
			}
			settingIcons = true;
			super.setCompoundDrawablesWithIntrinsicBounds(left, top, right,
					bottom);
			settingIcons = false;
			if (Build.VERSION.SDK_INT >= 18) {
				// requestLayout() is skipped on API 18+ while the icons are set
				forceLayout();
			}
		} else {
			super.setCompoundDrawablesWithIntrinsicBounds(left, top, right,
					bottom);
		}
	}

	@Override
	public void requestLayout() {
		if (Build.VERSION.SDK_INT < 18 || !settingIcons) {
			super.requestLayout();
		}
	}
	
	@Override
	public void setImeOptions(int imeOptions) {
		actionDone = (EditorInfo.IME_ACTION_DONE == imeOptions);
		super.setImeOptions(imeOptions);
	}

	public interface TextChangeListener {
		void onTextChanged2(View v, CharSequence text, int start, int lengthBefore,
				int lengthAfter);
	}
	
	public interface KeyPreImeListener {
		void dispatchKeyEventPreIme(KeyEvent event);
	}
}
