package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The goods page of a home column. Several getters return the home's shared views under other
 * names: the float counter (getIndexFindText, getIndexPickText), the float button (getIndexBannerLayout),
 * its number and to-top parts (getIndexSearchLayout, getIndexTabLayout), the float advert
 * (getIndexBackLayout) and the top bar's layers (getTopBar*, getIndexHeader*).
 */
public interface HomePickView {
    Activity getActivityContext();

    TextView getIndexFindText();

    TextView getIndexPickText();

    LinearLayout getIndexTabLayout();

    LinearLayout getIndexBackLayout();

    RelativeLayout getIndexBannerLayout();

    LinearLayout getIndexSearchLayout();

    boolean isIndexTopShown();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleLine();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleLine();

    LinearLayout getTabBar();

    View getTopBarView();

    View getTopBarLine();

    View getTopBarTint();

    View getTopBarShadow();

    View getIndexHeaderView();

    View getIndexHeaderLine();

    View getPickBackground();

    View getRecyclerView();

    RecyclerView getRecycler();

    StaggeredGridLayoutManager getPickLayoutManager();

    SwipeToLoadLayout getSwipeLayout();
}
