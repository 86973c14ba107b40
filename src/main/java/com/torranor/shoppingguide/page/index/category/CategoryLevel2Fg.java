/*
 * newInstance stores the category in the fragment's arguments as a Serializable, so it survives
 * recreation. onCreateView builds a three-column GridView in code. Its adapter inflates one item
 * view per sub-category, reuses recycled views, and sets the name and loads the picture for each.
 */
package com.torranor.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.torranor.shoppingguide.page.index.category.bean.CategoryLevel1;

/**
 * The page of one first-level category: its sub-categories with their pictures, in a grid.
 */
public class CategoryLevel2Fg extends Fragment {

    public static CategoryLevel2Fg newInstance(CategoryLevel1 category) {
        Bundle args = new Bundle();
        // Written under the key that onCreateView reads back, so the two must stay the same.
        args.putSerializable("category", category);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setBackgroundResource(R.color.color_white);
        // The resource id 0 is never used, because getView is overridden and inflates its own item
        // view.
        grid.setAdapter(new ArrayAdapter<CategoryLevel1.CategoryLevel2>(getContext(), 0, category.getSubcategories()) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Inflates only when the grid has no recycled view to offer; a reused view has its
                // name and picture overwritten below.
                if (view == null) {
                    view = inflater.inflate(R.layout.item_category_level2, parent, false);
                }
                CategoryLevel1.CategoryLevel2 item = getItem(position);
                ((TextView) view.findViewById(R.id.tv_category_level2_name)).setText(item.getName());
                // Goes through ImageLoadUtil.load, so an empty picture URL is turned into null
                // before Picasso sees it.
                ImageLoadUtil.load(item.getPic(), (ImageView) view.findViewById(R.id.img_category_level2_pic));
                return view;
            }
        });
        return grid;
    }
}
