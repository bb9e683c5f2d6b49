/*
 * List footer with a rotating arrow, a progress bar and a hint text for loading more, plus a
 * separate end-of-list text. setState moves between normal, ready and loading, choosing the arrow
 * animation from the old and new state before it stores the new one. The margin and height methods
 * let a list push the footer content up and collapse or restore it. initViews runs in both
 * constructors and looks up every view the other methods use.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.lib.R;

public class ListViewBottomScroll extends LinearLayout {
    private View footerContent;
    private View footerProgressBar;
    private TextView footerHintText;
    private TextView noMoreText;
    private ImageView footerArrow;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private Context context;
    // 0 = normal, 1 = ready, 2 = loading
    public int state = 0;

    private final int rotateDuration = 180; // rotate duration in millis

    public ListViewBottomScroll(Context context) {
        super(context);
        initViews(context);
    }

    public ListViewBottomScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setState(final int state) {

        // Repeating the current state does nothing, so running animations are not restarted.
        if (state == this.state) {
            return;
        }

        if (state == 2) {
            footerArrow.clearAnimation();
            footerArrow.setVisibility(View.INVISIBLE);
            footerProgressBar.setVisibility(View.VISIBLE);
        }
        else {

            // Any non-loading state first shows the arrow and starts the upward rotation; the
            // switch below may replace it with the downward one.
            footerArrow.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.INVISIBLE);

            footerArrow.clearAnimation();
            footerArrow.startAnimation(rotateUpAnimation);
        }
        switch (state) {
        case 0:
            // Normal after ready rotates the arrow back down; normal after loading restarts the
            // upward rotation.
            if (this.state == 1) {
                footerArrow.startAnimation(rotateDownAnimation);
            }
            if (this.state == 2) {
                footerArrow.clearAnimation();
                footerArrow.startAnimation(rotateUpAnimation);
            }
            footerHintText.setText(R.Strings.xlistview_header_hint_upward);
            break;
        case 1:
            // Entering ready turns the arrow down and shows the ready hint; this.state still holds
            // the previous state here.
            if (this.state != 1) {
                footerArrow.clearAnimation();
                footerArrow.startAnimation(rotateDownAnimation);
                footerHintText.setText(R.Strings.xlistview_footer_hint_ready);
            }
            break;
        case 2:
            footerHintText.setText(R.Strings.xlistview_header_hint_loading);
            break;
        default:
            break;
        }
        
        // Stored last because the switch compares against the previous state.
        this.state = state;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setBottomMargin(int height) {
        // Negative heights become 0 before being used as the content's bottom margin.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
        lp.bottomMargin = height;
        footerContent.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void showFooter() {
        footerContent.setVisibility(View.VISIBLE);
        noMoreText.setVisibility(View.GONE);
    }

    /**
     * end status
     */
    public void showNoMore() {
        footerContent.setVisibility(View.GONE);
        noMoreText.setVisibility(View.VISIBLE);
    }

    public void collapseFooter() {
        LinearLayout.LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
        // Height 0 hides the footer content without removing it; expandFooter restores
        // wrap-content height.
        lp.height = 0;
        footerContent.setLayoutParams(lp);
    }

    public void expandFooter() {
        LinearLayout.LayoutParams lp = (LayoutParams) footerContent.getLayoutParams();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        footerContent.setLayoutParams(lp);
        footerContent.requestLayout();
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflated without a parent, so its layout params are set after adding it: full width and
        // content height.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.Layout2.video_play_listview_bottom_scroll, null);
        addView(moreView);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        footerContent = moreView.findViewById(R.Id.lv_footer_content);
        footerContent.setVisibility(View.VISIBLE);
        footerProgressBar = moreView.findViewById(R.Id.lv_footer_progressbar);
        footerHintText = (TextView) moreView.findViewById(R.Id.lv_footer_hint_textview);
        noMoreText = (TextView) moreView.findViewById(R.Id.tvNoMore);
        noMoreText.setVisibility(View.GONE);
        footerArrow = (ImageView) moreView.findViewById(R.Id.lv_footer_arrow);

        // Up turns the arrow from 0 to -180 degrees about its center and down turns it back;
        // fillAfter keeps the final angle after each 180 ms run.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }
}
