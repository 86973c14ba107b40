/*
 * Writes page events to the log through LogUtil.info as one line separated by spaces. The Context
 * arguments are not used.
 */
package com.torranor.shoppingguide.util.analytics;

import android.content.Context;

import com.torranor.shoppingguide.util.common.LogUtil;

/**
 * Page statistics. The analytics service is not rebuilt here: what the pages report goes to the log.
 */
public class AnalyticsUtil {

    public static void trackPage(Context context, String pageName) {
        LogUtil.info("page: " + pageName);
    }

    public static void trackPageDetail(Context context, String pageIndex, String from, String pageName, String pageId) {
        // Null parts print as the word null.
        LogUtil.info("page: " + pageIndex + " " + from + " " + pageName + " " + pageId);
    }
}
