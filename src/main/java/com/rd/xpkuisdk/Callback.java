/*
 * Declares one no-argument method for implementers to receive a completion signal.
 */
package com.rd.xpkuisdk;

/**
 * @hide
 */
public interface Callback
{
    public abstract void onComplete();
}
