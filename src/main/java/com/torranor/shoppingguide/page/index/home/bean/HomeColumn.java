/*
 * Holds one column's fields, read only through getters. HotSearchPresenter treats a type of "web"
 * as a web page and any other value, including null, as goods.
 */
package com.torranor.shoppingguide.page.index.home.bean;

/**
 * A home column: goods (filtered by page_id) or a web page (url).
 */
public class HomeColumn {
    private String name;
    private String type;
    private String page_id;
    private String url;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getUrl() {
        return url;
    }
}
