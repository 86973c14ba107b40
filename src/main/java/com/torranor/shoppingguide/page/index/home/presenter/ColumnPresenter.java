/*
 * Contract for a home column page with init and loadData calls.
 */
package com.torranor.shoppingguide.page.index.home.presenter;

public interface ColumnPresenter {
    void init();

    void loadData();
}
