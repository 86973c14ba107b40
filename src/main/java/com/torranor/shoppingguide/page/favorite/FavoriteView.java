/*
 * The widgets of the favourites screen, so that FavoritePresenterImpl can drive it without knowing
 * the layout: the goods list, the host activity, the loading, error and not-logged-in layouts, the
 * manage bar and two selection rows. Each row, all and ended, is split into a checkbox, a remind
 * text, two bracket texts and a count, so the presenter can colour the whole row at once.
 */
package com.torranor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface FavoriteView {

    RecyclerView getGoodsListView();

    /**
     * The presenter uses it as the Context for the layout manager, login checks, resources and
     * starting the login screen.
     */
    Activity getHostActivity();

    Button getErrorReloadButton();

    TextView getLoadingMessageText();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getInvalidCbxLayout();

    LinearLayout getAllCbxLayout();

    LinearLayout getNotLoginLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    CheckBox getAllCheckBox();

    TextView getAllRemindText();

    TextView getAllBracket1Text();

    TextView getAllNumText();

    TextView getAllBracket2Text();

    /**
     * The presenter calls setRefreshing(false) on it after every load, whether it succeeds or
     * fails.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();
}
