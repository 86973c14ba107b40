/*
 * Runs the set-up steps that every screen shares in a fixed order and reports each page view.
 * onCreate stores the starting intent, sets the layout and binds the views. It then calls
 * initTagParam, initPresenter and initData, so initData can use the bound views, tagParam and the
 * presenter. onResume asks the subclass to load if its list is empty and logs the page.
 */
package com.torranor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torranor.shoppingguide.util.analytics.AnalyticsUtil;

/**
 * Base of the app's screens: shows the layout, binds its views, keeps the starting intent, then
 * reads its parameters, makes the presenter and sets the views up; loads when its list is empty.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;
    /**
     * Appended to the class's simple name to form the page name logged in onResume. It stays empty
     * unless initTagParam sets it.
     */
    protected String tagParam = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        // Must follow setContentView, which creates the views, and come before the init hooks,
        // which can then use the bound fields.
        ButterKnife.bind(this);
        initTagParam();
        initPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDataIfEmpty();
        AnalyticsUtil.trackPage(this, getClass().getSimpleName() + tagParam);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initData(Bundle savedInstanceState);

    protected abstract void initTagParam();

    protected abstract void loadDataIfEmpty();
}
