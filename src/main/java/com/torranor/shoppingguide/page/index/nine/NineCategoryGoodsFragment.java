/*
 * Lists one category's goods; the category id comes from the arguments, and pages come through
 * NineGoodsListPresenter.requestGoods with a cid filter. The first loadData sets the adapter and
 * asks for page 1. onPageStart points the tab's shared float buttons at this list and adds a
 * scroll listener that asks for the next page near the end. page, loading and hasMore are shared
 * by both paths, so only one request runs at a time and paging stops after an empty page.
 */
package com.torranor.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.nine.presenter.NineGoodsListPresenter;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.ui.fragment.base.BaseFragment;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.recycler.FloatBtnHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One 9.9 category's goods, page by page as the list nears its end.
 */
public class NineCategoryGoodsFragment extends BaseFragment {
    /**
     * Owned by the fragment rather than the view, so goods already fetched stay when the
     * RecyclerView is rebuilt and loadData sets this adapter on the new one.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private RecyclerView recycler;
    /**
     * Last page received; 0 means nothing has arrived yet, which loadData checks before the first
     * request.
     */
    private int page;
    /**
     * loading blocks a second request while one is in flight. hasMore starts false, so scrolling
     * cannot page before the first answer.
     */
    private boolean loading, hasMore;

    public static NineCategoryGoodsFragment newInstance(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        NineCategoryGoodsFragment fragment = new NineCategoryGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the fragment's entire view.
        recycler = new RecyclerView(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootView = recycler;
    }

    @Override
    protected void loadData() {
        // The adapter is set only once per RecyclerView, because loadData can run again on the
        // same view.
        if (recycler.getAdapter() == null) {
            recycler.setAdapter(adapter);
        }
        // Only the first load asks. Later calls keep the pages shown, and a call while page 1 is
        // pending starts no duplicate.
        if (page == 0 && !loading) {
            load(1);
        }
    }

    /** The tab's float buttons and the paging follow the page shown. */
    @Override
    protected void onPageStart() {
        // Earlier listeners are removed first, so repeated page starts do not stack float-button
        // or paging listeners.
        recycler.clearOnScrollListeners();
        // The float buttons belong to the parent tab and are shared by every category page, so
        // they are pointed at this list each time it becomes the shown page.
        View floatBtn = IndexNineNewFragment.getRelativeFloatBtn();
        FloatBtnHelper.attach(recycler, floatBtn, IndexNineNewFragment.getLinearFloatBtnNum(),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatBtn.findViewById(R.id.tv_float_btn_num_total), IndexNineNewFragment.getLinearFloatBtnToTop());
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: page 2 arrived with goods, so hasMore is true and nearing the end asks
                // for page 3. loading stays true until the answer, so further scroll events do not
                // repeat the request.
                if (!loading && hasMore && FloatBtnHelper.nearsEnd(recyclerView)) {
                    load(page + 1);
                }
            }
        });
    }

    private void load(final int nextPage) {
        // Cleared in both callbacks. A failure leaves page unchanged, so the next scroll near the
        // end asks for the same page again.
        loading = true;
        // The category id goes under the key cid. requestGoods answers on the main thread, so the
        // callbacks may touch the adapter and fields directly.
        NineGoodsListPresenter.requestGoods(getActivity(), "cid", getArguments().getString("cid"), nextPage)
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        loading = false;
                        // Every page is appended, page 1 included, since this fragment never
                        // reloads from the start.
                        adapter.addData(response.getData());
                        page = nextPage;
                        // An empty page ends paging for good.
                        hasMore = !response.getData().isEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loading = false;
                        // Errors are only logged; no error view is shown.
                        LogUtil.error("NineCategoryGoodsFragment---HTTP_ERROR->" + throwable);
                    }
                });
    }
}
