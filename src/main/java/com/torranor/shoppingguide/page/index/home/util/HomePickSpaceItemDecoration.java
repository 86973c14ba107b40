/*
 * Gives every item of a RecyclerView the same spacing on all four sides, computed once in the
 * constructor by ScreenUtil.dp2px.
 */
package com.torranor.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torranor.shoppingguide.util.common.ScreenUtil;

/**
 * The gap (in dp) around the items of the two-column goods feed.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        space = ScreenUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half the space goes on each side, so two neighbours add up to the full gap. Integer
        // division drops an odd pixel: 15 px gives 7 px per side and 14 px between items.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
