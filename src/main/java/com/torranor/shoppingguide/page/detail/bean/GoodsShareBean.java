/*
 * A read-only holder that Gson fills by field name, so each underscored getter matches a JSON key.
 * Prices and price text are strings. is_tmall is an int flag rather than a boolean. goods_end_time
 * is a long, of the same kind as in GoodsBean.
 */
package com.torranor.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * The goods that a share poster shows.
 */
public class GoodsShareBean implements Serializable {
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private int is_tmall;
    private long goods_end_time;

    public String getTitle() {
        return title;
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

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }
}
