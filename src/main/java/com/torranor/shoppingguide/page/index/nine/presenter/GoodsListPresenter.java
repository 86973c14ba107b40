/*
 * Goods-list presenter contract: init wires the views once, then loadData fetches from the first
 * page.
 */
package com.torranor.shoppingguide.page.index.nine.presenter;

public interface GoodsListPresenter {

    void init();

    /** 70002: the first load, with the loading view; 70001: a refresh. */
    void loadData(int type);
}
