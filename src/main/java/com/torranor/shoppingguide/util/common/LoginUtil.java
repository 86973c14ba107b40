/*
 * Stores the login token in private shared preferences and treats any non-empty token as logged
 * in.
 */
package com.torranor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the token of the logged-in user.
 */
public class LoginUtil {
    private static final String PREFS = "login";

    private static SharedPreferences prefs(Context context) {
        // Any Context reaches the same file, because the application context is used.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void login(Context context, String token) {
        // apply writes to disk in the background, but getToken sees the new value at once.
        prefs(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static boolean isLogin(Context context) {
        // A token that is empty or was never stored counts as logged out.
        return !TextUtils.isEmpty(getToken(context));
    }
}
