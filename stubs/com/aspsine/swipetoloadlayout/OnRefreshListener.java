package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library, which can't be had here: told when the user pulls to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
