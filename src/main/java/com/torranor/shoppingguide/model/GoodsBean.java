/*
 * A read-only holder that Gson fills from the API's JSON by field name, so the underscored names
 * must match the JSON keys. Prices are kept as strings. FavoritePresenterImpl multiplies
 * goods_end_time by 1000 and compares the result with the clock in milliseconds, so it is read as
 * seconds.
 */
package com.torranor.shoppingguide.model;

import java.io.Serializable;

/**
 * One goods as the API lists it.
 */
public class GoodsBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String quan_price;
    private long goods_end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }
}
