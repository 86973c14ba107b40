/*
 * PickPresenter casts any implementation to Fragment and reads its page_id argument, so
 * implementers must be Fragments created with that argument. isCategoryOpen blocks both the float
 * advert and the top-bar fade. The two backgrounds, the two fixation bases, the pick background
 * and the snap lines are the layers that updateTopBar fades between. getRecycler and
 * getPickLayoutManager give the list's own types, while getRecyclerView returns it only as a View.
 */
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
 * The goods page of a home column. The float buttons, the float advert and the top bar's layers are
 * the home's shared views.
 */
public interface HomePickView {
    Activity getActivityContext();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getFloatAdView();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    boolean isCategoryOpen();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleLine();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleLine();

    LinearLayout getTabBar();

    View getBannerBackground();

    View getNormalBackground();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getLineSnapTop();

    View getLineSnapBottom();

    View getPickBackground();

    View getRecyclerView();

    RecyclerView getRecycler();

    StaggeredGridLayoutManager getPickLayoutManager();

    SwipeToLoadLayout getSwipeLayout();
}
