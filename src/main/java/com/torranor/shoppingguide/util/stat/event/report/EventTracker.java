/*
 * Turns click events into single log lines and builds slash-separated track ids from a source
 * flag, a label and a name.
 */
package com.torranor.shoppingguide.util.stat.event.report;

import android.content.Context;

import com.torranor.shoppingguide.util.common.LogUtil;

/**
 * Click events. The analytics service is not rebuilt here: events go to the log.
 */
public class EventTracker {

    public static void reportEvent(Context context, String type, String name, String label, String mode, String extra) {
        // String concatenation writes a null argument as "null", so a partly filled event still
        // logs one line.
        LogUtil.info("event: " + type + " " + name + " " + label + " " + mode + " " + extra);
    }

    /**
     * For example, buildTrackId(true, "home", "banner") returns "push/home/banner", and with false
     * it returns "normal/home/banner".
     */
    public static String buildTrackId(boolean fromPush, String label, String name) {
        return (fromPush ? "push" : "normal") + "/" + label + "/" + name;
    }
}
