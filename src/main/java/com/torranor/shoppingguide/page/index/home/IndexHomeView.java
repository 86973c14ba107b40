/*
 * Lists the views and hosts HotSearchPresenter drives on the home tab. These are the sign and
 * not-sign blocks, which are always toggled against each other, and the strategy entry. There is
 * also the float advert with its close area, the error layout, the column pager with its tab strip
 * and the category grid. It also covers the search hint text, a placeholder shown while columns
 * load and the unread-message dot. getSupportFragment supplies the child fragment manager that
 * hosts the column pages.
 */
package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.ui.widget.MyGridView;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {
    LinearLayout getSignBase();

    RelativeLayout getSignBaseLayout();

    LinearLayout getNotSignBase();

    LinearLayout getStrategyLayout();

    LinearLayout getStrategyBtn();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatContent();

    LinearLayout getErrorReloadLayout();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    TextView getSearchRecommendView();

    View getHolderView();

    View getMsgPointView();

    Activity getHostActivity();

    Fragment getSupportFragment();
}
