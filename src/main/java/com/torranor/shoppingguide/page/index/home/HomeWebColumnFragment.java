/*
 * Shows a web page as a home tab inside a pull-to-refresh layout and passes its views to a
 * WebColumnPresenter through the WebColumnView getters. newInstance stores a page string.
 * initViews reads that string into pageParam, wires the refresh listener, calls presenter.init and
 * then loadData. loadData hides the parent's floating ad and button and asks the presenter to load
 * once per view; isDataLoaded is reset in onDestroyView, while pull-to-refresh reloads every time.
 */
package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.home.presenter.ColumnPresenter;
import com.torranor.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.torranor.shoppingguide.page.index.home.view.ExtendedWebView;
import com.torranor.shoppingguide.ui.fragment.base.BaseFragment;
import com.torranor.shoppingguide.util.network.NetSettingUtil;

/**
 * 功    能：首页-网页栏目
 */
public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, WebColumnView {
    //---------FLAG
    private boolean isDataLoaded = false;
    //---------CONTROLS
    private ColumnPresenter presenter;
    //------------INTERFACE PARAM
    String pageParam;
    /**
     * WebColumn-View's components
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    public HomeWebColumnFragment() {
    }

    //获取新实例
    public static HomeWebColumnFragment newInstance(String pageName, String param, int pageIndex) {
        Bundle args = new Bundle();
        // The "" + prefix turns a null name or param into the text "null" rather than a null
        // entry.
        args.putString("page_name", "" + pageName);
        // PAGE_STR_PARAM1 is the only argument initViews reads back. It becomes pageParam, which
        // the presenter gets through getPageParam.
        args.putString("PAGE_STR_PARAM1", "" + param);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 当前Fragment不在前台显示
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {
        }
    }

    @Override
    protected void loadData() {
        //初始化
        if (isVisibleToUser && isPrepared) {
            try {
                // Hides the floating ad and button owned by IndexHomeNewFragment while this tab is
                // shown. Any exception from reaching them is ignored, so loading still goes ahead.
                IndexHomeNewFragment.getFloatAdView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // Only the first visible load calls the presenter. Later visibility changes skip it
            // until onDestroyView resets the flag.
            if (!isDataLoaded) {
                presenter.loadData();
                isDataLoaded = true;
            }
        }
    }

    @Override
    public void initPresenter() {
        // The field is typed ColumnPresenter, but it holds a WebColumnPresenter built with this
        // fragment as its view.
        presenter = new WebColumnPresenter(this);
    }

    @Override
    public Activity getActivityContext() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * 当前Fragment在前台显示
     */
    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void setNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =
                inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initViews() {
        try {
            // A missing arguments bundle throws here; the exception is caught and pageParam stays
            // null.
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // presenter.init is called before the loadData call below, so setup comes before the first
        // load.
        presenter.init();
        // INVISIBLE hides the back control but keeps its space in the layout, unlike GONE.
        linear_left_back.setVisibility(View.INVISIBLE);
        // Must be true before loadData, or loadData returns without loading.
        isPrepared = true;
        loadData();

        setNetSettingClick();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resetting the flag lets the next view created for this fragment load its page again.
        isDataLoaded = false;
    }

    @Override
    public void onRefresh() {
        // Refresh bypasses isDataLoaded and reloads on every pull.
        presenter.loadData();
    }
}
