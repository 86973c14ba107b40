/*
 * A FragmentStatePagerAdapter with one page per first-level category. Each page is a new
 * CategoryLevel2Fg built from the adapter's own copy of the list. setData swaps that copy and
 * forces every page to be rebuilt.
 */
package com.torranor.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.torranor.shoppingguide.page.index.category.CategoryLevel2Fg;
import com.torranor.shoppingguide.page.index.category.bean.CategoryLevel1;

import java.util.ArrayList;
import java.util.List;

/**
 * A page per first-level category, showing its sub-categories. setData replaces the pages.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private final List<CategoryLevel1> categories = new ArrayList<>();

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, ViewPager viewPager, String from) {
        super(fm);
        // Copies the list, so later changes to the caller's list do not reach the pages until
        // setData is called.
        this.categories.addAll(categories);
    }

    public void setData(List<CategoryLevel1> data) {
        categories.clear();
        categories.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fg.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
        // so new categories show even at positions that already existed.
        return POSITION_NONE;
    }
}
