/*
 * Keeps one vertical LinearLayout inside the ScrollView, rebuilt from the adapter's tabs on every
 * setTabAdapter call, and tracks the checked index in selected. Each tab's click goes to
 * setTabSelected, which unchecks the old tab, checks the new one, scrolls the new one toward the
 * middle and then calls every registered listener in the order they were added.
 */
package com.torranor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torranor.shoppingguide.page.index.category.adapter.VerticalTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs, one a time checked. The first tab is checked when the adapter is set;
 * choosing a tab, by touch or by setTabSelected, tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * setTabHeight only changes tabs built by a later setTabAdapter call, because tabs already in
     * the strip keep the layout params they were given.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int selected;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    /**
     * Setting the adapter notifies no listener. With an empty adapter the strip stays empty and
     * selected is 0, so setTabSelected returns early for every position.
     */
    public void setTabAdapter(VerticalTabAdapter adapter) {
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied to a final local so that each click listener keeps its own
            // tab's position rather than the loop's last value.
            final int position = i;
            VerticalTabItem tab = adapter.getTab(i);
            tab.setChecked(i == 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        selected = 0;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public VerticalTabItem getTabAt(int position) {
        // The strip is private and only setTabAdapter adds children to it, so each child is a tab
        // from the adapter.
        return (VerticalTabItem) tabStrip.getChildAt(position);
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        // This is read before selected is overwritten. Choosing the checked tab again unchecks it
        // and checks it again, and the listeners then get onTabReselected.
        boolean reselected = position == selected;
        getTabAt(selected).setChecked(false);
        VerticalTabItem tab = getTabAt(position);
        tab.setChecked(true);
        selected = position;
        // This centres the tab in the viewport. For example, with a tab top of 400, a view height
        // of 600 and a tab height of 80, it scrolls to 400 - (600 - 80) / 2 = 140.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }
}
