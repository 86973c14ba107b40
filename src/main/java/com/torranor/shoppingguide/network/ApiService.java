/*
 * Every method is a GET to the same relative path. The requests differ only in the query map that
 * the caller builds, usually by adding an r route and passing the map through
 * ParamsBuilder.buildParams. Retrofit's RxJava2 adapter returns a cold Observable, so no request
 * is sent until the caller subscribes. The return type fixes how Gson parses the answer: most are
 * wrapped in ApiResponse, while getCategoryList is parsed straight into ResponseCategoryProNew.
 */
package com.torranor.shoppingguide.network;

import com.torranor.shoppingguide.model.GoodsBean;
import com.torranor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.torranor.shoppingguide.model.RushBuyRoundBean;
import com.torranor.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.torranor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.torranor.shoppingguide.page.index.home.bean.HomeColumn;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app's API: every request goes to one path, with its route in the parameter r.
 */
public interface ApiService {
    /**
     * A relative path, resolved against the base URL that ApiClient.create sets, which ends in
     * "/".
     */
    String PATH = "api";

    /**
     * The only method without the ApiResponse envelope; its body must have the shape of
     * ResponseCategoryProNew itself.
     */
    @GET(PATH)
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> searchGoods(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<NineIndexBean>> getNineIndex(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> getNineGoods(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> getFavoriteList(@QueryMap Map<String, String> params);

    /**
     * Also a GET. It answers with a goods list, which FavoritePresenterImpl shows in place of the
     * old list after a delete.
     */
    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> deleteFavorites(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> getDdqGoods(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearchWords(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<HomeColumn>>> getHomeColumns(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<List<GoodsBean>>> getHomeGoods(@QueryMap Map<String, String> params);

    /**
     * The payload is parsed as a flat map from string to string, so a nested object in data would
     * fail to parse.
     */
    @GET(PATH)
    Observable<ApiResponse<Map<String, String>>> getHomeFloatAd(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<Map<String, String>>> getHomeStrategy(@QueryMap Map<String, String> params);

    /**
     * The payload is a bare number; the next method's payload is a bare boolean.
     */
    @GET(PATH)
    Observable<ApiResponse<Integer>> getUnreadMessageCount(@QueryMap Map<String, String> params);

    @GET(PATH)
    Observable<ApiResponse<Boolean>> getSignState(@QueryMap Map<String, String> params);
}
