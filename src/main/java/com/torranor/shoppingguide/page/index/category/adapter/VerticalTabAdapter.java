/*
 * Keeps a reference to the caller's list, not a copy, so getCount and getTab always reflect the
 * list as it currently stands. getTab builds a new VerticalTabView on each call, from the
 * category's name and image.
 */
package com.torranor.shoppingguide.page.index.category.adapter;

import android.content.Context;

import com.torranor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.torranor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItem;
import com.torranor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabView;

import java.util.List;

/**
 * The tabs of the category column: name and picture of each first-level category.
 */
public class VerticalTabAdapter {
    private final Context context;
    private final List<CategoryLevel1> categories;

    public VerticalTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.context = context;
        this.categories = categories;
    }

    public int getCount() {
        return categories.size();
    }

    public VerticalTabItem getTab(int position) {
        CategoryLevel1 category = categories.get(position);
        return new VerticalTabView(context, category.getName(), category.getImage());
    }
}
