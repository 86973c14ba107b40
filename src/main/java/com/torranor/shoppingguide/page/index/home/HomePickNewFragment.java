/*
 * Shows the recommended tab of the home page as a two-column staggered list with pull-to-refresh,
 * and hands loading to a PickPresenter that reaches the views through the HomePickView getters.
 * newInstance stores the page arguments, onCreateView binds the views, and initViews reads the
 * arguments back, builds the layout manager and marks the fragment prepared. loadData acts only
 * while the fragment is both prepared and visible to the user. Many getters return views owned by
 * IndexHomeNewFragment through its static methods. A static PickPresenter.jumpValue holds a push
 * jump target, which onNewIntent sets and onRefresh clears.
 */
package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.page.index.home.presenter.PickPresenter;
import com.torranor.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.torranor.shoppingguide.ui.fragment.base.BaseFragment;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.stat.event.report.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;

/**
 * 功    能：首页-推荐
 */

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {
    //------------CONTROLS
    private PickPresenter pickPresenter;//Presenter
    /**
     * Created in initViews and null until then, so getPickLayoutManager returns null if it is
     * called earlier.
     */
    private StaggeredGridLayoutManager layoutManager;//RecyclerView's LayoutManager
    /**
     * Read from the arguments in initViews, and read again in onVisible if pageId is still null at
     * that point.
     */
    private String pageName, pageId;//interface parameter
    private int pageIndex;
    private String pageFromStat = "";
    private String pageStatTag = "";
    //---------FLAG
    private boolean isOtherBuyTimerStarted = false;
    /**
     * Set true in loadData and onVisible and false in onInvisible. In this class it is read only
     * by the log lines.
     */
    private boolean isShowTop = false;//是否在最顶部
    private boolean isDataRequested = false;//是否已经执行过请求数据

    /**
     * 推荐 View's components
     */
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    /**
     * The presenter reaches this list through both getRecyclerView and getRecycler.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    /**
     * The framework recreates fragments through this empty public constructor, so page values are
     * passed through newInstance and its arguments bundle.
     */
    public HomePickNewFragment() {
    }

    //获取新实例
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String pageStrFrom) {
        // initViews and onVisible read back the keys written here. Renaming a key on one side only
        // makes that value fall back to null, 1 or "".
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageStrFrom);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause" + "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume" + "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the superclass teardown. pickPresenter is set only by
        // initPresenter, so that method must have run before the fragment is destroyed.
        pickPresenter.release();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view built by the superclass. onDestroyView undoes
        // this with ButterKnife.unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The three ViewPager callbacks are empty; the fragment registers as the listener but reacts
     * to no page events.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    //首页Activity执行onNewIntent()后，在Fragment里接收Push的跳转路径
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment" + "---onNewIntent--push" + "--intent-->" + intent);
        // A push target is handled only when both the INTENT_FROM_TYPE extra and the intentBean
        // extra are present; otherwise the intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment" + "--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if ((intent_from_type != null) && (intentDataBean != null)) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.log("HomePickNewFragment" + "--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment" + "--onNewIntent-push-jumpValue-->" + jumpValue);

            // The URL is stored in the static PickPresenter.jumpValue and also passed to
            // handleJump. onRefresh later resets the static value to an empty string.
            PickPresenter.jumpValue = jumpValue;
            pickPresenter.handleJump(jumpValue);
        }
    }

    @Override
    public TextView getFloatNumCurrent() {
        // The floating counter, the to-top button and the other forwarded views belong to
        // IndexHomeNewFragment and are fetched through its static methods, so they are not owned
        // by this fragment.
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        // The title getters return this fragment's own bound views. They are null before
        // onCreateView binds them and after onDestroyView unbinds them.
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleLine() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleLine() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getPickLayoutManager() {
        return layoutManager;
    }

    /**
     * 当前Fragment不在前台显示
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible" + "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (isActive && activity != null) {
        }
    }

    @Override
    protected void loadData() {
        //初始化
        if (isVisibleToUser && isPrepared) {
            // The visible position is first reset to 1. When a list already exists, it is then
            // overwritten with one past the last visible item.
            pickPresenter.updateVisiblePosition(1);
            isOtherBuyTimerStarted = true;
            isDataRequested = true;
            isShowTop = true;
            // With no adapter yet, the presenter performs the first load. Once an adapter is set,
            // coming back to the tab only updates the visible position and does not reload.
            if (recyclerNewsArrival.getAdapter() == null) {
                pickPresenter.loadData();
            } else {
                // The array length matches the span count of 2, because
                // findLastVisibleItemPositions fills one last position per column. Only the second
                // column's value is used: if the columns end at items 9 and 10, the presenter gets
                // 10 + 1 = 11.
                int[] last = new int[2];
                int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(last);
                pickPresenter.updateVisiblePosition(lastVisibleItemPositions[1] + 1);
            }
        }
    }

    @Override
    public void initPresenter() {
        // loadData, onNewIntent, onRefresh and onDestroy all dereference this field, so it must be
        // set before any of them runs.
        pickPresenter = new PickPresenter(this);
    }

    @Override
    public Activity getActivityContext() {
        // activity is the BaseFragment field. It can be null, which onVisible checks before
        // reporting.
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getBannerBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getNormalBackground() {
        return IndexHomeNewFragment.getNormalBackground();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackground() {
        return vHomePickBac;
    }

    @Override
    public View getRecyclerView() {
        // Returns the same recycler as getRecycler, typed as a plain View.
        return recyclerNewsArrival;
    }

    @Override
    public View getLineSnapTop() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryOpen() {
        // Reads the static flag of IndexHomeNewFragment at call time, so it always reflects the
        // parent's current isCategoryOpen value.
        return IndexHomeNewFragment.isCategoryOpen;
    }

    @Override
    public LinearLayout getFloatAdView() {
        return IndexHomeNewFragment.getFloatAdView();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }


    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the network settings from the fragment's current activity. initViews
                // attaches this listener once per view.
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned and the container adds it
        // itself. The result is kept in BaseFragment's rootView.
        rootView =
                inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initViews() {
        // Assumes the fragment came from newInstance. Without arguments, getArguments() returns
        // null and these reads throw.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        // A missing page_index defaults to 1, and a missing or null page_from_stat becomes "".
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");

        // pageIndex + 1 + "" adds before it concatenates, so index 0 becomes "1", not "01"; the
        // tracker receives one-based indexes.
        pageStatTag = EventTracker.buildTrackId(false, pageFromStat, pageIndex + 1 + "");
        try {
            // Any exception from the report is caught and dropped so it cannot stop view setup.
            // onVisible makes the same call without this guard.
            EventTracker.reportEvent(getActivityContext().getApplicationContext(), "click", pageIndex + 1 + "", pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        //设置固定大小
        recyclerNewsArrival.setHasFixedSize(true);
        //两列瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        //设置item间距
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));

        // Must be set before the loadData call below, because loadData returns early without it.
        isPrepared = true;
        loadData();

        // After this line, pulling the swipe layout calls onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        setNetSettingClick();

    }

    /**
     * 当前Fragment在前台显示
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible" + "-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // Skips all reporting while activity is null, because getActivityContext returns that
        // field and the report dereferences it.
        if (activity != null) {
            //到当前页时
            isShowTop = true;
            // While pageId is still null, the arguments are read again with the same defaults and
            // tag, so the reports below have a page name and index even if onVisible runs before
            // initViews.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                pageStatTag = EventTracker.buildTrackId(false, pageFromStat, pageIndex + 1 + "");
            }
            // The event uses the one-based index, but trackPageDetail below gets the raw
            // pageIndex: index 2 is reported as "3" here and as "2" there.
            EventTracker.reportEvent(getActivityContext().getApplicationContext(), "click", pageIndex + 1 + "", pageFromStat, "normal", null);
            AnalyticsUtil.trackPage(getContext(), pageName);
            AnalyticsUtil.trackPageDetail(getContext(), pageIndex + "", "", pageName, pageId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone. The view getters return null until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        //主页面刷新
        IndexHomeNewFragment.refreshHome();
        //推荐页面刷新
        PickPresenter.jumpValue = "";
        // The push target stored by onNewIntent is cleared just before this reload.
        pickPresenter.loadData();
        // The cast assumes the host is an IndexActivity. Any other host throws ClassCastException,
        // and a detached fragment yields null here.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.notifyRefresh();
        activity.updateRefreshState();
    }

    /**
     * AdapterView
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
