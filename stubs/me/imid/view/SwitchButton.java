/*
 * Stand-in for the open-source SwitchButton (me.imid.view, not served by Maven Central): an on/off
 * toggle; a tap flips its checked state.
 */
package me.imid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SwitchButton extends CheckBox {

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
