/*
 * Drives the shopping app's home screen: a search bar, sign-in and message buttons, a tab strip
 * over a ViewPager of pages, a pull-down category grid, floating buttons and a floating ad.
 * inflateLayout stores most views in static fields shared by the static helpers and getters.
 * ButterKnife fills the annotated instance fields in onCreateView, and initViews wires listeners
 * and asks the static presenter for search, tab, float and message data. The category panel is
 * opened and closed in setCategoryPopVisible. onDestroyView clears the statics, so the static
 * methods only work while a view exists.
 */
package com.torranor.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.common.tag.TagManager;
import com.torranor.shoppingguide.page.index.home.presenter.HotSearchPresenter;
import com.torranor.shoppingguide.page.personal.login.UserLoginActivity;
import com.torranor.shoppingguide.page.personal.msg.MessageActivity;
import com.torranor.shoppingguide.page.point.SignInActivity;
import com.torranor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.ui.widget.MyGridView;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.LoginUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.stat.event.report.EventBuilder;
import com.torranor.shoppingguide.util.stat.event.report.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {


    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;

    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;

    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;

    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;

    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;

    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;

    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base; //已签到按钮背景

    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder; //占位图View

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base; //消息按钮

    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;

    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;

    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;

    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open; //分类面板开关

    @Bind(R.id.linear_float_base)
    LinearLayout linear_float_base;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;

    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;


    /**
     * 0 means the category panel is closed and 1 that it is open; the pick-open button reads it to
     * choose between opening and closing. A close request resets it to 0 only when the panel was
     * actually shown.
     */
    private static int categoryState;
    private static LinearLayout categoryPopBase;//分类选择框背景
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Created in initPresenter and nulled in onDestroyView. refreshHome, initViews and the click
     * handlers call it without a null check, so they need it to exist at that moment.
     */
    private static HotSearchPresenter presenter;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    /**
     * Holds the last show or dismiss animation loaded by setCategoryPopVisible; each call replaces
     * it.
     */
    private static Animation categoryAnimation;


    /**
     * Found in inflateLayout and handed out through the static getters below. They are null before
     * inflateLayout and after onDestroyView.
     */
    private static TextView
            floatNumCurrent,
            floatNumTotal;
    private static LinearLayout
            floatBtnNum,
            floatBtnToTop;//返回顶部浮动按钮
    private static RelativeLayout floatBtn;
    private static View lineSnapTop;
    private static View lineSnapBottom;

    private static LinearLayout strategyBase;

    public static View bannerBackground;
    public static View normalBackground;
    public static View normalBackground1;
    public static View normalBackground2;

    public static LinearLayout pickFixationBase1;

    public static HackyViewPager viewPager;

    private static LinearLayout categoryRemind;//分类提示

    private static ImageView categoryPickIcon;//分类按钮图标

    public static boolean isHomeVisible = false;

    /**
     * Mirrors the argument of the last setCategoryPopVisible call. It therefore turns false on
     * every close request, even when the panel was not shown and categoryState stays unchanged.
     */
    public static boolean isCategoryOpen = false;

    static LinearLayout floatAdView;

    /**
     * Told true from onVisible and false from onInvisible; both notifications are skipped while it
     * is null.
     */
    private OnStateChangeListener stateListener; //fragment显示状态改变监听

    public interface OnStateChangeListener {
        void onStateChanged(boolean isShow);
    }

    private LinearLayout topBase;

    private CustomTabLayout tabLayout;

    /**
     * Lets onResume skip the refresh on the first resume and refresh on later resumes while the
     * fragment is visible.
     */
    private boolean isResumedBefore;




    /**
     * IndexHomeView accessors hand the bound or static views to code that holds this fragment as
     * an IndexHomeView, such as the presenter built with this fragment in initPresenter.
     */
    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public RelativeLayout getSignBaseLayout(){
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyLayout() {
        // Returns the static strategyBase found in inflateLayout, not the bound
        // index_home_strategy_base, although both come from the same id.
        return strategyBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }



    /**
     * These static getters return the shared static views; each returns null before inflateLayout
     * has run and after onDestroyView.
     */
    public static View getNormalBackground() {
        return normalBackground;
    }

    //banner背景
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    //float浮动布局
    public static LinearLayout getFloatAdView() {
        return floatAdView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    //到顶部按钮
    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }




    /**
     * Needs a live presenter: after onDestroyView, presenter is null and this call fails.
     */
    public static void refreshHome() {
        presenter.requestData();
    }

    /**
     * Only the exact values 1.0 and 0.0 change visibility, to VISIBLE and GONE. A value in
     * between, say 0.5, just sets the alpha and keeps the current visibility. normalBackground1
     * and pickFixationBase3 always change together. Exceptions are swallowed, so a call while
     * these statics are null does nothing.
     */
    private static void setFirstBackgroundAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                normalBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                normalBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            normalBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same scheme for the second overlay pair, normalBackground2 and pickFixationBase4, which
     * setCategoryPopVisible shows while the category panel is open.
     */
    private static void setSecondBackgroundAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                normalBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                normalBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            normalBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * The value goes into the arguments bundle under the key "tag", and the platform restores
     * arguments when it recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String value) {
        Bundle args = new Bundle();
        args.putString("tag", value);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
        // Refreshes only when the fragment is visible to the user and this is not its first
        // resume. The flag is set after the check, so the first onResume never refreshes.
        if (isVisibleToUser && isResumedBefore)
            presenter.refreshOnVisible();
        isResumedBefore = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view the base class returns. Every required id must
        // exist in that view, or binding throws.
        ButterKnife.bind(this, v);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        // Both extras must be present; an intent without INTENT_FROM_TYPE or intentBean is
        // ignored, as are bean types other than 6 and 13.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            switch (intentBean.getType()) {
                // Type 6 carries search keywords in the bean's url field. The panel is closed
                // first, then the presenter runs the search.
                case 6:
                    String keywords = intentBean.getUrl();
                    setCategoryPopVisible(false);
                    presenter.handlePushSearch(keywords);
                    break;
                case 13:
                    // Type 13 jumps without animation to the first page and forwards the intent to
                    // that page's fragment. The guard skips this when the pager has no adapter or
                    // no pages, because page 0 would not exist.
                    if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
                        break;
                    }
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                    break;
            }
        }
    }


    @Override
    public View getHolderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    protected void initViews() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with attachToRoot false so the frame's layout params apply, then added
        // explicitly. The custom tab is then found inside the frame on the next lines.
        View indexHomeCustomTabBase = inflater.inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(indexHomeCustomTabBase);
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(-ScreenUtil.dp2px(28.0));

        // These calls dereference the static presenter, so initPresenter must have run before
        // initViews.
        presenter.requestData();
        presenter.loadTabData();
        presenter.loadFloatData();
        presenter.loadMessageData();

        // These three views share the fragment's onClick, which dispatches on the view id.
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        //顶部分类相关
        categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);//分类面板开启按钮图标
        // Starts with the panel closed, which matches the closed-state icon set just above.
        categoryState = 0;

        // Tapping either the close view or the panel background closes the panel.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override//关闭分类面板
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });

        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is set up again on every open, which reloads category data and resets
                // its item listener.
                if (categoryState == 0) {
                    initCategoryGrid();
                    setCategoryPopVisible(true);
                } else if (categoryState == 1) {
                    setCategoryPopVisible(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //viewpager相关
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the fixed pick label in color_white and hides the first overlay.
                // Any other page switches the label to color_white_70 and shows the overlay.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setFirstBackgroundAlpha(0.0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setFirstBackgroundAlpha(1.0f);
                }
            }
        });

        //回到第一页
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before moving the pager, so the first
                // tab is on screen; selectTab also closes the panel.
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);//加载gif
        initNetErrorClick();

    }





    @Override
    public void initPresenter() {
        // Stored in a static field, so creating another instance replaces the presenter that every
        // static method uses.
        presenter = new HotSearchPresenter(this);
    }

    //网络错误处理点击
    public void initNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pads the top container by the status bar height so its content starts below the status
        // bar.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);

        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        normalBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        normalBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        normalBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Runs after the overlay views are found, so both overlay pairs start hidden at alpha 0.
        // Called earlier, the swallowed exception would leave them as laid out.
        setFirstBackgroundAlpha(0.0f);
        setSecondBackgroundAlpha(0.0f);
        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickIcon = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatAdView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * A null presenter or any failure in these calls is swallowed rather than crashing the
     * visibility change; the listener is still told afterwards.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        AnalyticsUtil.trackPage(activity, "");
        try {
            presenter.refreshOnVisible();
            presenter.resumeOnVisible();
        } catch (Exception e) {

        }
        if (stateListener != null)
            stateListener.onStateChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The listener is told first, then the presenter pauses; a failure while pausing is
        // ignored.
        if (stateListener != null)
            stateListener.onStateChanged(false);
        try {
            presenter.pauseOnInvisible();
        } catch (Exception e) {

        }
        if (isLoaded)
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
    }


    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Static views outlive the fragment instance, so they are nulled here to drop the
        // destroyed layout. After this, refreshHome, handleBackKey and setCategoryPopVisible would
        // hit null references.
        categoryPopBase = pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        strategyBase = floatBtnNum = floatBtnToTop = categoryRemind = floatAdView = null;
        categoryPopClose = bannerBackground = normalBackground = normalBackground1 = normalBackground2 = null;
        lineSnapTop = lineSnapBottom = null;
        floatNumCurrent = floatNumTotal = null;
        categoryGrid = null;
        presenter = null;
        floatBtn = null;
        viewPager = null;
        categoryPickIcon = null;
        // Also resets the shared current tag and marks home as not visible.
        TagManager.setCurrentTag("-1");
        isHomeVisible = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }



    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view id other than these three is ignored.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMessageClick();
                break;
        }
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getFloatBase() {
        return linear_float_base;
    }

    @Override
    public SuperDraweeView getFloatContent() {
        return imageFloatContent;
    }

    //消息按钮点击
    private void onMessageClick() {
        // Closes the panel, reports a click event and builds a tracking id from the event's label
        // and name. A logged-in user goes to the message page with that id in an IntentDataBean
        // under "intentBean", the same key onNewIntent reads. A logged-out user gets the login
        // page with no extras.
        setCategoryPopVisible(false);
        EventBuilder eventBean = new EventBuilder();
        eventBean.setEventType("click");
        eventBean.setEventName("");
        eventBean.setEventLabel("");
        eventBean.setSearchType("normal");
        EventTracker.reportEvent(getActivity().getApplicationContext(),
                eventBean.getEventType(), eventBean.getEventName(), eventBean.getEventLabel(), eventBean.getSearchType(), eventBean.getEventExtra());
        String eventRoute = EventTracker.buildTrackId(false, eventBean.getEventLabel(), eventBean.getEventName());
        if (LoginUtil.isLogin(activity)) { //登陆消息页
            Intent intent = new Intent(activity, MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(eventRoute);//携带事件追踪路径
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            hostActivity.startActivity(intent);
        } else { //未登陆跳登陆页面
            Intent intent = new Intent(activity, UserLoginActivity.class);
            hostActivity.startActivity(intent);
        }
    }

    //签到按钮点击
    private void onSignClick() {
        // Same reporting flow as the message click. The sign-in page, however, gets no extras, and
        // logged-out users are sent to the login page.
        setCategoryPopVisible(false);
        EventBuilder eventBean = new EventBuilder();
        eventBean.setEventType("click");
        eventBean.setEventName("");
        eventBean.setEventLabel("");
        eventBean.setSearchType("normal");
        EventTracker.reportEvent(getActivity().getApplicationContext(),
                eventBean.getEventType(), eventBean.getEventName(), eventBean.getEventLabel(), eventBean.getSearchType(), eventBean.getEventExtra());
        EventTracker.buildTrackId(false, eventBean.getEventLabel(), eventBean.getEventName());
        if (LoginUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, SignInActivity.class);
            hostActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            hostActivity.startActivity(intent);
        }
    }

    //搜索推荐点击
    private void onSearchClick() {
        // Closes the panel before handing off to the presenter's search.
        setCategoryPopVisible(false);
        presenter.toSearch();
    }

    /**
     * Closes the panel and smooth-scrolls the pager; position has to be a valid page index of the
     * adapter.
     */
    private void selectTab(int position) {
        setCategoryPopVisible(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns whether the key was consumed. Back with the category panel shown closes the panel
     * and returns true; back with the panel hidden returns false; any other key returns true.
     * categoryPopBase must be non-null.
     */
    static public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            //判断顶部分类是否显示，显示就关闭分类窗口

            if (categoryPopBase.isShown()) {
                setCategoryPopVisible(false);

            } else
                result = false;
        }
        return result;
    }

    private void initCategoryGrid() {

        // Grid item positions are used directly as pager positions, so the category data must list
        // pages in pager order. Picking one also hides the floating button.
        presenter.loadCategoryData();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opening shows the second overlay, swaps to the close icon, shows the panel with its show
     * animation, hides the floating button and ad, then sets state 1. Closing always restores the
     * open icon but does the rest only when the panel is shown: it hides the overlay, shows the ad
     * and plays the dismiss animation. The panel itself is hidden when that animation ends.
     */
    static private void setCategoryPopVisible(boolean openCategory) {
        isCategoryOpen = openCategory;
        if (openCategory) { //打开分类面板
            setSecondBackgroundAlpha(1.0f);
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryRemind.setVisibility(View.VISIBLE);
            categoryState = 1;
            //隐藏悬浮按钮和悬浮广告位
            floatBtn.setVisibility(View.GONE);
            floatAdView.setVisibility(View.GONE);
        } else { //关闭分类面板
            categoryPickIcon.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // While the dismiss animation runs the panel still counts as shown, so another close
            // request in that time loads and starts the dismiss animation again.
            if (categoryPopBase.isShown()) {
                setSecondBackgroundAlpha(0.0f);
                //显示悬浮广告位
                floatAdView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);

                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // State returns to 0 as soon as the dismiss starts, before onAnimationEnd hides
                // the panel.
                categoryState = 0;
            }
        }
    }




}
