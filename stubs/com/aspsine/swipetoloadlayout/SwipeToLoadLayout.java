package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeToLoadLayout library, which can't be had here: a small pull-to-refresh
 * layout. Its child (the swipe target) follows a downward pull made while it is scrolled to its top,
 * counted from where the drag begins; a pull past the threshold, with refreshing enabled, starts
 * refreshing and tells the listener. A touch listener sees every touch first.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private OnTouchListener onTouchListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The listener is called at once, inside this call, whereas the library first scrolls to the
     * refreshing position and calls it when that scroll ends.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing && onRefreshListener != null) {
            this.refreshing = true;
            onRefreshListener.onRefresh();
        }
        this.refreshing = refreshing;
        if (!refreshing && getTarget() != null) {
            getTarget().setTranslationY(0);
        }
    }

    /**
     * The target here is simply the first child, whereas the library finds it by the id
     * swipe_target.
     */
    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int threshold() {
        return getResources().getDisplayMetrics().heightPixels / 10;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        onTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (onTouchListener != null && onTouchListener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && getTarget() != null && !getTarget().canScrollVertically(-1)) {
            dragging = event.getY() - downY > touchSlop;
            if (dragging) {
                downY = event.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging || getTarget() == null) {
            return super.onTouchEvent(event);
        }
        float pulled = Math.max(0, event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getTarget().setTranslationY(pulled);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                setRefreshing(refreshEnabled && pulled >= threshold());
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getTarget().setTranslationY(0);
                break;
        }
        return true;
    }
}
