/*
 * Each public load method starts its own request through request, which subscribes on an IO thread
 * and delivers on the main thread. No request cancels another, and each response updates the view
 * whenever it arrives. Hot words go to the static hotSearchList, so every instance and toSearch
 * read the list most recently fetched. Columns fill titles and pages in parallel; these back the
 * pager adapter, getPageFragment, the visibility hooks and the category grid. The visibility
 * methods exist for the host to call when the tab is shown or hidden.
 */
package com.torranor.shoppingguide.page.index.home.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app771930.R;
import com.dtk.lib_net.param.ParamsBuilder;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.network.ApiResponse;
import com.torranor.shoppingguide.network.ApiService;
import com.torranor.shoppingguide.page.index.home.HomePickNewFragment;
import com.torranor.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.torranor.shoppingguide.page.index.home.IndexHomeView;
import com.torranor.shoppingguide.page.index.home.bean.HomeColumn;
import com.torranor.shoppingguide.ui.fragment.base.BaseFragment;
import com.torranor.shoppingguide.util.common.LogUtil;
import com.torranor.shoppingguide.util.common.LoginUtil;
import com.torranor.shoppingguide.util.nav.SearchNavigator;
import com.torranor.shoppingguide.util.stat.event.report.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab: hot words, columns as pages, the category panel, the float advert, the strategy
 * entry and the user's unread messages and sign state.
 */
public class HotSearchPresenter {
    /**
     * This public static list starts empty and is replaced as a whole by each hot-words response.
     * It is never edited in place here.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /**
     * Failures handled by this consumer are only logged, so hot words, the float advert, the
     * strategy entry and the message state keep whatever the view last showed.
     */
    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            LogUtil.error("HotSearchPresenter--->" + throwable);
        }
    };

    private final IndexHomeView view;
    /**
     * titles and pages are parallel: index i in both refers to the same column, in server order.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<BaseFragment> pages = new ArrayList<>();

    public HotSearchPresenter(IndexHomeView view) {
        this.view = view;
    }

    private ApiService api() {
        return ApiClient.create("http://mapi.shopguide.example/");
    }

    /**
     * Puts the route under "r", then lets ParamsBuilder complete the map using the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        return ParamsBuilder.buildParams(params, view.getHostActivity());
    }

    /**
     * The Disposable returned by subscribe is not kept, so none of these requests can be cancelled
     * from here.
     */
    private static <T> void request(Observable<T> call, Consumer<T> onData, Consumer<Throwable> onError) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onData, onError);
    }

    /**
     * Returns the last word whose assign is 1, since the loop has no break. With assign values 0,
     * 1, 1 it returns the third item. If none match, it returns a new empty Goods_Search_Hot_New
     * instead of null.
     */
    private static Goods_Search_Hot_New pinnedWord() {
        Goods_Search_Hot_New pinned = new Goods_Search_Hot_New();
        for (Goods_Search_Hot_New item : hotSearchList) {
            if (item.getAssign() == 1) {
                pinned = item;
            }
        }
        return pinned;
    }

    public void requestData() {
        request(api().getHotSearchWords(params("search/hot-words")), new Consumer<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void accept(ApiResponse<List<Goods_Search_Hot_New>> response) {
                hotSearchList = response.getData();
                String word = pinnedWord().getName();
                // When the pinned word has no name, the search hint falls back to a fixed text.
                view.getSearchRecommendView().setText(word == null ? "搜索" : word);
            }
        }, LOG_ERROR);
    }

    public void loadTabData() {
        // The placeholder is shown and any previous error hidden before the request, so a retry
        // starts from the loading state.
        view.getHolderView().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        request(api().getHomeColumns(params("home/columns")), new Consumer<ApiResponse<List<HomeColumn>>>() {
            @Override
            public void accept(ApiResponse<List<HomeColumn>> response) {
                showColumns(response.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LOG_ERROR.accept(throwable);
                view.getHolderView().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Reload repeats hot words, columns, the float advert and strategy, but not
                // loadMessageData.
                view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                        loadTabData();
                        loadFloatData();
                    }
                });
            }
        });
    }

    /**
     * Clearing both lists first lets a reload replace the columns rather than add to them, and the
     * pager gets a fresh adapter each time.
     */
    private void showColumns(List<HomeColumn> columns) {
        view.getHolderView().setVisibility(View.GONE);
        titles.clear();
        pages.clear();
        for (HomeColumn column : columns) {
            // The index is the column's position, taken before the add. For columns of goods, web,
            // goods the pages get 0, 1 and 2.
            int index = pages.size();
            titles.add(column.getName());
            // "web".equals is false for a null type, so such a column becomes a goods page built
            // with its page_id.
            pages.add("web".equals(column.getType())
                    ? HomeWebColumnFragment.newInstance(column.getName(), column.getUrl(), index)
                    : HomePickNewFragment.newInstance(column.getName(), column.getPage_id(), index, "首页"));
        }
        // The pages live in the home fragment's child fragment manager. getItem hands back the
        // prebuilt instances instead of creating new ones.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tab layout is bound after the adapter is set so it can read the titles. The loop
        // then recolours every tab it created from the same colour state list.
        view.getTabLayout().setViewPager(view.getViewPager());
        for (int i = 0; i < view.getTabLayout().getTabCount(); i++) {
            view.getTabLayout().getTabAt(i).setTextColor(view.getHostActivity().getResources().getColorStateList(R.color.home_tab_text));
        }
    }

    /**
     * Throws for a position outside pages, including any position before the columns have loaded.
     */
    public BaseFragment getPageFragment(int position) {
        return pages.get(position);
    }

    public void loadCategoryData() {
        // The grid shows each title in the platform's one-line list item. It shows only names
        // already in titles, so it is empty before loadTabData succeeds.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /**
     * The float advert and strategy requests run in parallel and do not depend on each other.
     */
    public void loadFloatData() {
        request(api().getHomeFloatAd(params("home/float-ad")), new Consumer<ApiResponse<Map<String, String>>>() {
            @Override
            public void accept(ApiResponse<Map<String, String>> response) {
                // With null data the float advert is left as it was rather than hidden. Once it is
                // closed, only a later successful response shows it again.
                if (response.getData() != null) {
                    ImageLoadUtil.load(response.getData().get("pic"), view.getFloatContent());
                    view.getFloatBase().setVisibility(View.VISIBLE);
                    view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.getFloatBase().setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, LOG_ERROR);
        request(api().getHomeStrategy(params("home/strategy")), new Consumer<ApiResponse<Map<String, String>>>() {
            @Override
            public void accept(ApiResponse<Map<String, String>> response) {
                // The strategy entry is shown whenever the data is non-null, whatever it contains.
                view.getStrategyLayout().setVisibility(response.getData() != null ? View.VISIBLE : View.GONE);
            }
        }, LOG_ERROR);
    }

    public void loadMessageData() {
        // The dot and the sign state are reset before the login check, so a logged-out user always
        // sees the not-signed block and no dot.
        view.getMsgPointView().setVisibility(View.GONE);
        showSigned(false);
        if (LoginUtil.isLogin(view.getHostActivity())) {
            request(api().getUnreadMessageCount(params("user/unread")), new Consumer<ApiResponse<Integer>>() {
                @Override
                public void accept(ApiResponse<Integer> response) {
                    // The Integer is unboxed: a count of 3 shows the dot, while 0 hides it.
                    view.getMsgPointView().setVisibility(response.getData() > 0 ? View.VISIBLE : View.GONE);
                }
            }, LOG_ERROR);
            request(api().getSignState(params("point/sign-state")), new Consumer<ApiResponse<Boolean>>() {
                @Override
                public void accept(ApiResponse<Boolean> response) {
                    showSigned(response.getData());
                }
            }, LOG_ERROR);
        }
    }

    /**
     * The two sign blocks always get opposite visibilities, so exactly one of them is showing.
     */
    private void showSigned(boolean signed) {
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void refreshOnVisible() {
        loadMessageData();
    }

    public void resumeOnVisible() {
        setCurrentPageVisible(true);
    }

    public void pauseOnInvisible() {
        setCurrentPageVisible(false);
    }

    /**
     * The empty check stops pages.get from throwing before the columns arrive. Only the pager's
     * current page gets the visibility hint.
     */
    private void setCurrentPageVisible(boolean visible) {
        if (!pages.isEmpty()) {
            getPageFragment(view.getViewPager().getCurrentItem()).setUserVisibleHint(visible);
        }
    }

    /**
     * Search opens with the pinned word object, which may be the empty fallback. A tracking id is
     * built with false here, whereas the push path below passes true and a plain keyword string.
     */
    public void toSearch() {
        SearchNavigator.startSearch(view.getHostActivity(), "intent_search_from_normal_start",
                EventTracker.buildTrackId(false, "首页", "首页搜索"), pinnedWord());
    }

    public void handlePushSearch(String keywords) {
        SearchNavigator.startSearch(view.getHostActivity(), "intent_search_from_push",
                EventTracker.buildTrackId(true, "首页", "推送搜索"), keywords);
    }
}
