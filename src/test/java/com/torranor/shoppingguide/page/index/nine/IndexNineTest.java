/*
 * Checks the 9.9 tab of IndexActivity, and the NineGatherGoodsListActivity it opens, against
 * ApiStubServer's nine/index and nine/goods routes. openNineTab starts the app and switches to the
 * tab. A category page is read through the adapter's fragment for the current item, whose root
 * view is the goods RecyclerView. A gather list is built straight from an intent with Robolectric
 * and idled until it has loaded. nine/goods answers four goods a page, so counts such as eight or
 * five show how many pages a list asked for.
 */
package com.torranor.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexNineTest extends AppTestSupport {

    private static IndexActivity openNineTab() {
        IndexActivity activity = startApp();
        click(activity.findViewById(R.id.tv_index_tab_nine));
        return activity;
    }

    /**
     * Reads titles from the adapter's data rather than from laid-out rows, so goods scrolled off
     * screen still count.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (GoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    private static List<String> shownPage(IndexActivity activity) {
        ViewPager pager = (ViewPager) tab(activity).findViewById(R.id.viewpager);
        // instantiateItem is asked for the current position to get back the fragment already made
        // for it, and its getView() is cast straight to RecyclerView, so that fragment's root view
        // must be the list.
        return titles((RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView());
    }

    private static NineGatherGoodsListActivity openGatherList(Intent intent) {
        // setup() runs create, start, resume and visible with the given intent, and idle() lets
        // the first goods request answer.
        NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    @Test
    public void tabShowsNavigationEntriesAndCategoriesWithTheirGoods() {
        IndexActivity activity = openNineTab();
        RecyclerView navigation = (RecyclerView) tab(activity).findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(4, navigation.getAdapter().getItemCount());
        // getChildAt counts laid-out children, which match adapter positions here only because the
        // list has not scrolled.
        assertEquals("6.9封顶", ((TextView) navigation.getChildAt(1).findViewById(R.id.tv_nine_navigation_title)).getText().toString());
        CustomTabLayout tabs = (CustomTabLayout) tab(activity).findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, tabs.getTabCount());
        // the first page does not fill the screen: the second comes at once, the third as the list scrolls
        assertEquals(Arrays.asList("收纳盒三件套", "厨房抹布10条", "数据线1米", "衣架20个", "洗碗海绵8块", "粘毛器1个",
                "挂钩10个", "垃圾袋5卷"), shownPage(activity));
        ViewPager pager = (ViewPager) tab(activity).findViewById(R.id.viewpager);
        RecyclerView page = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // Scrolling page 0 by 2000 pixels makes it ask for a third page; at four goods a page,
        // index 8 is the first good of that page.
        page.scrollBy(0, 2000);
        idle();
        assertEquals("防滑衣架", titles(page).get(8));

        click(tabs.getTabAt(1));
        assertEquals("美食", tabs.getTabAt(1).getText().toString());
        assertEquals(Arrays.asList("蜂蜜柚子茶", "手撕面包", "小熊发夹"), shownPage(activity));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab(activity).findViewById(R.id.swipeToLoadLayout);
        // The refresh listener runs inside setRefreshing; after idle the refresh must have ended,
        // still with three tabs and with tab 1 selected.
        swipe.setRefreshing(true);
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    @Test
    public void leavingTheAppLetsGoOfTheTabsViews() {
        openNineTab();
        leaveApp();
        // These fields are static, so unless leaving the app clears them they keep the tab's
        // views, and through them the activity's Context, alive.
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
        assertNull(IndexNineNewFragment.getRelativeFloatBtn());
    }

    @Test
    public void pushedJumpSelectsItsTabEvenBeforeTheCategoriesLoad() {
        // Requests fail first, so the push arrives before any category exists; the jump to cid=3
        // must be kept and select the third tab once the reload brings the categories.
        requestsFail();
        IndexActivity activity = openNineTab();
        Intent push = new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new Gson().fromJson("{\"url\":\"nine://category?cid=3\"}", IntentDataBean.class));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, push);
        idle();
        requestsWork();
        click(tab(activity).findViewById(R.id.btn_net_error_reload));
        assertEquals(2, ((ViewPager) tab(activity).findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("纯棉袜子5双", "保鲜袋100只"), shownPage(activity));
    }

    @Test
    public void navigationEntryOpensItsGatherListThatPagesRefreshesAndCloses() {
        IndexActivity activity = openNineTab();
        // Entry 0 starts the gather list; its intent is taken from Robolectric's queue and used to
        // build that activity by hand.
        click(((RecyclerView) tab(activity).findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(0));
        NineGatherGoodsListActivity list = openGatherList(shadowOf(activity).getNextStartedActivity());
        assertEquals("9.9包邮", ((TextView) list.findViewById(R.id.tv_goods_list_title)).getText().toString());
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.swipe_target);
        // the tag has five goods, four a page: the second page comes as the list nears its end
        assertEquals(Arrays.asList("收纳盒三件套", "厨房抹布10条", "蜂蜜柚子茶", "手撕面包", "纯棉袜子5双"), titles(goods));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout);
        // Refreshing reloads from page 1, so the list drops back to four goods; scrolling 300
        // pixels near the end then asks for page 2, which brings the fifth.
        swipe.setRefreshing(true);
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(4, titles(goods).size());
        goods.scrollBy(0, 300);
        idle();
        assertEquals(5, titles(goods).size());
        goods.scrollBy(0, 1000);
        idle();
        assertEquals("5/5", ((TextView) list.findViewById(R.id.tv_float_btn_num_current)).getText() + "/"
                + ((TextView) list.findViewById(R.id.tv_float_btn_num_total)).getText());
        click(list.findViewById(R.id.linear_float_btn_to_top));
        // canScrollVertically(-1) being false means the list is back at its top.
        assertFalse(goods.canScrollVertically(-1));

        click(list.findViewById(R.id.linear_left_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void failedRequestShowsErrorViewAndReloadLoads() {
        requestsFail();
        IndexActivity activity = openNineTab();
        View error = tab(activity).findViewById(R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        requestsWork();
        click(tab(activity).findViewById(R.id.btn_net_error_reload));
        assertEquals(View.GONE, error.getVisibility());
        CustomTabLayout tabs = (CustomTabLayout) tab(activity).findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, tabs.getTabCount());

        requestsFail();
        click(tabs.getTabAt(1));
        // While requests fail, the chosen tab's page stays empty; choosing tab 0 and then tab 1
        // again must ask for its goods anew.
        assertTrue(shownPage(activity).isEmpty());
        requestsWork();
        click(tabs.getTabAt(0));
        click(tabs.getTabAt(1));
        assertEquals(Arrays.asList("蜂蜜柚子茶", "手撕面包", "小熊发夹"), shownPage(activity));

        requestsFail();
        // The gather list takes its title and tag from intent_title and intent_tag; nine/goods
        // filters on nine_tag, and the tag six matches a single good.
        NineGatherGoodsListActivity list = openGatherList(new Intent().putExtra("intent_title", "6.9封顶").putExtra("intent_tag", "six"));
        error = list.findViewById(R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        requestsWork();
        click(list.findViewById(R.id.btn_net_error_reload));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(Arrays.asList("数据线1米"), titles((RecyclerView) list.findViewById(R.id.swipe_target)));
    }
}
