/*
 * Drives BaseChildFragment's visibility hooks from the pager's user-visible hint instead of the
 * hidden state.
 */
package com.torranor.shoppingguide.ui.fragment.base;

/**
 * Base class of the pages inside a tab's pager. The hooks run as in BaseChildFragment; the pager that
 * holds the page tells it that it is shown.
 */
public abstract class BaseFragment extends BaseChildFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView is only stored, and isShownToUser replays it
        // once the view exists.
        setVisible(isVisibleToUser);
    }

    @Override
    protected boolean isShownToUser() {
        return getUserVisibleHint();
    }
}
