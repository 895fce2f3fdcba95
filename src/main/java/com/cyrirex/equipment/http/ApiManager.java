/*
 * Builds Retrofit ApiService instances that return RxJava Observables, all over one shared
 * OkHttpClient with a 15 second connect timeout and a 30 second read timeout. getService() builds
 * a single instance for HttpUrl.SERVER_URL on first use and keeps it, while getService(String)
 * builds a new one on every call for whatever base address it is given.
 */
package com.cyrirex.equipment.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求服务
 */
public class ApiManager {
    private static ApiService service;

    /**
     * Every service built here shares this client, so they also share its connection pool and
     * timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static ApiService getService() {
        if (service == null) {
            service = getService(HttpUrl.SERVER_URL);
        }
        return service;
    }

    public static ApiService getService(String baseUrl) {
        // Scalars first, so @Part String text parts are sent unquoted.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
