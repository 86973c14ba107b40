/*
 * buildParams returns a new map holding the caller's parameters plus a timestamp in seconds and,
 * only for a logged-in user, the login token.
 */
package com.dtk.lib_net.param;

import android.content.Context;

import com.torranor.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the common parameters to a request's own.
 */
public class ParamsBuilder {

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        // Works on a copy so the caller's map is never changed; a caller key named timestamp or
        // token is overwritten by the common value.
        Map<String, String> all = new HashMap<>(params);
        // Integer division drops the milliseconds, e.g. 12345678 ms becomes "12345".
        all.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (LoginUtil.isLogin(context)) {
            all.put("token", LoginUtil.getToken(context));
        }
        return all;
    }
}
