/*
 * Shows a titled goods list with pull-to-refresh, a floating counter and back-to-top button, and
 * loading and network-error panels. It hands those views to a NineGoodsListPresenter through the
 * GatherGoodsListView getters. initPresenter creates the presenter, and initData reads the title
 * from the intent, registers the refresh and back listeners and applies the immersive title bar.
 * loadDataIfEmpty initializes the presenter and requests the first page only while the list has no
 * adapter; pull-to-refresh asks the presenter to load with a different code.
 */
package com.torranor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.torranor.shoppingguide.page.index.nine.presenter.NineGoodsListPresenter;
import com.torranor.shoppingguide.ui.activity.base.BaseActivity;
import com.torranor.shoppingguide.util.immersive.ImmersiveUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;

public class NineGatherGoodsListActivity extends BaseActivity
        implements OnRefreshListener,
        GatherGoodsListView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    /**
     * This default shows only until initData replaces it with the intent_title extra; if that
     * extra is missing the field becomes null, and TextView shows null as empty text.
     */
    private String title = "Title";
    /**
     * Declared as GoodsListPresenter; initPresenter supplies the NineGoodsListPresenter
     * implementation.
     */
    private GoodsListPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // Pull-to-refresh calls onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener; onClick finishes the activity for this id.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        bindNetSettingClick();
        ImmersiveUtil.applyImmersive(this, ll_title_bar, true);


    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, unlike the 70002 that the first load in loadDataIfEmpty
        // passes.
        presenter.loadData(70001);
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGoodsListPresenter(this);
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public void onClick(View v) {
        // Only the back layout has a case; clicks from any other view reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadDataIfEmpty() {

        // A null adapter means no list has been attached yet; once one is attached, later calls
        // skip both init and the load.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    protected void initTagParam() {
        // Prefixes the intent_tag extra with an underscore: tag "a" gives "_a", and a missing
        // extra gives "_null" through string concatenation.
        tagParam = "_" + intent.getStringExtra("intent_tag");
    }

    /**
     * 点击 设置网络 跳转到系统网络设置页
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到系统网络设置页
                NetSettingUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

}
