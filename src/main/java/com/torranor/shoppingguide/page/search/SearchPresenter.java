/*
 * Sends a goods search for a keyword to the API and hands the answer to the search screen. search
 * first disposes any request still running, then builds the query parameters and runs the call on
 * the RxJava io scheduler. The answer or the error is delivered on the main thread to view. The
 * single request field is the only state, so a presenter has at most one search in flight.
 */
package com.torranor.shoppingguide.page.search;

import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the API for the first page of the goods of a keyword; a new keyword drops the request of
 * the old one.
 */
public class SearchPresenter {
    private final SearchActivity view;
    /**
     * The subscription of the latest search. Disposing it stops its consumers, so a slower answer
     * to an old keyword can't replace the newer list.
     */
    private Disposable request;

    SearchPresenter(SearchActivity view) {
        this.view = view;
    }

    void search(String keyword) {
        if (request != null) {
            request.dispose();
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/search");
        params.put("keyword", keyword);
        params.put("page", "1");
        // ParamsBuilder.buildParams gets the screen as its second argument. observeOn moves both
        // consumers to the main thread, where the screen's views may be changed.
        request = ApiClient.create("http://mapi.shopguide.example/")
                .searchGoods(ParamsBuilder.buildParams(params, view))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        view.showGoods(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError();
                    }
                });
    }
}
