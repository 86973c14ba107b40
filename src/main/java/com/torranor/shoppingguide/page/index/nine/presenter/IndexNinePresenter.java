/*
 * Loads the 9.9 tab's index and builds a four-column navigation grid and a pager with one tab and
 * goods page per category. setCategories replaces the categories field and the pager adapter;
 * handleJumpUrl selects a category by id from that field. A jump that arrives before any category
 * is known waits in pendingJump and is replayed when categories arrive. On failure the error view
 * appears, and its button starts a first load again.
 */
package com.torranor.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.nine.IndexNineView;
import com.torranor.shoppingguide.page.index.nine.NineCategoryGoodsFragment;
import com.torranor.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.torranor.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.torranor.shoppingguide.util.common.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 9.9 tab: its navigation entries above, its categories as tabs with a goods page each.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Starts empty, so a jump handled before the first answer is deferred.
     */
    private List<NineIndexBean.Category> categories = new ArrayList<>();
    /**
     * The jump URL waiting for categories; null when none is waiting.
     */
    private String pendingJump;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70002: the first load, with the loading view; 70001: a refresh, which ends the pull. */
    public void loadData(int type) {
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            // an empty adapter before the request, so that a second load hook does not ask again
            setCategories(new ArrayList<NineIndexBean.Category>());
        }
        // Hidden on every load, refresh included, so a retry clears the previous failure.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "nine/index");
        // The request runs on the IO thread and the answer arrives on the main thread, since both
        // callbacks touch views.
        ApiClient.create("http://mapi.shopguide.example/")
                .getNineIndex(ParamsBuilder.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<NineIndexBean>>() {
                    @Override
                    public void accept(ApiResponse<NineIndexBean> response) {
                        // Ends the loading view and any pull in progress, on success and failure
                        // alike.
                        loaded();
                        RecyclerView navigation = view.getRecyclerNavigation();
                        // Each answer gets a new layout manager and adapter, so a refresh replaces
                        // the grid rather than adding to it.
                        navigation.setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
                        navigation.setAdapter(new NineNavigationAdapter(view.getHostActivity(), response.getData().getNavigation()));
                        // Replaces the pager adapter, which rebuilds the category pages, and
                        // replays any pending jump.
                        setCategories(response.getData().getCategories());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loaded();
                        LogUtil.error("IndexNinePresenter---HTTP_ERROR->" + throwable);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // Set again on each failure, which only replaces the earlier listener.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(70002);
                            }
                        });
                    }
                });
    }

    public void refresh() {
        loadData(70001);
    }

    /** Selects the category that the jump's parameter cid names, once the categories are there. */
    public void handleJumpUrl(String jumpUrl) {
        // The jump is kept only while no categories are known; once they are, it is applied at
        // once and any earlier pending jump is dropped. Example: a jump with cid 5 before the
        // answer is stored, and setCategories later calls this again with the real list, which
        // selects the match and clears it.
        pendingJump = categories.isEmpty() ? jumpUrl : null;
        // A URL without cid gives null, which matches no id, so nothing is selected.
        String cid = Uri.parse(jumpUrl).getQueryParameter("cid");
        for (int i = 0; i < categories.size(); i++) {
            // The loop does not stop at a match, so if two ids match, the later category is
            // selected.
            if (categories.get(i).getId().equals(cid)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }

    private void loaded() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void setCategories(final List<NineIndexBean.Category> data) {
        categories = data;
        ViewPager pager = view.getViewPager();
        // Read before the new adapter is set and reapplied without animation, so a refresh keeps
        // the tab that was shown.
        int current = pager.getCurrentItem();
        // Pages are built on demand from data, the list passed in, each with its category id as
        // the cid argument.
        pager.setAdapter(new FragmentStatePagerAdapter(view.getHostFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NineCategoryGoodsFragment.newInstance(data.get(position).getId());
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getTitle();
            }
        });
        pager.setCurrentItem(current, false);
        // The tab strip is bound after the adapter and current item are set, so its tabs follow
        // the new categories.
        view.getTabLayout().setViewPager(pager);
        // With the empty list of a first load, the jump stays pending, because handleJumpUrl
        // stores it again while categories is empty.
        if (pendingJump != null) {
            handleJumpUrl(pendingJump);
        }
    }
}
