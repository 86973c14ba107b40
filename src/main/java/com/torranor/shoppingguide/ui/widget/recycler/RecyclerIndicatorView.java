/*
 * Shows a ViewPager's page titles as a horizontal RecyclerView of text tabs and keeps it in step
 * with the pager. setViewPager registers this view as the page-change listener and sets a fresh
 * TabAdapter, which reads the page count and titles from the pager's adapter. onPageSelected
 * stores the page, rebinds every tab so the colors follow it, and scrolls that tab into view.
 * Tapping a tab sets the pager's item, which comes back through onPageSelected.
 */
package com.torranor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;

/**
 * A horizontal row of tabs, one per page of a ViewPager, each showing the page's title: a tap selects
 * the page, and the tab of the selected page is marked and scrolled into view.
 */
public class RecyclerIndicatorView extends RecyclerView implements ViewPager.OnPageChangeListener {
    /**
     * Caps the divisor for the tab width. With 8 pages each tab is a fifth of the screen wide and
     * the rest scroll.
     */
    private static final int MAX_TABS_SHOWN = 5;
    private ViewPager pager;
    /**
     * The position the adapter compares against while binding.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Removing the listener first means a second setViewPager call with the same pager doesn't
        // register it twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        setAdapter(new TabAdapter());
        // Marks the pager's current page at once, since no page-change event is sent for it.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        // Rebinds every tab, because both the old and the new selected tab change colors.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class TabAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setGravity(Gravity.CENTER);
            // The width is fixed when a holder is made, so holders made before the page count
            // changes keep their old width. A 1080-pixel screen with 3 pages gives 360-pixel tabs.
            // With no pages no holder is made, so the division never sees zero.
            int width = getResources().getDisplayMetrics().widthPixels / Math.min(getItemCount(), MAX_TABS_SHOWN);
            tab.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(tab) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(pager.getAdapter().getPageTitle(position));
            tab.setSelected(position == selected);
            tab.setBackgroundColor(getResources().getColor(position == selected ? R.color.color_theme : R.color.color_white));
            tab.setTextColor(getResources().getColor(position == selected ? R.color.color_white : R.color.color_text_dark));
            // A new listener on every bind captures this position, so a recycled tab selects the
            // page it now shows.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pager.getAdapter().getCount();
        }
    }
}
