/*
 * A WebView subclass with only the two-argument constructor, which layout inflation calls, so
 * layouts can declare it by class name.
 */
package com.torranor.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of a web column.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
