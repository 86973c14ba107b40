/*
 * Tests the category tab of the index screen against the server's five categories. The vertical
 * tabs and the pager follow each other in both directions, and the tab keeps its adapter when
 * hidden and shown again. setCategories changes the weights and the tab count. A failed request
 * shows the error view and a retry loads. Leaving while a request is pending drops the request and
 * clears the static views. The search bar opens SearchActivity with the pinned hot word.
 */
package com.torranor.shoppingguide.page.index.category;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.google.gson.Gson;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.torranor.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.torranor.shoppingguide.page.search.SearchActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexCategoryPro2FgTest extends AppTestSupport {

    private static IndexActivity openCategoryTab() {
        IndexActivity activity = startApp();
        click(activity.findViewById(R.id.tv_index_tab_category));
        return activity;
    }

    /**
     * Concatenates the texts of all TextViews below a view, depth first. A view that is neither a
     * TextView nor a ViewGroup adds "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static float weight(View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    @Test
    public void tabsAndPagesComeFromServerAndFollowEachOther() {
        IndexActivity activity = openCategoryTab();
        // tab(activity) is used because other tabs hold views with the same ids.
        VerticalTabLayout tabs = tab(activity).findViewById(R.id.tab_layout_category_level1);
        ViewPager pager = tab(activity).findViewById(R.id.vertical_viewpager_category_level1);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(View.VISIBLE, tab(activity).findViewById(R.id.linear_category_base).getVisibility());
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("女装", text(tabs.getTabAt(0)));
        assertEquals("数码", text(tabs.getTabAt(4)));

        click(tabs.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem returns the page fragment already made for position 1, whose view is a
        // GridView of level-2 categories.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        CategoryLevel1.CategoryLevel2 sub = (CategoryLevel1.CategoryLevel2) ((GridView) page.getView()).getAdapter().getItem(0);
        assertEquals("衬衫", sub.getName());

        pager.setCurrentItem(3);
        idle();
        assertTrue(tabs.getTabAt(3).isChecked());
        assertFalse(tabs.getTabAt(1).isChecked());
        // Switching to the home tab only hides the category fragment ("tab1"). Coming back
        // therefore finds the same pager adapter.
        click(activity.findViewById(R.id.tv_index_tab_home));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());
        click(activity.findViewById(R.id.tv_index_tab_category));
        assertSame(adapter, pager.getAdapter());

        // With five categories the tabs take 0.3 and the pager 0.7. After setCategories with two
        // entries they take 0.25 and 0.75, and the tabs are rebuilt to two.
        assertEquals(0.3f, weight(tabs), 1e-6);
        assertEquals(0.7f, weight(pager), 1e-6);
        IndexCategoryPro2Fg.setCategories(Arrays.asList(new Gson().fromJson("[{\"name\":\"A\"},{\"name\":\"B\",\"image\":\"\"}]", CategoryLevel1[].class)));
        assertEquals(0.25f, weight(tabs), 1e-6);
        assertEquals(0.75f, weight(pager), 1e-6);
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void failedRequestShowsErrorAndRetryLoads() {
        requestsFail();
        IndexActivity activity = openCategoryTab();
        View error = tab(activity).findViewById(R.id.linear_net_error_reload);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, tab(activity).findViewById(R.id.linear_loading).getVisibility());

        // The settings button on the error view starts the wireless settings screen.
        click(tab(activity).findViewById(R.id.tv_net_error_go_net_setting));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        requestsWork();
        click(tab(activity).findViewById(R.id.btn_net_error_reload));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, tab(activity).findViewById(R.id.linear_category_base).getVisibility());
        assertEquals(5, ((VerticalTabLayout) tab(activity).findViewById(R.id.tab_layout_category_level1)).getTabCount());
    }

    @Test
    public void leavingWhileCategoriesLoadDropsTheRequestAndTheViews() {
        IndexActivity activity = startApp();
        // performClick without idle() leaves the request's answer queued on the main looper.
        // leaveApp then ends the activity before idle() delivers it.
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        leaveApp();
        // No log line of the fragment may appear once the activity is gone. The static view and
        // activity fields must also be cleared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("shoppingguide")) {
            assertFalse(item.msg, item.msg.startsWith("IndexCategoryProFragment"));
        }
        assertNull(IndexCategoryPro2Fg.tabLayout);
        assertNull(IndexCategoryPro2Fg.viewPager);
        assertNull(IndexCategoryPro2Fg.activity);
    }

    private static List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        for (GoodsBean goods : ((GoodsListAdapter) ((RecyclerView) search.findViewById(R.id.recycler_search_goods)).getAdapter()).getData()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    /**
     * Robolectric does not start the activity an Intent names, so the captured Intent is used to
     * build SearchActivity by hand.
     */
    private static SearchActivity startedSearch(IndexActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idle();
        return search;
    }

    @Test
    public void searchBarOpensSearchWithPinnedHotWordAndKeywordFindsGoods() {
        IndexActivity activity = openCategoryTab();
        assertEquals("连衣裙", ((TextView) tab(activity).findViewById(R.id.tv_search_keyword)).getText().toString());

        click(tab(activity).findViewById(R.id.linear_title_search_bac));
        SearchActivity search = startedSearch(activity);
        EditText box = search.findViewById(R.id.et_search_keyword);
        assertEquals("连衣裙", box.getText().toString());
        // The search box is filled with the hot word, but the result list stays empty until the
        // search button is clicked.
        assertTrue(titles(search).isEmpty());

        click(search.findViewById(R.id.tv_search_do));
        List<String> found = titles(search);
        assertFalse(found.isEmpty());

        // A blank keyword leaves the previous results as they are.
        box.setText(" ");
        click(search.findViewById(R.id.tv_search_do));
        assertEquals(found, titles(search));
    }
}
