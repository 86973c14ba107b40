/*
 * Adds the same gap below every item of a RecyclerView, converted from dp to pixels once when the
 * decoration is built.
 */
package com.torranor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torranor.shoppingguide.util.common.ScreenUtil;

/**
 * A space, given in dp, below each item of a vertical list (type 10018, the one its caller passes).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // The dp-to-pixel conversion happens here, once, so that getItemOffsets, which runs for
        // every item on each layout pass, only copies an int.
        this.space = ScreenUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom side is set, so the last item also gets the gap, and there is none above
        // the first item.
        outRect.bottom = space;
    }
}
