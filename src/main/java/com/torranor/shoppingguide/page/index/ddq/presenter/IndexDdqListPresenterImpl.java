/*
 * prepareList must run first: it creates the adapter, attaches FloatBtnHelper to the recycler and
 * float views, and shows position 1. loadGoods then requests the round's goods on an IO thread.
 * Back on the main thread, it either fills the adapter or shows the network error layout, whose
 * buttons reload or open the network settings. A null recycler when a response arrives makes the
 * presenter drop that response.
 */
package com.torranor.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;
import com.torranor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods list of one flash-sale round, with the float counter and to-top button of the tab.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    /**
     * Only this loadType shows the full loading layout. Any other value reloads behind the current
     * content.
     */
    public static final int LOAD_FIRST = 70004;

    private final IndexDdqListView view;
    private GoodsListAdapter adapter;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    /**
     * Looks up one of the counter's TextViews inside the float number layout by its id.
     */
    private TextView floatText(int id) {
        return (TextView) view.getFloatBtnNumLayout().findViewById(id);
    }

    @Override
    public void prepareList() {
        adapter = new GoodsListAdapter();
        view.getRecyclerView().setAdapter(adapter);
        FloatBtnHelper.attach(view.getRecyclerView(), view.getFloatBtnContainer(), view.getFloatBtnNumLayout(),
                floatText(R.id.tv_float_btn_num_current), floatText(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
        setCurrentPosition(1);
    }

    /**
     * Each call replaces the to-top click listener. A click scrolls to the first item, expands the
     * app bar with animation and resets the counter to 0. Before prepareList, adapter is null and
     * the total passed on is 0.
     */
    @Override
    public void setCurrentPosition(int position) {
        view.getFloatBtnToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                view.getAppBarLayout().setExpanded(true, true);
                setCurrentPosition(0);
            }
        });
        FloatBtnHelper.update(position, adapter == null ? 0 : adapter.getItemCount(), view.getFloatBtnContainer(),
                floatText(R.id.tv_float_btn_num_current), floatText(R.id.tv_float_btn_num_total));
    }

    @Override
    public void loadGoods(int loadType) {
        if (loadType == LOAD_FIRST) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error layout is hidden at the start of every load, so a retry clears the previous
        // error before the request is sent.
        view.getNetErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "ddq/goods");
        params.put("round_id", view.getRoundBean().getId());
        // The page is always 1, so each load fetches the first page again and replaces the list
        // rather than appending to it.
        params.put("page", "1");
        ApiClient.create("http://mapi.shopguide.example/")
                .getDdqGoods(ParamsBuilder.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        if (view.getRecyclerView() != null) {
                            showGoods(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqListPresenterImpl-loadGoods-->" + throwable);
                        if (view.getRecyclerView() != null) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Relies on prepareList having created the adapter. The empty layout follows the adapter's
     * item count after setData and is visible only when that count is 0.
     */
    private void showGoods(List<GoodsBean> goods) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // The swipe spinner is stopped on every result, whether the load came from pull-to-refresh
        // or not.
        view.getSwipeToLoadLayout().setRefreshing(false);
        adapter.setData(goods);
        view.getEmptyLayout().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getNetErrorLayout().setVisibility(View.VISIBLE);
        // The reload button passes LOAD_FIRST, so the loading layout comes back while the retry
        // runs.
        view.getNetErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(LOAD_FIRST);
            }
        });
        view.getNetErrorLayout().findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(view.getHostActivity());
            }
        });
    }
}
