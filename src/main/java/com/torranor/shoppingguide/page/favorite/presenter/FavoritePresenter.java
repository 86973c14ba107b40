/*
 * init must run once before loadData, because the presenter's adapter is made in init; the type
 * given to loadData decides whether the loading view is shown.
 */
package com.torranor.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {
    int LOAD_FIRST = 70002;

    void init();

    /** LOAD_FIRST: first load, with the loading view; 70001: refresh, ending the pull to refresh. */
    void loadData(int type);
}
