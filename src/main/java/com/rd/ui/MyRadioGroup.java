/*
 * Keeps at most one RadioButton checked among the group's children, including a radio button found
 * inside a child ViewGroup, and reports the checked id through OnCheckedChangeCallback. When a
 * child is added, the internal hierarchy listener gives its button an id and a shared
 * CheckChangeListener. addView also records a button that arrives already checked. When a button
 * becomes checked, the listener unchecks the button with the stored id and then stores the new id.
 * The suppressCheck flag is raised around these programmatic setChecked calls so that the listener
 * does not handle the events they cause.
 */
package com.rd.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class MyRadioGroup extends LinearLayout {

	// holds the checked id; the selection is empty by default
	private int checkedId = -1;
	// tracks children radio buttons checked state
	private CompoundButton.OnCheckedChangeListener changeListener;
	// when true, changeListener discards events
	private boolean suppressCheck = false;
	/**
	 * Installed in initialize as the group's real hierarchy listener; it wires child buttons and
	 * then forwards each event to any listener a caller has set.
	 */
	private ChildChangeListener hierarchyListener;
	/**
	 * Receives the new id each time setCheckedId runs; may be null, in which case nothing is
	 * notified.
	 */
	private OnCheckedChangeCallback checkedChangeCallback;

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before any child is added, because adding a child calls hierarchyListener and
		// that listener hands out changeListener.
		initialize();
	}

	// initialization
	private void initialize() {
		changeListener = new CheckChangeListener();
		hierarchyListener = new ChildChangeListener();
		// The call goes through super because this class's override only stores a pass-through
		// listener and would leave the internal one uninstalled.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	/**
	 * Keeps the internal listener in place and records the caller's listener so that it still
	 * receives every add and remove event.
	 */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// record so that we use it in our internal OnHierarchyChangeListener
		hierarchyListener.passThroughListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		// Children declared in XML pass through addView during inflation, so checkedId already
		// holds the last checked button found there.
		super.onFinishInflate();
		// set up initial selection from radio buttons that were either
		// explicitly checked in the XML or by some other means
		if (checkedId != -1) {
			// The button is set checked again with suppressCheck raised, so the listener does not
			// uncheck it, and the callback then fires once through setCheckedId.
			suppressCheck = true;
			setChildChecked(checkedId, true);
			suppressCheck = false;
			setCheckedId(checkedId);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Runs before super.addView, so the new child is not yet in the tree and findViewById in
		// setChildChecked can only reach the previously checked button.
		if (child instanceof RadioButton) {
			final RadioButton button = (RadioButton) child;
			if (button.isChecked()) {
				if (button.getId() == View.NO_ID) {
					// A checked button needs an id so it can be found later with findViewById; the
					// hash code is used as that id.
					button.setId(button.hashCode());
				}
				// Unchecking the old button raises its own change event, which must be ignored so
				// that the old id is not recorded again.
				suppressCheck = true;
				if (checkedId != -1) {
					setChildChecked(checkedId, false);
				}
				suppressCheck = false;
				setCheckedId(button.getId());
			}
		} else if (child instanceof ViewGroup) {
			// Only the single button that findRadioButton returns is considered, so in a nested
			// group with several buttons only the last one found can be recorded as checked.
			RadioButton tmp = findRadioButton((ViewGroup) child);
			if (tmp != null && tmp.isChecked()) {
				if (tmp.getId() == View.NO_ID) {
					tmp.setId(tmp.hashCode());
				}
				suppressCheck = true;
				if (checkedId != -1) {
					setChildChecked(checkedId, false);
				}
				suppressCheck = false;
				setCheckedId(tmp.getId());
			}
		}
		super.addView(child, index, params);
	}

	/**
	 * Searches depth-first in child order and returns the last RadioButton it meets, so a later
	 * sibling or a later nested result replaces an earlier match; returns null when the group
	 * holds no RadioButton.
	 */
	public RadioButton findRadioButton(ViewGroup group) {
		RadioButton button = null;
		int childCount = group.getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (group.getChildAt(i) instanceof RadioButton) {
				button = (RadioButton) group.getChildAt(i);
				
			} else if (group.getChildAt(i) instanceof ViewGroup) {
				RadioButton nested = findRadioButton((ViewGroup) group.getChildAt(i));
				if (nested != null) {
					button = nested;
				}
			}
		}
		return button;
	}

	/**
	 * Updates the stored id first, so the callback reads the same value that
	 * getCheckedRadioButtonId returns.
	 */
	private void setCheckedId(int id) {
		checkedId = id;
		if (checkedChangeCallback != null) {
			checkedChangeCallback.onCheckedChange(this, checkedId);
		}

	}

	private void setChildChecked(int id, boolean checked) {
		// findViewById searches this group's whole subtree; an id that belongs to a view which is
		// not a RadioButton is ignored.
		View view = findViewById(id);
		if (view != null && view instanceof RadioButton) {
			((RadioButton) view).setChecked(checked);
		}
	}

	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	public void setOnCheckedChangeListener(
			OnCheckedChangeCallback onCheckedChangeCallback) {
		checkedChangeCallback = onCheckedChangeCallback;
	}

	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		/**
		 * Falls back to WRAP_CONTENT when layout_width or layout_height is missing, so children
		 * may leave either attribute out.
		 */
		@Override
		protected void setBaseAttributes(TypedArray a, int widthAttr,
				int heightAttr) {

			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}

	public interface OnCheckedChangeCallback {
		public void onCheckedChange(MyRadioGroup group, int checkedId);
	}

	private class CheckChangeListener implements
			CompoundButton.OnCheckedChangeListener {
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// A set flag means the event comes from the group's own setChecked call, not from a
			// user action.
			if (suppressCheck) {
				return;
			}

			// The previous button is unchecked before the new id is stored; with checkedId at -1
			// there is nothing to uncheck.
			suppressCheck = true;
			if (checkedId != -1) {
				setChildChecked(checkedId, false);
			}
			suppressCheck = false;

			int id = buttonView.getId();
			setCheckedId(id);

		}
	}

	private class ChildChangeListener implements
			ViewGroup.OnHierarchyChangeListener {
		private OnHierarchyChangeListener passThroughListener;

		public void onChildViewAdded(View parent, View child) {
			// Only direct children are handled; a nested group gets a listener only on the one
			// button that findRadioButton returns.
			if (parent == MyRadioGroup.this && child instanceof RadioButton) {
				if (child.getId() == View.NO_ID) {
					// assign an id so the button can be found later
					child.setId(child.hashCode());
				}
				((RadioButton) child).setOnCheckedChangeListener(changeListener);
			}else if(parent == MyRadioGroup.this && child instanceof ViewGroup){
				RadioButton tmp = findRadioButton((ViewGroup) child);
				if (tmp != null) {
					if(tmp.getId() == View.NO_ID){
						tmp.setId(tmp.hashCode());
					}
					tmp.setOnCheckedChangeListener(changeListener);
				}
			}

			// pass the event to any listener registered for it
			if (passThroughListener != null) {
				passThroughListener.onChildViewAdded(parent, child);
			}
		}

		public void onChildViewRemoved(View parent, View child) {
			// Detaching the listener stops a removed button from changing the group's selection;
			// checkedId itself is left as it was.
			if (parent == MyRadioGroup.this && child instanceof RadioButton) {
				((RadioButton) child).setOnCheckedChangeListener(null);
			}else if( parent == MyRadioGroup.this && child instanceof ViewGroup){
				
				RadioButton tmp = findRadioButton((ViewGroup) child);
				if (tmp != null) {
					tmp.setOnCheckedChangeListener(null);
				}
			}

			// pass the event to any listener registered for it
			if (passThroughListener != null) {
				passThroughListener.onChildViewRemoved(parent, child);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// A child with any other params type fails this check, and the LinearLayout base then
		// builds a replacement for it.
		return p instanceof LayoutParams;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}
}
