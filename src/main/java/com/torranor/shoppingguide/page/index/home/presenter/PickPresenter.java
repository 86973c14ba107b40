/*
 * loadData is the single entry point: it builds the adapter and listeners once, cancels any
 * pending page and reloads page 1 of the current feed. The scroll listener drives the float
 * counter and to-top button, the top-bar fade and paging. Paging requests page + 1 when the last
 * visible item is within two of the end. loading and hasMore gate paging, page records the last
 * page that arrived, and disposables holds every request so that loadData and release can cancel
 * them.
 */
package com.torranor.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.page.index.home.HomePickView;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.torranor.shoppingguide.util.recycler.FloatBtnHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods feed of a home column, two columns wide, page by page; the find and picked title tabs
 * switch between the server's two feeds. jumpValue, while set, is the goods the server puts first on
 * the page whose handleJump set it.
 */
public class PickPresenter {
    /**
     * This field is shared by every instance. handleJump sets it and the instance's jump field
     * together, which is how loadPage decides which presenter sends it.
     */
    public static String jumpValue = "";

    private final HomePickView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GoodsListAdapter adapter;
    /**
     * The only values set here are "find" and "picked".
     */
    private String feed = "find";
    private String jump = "";
    /**
     * Stays 0 until the first page arrives.
     */
    private int page;
    /**
     * loading is true from the moment a request is sent until either outcome calls loadDone.
     * hasMore is false until a non-empty page arrives, so no paging happens before the first
     * success.
     */
    private boolean loading, hasMore;

    public PickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        // A null adapter means setup has not run yet, so listeners are attached only once per
        // presenter.
        if (adapter == null) {
            setup();
        }
        // CompositeDisposable.clear cancels pending pages but leaves the container usable. This
        // stops a late page from the old feed or jump from being appended after the reload.
        disposables.clear();
        loadPage(1);
    }

    private void setup() {
        adapter = new GoodsListAdapter();
        view.getRecycler().setAdapter(adapter);
        view.getFindTitleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeed("find");
            }
        });
        view.getPickedTitleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeed("picked");
            }
        });
        markFeed();
        view.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the counter shows; when it comes to rest, the to-top
                // button replaces it.
                boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNum().setVisibility(resting ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTop().setVisibility(resting ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with a dy of 0 after a layout change. In that
                // case only the paging check runs.
                int last = FloatBtnHelper.lastVisible(recyclerView);
                if (dy != 0) {
                    updateVisiblePosition(last);
                    updateTopBar(recyclerView.computeVerticalScrollOffset());
                }
                // With 20 items, any last value of 18 or more asks for the next page, unless a
                // request is already running or the previous page came back empty.
                if (!loading && hasMore && last >= adapter.getItemCount() - 2) {
                    loadPage(page + 1);
                }
            }
        });
    }

    /**
     * Selecting the feed that is already active still reloads it from page 1.
     */
    private void selectFeed(String feed) {
        this.feed = feed;
        markFeed();
        view.getRecycler().scrollToPosition(0);
        loadData();
    }

    private void markFeed() {
        // Any feed other than "find" marks the picked tab. INVISIBLE keeps the hidden line's
        // space, so the titles do not shift when the selection changes.
        boolean find = "find".equals(feed);
        view.getFindTitleText().setSelected(find);
        view.getFindTitleLine().setVisibility(find ? View.VISIBLE : View.INVISIBLE);
        view.getPickedTitleText().setSelected(!find);
        view.getPickedTitleLine().setVisibility(find ? View.INVISIBLE : View.VISIBLE);
    }

    private void loadPage(final int pageToLoad) {
        // This is set before the request so that scrolling during the request cannot start a
        // second page.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("r", "home/goods");
        // Requires the view to be a Fragment whose arguments include page_id.
        params.put("page_id", ((Fragment) view).getArguments().getString("page_id"));
        params.put("feed", feed);
        params.put("page", String.valueOf(pageToLoad));
        // If presenter A calls handleJump with "x", both jumpValue and A's jump become "x", so A
        // sends jump=x on every page it loads. Presenter B, whose jump is "", sends nothing. If B
        // later jumps to "y", A stops sending its jump because "y" no longer equals "x".
        if (!TextUtils.isEmpty(jumpValue) && jumpValue.equals(jump)) {
            params.put("jump", jumpValue);
        }
        disposables.add(ApiClient.create("http://mapi.shopguide.example/")
                .getHomeGoods(ParamsBuilder.buildParams(params, view.getActivityContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        // Any successful page, including a later one, hides the page-1 error view.
                        errorView().setVisibility(View.GONE);
                        List<GoodsBean> goods = response.getData();
                        // An empty page stops paging. For example, if page 3 returns nothing, page
                        // becomes 3 and hasMore stays false until a later success brings goods.
                        hasMore = !goods.isEmpty();
                        if (pageToLoad == 1) {
                            adapter.setData(goods);
                        } else {
                            adapter.addData(goods);
                        }
                        // page moves only on success, so a failed page N is requested again as
                        // page + 1 on the next scroll.
                        page = pageToLoad;
                        loadDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("PickPresenter--->" + throwable);
                        // Failures of later pages are only logged. Only a failed first page shows
                        // the error view, and its reload button starts again from page 1.
                        if (pageToLoad == 1) {
                            errorView().setVisibility(View.VISIBLE);
                            errorView().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        }
                        // loadDone runs on both outcomes so that loading cannot stay true and
                        // block paging.
                        loadDone();
                    }
                }));
    }

    private View errorView() {
        // The error view is looked up from the fragment's root view on every call, so that root
        // view must exist at that time.
        return ((Fragment) view).getView().findViewById(R.id.linear_net_error_reload);
    }

    private void loadDone() {
        loading = false;
        // Only an active pull-to-refresh is stopped and reported. The activity context must be an
        // IndexActivity for the report to work.
        if (view.getSwipeLayout().isRefreshing()) {
            view.getSwipeLayout().setRefreshing(false);
            ((IndexActivity) view.getActivityContext()).updateRefreshState();
        }
    }

    public void handleJump(String jumpValue) {
        // The chained assignment gives the static jumpValue and this instance's jump the same
        // value, which loadPage then matches.
        PickPresenter.jumpValue = jump = jumpValue;
        view.getRecycler().scrollToPosition(0);
        loadData();
    }

    /** position: the number of the last goods shown, counted from 1. */
    public void updateVisiblePosition(int position) {
        // Each call rebinds the to-top listener. A click scrolls to the first item, resets the
        // counter to 1 and returns the top bar to its banner state by passing 0 to updateTopBar.
        // Before setup, adapter is null and the total shown is 0.
        final RecyclerView recycler = view.getRecycler();
        view.getFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
                updateVisiblePosition(1);
                updateTopBar(0);
            }
        });
        FloatBtnHelper.update(position, adapter == null ? 0 : adapter.getItemCount(),
                view.getFloatBtn(), view.getFloatNumCurrent(), view.getFloatNumTotal());
        // The float advert is made visible on every update while the category panel is closed;
        // nothing here hides it again.
        if (!view.isCategoryOpen()) {
            view.getFloatAdView().setVisibility(View.VISIBLE);
        }
    }

    /** The top bar turns from its banner colours to its plain ones as the feed scrolls away from its top. */
    private void updateTopBar(int scrolled) {
        if (view.isCategoryOpen()) {
            return;
        }
        // If dp2px(120.0) gives 360, a scroll of 180 gives a ratio of 0.5, so the banner layers
        // and the plain layers are each half visible. A scroll of 720 is capped at 1 by min.
        float ratio = Math.min(1f, scrolled / (float) ScreenUtil.dp2px(120.0));
        view.getBannerBackground().setAlpha(1 - ratio);
        view.getPickFixationBase1().setAlpha(1 - ratio);
        view.getPickBackground().setAlpha(1 - ratio);
        view.getNormalBackground().setAlpha(ratio);
        view.getPickFixationBase2().setAlpha(ratio);
        // The snap lines appear only when the ratio reaches exactly 1, that is, once the scroll
        // covers the full fade distance.
        int snapped = ratio == 1f ? View.VISIBLE : View.GONE;
        view.getLineSnapTop().setVisibility(snapped);
        view.getLineSnapBottom().setVisibility(snapped);
    }

    /**
     * Cancels pending page requests so their callbacks never run. Because clear is used, a later
     * loadData can still add new requests to the same container.
     */
    public void release() {
        disposables.clear();
    }
}
