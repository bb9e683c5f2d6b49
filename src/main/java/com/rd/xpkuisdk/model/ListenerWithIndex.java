/*
 * Pairs a TransitionOption with an index; both are fixed at construction and only read afterward.
 */
package com.rd.xpkuisdk.model;

public class ListenerWithIndex {
    private TransitionOption listener;
    private int index;

    public TransitionOption getListener() {
        return listener;
    }

    public int getIndex() {
        return index;
    }

    public ListenerWithIndex(TransitionOption listener, int index) {
        this.listener = listener;
        this.index = index;
    }
}
