/*
 * Tests the favourites tab (IndexCollectFragment) with and without a logged-in user. When logged
 * in, the server gives five favourites, two of them ended and shown as invalid. Manage mode adds
 * checkboxes: the invalid and all checkboxes select items and delete removes them. The not-login
 * view leads to UserLoginActivity. A login there followed by resuming the index activity loads the
 * list. A failed request shows an error view whose reload button loads the list.
 */
package com.torranor.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.page.personal.login.UserLoginActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter.GoodsHolder;
import com.torranor.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class IndexCollectFragmentTest extends AppTestSupport {
    private IndexActivity activity;

    /**
     * A null user starts the app logged out. Otherwise the token "token_" + user is stored before
     * the activity starts.
     */
    private IndexCollectFragment openTab(String user) {
        if (user != null) {
            LoginUtil.login(RuntimeEnvironment.getApplication(), "token_" + user);
        }
        activity = startApp();
        click(activity.findViewById(R.id.tv_index_tab_collect));
        return (IndexCollectFragment) activity.getCurrentTab();
    }

    private static int count(IndexCollectFragment tab) {
        return tab.recyclerGoodsList.getAdapter().getItemCount();
    }

    private static GoodsHolder holder(IndexCollectFragment tab, int position) {
        return (GoodsHolder) tab.recyclerGoodsList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void loggedOutShowsNotLoginViewWhoseButtonOpensLoginAndComingBackLoggedInLoads() {
        IndexCollectFragment tab = openTab(null);
        assertEquals(View.VISIBLE, tab.linear_not_login.getVisibility());
        click(tab.btn_to_login);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        app.pause();
        // The index activity is paused while the login screen runs. Resuming it then reloads the
        // tab for the user who just logged in.
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.et_login_user_name)).setText("amy");
        click(screen.findViewById(R.id.btn_login));
        app.resume();
        idle();
        assertEquals(View.GONE, tab.linear_not_login.getVisibility());
        assertEquals(5, count(tab));
        // Starting a refresh by hand runs a load. The refresh ends once idle() delivers the
        // answer.
        tab.mSwipeToLoadLayout.setRefreshing(true);
        idle();
        assertFalse(tab.mSwipeToLoadLayout.isRefreshing());
    }

    @Test
    public void favouritesShowWithEndedOnesInvalidAndDeletingTheInvalidLeavesTheRest() {
        IndexCollectFragment tab = openTab("amy");
        assertEquals(5, count(tab));
        assertEquals("5", tab.tv_collect_all_num.getText().toString());
        assertEquals("2", tab.tv_collect_invalid_num.getText().toString());
        // Item 1 is one of the ended favourites: its invalid mark shows and it has no checkbox.
        assertEquals(View.GONE, holder(tab, 0).invalid.getVisibility());
        assertEquals(View.VISIBLE, holder(tab, 1).invalid.getVisibility());
        assertEquals(View.GONE, holder(tab, 1).check.getVisibility());

        click(tab.linear_collect_manage);
        assertEquals("完成", tab.tv_collect_manage.getText().toString());
        // The invalid checkbox checks only the invalid items. Deleting then leaves the three valid
        // ones and sets the invalid count to "0".
        click(tab.linear_invalid_cbx);
        idle();
        assertEquals(true, holder(tab, 1).check.isChecked());
        assertEquals(false, holder(tab, 0).check.isChecked());
        click(tab.linear_collect_delete);
        assertEquals(3, count(tab));
        assertEquals("0", tab.tv_collect_invalid_num.getText().toString());
        // Leaving manage mode restores the "管理" label and hides the delete bar.
        click(tab.linear_collect_manage);
        assertEquals("管理", tab.tv_collect_manage.getText().toString());
        assertEquals(View.GONE, tab.linear_collect_delete.getVisibility());
    }

    @Test
    public void selectAllAndDeleteEmptiesTheList() {
        IndexCollectFragment tab = openTab("amy");
        click(tab.linear_collect_manage);
        click(tab.linear_all_cbx);
        click(tab.linear_collect_delete);
        assertEquals(0, count(tab));
    }

    @Test
    public void failedRequestShowsErrorViewAndReloadLoads() {
        requestsFail();
        IndexCollectFragment tab = openTab("amy");
        assertEquals(View.VISIBLE, tab.linearErrorReload.getVisibility());
        requestsWork();
        click(tab.btnErrorReload);
        assertEquals(View.GONE, tab.linearErrorReload.getVisibility());
        assertEquals(5, count(tab));
    }
}
