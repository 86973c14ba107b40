/*
 * Contract for one flash-sale round's goods list: set up the list, load its goods, and update the
 * float counter.
 */
package com.torranor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void prepareList();

    void loadGoods(int loadType);

    void setCurrentPosition(int position);
}
