/*
 * Tests the rounds tab (IndexDdqNewFragment). Its indicator list and ViewPager show four rounds
 * from the server, and the current round is selected. Rounds 0 and 1 have the goods listed below
 * and round 3 has none. Each round's page is found by the FragmentPagerAdapter tag
 * "android:switcher:<pager id>:<index>". touch() feeds synthetic drags to a page's
 * SwipeToLoadLayout to test refresh against the static app bar offset.
 */
package com.torranor.shoppingguide.page.index.ddq;

import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexDdqTest extends AppTestSupport {
    /**
     * The goods titles the server gives for round 0, in list order. ROUND_1 holds those of round
     * 1.
     */
    private static final List<String> ROUND_0 = Arrays.asList("纯棉短袖T恤 男女同款", "保温杯 500ml 不锈钢", "抽纸 3层 24包整箱",
            "双肩背包 大容量", "陶瓷餐具 四件套", "护手霜 三支装");
    private static final List<String> ROUND_1 = Arrays.asList("无线蓝牙耳机 长续航", "坚果礼盒 每日混合");
    private IndexDdqNewFragment tab;

    private void openTab() {
        IndexActivity activity = startApp();
        click(activity.findViewById(R.id.tv_index_tab_ddq));
        tab = (IndexDdqNewFragment) activity.getCurrentTab();
    }

    private TextView tabView(int index) {
        // findViewHolderForAdapterPosition only finds laid-out items, so this works because all
        // four indicator items fit on screen.
        return (TextView) tab.recIndicator.findViewHolderForAdapterPosition(index).itemView;
    }

    private IndexDdqNewListFragment page(int index) {
        return (IndexDdqNewListFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    private IndexDdqNewListFragment choose(int index) {
        click(tabView(index));
        return page(index);
    }

    /** A round with goods that is not the current one. */
    private int otherRound() {
        // Returns 1 when round 1 is current and 0 otherwise. Both rounds have goods, so a test
        // always switches to a round with content.
        return tab.viewpager.getCurrentItem() == 1 ? 0 : 1;
    }

    private static List<String> titles(IndexDdqNewListFragment page) {
        List<String> titles = new ArrayList<>();
        for (GoodsBean goods : ((GoodsListAdapter) page.recyclerGoodsList.getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    @Test
    public void showsTheRoundsWithTheCurrentOneSelected() {
        openTab();
        int current = tab.viewpager.getCurrentItem();
        assertEquals(4, tab.viewpager.getAdapter().getCount());
        assertEquals(4, tab.recIndicator.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // Exactly one indicator, the current round's, is selected and has a label ending with
            // "抢购中".
            assertEquals(i == current, tabView(i).isSelected());
            assertEquals(i == current, tabView(i).getText().toString().endsWith("抢购中"));
        }
        assertTrue(tabView(current).getText().toString().startsWith(page(current).getRoundBean().getRound_show()));
    }

    @Test
    public void choosingARoundShowsItsGoods() {
        openTab();
        int other = otherRound();
        IndexDdqNewListFragment page = choose(other);
        assertEquals(other, tab.viewpager.getCurrentItem());
        assertTrue(tabView(other).isSelected());
        assertEquals(other == 0 ? ROUND_0 : ROUND_1, titles(page));
        assertEquals(View.GONE, page.relativeEmptyBase.getVisibility());
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyView() {
        openTab();
        IndexDdqNewListFragment page = choose(3);
        assertTrue(titles(page).isEmpty());
        assertEquals(View.VISIBLE, page.relativeEmptyBase.getVisibility());
    }

    /** A finger put down at the first height, moved through the others and lifted at the last. */
    private static void touch(SwipeToLoadLayout layout, int... ys) {
        // Every event shares one time and x = 50. For ys 0, 150, 300 the finger goes down at 0,
        // moves to 150 and 300, and lifts at 300.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    private static void pull(SwipeToLoadLayout layout) {
        // A 300 px downward drag from the top.
        touch(layout, 0, 150, 300);
    }

    @Test
    public void refreshLoadsAgainAndAPullWhileCollapsedExpandsFirst() {
        openTab();
        // Round 0's goods are cleared from the adapter, so seeing ROUND_0 again at the end shows
        // that the refresh reloaded them.
        IndexDdqNewListFragment page = choose(0);
        ((GoodsListAdapter) page.recyclerGoodsList.getAdapter()).getData().clear();
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        int collapsed = IndexDdqNewFragment.verticalOffset;
        assertTrue(collapsed < 0);
        // An upward drag of 50 px leaves the collapsed offset unchanged.
        touch(page.mSwipeToLoadLayout, 400, 350);
        idle();
        assertEquals(collapsed, IndexDdqNewFragment.verticalOffset);
        // The first pull while the app bar is collapsed does not start a refresh. After idle() the
        // app bar is expanded (offset 0). Only the second pull refreshes.
        pull(page.mSwipeToLoadLayout);
        assertFalse(page.mSwipeToLoadLayout.isRefreshing());
        idle();
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
        pull(page.mSwipeToLoadLayout);
        assertTrue(page.mSwipeToLoadLayout.isRefreshing());
        idle();
        assertEquals(ROUND_0, titles(page));
        assertFalse(page.mSwipeToLoadLayout.isRefreshing());
    }

    @Test
    public void floatCounterFollowsTheListAndToTopGoesBackWithTheAppBarExpanded() throws InterruptedException {
        openTab();
        IndexDdqNewListFragment page = choose(0);
        // Scrolling 3000 px reaches the end of round 0's six goods, so the counter reads 6/6. It
        // keeps that value after switching to round 1 and back.
        page.recyclerGoodsList.scrollBy(0, 3000);
        idle();
        TextView current = (TextView) tab.getView().findViewById(R.id.tv_float_btn_num_current);
        TextView total = (TextView) tab.getView().findViewById(R.id.tv_float_btn_num_total);
        assertEquals("6/6", current.getText() + "/" + total.getText());
        choose(1);
        choose(0);
        assertEquals("6/6", current.getText() + "/" + total.getText());

        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        // The to-top button scrolls the list back to its first item and expands the app bar.
        // waitFor gives the scroll time to finish.
        click(tab.getView().findViewById(R.id.linear_float_btn_to_top));
        waitFor(500);
        assertEquals(0, ((LinearLayoutManager) page.recyclerGoodsList.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(0, IndexDdqNewFragment.verticalOffset);
    }

    @Test
    public void failedRequestsShowTheErrorViewAndReloadLoads() {
        requestsFail();
        openTab();
        assertEquals(View.VISIBLE, tab.linearErrorReload.getVisibility());
        click(tab.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tab.getActivity()).getNextStartedActivity().getAction());
        requestsWork();
        click(tab.btnErrorReload);
        assertEquals(View.GONE, tab.linearErrorReload.getVisibility());
        assertEquals(4, tab.viewpager.getAdapter().getCount());

        // Once the tab itself has loaded, a failure while opening a round shows that round page's
        // own error view, with the same settings and reload buttons.
        requestsFail();
        int other = otherRound();
        IndexDdqNewListFragment page = choose(other);
        assertEquals(View.VISIBLE, page.linearErrorReload.getVisibility());
        click(page.tvNetErrorGoNetSetting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tab.getActivity()).getNextStartedActivity().getAction());
        requestsWork();
        click(page.btnErrorReload);
        assertEquals(View.GONE, page.linearErrorReload.getVisibility());
        assertEquals(other == 0 ? ROUND_0 : ROUND_1, titles(page));
    }
}
