/*
 * A ViewPager that adds no behaviour of its own. Only the attribute constructor is declared, so it
 * can be inflated from layout XML but not built with a Context alone.
 */
package com.torranor.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The category pages beside the tab column.
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
