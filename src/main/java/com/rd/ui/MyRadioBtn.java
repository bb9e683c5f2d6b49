/*
 * Vertical tab button made of a text label above a thin indicator bar, both created in init.
 * onAttachedToWindow sizes them to fill the title bar height, and updateAppearance colors the bar
 * and text and sets a left icon from the checked flag and icon id given to setChecked.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

public class MyRadioBtn extends LinearLayout {

    private boolean checked = false;
    private TextView textView;
    private View indicatorView;
    private int selectedColor;
    private int unselectedColor;
    private int iconResId;

    public MyRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The indicator is red when checked and transparent otherwise; the text colors are read
        // from resources again on each update.
        selectedColor = this.getResources().getColor(ResourceIds.Color.kxred);
        unselectedColor = this.getResources().getColor(ResourceIds.Color.transparent);

        textView = new TextView(context);
        this.addView(textView);

        indicatorView = new View(context);
        this.addView(indicatorView);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Label height is the title bar minimum height minus the indicator height, so label and
        // bar together fill the title bar.
        lp.height = getResources().getDimensionPixelSize(ResourceIds.Dimen.public_titlebar_minheight) - getResources().getDimensionPixelSize(ResourceIds.Dimen.radiobottom_height);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp);
        // Size is in scaled pixels, the unit setTextSize uses by default.
        textView.setTextSize(20);

        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = getResources().getDimensionPixelSize(ResourceIds.Dimen.radiobottom_height);
        indicatorView.setLayoutParams(lp);

        // The sizes are set on every attach, and the checked look is applied right after them.
        updateAppearance();
        
    }

    public void setText(int resid) {
        textView.setText(resid);
        // Adds 5 px between the text and the left icon that updateAppearance sets.
        textView.setCompoundDrawablePadding(5);
    }

    public MyRadioBtn(Context context) {
        super(context);
        init(context, null);
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * The icon is stored with the flag, so later attaches redraw the same icon.
     */
    public void setChecked(boolean checked, int iconResId) {
        this.checked = checked;
        this.iconResId = iconResId;
        updateAppearance();
    }

    private void updateAppearance() {
        
        if (this.getChecked()) {
            indicatorView.setBackgroundColor(selectedColor);
            textView.setTextColor(getResources().getColor(ResourceIds.Color.kxred));
        }
        else {
            indicatorView.setBackgroundColor(unselectedColor);
            textView.setTextColor(getResources().getColor(ResourceIds.Color.baseline_color));
        }
        // An icon id of 0, the value before any setChecked call, shows no icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

}
