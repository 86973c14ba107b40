/*
 * Shows a ViewPager's page titles as a scrolling row of text tabs held in one LinearLayout, and
 * keeps the row in step with the pager. setViewPager rebuilds every tab from the pager's adapter
 * and registers this view as the page-change listener. onPageSelected marks the chosen tab and
 * gives it selectedTextSize, while the other tabs get normalTextSize. It then scrolls so the tab's
 * left edge sits scrollOffset pixels from the start. Set the sizes and the offset before
 * setViewPager, because they take effect only on the next selection.
 */
package com.torranor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;

/**
 * A scrolling row of title tabs, one per page of a ViewPager: a tap selects the page, and the tab of
 * the selected page is marked and scrolled into view (less the scroll offset).
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child. Tab index equals page index.
     */
    private final LinearLayout tabs;
    /**
     * In sp, the unit onPageSelected applies. Both sizes are equal by default, so a selection
     * changes only the color until setTabTextSize is called.
     */
    private float selectedTextSize = 14f, normalTextSize = 14f;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedTextSize, float normalTextSize) {
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(final ViewPager pager) {
        // Removing before adding leaves exactly one listener after repeated calls.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Tabs are rebuilt from scratch, so call this again after the adapter's count or titles
        // change.
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 24 raw pixels on each side, not scaled by density.
            tab.setPadding(24, 0, 24, 0);
            // A color state list, so the selected state set in onPageSelected switches the text
            // color.
            tab.setTextColor(getResources().getColorStateList(R.color.index_tab_text));
            // A final copy for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            getTabAt(i).setSelected(i == position);
            getTabAt(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : normalTextSize);
        }
        // Guards against a position past the existing tabs, for example when the adapter has grown
        // since setViewPager.
        if (position < tabs.getChildCount()) {
            // A tab whose left is 300 with an offset of 100 scrolls to 200, which leaves the tab
            // 100 pixels from the start. Before the first layout, getLeft is 0.
            smoothScrollTo(tabs.getChildAt(position).getLeft() - scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
