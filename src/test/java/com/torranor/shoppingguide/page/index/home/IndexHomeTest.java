/*
 * Drives the home tab of IndexActivity under Robolectric against ApiStubServer. Each test starts
 * the app through AppTestSupport and looks views up inside the tab's own view. It then checks what
 * the columns, search box, category panel, login-dependent buttons, adverts, feeds, float counter
 * and web column show or start. Screens the tab starts are read from Robolectric's queue of
 * started intents rather than really launched. Pushes are delivered through app.newIntent as an
 * IntentDataBean built from JSON. A pushed jump is kept in the static PickPresenter.jumpValue,
 * which every test shares, so it is cleared after each one.
 */
package com.torranor.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.page.index.home.presenter.PickPresenter;
import com.torranor.shoppingguide.page.personal.login.UserLoginActivity;
import com.torranor.shoppingguide.page.personal.msg.MessageActivity;
import com.torranor.shoppingguide.page.point.SignInActivity;
import com.torranor.shoppingguide.page.search.SearchActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torranor.shoppingguide.util.common.LoginUtil;
import com.torranor.shoppingguide.util.nav.SearchNavigator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexHomeTest extends AppTestSupport {

    /**
     * jumpValue is static, so a jump pushed in one test would otherwise still be set when the next
     * test's feed loads in the same JVM.
     */
    @After
    public void clearJump() {
        PickPresenter.jumpValue = "";
    }

    /**
     * Searches only under tab(activity), because ids such as viewpager, swipe_target and
     * linear_net_error_reload occur in more than one layout, and findViewById returns the first
     * match it meets.
     */
    private static <T extends View> T find(IndexActivity activity, int id) {
        return tab(activity).findViewById(id);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call gives the next
     * screen started since the previous call, or null when none was.
     */
    private static Intent started(IndexActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The value goes into the JSON text as it is, so it must hold no quote or backslash; the tests
     * use type 6 with a keyword and type 13 with a goods id, and idle() lets the push be handled
     * before the caller checks.
     */
    private void push(int type, String value) {
        IntentDataBean bean = new Gson().fromJson("{\"type\":" + type + ",\"url\":\"" + value + "\"}", IntentDataBean.class);
        app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        idle();
    }

    /**
     * An Activity calls onBackPressed on the key-up of a back press whose key-down it also saw, so
     * both events are sent.
     */
    private static void back(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Object page(int position) {
        return ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(position);
    }

    private static GoodsListAdapter feed(IndexActivity activity) {
        return (GoodsListAdapter) ((RecyclerView) find(activity, R.id.swipe_target)).getAdapter();
    }

    @Test
    public void columnsAreTabsAndPages() {
        IndexActivity activity = startApp();
        CustomTabLayout tabs = find(activity, R.id.index_home_custom_tab);
        ViewPager pager = find(activity, R.id.viewpager);
        // home/columns answers four columns; the one at index 2 carries a url that
        // ApiStubServer.homeColumns prefixes with its own address and /web/, and that column
        // becomes a HomeWebColumnFragment.
        assertEquals(4, tabs.getTabCount());
        assertEquals("活动", tabs.getTabAt(2).getText().toString());
        assertTrue(page(2) instanceof HomeWebColumnFragment);
        click(tabs.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    @Test
    public void pinnedHotWordAndPushedKeywordOpenSearch() {
        IndexActivity activity = startApp();
        // The search box shows the hot word from search/hot-words, and tapping the box passes that
        // same word to SearchActivity as a Goods_Search_Hot_New extra.
        assertEquals("连衣裙", ((TextView) find(activity, R.id.tv_index_home_search_recommend)).getText().toString());
        click(find(activity, R.id.linear_index_home_search_base));
        Intent search = started(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", ((Goods_Search_Hot_New) search.getSerializableExtra(SearchNavigator.EXTRA_HOT_ITEM)).getName());
        // Switches to the category tab before the push, so the keyword search below is started
        // while another tab is showing.
        click(activity.findViewById(R.id.tv_index_tab_category));
        // The earlier search intent was already taken off the queue, so started() now returns the
        // one this type 6 push opens, with its url as the keyword extra.
        push(6, "耳机");
        assertEquals("耳机", started(activity).getStringExtra(SearchNavigator.EXTRA_KEYWORD));
    }

    @Test
    public void categoryPanelSelectsColumnAndBackClosesItFirst() {
        IndexActivity activity = startApp();
        View panel = find(activity, R.id.index_home_category_pop_base);
        click(find(activity, R.id.linear_index_home_category_pick_open));
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView grid = find(activity, R.id.index_home_grid_pop_category);
        assertEquals(4, grid.getAdapter().getCount());
        // performItemClick with a null view calls the grid's item-click listener for position 3
        // (id 3), the fourth column; idleFor then advances the main looper's clock by a second, so
        // anything posted with a delay of up to one second runs before the checks.
        grid.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, ((ViewPager) find(activity, R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, panel.getVisibility());

        click(find(activity, R.id.linear_index_home_category_pick_open));
        // With the panel open, the first back only closes it and leaves the activity running; the
        // second back, with nothing open, finishes it.
        back(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutButtonsOpenLoginAndResumeShowsTheUsersState() {
        IndexActivity activity = startApp();
        click(find(activity, R.id.linear_index_home_msg_base));
        assertEquals(UserLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        click(find(activity, R.id.relative_index_home_sign_base));
        assertEquals(UserLoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(View.VISIBLE, find(activity, R.id.linear_index_home_not_sign_base).getVisibility());

        // setupActivity creates, starts and resumes a separate login screen. ApiStubServer.user
        // strips token_ from the request's token, so unread messages and sign state are then
        // looked up for alice.
        UserLoginActivity login = Robolectric.setupActivity(UserLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText("alice");
        click(login.findViewById(R.id.btn_login));
        assertTrue(login.isFinishing());
        assertTrue(LoginUtil.isLogin(activity));
        // The index activity shows the new login only after this pause and resume, and idle() lets
        // the requests the resume makes answer before the checks.
        app.pause().resume();
        idle();
        assertEquals(View.VISIBLE, find(activity, R.id.v_index_home_msg_point).getVisibility());
        assertEquals(View.VISIBLE, find(activity, R.id.linear_index_home_sign_base).getVisibility());
    }

    @Test
    public void loggedInUserSeesUnreadAndSignStateAndOpensTheirScreens() {
        // Logging in before startApp makes the very first unread and sign-state requests carry
        // token_alice, so no resume is needed here.
        LoginUtil.login(RuntimeEnvironment.getApplication(), "token_alice");
        IndexActivity activity = startApp();
        assertEquals(View.VISIBLE, find(activity, R.id.v_index_home_msg_point).getVisibility());
        assertEquals(View.VISIBLE, find(activity, R.id.linear_index_home_sign_base).getVisibility());
        assertEquals(View.GONE, find(activity, R.id.linear_index_home_not_sign_base).getVisibility());
        click(find(activity, R.id.linear_index_home_msg_base));
        assertEquals(MessageActivity.class.getName(), started(activity).getComponent().getClassName());
        click(find(activity, R.id.relative_index_home_sign_base));
        assertEquals(SignInActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void floatAdvertShowsItsPictureAndCloses() throws Exception {
        IndexActivity activity = startApp();
        // home/float-ad answers the first float advert whose end_time is later than the timestamp
        // parameter (0 when absent), with its pic turned into an address under /pic/ that serves a
        // one-colour PNG.
        waitFor(500);
        View advert = find(activity, R.id.linear_float_base);
        assertEquals(View.VISIBLE, advert.getVisibility());
        assertTrue(((ImageView) find(activity, R.id.image_float_index_ad)).getDrawable() != null);
        assertEquals(View.VISIBLE, find(activity, R.id.index_home_strategy_base).getVisibility());
        click(find(activity, R.id.linear_float_close));
        assertEquals(View.GONE, advert.getVisibility());
    }

    @Test
    public void goodsFeedPagesSwitchesFeedsAndPutsPushedJumpFirst() {
        IndexActivity activity = startApp();
        assertEquals(5, feed(activity).getItemCount());
        TextView picked = find(activity, R.id.tv_home_title_picked);
        // Asked with feed=picked, home/goods keeps only goods that have a picked field, which
        // leaves two for this column.
        click(find(activity, R.id.relative_home_title_picked));
        assertTrue(picked.isSelected());
        assertFalse(((TextView) find(activity, R.id.tv_home_title_find)).isSelected());
        assertEquals(2, feed(activity).getItemCount());

        // home/goods puts the goods whose id equals the jump parameter first, so 1003 leads after
        // the push; the reload below no longer starts with it, which shows the jump is used only
        // once.
        push(13, "1003");
        assertEquals("1003", feed(activity).getData().get(0).getId());
        SwipeToLoadLayout swipe = find(activity, R.id.swipeToLoadLayout);
        // SwipeToLoadLayout calls the refresh listener inside setRefreshing, so the home tab reads
        // 刷新中 until idle() lets the reload finish and 首页 comes back.
        swipe.setRefreshing(true);
        TextView homeTab = activity.findViewById(R.id.tv_index_tab_home);
        assertEquals("刷新中", homeTab.getText().toString());
        idle();
        assertEquals("首页", homeTab.getText().toString());
        assertEquals("1002", feed(activity).getData().get(0).getId());

        // A jump pushed while page 0 shows does not lead page 3's own HomePickNewFragment list,
        // which still starts with n3.
        push(13, "1003");
        ((ViewPager) find(activity, R.id.viewpager)).setCurrentItem(3);
        idle();
        assertEquals("n3", ((GoodsListAdapter) ((HomePickNewFragment) page(3)).getRecycler().getAdapter()).getData().get(0).getId());
    }

    @Test
    public void floatCounterShowsPastTheFirstScreenAndToTopScrollsBack() {
        IndexActivity activity = startApp();
        RecyclerView recycler = find(activity, R.id.swipe_target);
        // Scrolling 5000 pixels passes the first screen, so the counter shows and reads the last
        // of the five loaded goods as 5/5.
        recycler.scrollBy(0, 5000);
        assertEquals(View.VISIBLE, find(activity, R.id.relative_float_btn).getVisibility());
        assertEquals("5/5", ((TextView) find(activity, R.id.tv_float_btn_num_current)).getText() + "/"
                + ((TextView) find(activity, R.id.tv_float_btn_num_total)).getText());
        click(find(activity, R.id.linear_float_btn_to_top));
        idle();
        // To-top must bring the scroll offset back to 0, and the counter hides again once the list
        // is back on its first screen.
        assertEquals(0, recycler.computeVerticalScrollOffset());
        assertEquals(View.GONE, find(activity, R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void webColumnLoadsItsUrl() {
        IndexActivity activity = startApp();
        ((ViewPager) find(activity, R.id.viewpager)).setCurrentItem(2);
        idle();
        HomeWebColumnFragment page = (HomeWebColumnFragment) page(2);
        WebView web = page.getWebView();
        // The WebView loads the column's address as home/columns made it, and the /web/ route
        // answers it with the column's name as a heading.
        assertEquals(server.url() + "web/activity", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getLoadingLayout().getVisibility());
        // The WebViewClient is driven by hand: onPageFinished must hide the loading layout, and
        // onReceivedError with code -2 (WebViewClient.ERROR_HOST_LOOKUP) must bring up the error
        // layout.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "web/activity");
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", server.url() + "web/activity");
        assertEquals(View.VISIBLE, page.getErrorLayout().getVisibility());
        // Reload hides the error and shows loading again before any new page finishes.
        click(page.getReloadButton());
        assertEquals(View.GONE, page.getErrorLayout().getVisibility());
        assertEquals(View.VISIBLE, page.getLoadingLayout().getVisibility());

        ((ViewPager) find(activity, R.id.viewpager)).setCurrentItem(0);
        idle();
        ((ViewPager) find(activity, R.id.viewpager)).setCurrentItem(2);
        idle();
        // getWebView() is read again rather than reusing web, so the check holds whether or not
        // coming back built a new WebView.
        assertEquals(server.url() + "web/activity", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void failedRequestShowsErrorViewAndRetryLoads() {
        // Failing before startApp makes the very first home requests fail, so the tab-wide error
        // view shows.
        requestsFail();
        IndexActivity activity = startApp();
        View error = find(activity, R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        push(13, "1003");
        requestsWork();
        click(find(activity, R.id.btn_net_error_reload));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(4, ((CustomTabLayout) find(activity, R.id.index_home_custom_tab)).getTabCount());
        assertEquals("连衣裙", ((TextView) find(activity, R.id.tv_index_home_search_recommend)).getText().toString());
        assertEquals(View.VISIBLE, find(activity, R.id.linear_float_base).getVisibility());

        requestsFail();
        click(find(activity, R.id.relative_home_title_picked));
        // The picked feed's error is looked up inside page(0)'s own view, because it shares its id
        // with the tab-wide error view found above.
        View pageError = ((HomePickNewFragment) page(0)).getView().findViewById(R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, pageError.getVisibility());
        requestsWork();
        click(pageError.findViewById(R.id.btn_net_error_reload));
        assertEquals(View.GONE, pageError.getVisibility());
        assertEquals(2, feed(activity).getItemCount());
    }
}
