/*
 * Wires a RecyclerView's scroll events to a counter and a to-top button. attach sets the to-top
 * click and a scroll listener. While the list moves, the counter shows and to-top hides; at rest
 * it is the reverse. Every scroll refreshes the counter with the last visible item, counted from
 * 1, and the item count. update shows the whole container only past FIRST_SCREEN, and nearsEnd
 * uses lastVisible to decide when to load more.
 */
package com.torranor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * The float buttons beside a goods list, once it is scrolled past its first screen: the counter
 * "current/total" while it scrolls, the to-top button while it rests; to-top scrolls to the first item.
 */
public class FloatBtnHelper {
    /**
     * Counter values up to and including this number keep the container hidden.
     */
    public static final int FIRST_SCREEN = 4;

    public static void attach(final RecyclerView recycler, final View container, final View numLayout,
                              final TextView current, final TextView total, final View toTop) {
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item without animation.
                recycler.scrollToPosition(0);
                // Calls update with 0 so the container hides right away, without waiting for
                // scroll events.
                update(0, recycler.getAdapter().getItemCount(), container, current, total);
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(resting ? View.GONE : View.VISIBLE);
                toTop.setVisibility(resting ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                update(lastVisible(recyclerView), recyclerView.getAdapter().getItemCount(), container, current, total);
            }
        });
    }

    /** position: the number of the last item shown, counted from 1. */
    public static void update(int position, int totalCount, View container, TextView current, TextView total) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(totalCount));
        // A last visible item of 5 out of 20 shows 5/20 and the container. At 4 the container
        // hides.
        container.setVisibility(position > FIRST_SCREEN ? View.VISIBLE : View.GONE);
    }

    /** Whether the list shows its last-but-one item: time to load its next page. */
    public static boolean nearsEnd(RecyclerView recycler) {
        // With 20 items this is true once lastVisible is 19 or more, that is, when item 19 shows.
        return lastVisible(recycler) >= recycler.getAdapter().getItemCount() - 1;
    }

    public static int lastVisible(RecyclerView recycler) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            // Each span column reports its own last position and the largest one is kept. A column
            // that shows nothing reports NO_POSITION (-1), which the max ignores.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last + 1;
        }
        // Any manager that isn't staggered is cast to LinearLayoutManager. An empty list gives -1
        // + 1 = 0.
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition() + 1;
    }
}
