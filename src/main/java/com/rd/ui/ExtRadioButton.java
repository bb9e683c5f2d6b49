/*
 * A selectable row built from an inflated layout that holds a number and a title, both set from
 * XML attributes. Callers switch its background between a selected and an unselected look and swap
 * a popup indicator at the title's right edge.
 */
package com.rd.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

public class ExtRadioButton extends LinearLayout{

	private View rootView;
	private TextView numView;
	private TextView titleView;
	
	public ExtRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
		
	}
	
	void initAttributes(Context context, AttributeSet attrs){		
		// Inflating with this as root attaches the layout to this view and returns this, so the
		// background calls below change this layout itself.
		rootView = LayoutInflater.from(context).inflate(R.Layout2.extradiobutton, this);
		numView = (TextView)rootView.findViewById(R.Id.radio_num);
		titleView = (TextView)rootView.findViewById(R.Id.radio_title);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.Styleable.extradiobutton);
		// A missing num attribute shows 0.
		setNum(typedArray.getInteger(R.Styleable.extradiobutton_num, 0));
		titleView.setText(typedArray.getString(R.Styleable.extradiobutton_title));
		setUnselectedStyle();
		// Recycled after every read, so the array must not be used after this line.
		typedArray.recycle();
	}
	
	public void setSelectedStyle(){
		rootView.setBackgroundResource(R.drawable.local_menu_radiobutton_p);
	}
	
	public void setUnselectedStyle(){
		rootView.setBackgroundResource(ResourceIds.Color.local_menu_radiobutton_n);
	}
	
	public void setNum(int num){
		// Concatenating with an empty string turns the number into text, so 12 becomes "12".
		numView.setText(num+"");
		numView.requestLayout();
	}

	public void showPopupIcon(){
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, 
				null, 
				getResources().getDrawable(R.drawable.local_video_show_popup_window), 
				null);
		// Sets the title's padding to 2 pixels on the right only, replacing any padding from the
		// layout.
		titleView.setPadding(0, 0, 2, 0);
	}
	
	public void hidePopupIcon(){
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, 
				null, 
				getResources().getDrawable(R.drawable.local_video_hide_popup_window), 
				null);
		titleView.setPadding(0, 0, 2, 0);
	}
}
