/*
 * init makes the list adapter and wires every click. loadData and a delete both go through
 * request, and on success the returned list is passed to show. show fills the adapter, updates the
 * two counts and clears the selection. The selection is a set of goods ids that only select
 * changes; the adapter reads it, together with manage, each time it binds a row. Calling loadData
 * or onClick before init fails, because the adapter does not exist yet.
 */
package com.torranor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.favorite.FavoriteView;
import com.torranor.shoppingguide.page.personal.login.UserLoginActivity;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.LoginUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The favourites of the logged-in user: loads them, and in manage mode selects all of them or the ended
 * ones and deletes the selected on the server.
 */
public class FavoritePresenterImpl implements FavoritePresenter, View.OnClickListener {
    private final FavoriteView view;
    /**
     * The ids of the favourites ticked for deletion. Only select changes this set, and it always
     * clears the set first.
     */
    private final Set<String> selected = new HashSet<>();
    /**
     * True while the check boxes are shown; the adapter reads it at bind time, so a change takes
     * effect only after a notifyDataSetChanged.
     */
    private boolean manage;
    private GoodsListAdapter adapter;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // An anonymous subclass adds the tick state and the ended mark on top of the normal
        // binding of the adapter's goods list.
        adapter = new GoodsListAdapter() {
            @Override
            public void onBindViewHolder(GoodsHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                GoodsBean item = goods.get(position);
                holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
                // The tick comes from the id set, not from the checkbox, so a recycled row never
                // carries over another row's state.
                holder.check.setChecked(selected.contains(item.getId()));
                holder.invalid.setVisibility(isEnded(item) ? View.VISIBLE : View.GONE);
            }
        };
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsListView().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(this);
        view.getAllCbxLayout().setOnClickListener(this);
        view.getInvalidCbxLayout().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        // The login button and the network-settings link sit inside their layouts, so they are
        // found there, not through the view interface.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(this);
        view.getErrorReloadLayout().findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
        // With checked false, select never reads the adapter's data, so the screen can enter
        // non-manage mode before any load.
        setManage(false);
    }

    @Override
    public void onClick(View v) {
        Activity activity = view.getHostActivity();
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                setManage(!manage);
                break;
            case R.id.linear_all_cbx:
                // Passes the opposite of the box's current state. Because select sets both boxes,
                // ticking all unticks ended, e.g. all off gives select(true, true): every id is
                // chosen and the ended box is cleared.
                select(true, !view.getAllCheckBox().isChecked());
                break;
            case R.id.linear_invalid_cbx:
                select(false, !view.getInvalidCheckBox().isChecked());
                break;
            case R.id.linear_collect_delete:
                // An empty selection sends no request.
                if (!selected.isEmpty()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("r", "collect/delete");
                    // Joins the ids with commas, e.g. {"5", "9"} gives "5,9" or "9,5", since a
                    // HashSet keeps no order.
                    params.put("ids", TextUtils.join(",", selected));
                    // The list in the answer replaces the shown one through show, which also
                    // clears the selection; no loading view is shown for a delete.
                    request(ApiClient.create("http://mapi.shopguide.example/")
                            .deleteFavorites(ParamsBuilder.buildParams(params, activity)));
                }
                break;
            case R.id.btn_net_error_reload:
                // A retry after an error is run as a first load, so the loading view appears
                // again.
                loadData(LOAD_FIRST);
                break;
            case R.id.btn_to_login:
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
                break;
            case R.id.tv_net_error_go_net_setting:
                NetSettingUtil.openNetSetting(activity);
                break;
        }
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // Hides the error first, so a retry that succeeds, or a logged-out user, never leaves it
        // showing.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (!LoginUtil.isLogin(activity)) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            // Shows an empty list so the counts drop to 0 and the selection clears, and then sends
            // no request.
            show(new ArrayList<GoodsBean>());
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        // Only a first load shows the loading view; a refresh relies on the pull indicator, which
        // show or the error handler stops.
        if (type == LOAD_FIRST) {
            view.getLoadingMessageText().setText("加载中...");
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("r", "collect/list");
        request(ApiClient.create("http://mapi.shopguide.example/")
                .getFavoriteList(ParamsBuilder.buildParams(params, activity)));
    }

    private void request(Observable<ApiResponse<List<GoodsBean>>> call) {
        // The call runs on an IO thread and both callbacks run on the main thread, because each of
        // them changes views.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<GoodsBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<GoodsBean>> response) {
                        show(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("FavoritePresenter-HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    private void show(List<GoodsBean> favorites) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        adapter.setData(favorites);
        // Counts the ended goods for the second row, e.g. three favourites with one ended show 3
        // and 1.
        int invalid = 0;
        for (GoodsBean item : favorites) {
            invalid += isEnded(item) ? 1 : 0;
        }
        view.getAllNumText().setText(String.valueOf(favorites.size()));
        view.getInvalidNumText().setText(String.valueOf(invalid));
        // Clears the selection after every load, so ids of goods that have just been removed are
        // never sent in a later delete.
        select(true, false);
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        // The button reads 完成 while managing and 管理 otherwise; the two selection rows and the
        // delete bar show only while managing.
        view.getCollectManageText().setText(manage ? "完成" : "管理");
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Entering or leaving manage mode always starts with nothing selected.
        select(true, false);
    }

    /** Selects every favourite (all) or every ended one, or none when unchecked. */
    private void select(boolean all, boolean checked) {
        // Clearing first makes a switch between all and ended replace the selection instead of
        // merging the two.
        selected.clear();
        if (checked) {
            for (GoodsBean item : adapter.getData()) {
                // With all set, every item is added; otherwise only items that isEnded reports,
                // reading the adapter's current data.
                if (all || isEnded(item)) {
                    selected.add(item.getId());
                }
            }
        }
        // At most one box is ticked, and with checked false both are cleared.
        view.getAllCheckBox().setChecked(all && checked);
        view.getInvalidCheckBox().setChecked(!all && checked);
        // Colours each row's four texts with the theme colour when that row is the chosen one, and
        // grey otherwise.
        mark(all && checked, view.getAllRemindText(), view.getAllBracket1Text(), view.getAllNumText(), view.getAllBracket2Text());
        mark(!all && checked, view.getInvalidRemindText(), view.getInvalidBracket1Text(), view.getInvalidNumText(), view.getInvalidBracket2Text());
        // Rebinds every row so its tick matches the new set.
        adapter.notifyDataSetChanged();
    }

    private void mark(boolean checked, TextView... texts) {
        int color = view.getHostActivity().getResources().getColor(checked ? R.color.color_theme : R.color.color_text_gray);
        for (TextView text : texts) {
            text.setTextColor(color);
        }
    }

    private static boolean isEnded(GoodsBean item) {
        // goods_end_time is taken as seconds and turned into milliseconds, e.g. 1,000 s becomes
        // 1,000,000 ms. An end time of 0, as when the field is missing, always counts as ended.
        return item.getGoods_end_time() * 1000L < System.currentTimeMillis();
    }
}
