/*
 * Shows one anchored popup built from a layout that holds an AutoView, and measures it off-screen
 * first. showPopup inflates the layout and attaches it, invisible, to the anchor's root view so it
 * gets laid out. Half a second later it reads AutoView's size, detaches the view and wraps it in a
 * PopupWindow placed below or above the anchor. The static popupWindow field is shared by every
 * call, so a new popup is built only when none is showing. The caller's action runs when the popup
 * is touched or dismissed.
 */
package com.rd.xpkuisdk.ui;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rd.xpkuisdk.XpkResources;

public class PopupHelper {
	/**
	 * Shared by all calls; it is set to null again by either the touch path or the dismiss path.
	 */
	private static PopupWindow popupWindow;

	public interface ClickAction {
		void onClick();
	}

	/**
	 * Differs from showCentered only in the centered flag, which matters only when downLeft and
	 * offset are both true.
	 */
	public static void show(View item, boolean downLeft, boolean addTop, int leftTop, boolean offset, double xoff, ClickAction action,
			int triangleOffset, final double maskTriangleRelative) {
		showPopup(item, downLeft, addTop, leftTop, offset, xoff, action, triangleOffset, maskTriangleRelative, false);
	}

	public static void showCentered(View item, boolean downLeft, boolean addTop, int leftTop, boolean offset, double xoff, ClickAction action,
			int triangleOffset, final double maskTriangleRelative) {
		showPopup(item, downLeft, addTop, leftTop, offset, xoff, action, triangleOffset, maskTriangleRelative, true);
	}

	private static void showPopup(final View item, final boolean downLeft, final boolean addTop, final int leftTop, final boolean offset, final double xoff,
			final ClickAction action, int triangleOffset, final double maskTriangleRelative, final boolean centered) {

		// While a popup is showing, the call does nothing.
		if (popupWindow == null || !popupWindow.isShowing()) {
			View root = item.getRootView();
			// With no ViewGroup at the root there is nothing to attach the view to for measuring,
			// so nothing is shown.
			if (!(root instanceof ViewGroup)) {
				return;
			}

			final ViewGroup parent = (ViewGroup) root;

			LayoutInflater inflater = LayoutInflater.from(item.getContext());
			final View popuView = inflater.inflate(XpkResources.XpkLayout.popwind_layout, null);
			final AutoView autoView = (AutoView) popuView.findViewById(XpkResources.XpkId.auto_listview_drag);

			autoView.configure(downLeft, leftTop, triangleOffset, addTop, maskTriangleRelative);

			// Adding the view invisibly lets it be laid out, so AutoView can report a size without
			// the view ever being seen.
			popuView.setVisibility(View.INVISIBLE);
			parent.addView(popuView);

			Runnable r = new Runnable() {
				@Override
				public void run() {
					// A popup opened by an earlier call in the meantime keeps its place.
					if (popupWindow != null && popupWindow.isShowing()) {
						parent.removeView(popuView);
						return;
					}
					int[] size = autoView.computeSize();

					// The view must leave its temporary parent before the PopupWindow can host it,
					// because a view has only one parent.
					parent.removeView(popuView);
					popuView.setVisibility(View.VISIBLE);

					int w = size[0];
					int h = size[1];

					popupWindow = new PopupWindow(popuView, w, h, true);
					popupWindow.setTouchable(true);
					popupWindow.setOutsideTouchable(false);
					popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {

							// The touch path clears the field before it dismisses, so this check
							// stops the action from running a second time.
							if (popupWindow != null) {
								popupWindow.dismiss();
								popupWindow = null;
								action.onClick();
							}
						}
					});
					popuView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							action.onClick();// 操作选项

							if (popupWindow != null) {
								// Clearing the field before dismiss makes onDismiss skip its
								// action call, so a touch runs the action once; returning false
								// leaves the event unconsumed.
								PopupWindow shown = popupWindow;
								popupWindow = null;
								shown.dismiss();
							}
							return false;
						}
					});

					if (downLeft) {
						if (offset) {
							double xpos = xoff;

							// An xoff of ±0.5 centres the popup on the anchor; the integer result
							// is -(w - itemWidth)/2, so w=300 and width 100 give -100.
							if (Math.abs(xoff) == 0.5) {
								xpos = -(w - item.getWidth()) / 2;
							}

							if (centered) {
								// The centred variant moves the popup a further half width left,
								// e.g. -100 - 150 = -250.
								popupWindow.showAsDropDown(item, (int) xpos - w / 2, 0);
							} else {
								popupWindow.showAsDropDown(item, (int) xpos, 0);
							}

						} else {
							// Without offset, the popup's right edge lines up with the anchor's
							// right edge, e.g. 100 - 300 = -200.
							popupWindow.showAsDropDown(item, item.getWidth() - w, 0);
						}
					} else {
						if (offset) {
							double xpos = xoff;

							if (Math.abs(xoff) == 0.5) {
								xpos = -(w - item.getWidth()) / 2;
							}

							// The drop-down's top would sit at the anchor's bottom, so moving up
							// by h plus the anchor height puts the popup just above the anchor;
							// h=200 and height 50 give -250.
							popupWindow.showAsDropDown(item, (int) xpos, -(h + item.getHeight()));
						} else {
							popupWindow.showAsDropDown(item, item.getWidth() - w, -(h + item.getHeight()));
						}
					}
				}
			};
			// The delay gives layout time to run; run() checks again in case another popup opened
			// meanwhile.
			item.postDelayed(r, 500);
		}
	}

}
