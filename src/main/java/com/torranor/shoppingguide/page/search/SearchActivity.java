/*
 * The search screen: a keyword box, a search action, and a goods list with an empty-state text,
 * bound by ButterKnife in onCreate. A search trims the box's text, refuses an empty keyword, and
 * hands the rest to SearchPresenter, which answers through showGoods or showError. The starting
 * intent sets the first state: a hot item only fills the box, while a plain keyword fills it and
 * searches at once. The page view is reported to analytics with the origin and track id extras.
 */
package com.torranor.shoppingguide.page.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;
import com.torranor.shoppingguide.util.nav.SearchNavigator;

import java.util.List;

/**
 * The search screen: a box that holds the pinned hot word or the keyword it was started with, and
 * the goods that the API finds for the keyword.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * Package-private so the binder can assign the fields directly during ButterKnife.bind.
     */
    @Bind(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @Bind(R.id.tv_search_do)
    TextView tvSearchDo;
    @Bind(R.id.recycler_search_goods)
    RecyclerView recyclerSearchGoods;
    @Bind(R.id.tv_search_empty)
    TextView tvSearchEmpty;

    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Holds this activity so it can call showGoods and showError back.
     */
    private final SearchPresenter presenter = new SearchPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView, since the binder looks the views up in the layout just set.
        ButterKnife.bind(this);
        recyclerSearchGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearchGoods.setAdapter(adapter);
        tvSearchDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        Intent intent = getIntent();
        AnalyticsUtil.trackPageDetail(this, "搜索", intent.getStringExtra(SearchNavigator.EXTRA_FROM), "搜索",
                intent.getStringExtra(SearchNavigator.EXTRA_TRACK_ID));
        Goods_Search_Hot_New hotItem = (Goods_Search_Hot_New) intent.getSerializableExtra(SearchNavigator.EXTRA_HOT_ITEM);
        String keyword = intent.getStringExtra(SearchNavigator.EXTRA_KEYWORD);
        // A hot item wins over a keyword when both extras are present, and only fills the box; the
        // user still starts the search.
        if (hotItem != null) {
            etSearchKeyword.setText(hotItem.getName());
        } else if (keyword != null) {
            etSearchKeyword.setText(keyword);
            search();
        }
        // Puts the cursor after the text, whichever branch set it. With neither extra the box is
        // empty and the cursor sits at 0.
        etSearchKeyword.setSelection(etSearchKeyword.length());
    }

    private void search() {
        String keyword = etSearchKeyword.getText().toString().trim();
        // Empty or only spaces gives a toast and no request.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索词", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.search(keyword);
    }

    /**
     * The adapter's count decides the empty text, so an empty result both clears the list and
     * shows the text.
     */
    void showGoods(List<GoodsBean> goods) {
        adapter.setData(goods);
        tvSearchEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    void showError() {
        // Only a toast; the list keeps whatever it showed before.
        Toast.makeText(this, "网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
