/*
 * Binds SearchActivity's four view fields to their views by id through ButterKnife's finder, and
 * clears them on unbind. bind must run after the activity's layout is set, because
 * findRequiredView fails when an id is absent.
 */
package com.torranor.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app771930.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found by id and then cast to the field's type. The quoted text names the field
    // in any failure message.
    view = finder.findRequiredView(source, R.id.et_search_keyword, "field 'etSearchKeyword'");
    target.etSearchKeyword = finder.castView(view, R.id.et_search_keyword, "field 'etSearchKeyword'");
    view = finder.findRequiredView(source, R.id.tv_search_do, "field 'tvSearchDo'");
    target.tvSearchDo = finder.castView(view, R.id.tv_search_do, "field 'tvSearchDo'");
    view = finder.findRequiredView(source, R.id.recycler_search_goods, "field 'recyclerSearchGoods'");
    target.recyclerSearchGoods = finder.castView(view, R.id.recycler_search_goods, "field 'recyclerSearchGoods'");
    view = finder.findRequiredView(source, R.id.tv_search_empty, "field 'tvSearchEmpty'");
    target.tvSearchEmpty = finder.castView(view, R.id.tv_search_empty, "field 'tvSearchEmpty'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbind.
    target.etSearchKeyword = null;
    target.tvSearchDo = null;
    target.recyclerSearchGoods = null;
    target.tvSearchEmpty = null;
  }
}
