/*
 * Hosts an index screen made of a top navigation RecyclerView, a tab strip, a view pager, and
 * loading and network-error panels, and exposes them through IndexNineView getters so
 * IndexNinePresenter can fill them. inflateLayout inflates the layout and stores the swipe,
 * coordinator and app bar views in static fields. initViews must run after it, because it uses
 * those fields to add the tab layout, tie pull-to-refresh to the app bar offset and trigger
 * loadData. Data is requested only while the fragment is both visible and prepared and the pager
 * still has no adapter. Refresh and push jumps go through the static presenter, and onDestroyView
 * clears every static view and the presenter.
 */
package com.torranor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {
    /**
     * Public and static, so these can be reached without a fragment reference; they hold the views
     * of the most recently inflated instance and are set to null in onDestroyView.
     */
    public static CoordinatorLayout
            coordinatorLayout;
    public static AppBarLayout
            appBarLayout;
    /**
     * Last offset reported by the app bar listener in initViews: 0 when the bar is fully expanded,
     * negative once it has been scrolled up.
     */
    public static int verticalOffset = 0;
    /**
     * Static, so onNewIntent and onRefresh act on whichever presenter initPresenter created last;
     * it is null after onDestroyView.
     */
    private static IndexNinePresenter indexPresenter;
    /**
     * The float-button views are found by id in initViews rather than through annotations, and
     * only three of them have static getters below.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    private LinearLayout topBaseLayout;
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Url taken from the latest push intent's IntentDataBean and handed to the presenter's
     * handleJumpUrl.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;

    /**
     * Returns true for every key except back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * The tag goes into the argument bundle under "tag", and setArguments keeps that bundle when
     * the system re-creates the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A jump happens only when the intent carries both an INTENT_FROM_TYPE extra and an
     * IntentDataBean under "intentBean"; the bean's url is passed to the presenter at once, and
     * the pending flag is cleared afterwards.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentParam = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null) {
            if (intentParam != null) {
                jumpUrl = intentParam.getUrl();
                hasPendingJump = true;
                LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
                if (hasPendingJump) {
                    indexPresenter.handleJumpUrl(jumpUrl);
                    hasPendingJump = false;
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // The indicator layout is inflated with attachToRoot false and then added explicitly, so
        // custom_smart_text_tab can be found inside indicatorBase on the next line.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_indicator_tab_nine_new, indicatorBase, false));

        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled; the offset listener below enables it only while the app bar
        // reports an offset of 0 or more.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // Example: offset 0 (bar fully expanded) enables pull-to-refresh; offset -120 after
        // scrolling up disables it until the bar is expanded back to 0.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                IndexNineNewFragment.verticalOffset = offset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // 标识 视图 已初始化
        isPrepared = true;
        // loadData checks isPrepared, so the flag has to be set before this call or the first load
        // would be skipped.
        loadData();
        bindNetSettingClick();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reaches the layout only through the
        // getters below.
        indexPresenter = new IndexNinePresenter(this);
    }


    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    /**
     * 点击 设置网络 跳转到系统网络设置页
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到系统网络设置页
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Returns the child manager, so fragments added through it belong to this fragment rather
        // than to the activity.
        return getChildFragmentManager();
    }

    @Override
    protected void loadData() {
        // isPrepared comes from initViews and isVisibleToUser is inherited, so nothing loads until
        // the views exist and the page is shown; a pager that already has an adapter is not
        // reloaded.
        if (isVisibleToUser && isPrepared) {
            try {
                //viewpager的adapter为null时加载数据
                if (viewpager.getAdapter() == null) {
                    indexPresenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // rootView is inherited; the views looked up below must be stored here, because initViews
        // uses them.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // 状态栏的高度
        int status_bar_height = ScreenUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the top section below the status bar.
        topBaseLayout.setPadding(0, status_bar_height, 0, 0);

        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Reports the page view with an empty page name.
        AnalyticsUtil.trackPage(getContext(), "");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the annotated fields, and the statics below are nulled so they do not
        // keep this instance's views after its view is gone.
        ButterKnife.unbind(this);
        coordinatorLayout = null;
        appBarLayout = null;
        indexPresenter = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        swipeToLoadLayout = null;
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public void onRefresh() {
        // Reached only while refresh is enabled, which is when the app bar offset is 0 or more.
        indexPresenter.refresh();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


}
