/*
 * Copies the views of the pick layout into HomePickNewFragment's fields and clears them again.
 * bind looks up each id in source through the finder, whose findRequiredView insists that the view
 * exists, then casts it to the field's declared type. unbind sets the same thirteen fields back to
 * null, so the fragment holds no views once its view is gone.
 */
package com.torranor.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;

/**
 * The bound on T lets this class write the fragment's package-private fields directly, so it must
 * stay in the same package as HomePickNewFragment.
 */
public class HomePickNewFragment$$ViewBinder<T extends com.torranor.shoppingguide.page.index.home.HomePickNewFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for every lookup: each findRequiredView result is stored here before it is cast
		// or assigned to its field.
		View view;
		// vHomePickBac is declared as a plain View, so the found view is assigned without
		// castView. The two title line views further down are handled the same way.
		view = finder.findRequiredView(source, R.id.v_home_pick_bac, "field 'vHomePickBac'");
		target.vHomePickBac = view;
		view = finder.findRequiredView(source, R.id.tab_bar, "field 'tab_bar'");
		target.tab_bar = finder.castView(view, R.id.tab_bar, "field 'tab_bar'");
		// The recycler is looked up under the swipe_target id rather than an id named after the
		// field, so the layout must give the list exactly that id.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
		target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.relative_home_title_find, "field 'relative_home_title_find'");
		target.relative_home_title_find = finder.castView(view, R.id.relative_home_title_find, "field 'relative_home_title_find'");
		view = finder.findRequiredView(source, R.id.tv_home_title_find, "field 'tv_home_title_find'");
		target.tv_home_title_find = finder.castView(view, R.id.tv_home_title_find, "field 'tv_home_title_find'");
		view = finder.findRequiredView(source, R.id.v_home_title_find, "field 'v_home_title_find'");
		target.v_home_title_find = view;
		view = finder.findRequiredView(source, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
		target.relative_home_title_picked = finder.castView(view, R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
		view = finder.findRequiredView(source, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
		target.tv_home_title_picked = finder.castView(view, R.id.tv_home_title_picked, "field 'tv_home_title_picked'");
		view = finder.findRequiredView(source, R.id.v_home_title_picked, "field 'v_home_title_picked'");
		target.v_home_title_picked = view;
	}

	/**
	 * Must clear exactly the fields bind set. A field added to bind but not cleared here would
	 * keep its view after unbinding.
	 */
	@Override
	public void unbind(T target) {
		target.vHomePickBac = null;
		target.tab_bar = null;
		target.recyclerNewsArrival = null;
		target.mSwipeToLoadLayout = null;
		target.linearErrorReload = null;
		target.tvNetErrorGoNetSetting = null;
		target.btnErrorReload = null;
		target.relative_home_title_find = null;
		target.tv_home_title_find = null;
		target.v_home_title_find = null;
		target.relative_home_title_picked = null;
		target.tv_home_title_picked = null;
		target.v_home_title_picked = null;
	}
}
