/*
 * On API 21 and up, makes the status bar transparent and lets the window draw beneath it,
 * optionally pushing the title bar down by the bar's height. Older versions are left as they are.
 */
package com.torranor.shoppingguide.util.immersive;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.torranor.shoppingguide.util.common.ScreenUtil;

/**
 * Lets a screen's content, from its title bar down, show under a transparent status bar.
 */
public class ImmersiveUtil {

    /** fitTitleBar: pad the title bar by the status bar's height, so its content stays below it. */
    public static void applyImmersive(Activity activity, View titleBar, boolean fitTitleBar) {
        // setStatusBarColor exists only from API 21, so earlier systems return before touching the
        // window.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // LAYOUT_FULLSCREEN draws the content under the status bar. LAYOUT_STABLE keeps the insets
        // steady when the bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (fitTitleBar) {
            // Adds to the existing top padding, so calling this twice pads the bar twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + ScreenUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
