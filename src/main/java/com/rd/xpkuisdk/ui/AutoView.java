/*
 * Builds a speech-bubble tip: a vertical LinearLayout holding a text view and a small arrow view,
 * placed above or below the text. configure must be called once to pick the direction, set the
 * text and add both children in order. computeSize can be called later, once the text has a width,
 * to move the arrow horizontally and report the combined size. The arrow position comes from
 * offset, stored by configure and optionally recomputed from ratio in computeSize.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.xpkuisdk.XpkResources;

public class AutoView extends LinearLayout {

	private TextView textView;
	private View arrowView;
	private boolean up;
	/**
	 * Width and height of the arrow view in pixels, used for both its layout params and the margin
	 * math.
	 */
	private final int arrowSize = 45;
	private int offset;
	private String text;
	private boolean alignRight;
	private double ratio;

	public AutoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		int dimen = context.getResources().getDimensionPixelSize(
				XpkResources.XpkDimen.text_size_10);

		setOrientation(LinearLayout.VERTICAL);

		textView = new TextView(context);
		textView.setText(text);
		textView.setTextSize(15);
		textPaint.setTextSize(15);
		textPaint.setAntiAlias(true);

		textView.setTextColor(getResources().getColor(XpkResources.XpkColor.black));
		textView.setPadding(8, 8, 8, 8);
		textView.setBackgroundResource(XpkResources.XpkDrawable.autoview_bg);

		arrowView = new View(context);

	}

	/**
	 * 
	 * @param up
	 *            是否箭头朝上（气泡朝下）
	 * @param arrowOffset
	 *            箭头偏移（从左到右）
	 * @param textid
	 *            文本
	 * @param alignRight
	 *            是否左或右边界对齐（那个fill_parent了就按哪个），反之箭头后偏移（从右到左）
	 * @param ratio
	 *            相对位置
	 */
	public void configure(boolean up, int arrowOffset, int textid,
			boolean alignRight, double ratio) {
		this.up = up;
		this.alignRight = alignRight;
		this.ratio = ratio;
		// A value of -1 hides the arrow; offset is still derived from it below, but the GONE view
		// takes no space.
		if (arrowOffset == -1)
			arrowView.setVisibility(View.GONE);

		text = textView.getResources().getString(textid);
		// Example: arrowOffset 100 gives offset 78, so with alignRight the arrow gets left margin
		// 78 and right margin 78+45=123.
		offset = arrowOffset - 22;
		textView.setText(text);
		LinearLayout.LayoutParams tParam = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(tParam);

		LinearLayout.LayoutParams vParam = new LinearLayout.LayoutParams(
				arrowSize, arrowSize);

		// When up, the arrow is added first so it sits above the text; otherwise the text comes
		// first and the arrow below it.
		if (up) {
			arrowView.setBackgroundResource(XpkResources.XpkDrawable.up);

			if (alignRight)
				vParam.setMargins(offset, 0, offset + vParam.width,
						vParam.height);
			else {
				// Mirrored placement measured from the text's right edge: off is the arrow's right
				// side, so its left margin is off-45. This depends on textView.getWidth(), which
				// is 0 until the text view has been laid out.
				int off = textView.getWidth() - offset;
				vParam.setMargins(off - arrowSize, 0, off, vParam.height);
			}

			arrowView.setLayoutParams(vParam);

			addView(arrowView);
			// The arrow's bottom margin equals its height (45); the matching negative top margin
			// on the text cancels it, so the text sits right under the arrow.
			tParam.setMargins(0, -vParam.bottomMargin, 0, 0);
			textView.setLayoutParams(tParam);
			addView(textView);
		} else {
			textView.setLayoutParams(tParam);
			addView(textView);

			if (alignRight)
				vParam.setMargins(offset, 0, offset + vParam.width,
						vParam.height);
			else {
				int off = textView.getWidth() - offset;
				vParam.setMargins(off - arrowSize, 0, off, vParam.height);
			}

			arrowView.setBackgroundResource(XpkResources.XpkDrawable.down);
			arrowView.setLayoutParams(vParam);
			addView(arrowView);
		}

	}

	/**
	 * Repeats the margin math of configure using the current measured widths, without adding views
	 * again. It returns {text width, text height + arrow height}.
	 */
	public int[] computeSize() {
		LinearLayout.LayoutParams vParam = new LinearLayout.LayoutParams(
				arrowSize, arrowSize);

		// A non-zero ratio places the arrow centre at that fraction of the text width. Example:
		// width 200, ratio 0.5, arrow width 45 gives 100-22=78.
		if (ratio != 0)
			offset = (int) (textView.getWidth() * ratio - arrowView.getWidth() / 2);

		if (up) {

			if (alignRight)
				vParam.setMargins(offset, 0, offset + vParam.width,
						vParam.height);
			else {
				int off = textView.getWidth() - offset;
				vParam.setMargins(off - arrowSize, 0, off, vParam.height);
			}

			arrowView.setLayoutParams(vParam);

		} else {
			if (alignRight)
				vParam.setMargins(offset, 0, offset + vParam.width,
						vParam.height);
			else {
				int off = textView.getWidth() - offset;
				vParam.setMargins(off - arrowSize, 0, off, vParam.height);
			}

			arrowView.setLayoutParams(vParam);
		}

		return new int[] { textView.getWidth(),
				textView.getHeight() + arrowView.getHeight() };

	}

	private Paint textPaint = new Paint();

}
