/*
 * Views a web column page exposes: its activity, swipe layout, ExtendedWebView, page parameter
 * string, and its loading, error and reload views.
 */
package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torranor.shoppingguide.page.index.home.view.ExtendedWebView;

public interface WebColumnView {
    Activity getActivityContext();

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    String getPageParam();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
