package com.leo.ws_oil.sys.ui.home.nav;

/**
 * Implemented by a tab's fragment that wants to know when its tab is tapped again.
 */
public interface OnTabReselectListener {
    void onTabReselect();
}
