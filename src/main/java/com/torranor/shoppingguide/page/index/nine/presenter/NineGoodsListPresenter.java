/*
 * Drives the gathered-goods screen. init sets up the list, the float buttons, next-page loading on
 * scroll and the retry button; loadData starts again from page 1. Every page goes through
 * requestGoods, which the category fragment also uses with a cid filter; this presenter filters by
 * the tag from the host activity's intent. page, loading and hasMore decide when the scroll
 * listener may ask for more, and loaded resets them and the indicators on every answer.
 */
package com.torranor.shoppingguide.page.index.nine.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.nine.GatherGoodsListView;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.recycler.FloatBtnHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods gathered under the tag that started the screen, page by page as the list nears its end.
 */
public class NineGoodsListPresenter implements GoodsListPresenter {
    private final GatherGoodsListView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Last page received, 0 before the first answer; each loadData restarts at page 1 whatever
     * this holds.
     */
    private int page;
    /**
     * loading keeps scroll events from stacking requests. hasMore stays false until a page
     * arrives, so scrolling cannot page before then.
     */
    private boolean loading, hasMore;

    public NineGoodsListPresenter(GatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // init must run once, before loadData, as it sets the adapter the answers fill.
        final RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        recycler.setAdapter(adapter);
        FloatBtnHelper.attach(recycler, view.getFloatBtnLayout(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after page 1 arrives with goods, nearing the end asks for page 2. After
                // an empty page, hasMore is false and no more requests are made.
                if (!loading && hasMore && FloatBtnHelper.nearsEnd(recyclerView)) {
                    request(page + 1);
                }
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry is a first load again, with the loading view.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int type) {
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
            view.getTvLoadingMessage().setText("正在加载…");
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // A refresh also restarts at page 1 and replaces the list, but without the loading view.
        request(1);
    }

    /** A page of the nine/goods route under one filter (cid or tag), answered on the main thread. */
    public static Observable<ApiResponse<List<GoodsBean>>> requestGoods(Context context, String filter, String value, int page) {
        // Builds the parameters for one page. Example: filter tag, value x and page 2 give
        // r=nine/goods, tag=x and page=2 before buildParams is applied.
        Map<String, String> params = new HashMap<>();
        params.put("r", "nine/goods");
        params.put(filter, value);
        params.put("page", String.valueOf(page));
        // Nothing is sent until a caller subscribes. Then the request runs on the IO thread and
        // its answer arrives on the main thread.
        return ApiClient.create("http://mapi.shopguide.example/")
                .getNineGoods(ParamsBuilder.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void request(final int nextPage) {
        // Cleared by loaded in either callback.
        loading = true;
        // The tag comes from the intent_tag extra that NineNavigationAdapter puts on the starting
        // intent.
        requestGoods(view.getHostActivity(), "tag", view.getHostActivity().getIntent().getStringExtra("intent_tag"), nextPage)
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        loaded();
                        // Page 1 replaces the list, so a refresh or retry does not duplicate
                        // goods; later pages are appended.
                        if (nextPage == 1) {
                            adapter.setData(response.getData());
                        } else {
                            adapter.addData(response.getData());
                        }
                        page = nextPage;
                        // An empty page ends paging until the next loadData.
                        hasMore = !response.getData().isEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loaded();
                        LogUtil.error("NineGoodsListPresenter---HTTP_ERROR->" + throwable);
                        // A failed later page shows no error view and keeps the goods already
                        // shown. page is unchanged, so the next scroll near the end asks for that
                        // page again.
                        if (nextPage == 1) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void loaded() {
        loading = false;
        // Hides the loading view and ends any pull, whichever load started them.
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
