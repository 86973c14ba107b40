/*
 * The bottom bar's children are the tab buttons, and a child's position is the tab's index, since
 * onClick uses indexOfChild. selectTab creates a tab on its first use and adds it to the fragment
 * manager under the tag "tab" plus its index. When the activity is recreated, onCreate finds those
 * fragments by tag and shows again the one that was not hidden. The back key goes to the current
 * tab's static handler. A new intent is passed to every tab created so far. notifyRefresh and
 * updateRefreshState switch the home button's label.
 */
package com.torranor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.torranor.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.torranor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.torranor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.torranor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The start: a bottom bar holds the index tabs, one shown at a time. A tab is made the first time it
 * is chosen; the others are hidden, and learn it.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These values must match the order of the children in the bottom bar and the slots of tabs.
     */
    public static final int TAB_HOME = 0, TAB_CATEGORY = 1, TAB_DDQ = 2, TAB_NINE = 3, TAB_COLLECT = 4;

    /**
     * One slot per tab; a slot stays null until that tab is first chosen.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[5];
    private ViewGroup bottomBar;
    /**
     * -1 means that no tab is shown yet, so the first selectTab hides nothing.
     */
    private int currentTab = -1;
    private boolean homeRefreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        bottomBar = (ViewGroup) findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setOnClickListener(this);
        }
        int shown = TAB_HOME;
        // After recreation the fragment manager has restored the tabs; the last one found that is
        // not hidden wins, and if none is found the home tab is shown.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (BaseChildFragment) getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (tabs[i] != null && !tabs[i].isHidden()) {
                shown = i;
            }
        }
        selectTab(shown);
    }

    private BaseChildFragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeNewFragment.newInstance("tab_home");
            case TAB_CATEGORY:
                return IndexCategoryPro2Fg.newInstance();
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("9块9");
            // Any index other than 0 to 3 builds the favourites tab.
            default:
                return IndexCollectFragment.newInstance("收藏");
        }
    }

    private void selectTab(int index) {
        // Choosing the shown tab again does nothing, so that tab is neither rebuilt nor re-added.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            // The tag is what onCreate looks up to find the tab after recreation.
            transaction.add(R.id.frame_index_content, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change at once, so the fragments match tabs and currentTab before
        // this method returns. Allowing state loss means a commit after state is saved does not
        // throw.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            // Only the chosen button is marked selected, so its highlight follows the shown tab.
            bottomBar.getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Valid only once onCreate has shown a tab; before that currentTab is -1.
     */
    public BaseChildFragment getCurrentTab() {
        return tabs[currentTab];
    }

    /** The home feed starts a refresh. */
    public void notifyRefresh() {
        homeRefreshing = true;
    }

    /** The home tab of the bar shows 刷新中 after notifyRefresh, and 首页 again when it is called once the refresh is done. */
    public void updateRefreshState() {
        ((TextView) findViewById(R.id.tv_index_tab_home)).setText(homeRefreshing ? "刷新中" : "首页");
        // Clearing the flag here means each notifyRefresh affects only the next call.
        homeRefreshing = false;
    }

    @Override
    public void onClick(View view) {
        selectTab(bottomBar.indexOfChild(view));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Each tab's static handler decides whether it takes the key; the favourites tab never
        // takes it.
        switch (currentTab) {
            case TAB_HOME:
                handled = IndexHomeNewFragment.handleBackKey(keyCode, event);
                break;
            case TAB_CATEGORY:
                handled = IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // Only the back key is consumed when handled; any other key goes to super, even when a
        // handler returned true.
        if (keyCode == KeyEvent.KEYCODE_BACK && handled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it and not the one that
        // started the activity.
        setIntent(intent);
        for (BaseChildFragment tab : tabs) {
            // Tabs that have not been created yet never receive the intent.
            if (tab != null) {
                tab.onNewIntent(intent);
            }
        }
    }
}
