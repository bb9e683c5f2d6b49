package com.rd.ui;

import android.support.v4.view.ViewPager;

/** A view that shows which page of a ViewPager is current: it hears the pager's page changes. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
