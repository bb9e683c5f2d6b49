/*
 * Pull-down list header with an arrow, a progress bar and a hint text driven by setState; its
 * visible height is set from outside. The inflated container starts at height 0 and grows through
 * setVisiableHeight, while bottom gravity keeps the content against the lower edge as it is
 * revealed. setState compares the new state with the stored one to choose the arrow animation.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landerix.lib.R;

public class ListViewHeaderScroll extends LinearLayout {

    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    private LinearLayout headerContainer;

    // 0 = normal, 1 = ready, 2 = loading
    private int state = 0;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private final int rotateDuration = 180;

    public ListViewHeaderScroll(Context context) {
        super(context);
        initViews(context);
    }

    public ListViewHeaderScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Height 0 keeps the header hidden until setVisiableHeight gives it room.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headerContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.Layout2.video_play_listview_header_scroll, null);
        addView(headerContainer, lp);
        setGravity(Gravity.BOTTOM);

        // The child views are looked up through this layout, so these lookups must come after
        // addView.
        arrowImage = (ImageView)findViewById(R.Id.xlistview_header_arrow);
        hintText = (TextView)findViewById(R.Id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.Id.xlistview_header_progressbar);

        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }

        if (state == 2) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
        case 0:
            // Normal after ready rotates the arrow back down; normal after loading only drops any
            // animation.
            if (this.state == 1) {
                arrowImage.startAnimation(rotateDownAnimation);
            }
            if (this.state == 2) {
                arrowImage.clearAnimation();
            }
            hintText.setText(R.Strings.xlistview_header_hint_normal);
            break;
        case 1:
            // Entering ready turns the arrow up and shows the ready hint; this.state still holds
            // the previous state here.
            if (this.state != 1) {
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnimation);
                hintText.setText(R.Strings.xlistview_header_hint_ready);
            }            
            break;
        case 2:
            hintText.setText(R.Strings.xlistview_header_hint_loading);
            break;
        default:
            break;
        }

        // Stored after the switch, which needs the previous value.
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights become 0.
        if (height < 0) {
            height = 0;
        }

        LinearLayout.LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Returns the laid-out height, which can lag behind the value last passed to
        // setVisiableHeight until the next layout pass.
        return headerContainer.getHeight();
    }

}
