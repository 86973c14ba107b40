/*
 * create builds a new Retrofit instance on every call. Its RxJava2 call adapter makes the service
 * methods return Observables, and Gson reads the JSON bodies. It returns the generated ApiService.
 */
package com.torranor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service. The system property shopguide.api.url, when set, takes the place of the
 * address the caller names (the start and the tests point it at the stand-in server).
 */
public class ApiClient {
    public static final String URL_PROPERTY = "shopguide.api.url";

    public static ApiService create(String baseUrl) {
        // getProperty returns baseUrl when the property is unset. Retrofit rejects a base URL
        // whose path does not end in "/", whichever of the two is used.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(URL_PROPERTY, baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
