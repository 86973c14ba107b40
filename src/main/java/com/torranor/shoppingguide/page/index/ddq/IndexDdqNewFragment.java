/*
 * Hosts the rush-buy round pages: a tab indicator over a view pager, with loading and
 * network-error layouts, and data fetched by a presenter created in initPresenter. inflateLayout
 * stores the floating buttons, coordinator and app bar in static fields, which the round list
 * fragments read through the static getters. verticalOffset mirrors the app bar's scroll position.
 * On first visibility the fragment starts tracking that offset and asks the presenter for data,
 * but only while the pager has no adapter. onDestroyView clears the static references.
 */
package com.torranor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.torranor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Latest app bar offset from the listener in onFirstVisible: 0 when fully expanded and
     * negative as it collapses. List pages read it to decide whether a downward drag should expand
     * the bar.
     */
    public static int verticalOffset = 0;

    /**
     * True for any key except back, so KEYCODE_BACK gives false; the KeyEvent argument is not
     * consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private static RelativeLayout floatBtnContainer;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;

    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnContainer() {
        return floatBtnContainer;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The round id is stored in the arguments under the key "tag".
     */
    public static IndexDdqNewFragment newInstance(String currentRoundId) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", currentRoundId);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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
    private IndexDdqPresenter presenter;


    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getNetErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onFirstVisible() {

        // appBarLayout is assigned in inflateLayout, so this depends on inflation having run
        // before the first visible callback.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
            }
        });

        // isPrepared must be set before loadData, because loadData does nothing unless both
        // isPrepared and isVisibleToUser are true.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            try {
                // A pager that already has an adapter has been filled, so each view makes the
                // request once. Exceptions from the presenter are logged, not rethrown.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.requestData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views go into static fields so list fragments can reach them without a reference
        // to this fragment. A second instance inflating would overwrite them.
        floatBtnContainer = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the page with an empty name each time it resumes.
        AnalyticsUtil.trackPage(getContext(), "");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the statics stops them from keeping the destroyed view tree alive; the static
        // getters return null afterwards.
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnContainer = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Returns the child fragment manager, so fragments added through it are nested inside this
     * fragment.
     */
    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }
}
