/*
 * requestData fetches the round list on an IO thread. On the main thread it builds a pager with
 * one IndexDdqNewListFragment per round, jumps to the round whose state is STATE_CURRENT, and
 * binds the indicator to the pager. On failure it shows the error layout, whose reload button
 * calls requestData again. A null pager when a response arrives makes the presenter drop that
 * response.
 */
package com.torranor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_net.param.ParamsBuilder;
import com.torranor.shoppingguide.model.RushBuyRoundBean;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.torranor.shoppingguide.page.index.ddq.IndexDdqView;
import com.torranor.shoppingguide.ui.widget.HackyViewPager;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.network.NetSettingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the rounds of the flash sale: a tab and a goods page for each, the current round selected.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    /**
     * These labels are indexed directly by round.getState(), so their order must match the state
     * values. A state outside 0 to 2 throws when a page title is built.
     */
    private static final String[] STATE_SHOW = {"已开抢", "抢购中", "即将开场"};

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getNetErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "ddq/rounds");
        ApiClient.create("http://mapi.shopguide.example/")
                .getDdqRounds(ParamsBuilder.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(ApiResponse<List<RushBuyRoundBean>> response) {
                        if (view.getViewPager() != null) {
                            showRounds(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl-requestData-->" + throwable);
                        if (view.getViewPager() != null) {
                            showError();
                        }
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        HackyViewPager pager = view.getViewPager();
        // The anonymous adapter captures the final rounds list. FragmentPagerAdapter calls getItem
        // only for pages not yet held by the fragment manager, passing each round together with
        // its position.
        pager.setAdapter(new FragmentPagerAdapter(view.getHostFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                RushBuyRoundBean round = rounds.get(position);
                // The title has two lines. For example, a round_show of "10:00" with state 1 gives
                // "10:00", a newline, then STATE_SHOW[1].
                return round.getRound_show() + "\n" + STATE_SHOW[round.getState()];
            }
        });
        // The loop has no break, so if several rounds are current the last one wins. Jumping with
        // smoothScroll false skips the page animation.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getState() == RushBuyRoundBean.STATE_CURRENT) {
                pager.setCurrentItem(i, false);
            }
        }
        // The indicator is bound after the current item is chosen, so the pager already points at
        // the current round when the indicator attaches.
        view.getIndicatorView().setViewPager(pager);
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getNetErrorLayout().setVisibility(View.VISIBLE);
        view.getNetErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        view.getNetErrorLayout().findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(view.getHostActivity());
            }
        });
    }
}
