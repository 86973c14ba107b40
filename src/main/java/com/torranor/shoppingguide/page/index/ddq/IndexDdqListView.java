/*
 * Defines what one rush-buy round list page exposes to its presenter: the recycler view with its
 * layout manager and refresh wrapper, the round bean, and the loading, error and empty layouts. It
 * also exposes the floating buttons, coordinator and app bar. In the shown implementation those
 * last getters read the parent fragment's static fields instead of views owned by the page.
 */
package com.torranor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torranor.shoppingguide.model.RushBuyRoundBean;
import com.torranor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getTitleText();

    String getSubtitleText();

    String getHintText();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnContainer();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    Button getNetErrorReloadButton();

    Activity getHostActivity();

}
