/*
 * Builds an intent for SearchActivity with the origin and track id extras, adds either a hot-word
 * item or a keyword, and starts it from the given activity. The EXTRA_ constants are the keys the
 * search screen reads back. A bare null as the last argument matches both overloads and won't
 * compile without a cast.
 */
package com.torranor.shoppingguide.util.nav;

import android.app.Activity;
import android.content.Intent;

import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.page.search.SearchActivity;

/**
 * Opens the search screen: with the pinned hot word in its box, or with a keyword that it searches at
 * once. Both carry where the search was started from and the click's track id.
 */
public class SearchNavigator {
    public static final String EXTRA_FROM = "intent_search_from";
    public static final String EXTRA_TRACK_ID = "intent_search_track_id";
    public static final String EXTRA_HOT_ITEM = "intent_search_hot_item";
    public static final String EXTRA_KEYWORD = "intent_search_keyword";

    public static void startSearch(Activity activity, String from, String trackId, Goods_Search_Hot_New hotItem) {
        // putExtra needs the hot item to be Serializable or Parcelable. The overload chosen at
        // compile time decides which.
        activity.startActivity(searchIntent(activity, from, trackId).putExtra(EXTRA_HOT_ITEM, hotItem));
    }

    public static void startSearch(Activity activity, String from, String trackId, String keyword) {
        activity.startActivity(searchIntent(activity, from, trackId).putExtra(EXTRA_KEYWORD, keyword));
    }

    private static Intent searchIntent(Activity activity, String from, String trackId) {
        return new Intent(activity, SearchActivity.class).putExtra(EXTRA_FROM, from).putExtra(EXTRA_TRACK_ID, trackId);
    }
}
