/*
 * Keeps one LayoutParams instance shared by every overlay window.
 */
package com.rd.quickrecord.service;

import android.view.WindowManager;

public class WindowParamsHolder {

    public final static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

}
