/*
 * Represents the slot between two clips in a horizontal strip, drawn by a TransitionView that
 * shows the chosen transition's text. A click reports the slot's layout id and current transition
 * type through valueListener, then asks the manager's selector to highlight the entry at
 * selectedIndex, falling back to entry 0 when none is set. selectItem stores a new transition type
 * and updates the view's text; refresh resets the view.
 */
package com.rd.xpkuisdk.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.lib.storage.AppContext;
import com.rd.xpkuisdk.ui.TransitionView;

public class TransitionItemHolder extends BaseView {

    private TransitionView transitionView;
    private int position;
    private int transitionType;

    public TransitionItemHolder(Context context, int position, int layoutId, int transitionId) {
        super(context,layoutId);
        this.position = position;
        this.transitionType = transitionId;
        // Uses transitionView, which only init() assigns, so init() must have run before super
        // returns.
        setupListeners();
    }

    @SuppressLint("InflateParams")

    @Override
    public void init() {
        view= inflater.inflate(com.rd.xpkuisdk.XpkResources.XpkLayout.xpk_horizontal_item_2, null);

        transitionView = (TransitionView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.iv_horizontal_item_image);
    }

    private void setupListeners() {
        // A fixed 40dp by 86dp slot, narrower than the 86dp square item cells.
        transitionView.setLayoutParams(new LinearLayout.LayoutParams(AppContext.dpToPx(40), AppContext.dpToPx(86)));
        transitionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A layoutId of -1 leaves the slot unresponsive to clicks.
                if (layoutId != -1) {
                    if (valueListener != null) {
                        valueListener.onValueChange(layoutId, transitionType);
                    }
                    // A negative selectedIndex means nothing is selected yet, so the selector
                    // highlights entry 0.
                    if (selectedIndex < 0) {
                        TransitionItemManager.getInstance().getSelector().selectItem(0);
                    } else
                        TransitionItemManager.getInstance().getSelector().selectItem(selectedIndex);
                }

            }
        });
    }

    @Override
    public void selectItem(int transitionType) {
        this.transitionType = transitionType;
        // Passes the int type to setTranText, while setTransitionText passes a String.
        transitionView.setTranText(transitionType);
    }

    public String getTransitionText() {
        return transitionView.getTranText();
    }

    public void setTransitionText(String currentPath) {
        transitionView.setTranText(currentPath);
    }

    public void setTransitionTextOnly(String currentPath) {
        transitionView.setTranTextOnly(currentPath);
    }

    @Override
    public void refresh() {
        transitionView.reset();

    }

}
