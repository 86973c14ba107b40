/*
 * Shows a web column's page in its web view. init wires the web view's callbacks and the retry
 * button once, and loadData, which retry also runs, hides the error view, shows the loading view
 * and loads the page parameter as a URL. When the page finishes, the callbacks hide the loading
 * view and end any pull-to-refresh. On a load error they show the error view.
 */
package com.torranor.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torranor.shoppingguide.page.index.home.WebColumnView;

/**
 * A web column: its page's URL in the web view, with the loading view while it loads and the
 * error view with retry when it fails.
 */
public class WebColumnPresenter implements ColumnPresenter {
    private final WebColumnView view;

    public WebColumnPresenter(WebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // init must run before loadData, or no client is set to hide the loading view when the
        // page finishes.
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // A previous error is hidden first, so a retry starts with only the loading view showing.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getWebView().loadUrl(view.getPageParam());
    }
}
