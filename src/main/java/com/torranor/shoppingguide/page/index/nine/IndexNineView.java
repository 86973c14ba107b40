/*
 * The view contract the 9.9 tab fulfils for its presenter. It exposes the category pager with its
 * tab strip, the fragment manager for the pager's pages, the navigation grid, the pull-to-refresh
 * layout, and the loading and error views with their retry button.
 */
package com.torranor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    ViewPager getViewPager();

    Activity getHostActivity();

    /**
     * Must be the manager that owns the pager's pages, as the presenter builds a
     * FragmentStatePagerAdapter on it.
     */
    FragmentManager getHostFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
