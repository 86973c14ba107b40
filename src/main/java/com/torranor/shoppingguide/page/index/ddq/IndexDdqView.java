/*
 * Defines what the parent rush-buy fragment exposes to its presenter: the loading and
 * network-error layouts and reload button, the host activity and child fragment manager, and the
 * tab bar, indicator and view pager it fills.
 */
package com.torranor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getLoadingLayout();

    LinearLayout getNetErrorLayout();

    Button getNetErrorReloadButton();

    Activity getHostActivity();

    FragmentManager getHostFragmentManager();

    RelativeLayout getTabBarLayout();

    RecyclerIndicatorView getIndicatorView();

    HackyViewPager getViewPager();

}
