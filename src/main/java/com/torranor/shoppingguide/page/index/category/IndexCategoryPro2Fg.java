/*
 * Shows a two-pane category screen with a vertical tab list on the left and a pager of
 * second-level pages on the right, both filled from a network category request. inflateLayout
 * inflates the view, stores the tab layout, pager and activity in static fields, marks the
 * fragment prepared and calls loadData. When visible and prepared, loadData shows the hot search
 * word and starts loadCategories only while the pager has no adapter. loadCategories shows the
 * loading view, installs an empty adapter and requests the list off the main thread. A response on
 * the main thread fills the tabs through setCategories and the pages through updateAdapter, while
 * a null response or an error shows the reload view.
 */
package com.torranor.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.torranor.shoppingguide.page.index.category.adapter.VerticalTabAdapter;
import com.torranor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.torranor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.torranor.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.torranor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItem;
import com.torranor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.torranor.shoppingguide.page.index.home.presenter.HotSearchPresenter;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;
import com.torranor.shoppingguide.util.nav.SearchNavigator;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.stat.event.report.EventBuilder;
import com.torranor.shoppingguide.util.stat.event.report.EventTracker;
import com.dtk.lib_net.param.ParamsBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static fields are shared by every instance, so setCategories and updateAdapter act on the
 * views of whichever instance ran inflateLayout last.
 */
public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener, OnRefreshListener {
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;    //搜索按钮背景
    @Bind(R.id.tv_search_keyword)
    TextView     tvSearch;                  //搜索按钮显示词汇
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;              //加载中view显示
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;        //内容view显示
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;          //网络异常刷新
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView     tvNetErrorGoNetSetting;    //去设置网络
    @Bind(R.id.btn_net_error_reload)
    Button       btnErrorReload;            //刷新按钮

    /**
     * Receives top padding equal to the status bar height, so the title area starts below the
     * status bar.
     */
    LinearLayout topBase;

    /**
     * These statics are assigned in inflateLayout and read by the static setCategories and
     * updateAdapter, so those methods need inflateLayout to have run first. onDestroyView clears them.
     */
    static VerticalTabLayout         tabLayout;
    static DummyViewPager            viewPager;
    /**
     * Chosen in showHotSearchKeyword and passed to the search screen when the search bar is
     * tapped; it is still null until loadData has run with the fragment visible.
     */
    Goods_Search_Hot_New hotSearchItem;//热搜信息
    static FragmentActivity          activity;
    static CategoryLevel2FgAdapter categoryAdapter;
    /**
     * Holds the subscription from the latest loadCategories call, so onDestroyView can dispose it
     * and a late response never reaches the cleared views.
     */
    private Disposable categoryRequest;

    /**
     * Must run on the main thread after inflateLayout, with a non-null list. If any first-level
     * item has a non-empty image, the tab and pager widths become 0.3 and 0.75 becomes 0.7;
     * otherwise they stay at 0.25 and 0.75. Widths are 0 so LinearLayout divides the row by weight
     * alone: on a 360px row with images, tabs get 108px and the pager 252px. Each tab is 45dp
     * high, converted to pixels.
     */
    public static void setCategories (List<CategoryLevel1> data) {

        boolean hasImage = false;
        for(CategoryLevel1 item:data){
            if (!TextUtils.isEmpty(item.getImage())){
                hasImage = true;
                break;
            }
        }
        // 有图标时加宽左侧Tab
        if (hasImage){
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,0.3f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,0.7f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,0.75f));
        }
        tabLayout.setTabHeight(ScreenUtil.dp2px(45.0));
        VerticalTabAdapter tabAdapter = new VerticalTabAdapter(activity, data);
        tabLayout.setTabAdapter(tabAdapter);
    }

    //返回键处理
    public static boolean isNotBackKey (int keyCode , KeyEvent event) {
        // Returns false only for the back key and true for any other key; the event is not read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    /**
     * Arguments are an empty Bundle, so the fragment reads no launch parameters.
     */
    public static IndexCategoryPro2Fg newInstance () {
        Bundle               args     = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews () {
        //标题栏部分点击事件
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                //埋点
                EventBuilder eb = new EventBuilder();
                // Builds the click event that is reported first, then reused to build the track id
                // for the search screen.
                eb.setEventType("click");//设置点击事件
                eb.setEventName("超级分类搜索");//设置事件名称
                eb.setEventLabel("超级分类");//设置事件label
                eb.setSearchType("normal");//设置搜索方式
                //事件上报
                EventTracker.reportEvent(activity.getApplicationContext(), eb.getEventType(), eb.getEventName(),
                        eb.getEventLabel(), eb.getSearchType(), eb.getEventExtra());

                // The track id is built from the same label and name that were just reported, with
                // false as its first flag.
                String trackId = EventTracker.buildTrackId(false,eb.getEventLabel(),eb.getEventName());

                // Uses the static activity, so it needs inflateLayout to have run and
                // onDestroyView not yet.
                SearchNavigator.startSearch(activity, "intent_search_from_normal_start", trackId, hotSearchItem);

            }
        });

        // Both calls use views that must already be bound or assigned: the statics from
        // inflateLayout and the bound network-setting text.
        bindTabListeners();
        bindNetSettingAction();//设置去设置网络界面事件
    }

    private void bindTabListeners () {
        // The two listeners keep tab and page in step: choosing a tab moves the pager, and swiping
        // to a page selects the matching tab.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItem tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    private void loadCategories(){

        // INVISIBLE rather than GONE keeps the content's layout space while the loading view
        // shows.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        ArrayList<CategoryLevel1> dataEmpty = new ArrayList<>();
        // An empty adapter is installed before the request. This makes loadData's null-adapter
        // check fail from now on, so one view does not start a second load. Each call here
        // replaces the previous adapter.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(),dataEmpty,viewPager,"超级分类");
        viewPager.setAdapter(categoryAdapter);
        // The 80dp gap between pages is drawn in white.
        viewPager.setPageMargin(ScreenUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // The error view is hidden on every attempt, including retries started from its reload
        // button.
        linearErrorReload.setVisibility(View.GONE);//网络异常
        Map<String, String> postData = new HashMap<>();
        // The route goes in the "r" parameter; ParamsBuilder turns this map into the final request
        // parameters using the activity.
        postData.put("r", "list/cates");
        // Work is subscribed on the IO scheduler and observed on the main thread, so both
        // callbacks may touch views directly.
        categoryRequest = ApiClient.create("http://mapi.shopguide.example/")
                .getCategoryList(ParamsBuilder.buildParams(postData, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                    @Override
                    public void accept(ResponseCategoryProNew responseCategoryProNew) {

                        LogUtil.info("IndexCategoryProFragment--call---->" + responseCategoryProNew.getStatus());
                        if (responseCategoryProNew != null) {
                            // The same list feeds both tabs and pages, so tab position i matches
                            // page i.
                            List<CategoryLevel1> categories = responseCategoryProNew.getData();
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setCategories(categories);
                            updateAdapter(categories);
                        } else {
                            //显示超级分类数据获取失败
                            showErrorView();

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any request or parsing failure ends here: the reload view is shown and the
                    // error is logged.
                    @Override
                    public void accept(Throwable throwable) {
                        //显示超级分类数据获取失败
                        showErrorView();
                        LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * linearErrorReload is null after unbind, so the check makes this a no-op for a destroyed
     * view. Each call installs a new listener on the reload button, replacing the previous one.
     */
    private void showErrorView(){
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Does nothing while the adapter is null, for example after onDestroyView.
     */
    public static void updateAdapter(List<CategoryLevel1> categories){
        if (categoryAdapter != null){
            categoryAdapter.setData(categories);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent (Intent intent) {

    }

    /**
     * 热搜词展示
     */
    private void showHotSearchKeyword () {
        // The loop keeps the last item whose assign is 1: with assign values 0, 1, 1 the third
        // item wins. If none match, the freshly built empty item is kept. The default label is
        // shown whenever the chosen name is empty. The shared hot search list must not be null.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> list = HotSearchPresenter.hotSearchList;//热搜词列表
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->"+list.size());
            hotSearchItem = new Goods_Search_Hot_New();//热搜词项目
            for (Goods_Search_Hot_New item : list) {//找出固定熱搜词
                if (item.getAssign() == 1) {
                    hotSearchItem = item;
                }
            }
            String keyWord = hotSearchItem.getName();//热搜词文字信息
            if (!TextUtils.isEmpty(keyWord)) {
                tvSearch.setText(keyWord);
            } else {
                tvSearch.setText("搜索");
            }
        }

    }

    /**
     * 设置去设置网络界面事件
     */
    public void bindNetSettingAction () {
        //去设置网络点击事件
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Opens the system network settings so the user can fix the connection and then
                // press reload.
                NetSettingUtil.openNetSetting(getActivity());//去设置网络
            }
        });
    }


    @Override
    protected void inflateLayout (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        // The status bar height is applied as top padding to the top container.
        int padding =  ScreenUtil.getStatusBarHeight();
        topBase.setPadding(0,padding,0,0);

        tabLayout = (VerticalTabLayout)rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // Over-scroll effects are turned off on the vertical pager.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        activity = getActivity();
        // isPrepared is set only after the views above are assigned, so loadData never touches
        // a null pager here.
        isPrepared = true;
        // Calls loadData directly so a fragment that is already visible starts loading without
        // waiting for a visibility change.
        loadData();
    }

    @Override
    protected void loadData() {
        // Both flags must be set: visibility comes from the base class, and preparation from
        // inflateLayout.
        if (isVisibleToUser && isPrepared){
            showHotSearchKeyword();
            try {
                // The adapter is null only before the first loadCategories on this view. After
                // that, loads come only from the reload button or onRefresh.
                if (viewPager.getAdapter() == null){
                    loadCategories();
                }
            }catch (Exception e){
            LogUtil.error("IndexFragments-error-->"+e.toString());
        }
        }
    }


    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The page is reported to analytics under its screen name each time it starts.
        AnalyticsUtil.trackPage(getContext(),"超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isStatEnabled){
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @Bind fields and the statics assigned in inflateLayout are null, and a
        // category request still running is dropped.
        ButterKnife.unbind(this);
        // Disposing drops a pending response so its callbacks never run on unbound views.
        if (categoryRequest != null) {
            categoryRequest.dispose();
        }
        // Clearing the statics releases the views and activity, and makes updateAdapter a no-op
        // until the next inflateLayout.
        tabLayout = null;
        viewPager = null;
        activity = null;
        categoryAdapter = null;
    }

    @Override
    public void onRefresh() {
        // A swipe refresh always reloads, replacing the current adapter with an empty one until
        // the new data arrives.
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }
}
