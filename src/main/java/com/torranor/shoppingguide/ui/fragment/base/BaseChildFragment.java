/*
 * Turns show and hide signals from the host into first-visible, visible and invisible hooks. Each
 * show calls loadData. onCreateView runs initPresenter, inflateLayout, the ButterKnife binding and
 * initViews in that order, then marks the view created. A show that arrives before then only
 * records the flag, and onCreateView replays it. onDestroyView clears the created and prepared
 * flags so that no hook touches a dropped view.
 */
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
 * Base class of the index tabs: the presenter is made, the layout is inflated, the views are bound,
 * then initViews runs. A tab learns from its host that it is shown or hidden; each time it is shown,
 * loadData runs, and loads when the tab's flags say so.
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    protected FragmentActivity activity;
    // the host, also for the tabs' static methods
    protected static Activity hostActivity;

    /**
     * Recorded even before the view exists, so the last signal is never lost.
     */
    protected boolean isVisibleToUser;
    // set by a tab once its views are ready, before it calls loadData
    protected boolean isPrepared;
    /**
     * isCreated is true from the end of onCreateView until onDestroyView. isLoaded turns true
     * after the first loadData and is never reset here. isActive follows onResume and onPause.
     */
    protected boolean isCreated, isLoaded, isActive;
    protected boolean isStatEnabled = true;
    /**
     * Chooses onFirstVisible over onVisible. It is not reset in onDestroyView, so a recreated view
     * gets onVisible.
     */
    private boolean isFirstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        // inflateLayout must set rootView first, because the binding and the returned view both
        // use it.
        ButterKnife.bind(this, rootView);
        initViews();
        isCreated = true;
        // Replays a show that came before the views existed and only stored the flag.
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
        isVisibleToUser = visible;
        // Until onCreateView finishes, no hook runs and only the flag above is kept.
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
            // Runs after the load hook on every show, whether it is the first or a later one.
            onPageStart();
        } else {
            onInvisible();
        }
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
        // Clearing isCreated keeps a hide or show before the next onCreateView from calling hooks
        // on dropped views. isPrepared is cleared so the subclass has to set it again for the new
        // views.
        isCreated = isPrepared = false;
        rootView = null;
    }

    /** The host activity hands on the intents it receives. */
    public void onNewIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    // inflate the layout into rootView
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    // after the views are bound
    protected void initViews() {
    }

    // load once visible and prepared
    protected void loadData() {
    }

    protected void onFirstVisible() {
        loadOnShow();
    }

    protected void onVisible() {
        loadOnShow();
    }

    private void loadOnShow() {
        loadData();
        // Set only after loadData returns, so isLoaded is still false inside the first loadData.
        isLoaded = true;
    }

    protected void onInvisible() {
    }

    protected void onPageStart() {
    }
}
