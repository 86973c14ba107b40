/*
 * A read-only holder that Gson fills by field name from the list that getHotSearchWords returns;
 * assign is an int flag, not a boolean.
 */
package com.torranor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word; assign 1 marks the pinned one that the search boxes show.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
