/*
 * Hosts a swipe-to-refresh goods list with collection-management controls, and hands its views to
 * a FavoritePresenterImpl through the FavoriteView getters. Views are bound in onCreateView and
 * unbound in onDestroyView. initPresenter must set favoritePresenter before initViews runs,
 * because initViews calls init and then makes the first load. Later loads all pass the same code,
 * 70001, and come from becoming visible, from onResume while the not-logged-in panel shows, and
 * from pull-to-refresh. The first visible pass also opens the login screen if the user is not
 * logged in.
 */
package com.torranor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.favorite.FavoriteView;
import com.torranor.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.torranor.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.torranor.shoppingguide.page.personal.login.UserLoginActivity;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.LoginUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;

/**
 * The presenter is built with this fragment as its FavoriteView, so it drives the list, error,
 * loading, login and checkbox views through the getters below. The fragment itself only decides
 * when to ask for a load.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, FavoriteView {
    /**
     * Stays null until initPresenter runs; every loadData call below dereferences it.
     */
    private FavoritePresenter favoritePresenter;
    /**
     * A fresh instance is created each time inflateLayout runs.
     */
    protected CompositeDisposable disposables;
    //布局
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * initViews registers this fragment as its refresh listener, so a pull gesture ends in
     * onRefresh.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    /**
     * Bound by id swipe_target; getGoodsListView hands this list to the presenter.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    private LinearLayout topBaseLayout;
    /**
     * Starts as "Title" but initViews overwrites it with an empty string before the header shows
     * it.
     */
    private String title = "Title";

    /**
     * The tag goes into the arguments Bundle under key "tag". The platform keeps fragment
     * arguments across recreation, so the value survives a restore.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs both bound views and a non-null favoritePresenter. It sets isPrepared first so that
     * the loadData call at the end can pass its check.
     */
    @Override
    protected void initViews() {
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // init runs before the first load so that the presenter is set up when LOAD_FIRST is
        // requested.
        favoritePresenter.init();
        favoritePresenter.loadData(FavoritePresenter.LOAD_FIRST);
        // 是否可加载数据
        loadData();
    }

    @Override
    public void initPresenter() {
        this.favoritePresenter = new FavoritePresenterImpl(this);
    }

    /**
     * Acts only when the base flags isVisibleToUser and isPrepared are both true. Otherwise it
     * returns without touching anything.
     */
    @Override
    protected void loadData() {
        // 仅在可见且已准备好时执行
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Stores the inflated view in the base rootView field for the base class to return.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        disposables = new CompositeDisposable();
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Pads the top bar by the status bar height so that its contents sit below the status bar.
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Once this is true, checkLogin does nothing for the rest of this fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * 检查登录
     */
    private void checkLogin() {
        // Both branches set loginChecked, so at most one login screen opens per instance, even if
        // the user comes back still logged out. The check needs an attached activity, because it
        // starts the login screen from getActivity().
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isCreated) {
            //刷新数据-》
            favoritePresenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Records the page view with an empty page name.
            AnalyticsUtil.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * The isCreated guard keeps linear_not_login from being read before views exist. The reload
     * runs only while the not-logged-in panel is visible, so resuming with the list already shown
     * sends no new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCreated) {
            if (linear_not_login.getVisibility() == View.VISIBLE) {
                favoritePresenter.loadData(70001);
            }
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Each getter returns the bound field as it is. The presenter receives null if it calls a
     * getter before binding or after onDestroyView.
     */
    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Runs when the SwipeToLoadLayout reports a pull. It asks for the same load as becoming
     * visible does.
     */
    @Override
    public void onRefresh() {
        favoritePresenter.loadData(70001);
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * The invalid-goods and all-goods rows each come as a group of base layout, checkbox layout,
     * checkbox and four texts. The presenter gets each view separately through these getters.
     */
    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    /**
     * Handing out the layout lets the presenter end the refresh state once a load finishes.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }
}
