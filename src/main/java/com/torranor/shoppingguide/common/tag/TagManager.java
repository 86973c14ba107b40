/*
 * A single static field is shared by the whole process, and each setCurrentTag call replaces the
 * tag stored before it.
 */
package com.torranor.shoppingguide.common.tag;

/**
 * Keeps the tag of the index tab that is shown ("-1": none).
 */
public class TagManager {
    private static String currentTag = "-1";

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }
}
