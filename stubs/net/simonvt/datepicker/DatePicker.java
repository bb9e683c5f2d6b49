/*
 * Stand-in for the open-source date picker (net.simonvt.datepicker, not served by Maven Central):
 * the platform's DatePicker under the library's name.
 */
package net.simonvt.datepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

	public DatePicker(Context context) {
		super(context);
	}
}
