/*
 * Copies the web column layout's views into HomeWebColumnFragment's fields and clears them again.
 * bind requires each id through the finder's findRequiredView and casts the view to the field's
 * declared type, while unbind nulls the same seven fields.
 */
package com.torranor.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.index.home.view.ExtendedWebView;

/**
 * The bound on T lets this class write the fragment's package-private fields directly, so it must
 * stay in the fragment's package.
 */
public class HomeWebColumnFragment$$ViewBinder<T extends com.torranor.shoppingguide.page.index.home.HomeWebColumnFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		// The web view is found under the swipe_target id, so the view carrying that id must be an
		// ExtendedWebView.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewColumn'");
		target.webviewColumn = finder.castView(view, R.id.swipe_target, "field 'webviewColumn'");
		view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
		view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
		target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
		view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
		target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
	}

	/**
	 * Nulls exactly the fields bind set, so any binding added above needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.mSwipeToLoadLayout = null;
		target.webviewColumn = null;
		target.linearErrorReload = null;
		target.tvNetErrorGoNetSetting = null;
		target.linear_left_back = null;
		target.btnErrorReload = null;
		target.linearLoading = null;
	}
}
