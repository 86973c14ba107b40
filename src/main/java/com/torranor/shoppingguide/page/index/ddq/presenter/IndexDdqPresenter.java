/*
 * Contract for the flash-sale screen: a single call that fetches the rounds and shows them.
 */
package com.torranor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void requestData();
}
