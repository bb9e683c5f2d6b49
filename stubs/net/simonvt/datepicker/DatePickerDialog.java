/*
 * Stand-in for the open-source date picker dialog (net.simonvt.datepicker, not served by Maven
 * Central): a dialog holding a DatePicker set to the given date (month counted from 0); its OK
 * button reports the picked date to the listener.
 */
package net.simonvt.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public interface OnDateSetListener {
		void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}

	private final DatePicker picker;
	private final OnDateSetListener listener;

	public DatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
		super(context);
		this.listener = listener;
		picker = new DatePicker(context);
		picker.init(year, monthOfYear, dayOfMonth, null);
		setView(picker);
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE && listener != null) {
			picker.clearFocus();
			listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		}
	}
}
