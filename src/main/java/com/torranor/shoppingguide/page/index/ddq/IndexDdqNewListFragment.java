/*
 * Shows the goods of one rush-buy round as a vertical list with pull-to-refresh, acting as the
 * view for a list presenter created in initPresenter. newInstance packs the round bean and the
 * page position into the arguments, and inflateLayout reads them back. initViews sets up the
 * recycler and the refresh touch handling, marks the page prepared and calls loadData. loadData
 * either starts the first load or, when an adapter already exists, passes the position after the
 * last visible item to the presenter. The floating buttons, coordinator and app bar come from the
 * parent fragment's static fields.
 */
package com.torranor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.model.RushBuyRoundBean;
import com.torranor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.torranor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.torranor.shoppingguide.ui.fragment.base.BaseFragment;
import com.torranor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, IndexDdqListView {

    /**
     * Set to 1 in onStart and to 0 in onStop. It is static, so every list page shares it and it
     * reflects whichever page last started or stopped.
     */
    public static int isShowing = 0;


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;
    private IndexDdqListPresenter presenter;


    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas in the
     * refresh layout's touch listener.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    /**
     * Starts as an empty bean and is replaced in inflateLayout by the one from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int pageNumber = 0;
    private int pageIndex;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean round, int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", round);
        // The index is boxed and stored with putSerializable; inflateLayout reads it back with
        // getInt, which accepts the stored Integer.
        bundle.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = 1;

    }

    @Override
    public void onStop() {
        super.onStop();
        isShowing = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        if (isVisibleToUser) {
            if (roundBean.getRound_show() != null) {

            }
        }


    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 before deciding, and a fresh list loads from there. For
            // an existing list whose last visible item is at index 7, the position becomes 8
            // instead.
            presenter.setCurrentPosition(1);
            // No adapter means the list has never been filled; the first load also needs an
            // attached activity.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.prepareList();
                    presenter.loadGoods(IndexDdqListPresenterImpl.LOAD_FIRST);
                }
            } else {
                // findLastVisibleItemPosition returns -1 when nothing is laid out, which gives
                // position 0 here.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition() + 1);

            }


        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    /**
     * This page supplies no title, subtitle or hint text, so callers of these three getters
     * receive null.
     */
    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getSubtitleText() {
        return null;
    }

    @Override
    public String getHintText() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * These delegate to the parent's static fields, so they return null before the parent inflates
     * or after its view is destroyed.
     */
    @Override
    public RelativeLayout getFloatBtnContainer() {
        return IndexDdqNewFragment.getFloatBtnContainer();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }


    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getNetErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Reads the arguments written by newInstance; a fragment created without arguments would
        // fail here on the null bundle.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }


    @Override
    protected void initViews() {

        recyclerGoodsList.setHasFixedSize(true);



        // Kept in a field because loadData and the presenter read the last visible position from
        // it.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);


        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // isPrepared is set only after the recycler and layout manager exist, because loadData
        // uses both.
        isPrepared = true;
        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                switch (event.getAction()) {

                    // Down records the start point so the first move measures its delta from
                    // there.
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are taken per event, since each move replaces the last point;
                        // rawY 300 followed by 320 gives offsetY 20.
                        int offsetX = rawX - lastTouchX;
                        int offsetY = rawY - lastTouchY;
                        lastTouchX = rawX;
                        lastTouchY = rawY;
                        // Pulling down while the app bar is collapsed expands it first instead of refreshing
                        if (offsetY > 0) {
                            // Refresh stays disabled for this drag and is enabled again on a later
                            // downward move once the offset is back at 0.
                            if (IndexDdqNewFragment.verticalOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }


                // Returning false leaves the event to the refresh layout's own handling, so this
                // listener only observes it.
                return false;
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Analytics use the round label; pageIndex is zero-based, so the first page is
            // reported as 1.
            AnalyticsUtil.trackPage(getContext(), "" + roundShow);
            AnalyticsUtil.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the recycler and refresh fields are null afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter to load with the code 70001, not the LOAD_FIRST
        // constant used for the initial load.
        presenter.loadGoods(70001);

    }
}
