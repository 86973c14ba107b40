package com.torranor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torranor.shoppingguide.util.common.ScreenUtil;

/**
 * A space, given in dp, below each item of a vertical list (type VERTICAL_LIST), else right of each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL_LIST = 10018;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = ScreenUtil.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == VERTICAL_LIST) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
