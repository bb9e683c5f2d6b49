/*
 * Keeps a list of BaseView items and tracks the chosen one by layout id, not by list position.
 * Once the items are added, init wires each item's tap and value-change callbacks to select it and
 * pass its layout id to the listener, then applies the default. selectItem updates every item's
 * look, while setCurrentFilter marks filters without touching the stored selection.
 */
package com.rd.xpkuisdk.adapter;

import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.FilterGroup;
import com.rd.xpkuisdk.model.TransitionItemHolder;

import java.util.ArrayList;

/**
 * The items of a horizontal style list (filters, themes, transitions, clips) and which one is
 * chosen: the selection is an item's layout id; a tap on an item selects it and tells the listener.
 */
public class StyleAdapter {

    public interface StyleSelectListener {
        void onSelected(int index);
    }

    private final ArrayList<BaseView> items = new ArrayList<>();
    /**
     * Holds a layout id despite its name; -1 means none.
     */
    private int selectedIndex = -1;
    /**
     * Also a layout id, applied by init; clear keeps it.
     */
    private int defaultIndex = -1;
    private StyleSelectListener selectListener;

    /**
     * Items added after init get no callbacks until init runs again.
     */
    public void add(BaseView item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
        // Only resets the stored id: the items are not refreshed and the default stays.
        selectedIndex = -1;
    }

    public BaseView get(int position) {
        return items.get(position);
    }

    public ArrayList<BaseView> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public void setSelectListener(StyleSelectListener listener) {
        selectListener = listener;
    }

    public void setDefaultIndex(int index) {
        defaultIndex = index;
    }

    /** Taps on the items select them; the default item, if one is set, is shown selected. */
    public void init() {
        for (final BaseView item : items) {
            item.setSelectListener(new BaseView.SelectListener() {
                @Override
                public void onSelect(int index) {
                    onTapped(item);
                }
            });
            // A value change selects the item just as a tap does.
            item.setValueListener(new BaseView.ValueChangeListener() {
                @Override
                public void onValueChange(int layoutID, int value) {
                    onTapped(item);
                }
            });
        }
        if (defaultIndex >= 0) {
            selectItem(defaultIndex);
        }
    }

    public void prepareItems() {
        init();
    }

    private void onTapped(BaseView item) {
        selectView(item);
        if (selectListener != null) {
            // The listener gets the layout id, the same value getSelectedIndex then returns.
            selectListener.onSelected(item.getLayoutId());
        }
    }

    public void refresh() {
        for (BaseView item : items) {
            item.refresh();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Stores the id without changing how any item looks.
        selectedIndex = index;
    }

    public BaseView getSelectedItem() {
        for (BaseView item : items) {
            // Linear search; returns null when no item has the stored id.
            if (item.getLayoutId() == selectedIndex) {
                return item;
            }
        }
        return null;
    }

    public void selectView(BaseView view) {
        selectItem(view.getLayoutId());
    }

    /** Marks the item of this layout id, unmarks the others. */
    public void selectItem(int index) {
        selectedIndex = index;
        for (BaseView item : items) {
            boolean selected = item.getLayoutId() == index;
            // Only the selected item stays clickable; the others are refreshed to their unselected
            // look.
            item.setClickable(selected);
            if (!selected) {
                item.refresh();
            } else if (item instanceof TransitionItemHolder) {
                TransitionItemHolder holder = (TransitionItemHolder) item;
                // A transition item is marked by setting its text again instead of through
                // selectItem.
                holder.setTransitionText(holder.getTransitionText());
            } else {
                item.selectItem(index);
            }
        }
    }

    /** Selects the item and shows the text (a string resource) on it. */
    public void selectItemWithText(int index, int textId) {
        selectItem(index);
        BaseView item = getSelectedItem();
        if (item != null) {
            // Passes the text's resource id where selectItem elsewhere receives a layout id; the
            // item decides what to do with it.
            item.selectItem(textId);
        }
    }

    /** Marks the filter of this number, inside its group if it has one. */
    public void setCurrentFilter(int filterType) {
        for (BaseView item : items) {
            item.refresh();
            // Every group receives the number, and each plain item receives it only when its id
            // matches. selectedIndex stays as it was.
            if (item instanceof FilterGroup || item.getLayoutId() == filterType) {
                item.selectItem(filterType);
            }
        }
    }
}
