/*
 * Base for small view helpers that share an inflater, a layout id and optional select and value
 * listeners. The constructor stores the context and layout id, fetches the LayoutInflater and then
 * calls the subclass's init. selectItem and refresh are also left to subclasses, which read the
 * stored listeners, clickable flag and selected index, the last of which starts at -1.
 */
package com.rd.xpkuisdk.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseView {
    protected LayoutInflater inflater;
    protected View view;
    protected SelectListener selectListener;
    protected ValueChangeListener valueListener;
    protected Context context;
    protected int layoutId = -1;
    protected int selectedIndex = -1;
    protected boolean clickable = false;

    public BaseView(Context ctx, int layoutId) {
        context = ctx;
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // init runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so values those would set are not yet in place.
        init();
    }

    public abstract void init();

    public View getView() {
        return view;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setValueListener(ValueChangeListener valueListener) {
        this.valueListener = valueListener;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract void selectItem(int index);

    public interface SelectListener {
        public void onSelect(int index);
    }

    public interface ValueChangeListener {
        public void onValueChange(int layoutID, int value);
    }

    public interface ItemActionListener {
        public void onItemAction(int index, BaseView view);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public abstract void refresh();
}
