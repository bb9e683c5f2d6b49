/*
 * Me fragment variant that returns false from the shouldIncludeLocal and canShowMenu hooks,
 * switching both off.
 */
package com.rd.kxlp;

import com.rd.kx.MainMeFragment;

public class SCMainMeFragment extends MainMeFragment {

    @Override
    protected boolean shouldIncludeLocal() {
        return false;
    }

    @Override
    protected boolean canShowMenu() {
        return false;
    }
}
