package com.torranor.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {

    void init();

    /** 70002: first load, with the loading view; 70001: refresh, ending the pull to refresh. */
    void loadData(int type);
}
