package com.torranor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base class of the index tabs. Each subclass names the steps its own way, so every hook runs at its
 * moment: the presenter is made, the layout is inflated, the views are bound, then the after-bind
 * hooks run. A tab learns from its host that it is shown or hidden; the first time it is shown with
 * its views ready, the load hooks run, and each loads when its own flags say so.
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    protected View contentView;
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected static Activity hostActivity;

    // shown to the user, under each name the subclasses read
    protected boolean isVisibleToUser, isFragmentVisible, isUserVisible, isVisible, isFragmentShown;
    // views ready; each subclass sets its own and then calls its load hook
    protected boolean isPrepared, isViewPrepared;
    protected boolean isCreated, isLoaded, isDataLoaded, isActive;
    protected boolean isStatEnabled = true;
    private boolean isFirstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = mActivity = getActivity();
        hostActivity = activity;
    }

    public Context getHostContext() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initView(inflater, container, savedInstanceState);
        createLayout(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        initViews(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = contentView;
        }
        contentView = rootView;
        ButterKnife.bind(this, rootView);
        initEvents();
        initTabs();
        initData();
        initIndicatorTab();
        setupViews();
        initViews();
        isCreated = true;
        if (isShownToUser()) {
            setVisible(true);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden);
    }

    protected boolean isShownToUser() {
        return !isHidden();
    }

    protected void setVisible(boolean visible) {
        isVisibleToUser = isFragmentVisible = isUserVisible = isVisible = isFragmentShown = visible;
        if (!isCreated) {
            return;
        }
        if (visible) {
            if (isFirstVisibleDone) {
                onVisible();
            } else {
                isFirstVisibleDone = true;
                onFirstVisible();
            }
            onPageStart();
            onPageStatistics();
            onResumeFragment();
        } else {
            onInvisible();
            onPageStop();
            onPauseFragment();
        }
    }

    private void runLoadHooks() {
        loadIfReady();
        loadData();
        loadDataIfReady();
        loadDataIfVisible();
        lazyLoad();
        onVisibleLoad();
        onLoadData();
        isLoaded = isDataLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = isPrepared = isViewPrepared = false;
        rootView = contentView = null;
    }

    /** The host activity hands on the intents it receives. */
    public void onNewIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    // inflate the layout into rootView (or contentView)
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    // after the views are bound
    protected void initEvents() {
    }

    protected void initTabs() {
    }

    protected void initData() {
    }

    protected void initIndicatorTab() {
    }

    protected void setupViews() {
    }

    protected void initViews() {
    }

    // load once visible and prepared
    protected void loadIfReady() {
    }

    protected void loadData() {
    }

    protected void loadDataIfReady() {
    }

    protected void loadDataIfVisible() {
    }

    protected void lazyLoad() {
    }

    protected void onVisibleLoad() {
    }

    public void onLoadData() {
    }

    protected void onFirstVisible() {
        runLoadHooks();
    }

    protected void onVisible() {
        runLoadHooks();
    }

    protected void onInvisible() {
    }

    protected void onPageStart() {
    }

    protected void onPageStop() {
    }

    protected void onPageStatistics() {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }
}
