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
 * Asks the API for the goods of a keyword, one page at a time; a new keyword drops the request of
 * the old one and starts again from the first page.
 */
public class SearchPresenter {
    private final SearchActivity view;
    private String keyword;
    private int page;
    private boolean hasMore;
    private Disposable request;

    SearchPresenter(SearchActivity view) {
        this.view = view;
    }

    void search(String keyword) {
        if (request != null) {
            request.dispose();
            request = null;
        }
        this.keyword = keyword;
        page = 0;
        hasMore = true;
        loadMore();
    }

    void loadMore() {
        if (request != null || !hasMore) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", "goods/search");
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page + 1));
        request = ApiClient.create("http://mapi.shopguide.example/")
                .searchGoods(ParamsBuilder.buildParams(params, view))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        request = null;
                        page++;
                        hasMore = !response.getData().isEmpty();
                        view.showGoods(response.getData(), page == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        request = null;
                        view.showError();
                    }
                });
    }
}
